/*
 * Shows a centred detail popup for a tapped contract row on the return add screen. The popup is
 * built once and kept in activity.detailView, so later taps reuse it with new content. Its title
 * is the screen's custom title plus a fixed suffix, or the default title when that title is empty.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.view.Gravity;
import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.base.items.TradeDetailWindow;
import com.wellebex.winner.crash.StringUtils;

final class ContractSelectListener implements View.OnClickListener {
	final RepurchaseReturnAddActivity activity;
	ContractSelectListener(final RepurchaseReturnAddActivity addActivity) {
		this.activity = addActivity;
	}

	@Override
	public final void onClick(View v) {
        // Focus and outside-touch settings are applied only when the popup is first created. Later
        // taps keep them.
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
        
        // The tag holds a position in contractAdapter. The record index of that position, not the
        // raw index, chooses which row is shown.
        Integer rowIndex = (Integer) v.getTag();
        activity.detailView.showDetail(activity.responsePacket,
                RepurchaseReturnAddActivity.contractAdapter.getPosition(rowIndex.intValue()));
        // Anchored to the window's decor view with zero offsets, so it appears in the middle of
        // the whole window.
        activity.detailView.showAtLocation(activity.getWindow().getDecorView(),
                Gravity.CENTER, 0, 0);
    }

}
