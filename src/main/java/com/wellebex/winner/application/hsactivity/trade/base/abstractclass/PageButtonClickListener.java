/*
 * Routes taps on an AbstractTradePage's title-bar buttons. The pop button shows menuPopup below
 * titleWidget unless it is already showing. The stock button closes the menu and opens a page
 * chosen by the current account's business type. The more button closes the menu and opens page
 * "1-21-32".
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import android.view.View;

import com.wellebex.winner.client.ClientSession;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.crash.ActivityNavigator;

final class PageButtonClickListener implements View.OnClickListener {
	final AbstractTradePage page;

	PageButtonClickListener(AbstractTradePage page) {
		this.page = page;
	}

	@Override
	public final void onClick(View view) {

		switch (view.getId()) {
		case R.id.trade_pop_button:
			if (page.menuPopup != null && !page.menuPopup.isShowing()) {
				page.menuPopup.showAsDropDown(page.titleWidget);
			}
			break;
		case R.id.trade_stock_button:

			ClientSession cSession = WinnerApplication.getInstance()
					.getAccountStore().getCurrentAccount();
			// Business types 1, 3 and 4 each close the menu and open their own page; any other
			// type leaves the menu open.
			if (cSession.isBusinessType1()) {
				page.menuPopup.dismiss();
				ActivityNavigator.openPage(page, "1-21-4");
			} else if (cSession.isBusinessType3()) {
				page.menuPopup.dismiss();
				ActivityNavigator.openPage(page, "1-21-9");
			} else if (cSession.isBusinessType4()) {
				page.menuPopup.dismiss();
				ActivityNavigator.openPage(page, "1-21-24");
			}
			break;
		case R.id.trade_more_button:
			// The stock and more cases call menuPopup.dismiss with no null check, unlike the pop
			// case, so menuPopup has to exist whenever these buttons can be tapped.
			page.menuPopup.dismiss();
			ActivityNavigator.openPage(page, "1-21-32");
			break;

		default:
			break;
		}
	}
}
