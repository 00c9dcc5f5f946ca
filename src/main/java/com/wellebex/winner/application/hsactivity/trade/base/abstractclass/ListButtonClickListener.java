/*
 * Routes taps on a TradeAbstractListActivity's title-bar buttons. The pop button shows titlePopup
 * below titleWidget unless it is already showing. The stock button opens a page chosen by the
 * current account's business type. The more button always opens page "1-21-32".
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.view.View;

import com.wellebex.winner.client.ClientSession;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.crash.ActivityNavigator;

final class ListButtonClickListener implements View.OnClickListener {
	
	final TradeAbstractListActivity activity;
	
	ListButtonClickListener(TradeAbstractListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {

		switch (view.getId()) {
		case R.id.trade_pop_button:
			if (activity.titlePopup != null
					&& !activity.titlePopup.isShowing()) {
				activity.titlePopup.showAsDropDown(activity.titleWidget);
			}
			break;
		case R.id.trade_stock_button:

			ClientSession cSession = WinnerApplication.getInstance()
					.getAccountStore().getCurrentAccount();
			// Types are checked in the order 1, 3, 4, and the first match wins; an account of any
			// other type opens no page.
			if (cSession.isBusinessType1()) {
				ActivityNavigator.openPage(activity, "1-21-4");
			} else if (cSession.isBusinessType3()) {
				ActivityNavigator.openPage(activity, "1-21-9");
			} else if (cSession.isBusinessType4()) {
				ActivityNavigator.openPage(activity, "1-21-24");
			}
			break;
		case R.id.trade_more_button:
			ActivityNavigator.openPage(activity,"1-21-32");
			break;

		default:
			break;
		}
	}
}
