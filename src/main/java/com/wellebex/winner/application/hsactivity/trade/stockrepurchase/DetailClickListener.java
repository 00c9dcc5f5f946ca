/*
 * Shows the same centred detail popup for a row of the normal add screen's response packet. The
 * view's tag is passed straight through as the row index, with no adapter mapping. The popup is
 * created on the first tap and then reused.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.view.Gravity;
import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.base.items.TradeDetailWindow;
import com.wellebex.winner.crash.StringUtils;

final class DetailClickListener implements View.OnClickListener {
	final RepurchaseNormalAddActivity activity;
	DetailClickListener(final RepurchaseNormalAddActivity addActivity) {
		this.activity = addActivity;
	}

    @Override
	public final void onClick(View v) {
        // Built once and stored on the activity, so these settings are applied only on the first
        // tap.
        if (activity.detailView == null) {
            activity.detailView = new TradeDetailWindow(activity);
            activity.detailView.setFocusable(true);
            activity.detailView.setOutsideTouchable(false);
        }
        if (StringUtils.isEmpty(activity.getCustomeTitle())) {
            activity.detailView.showDefaultTitle();
        } else {
            activity.detailView.setTitle(activity.getCustomeTitle() + "详情");
        }
        // The tag must be an Integer. A view with no tag makes intValue() throw a
        // NullPointerException.
        Integer rowIndex = (Integer) v.getTag();
        activity.detailView.showDetail(activity.responsePacket, rowIndex.intValue());
        activity.detailView.showAtLocation(activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);

    }
}
