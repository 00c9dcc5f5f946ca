/*
 * Routes taps on a TradeAbstractActivity's title-bar buttons. The pop button shows menuPopup below
 * titleWidget. The stock button hides the popup. The more button hides it and opens page "1-21-32"
 * directly when an account is current. With no current account, it opens page "1-21-1` instead,
 * passing "1-21-32" as the next_activity_id extra.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.content.Intent;
import android.view.View;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.client.ClientSession;
import com.wellebex.winner.crash.ActivityNavigator;

final class ActivityButtonClickListener implements View.OnClickListener {
	final TradeAbstractActivity activity;

	ActivityButtonClickListener(TradeAbstractActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		switch (v.getId()) {
		case R.id.trade_pop_button:
			// The isShowing check stops a second tap from showing an already open popup, and a
			// null popup is ignored.
			if (activity.menuPopup != null && !activity.menuPopup.isShowing()) {
				activity.menuPopup.showAsDropDown(activity.titleWidget);
			}
			break;
		case R.id.trade_stock_button:
			if (activity.menuPopup != null && activity.menuPopup.isShowing()) {
				activity.menuPopup.dismiss();
			}
			break;
		case R.id.trade_more_button:
			if (activity.menuPopup != null && activity.menuPopup.isShowing()) {
				activity.menuPopup.dismiss();
			}
			ClientSession session = WinnerApplication.getInstance().getAccountStore().getCurrentAccount();
			if (session == null) {
				Intent intent = new Intent();
				intent.putExtra("next_activity_id",
						"1-21-32");
				ActivityNavigator.openPageWithIntent(activity,
						"1-21-1", intent);
			} else {
				ActivityNavigator.openPage(activity, "1-21-32");
			}
			break;
		default:
			break;
		}
	}
}
