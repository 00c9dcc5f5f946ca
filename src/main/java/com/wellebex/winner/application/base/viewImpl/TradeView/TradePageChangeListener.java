/*
 * When a pager page is selected, highlights the matching menu bar item and, if any accounts exist,
 * makes an account whose business type matches that page current. The page's type comes from the
 * owner's tabTypes by position.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.support.v4.view.ViewPager;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.client.ClientSession;

import java.util.List;

final class TradePageChangeListener implements ViewPager.OnPageChangeListener {
	
	final TradeHomeView owner;
	
	TradePageChangeListener(TradeHomeView owner){
		this.owner = owner;
	}
	
	@Override
	public final void onPageScrollStateChanged(int arg0) {
	}

	@Override
	public final void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	@Override
	public final void onPageSelected(int position) {
		owner.scrollMenuBar.setSelectedIndex(position);

		List<ClientSession> list = WinnerApplication.getInstance()
				.getAccountStore().getAccountList();

		if (list != null && list.size() > 0) {
			ClientSession session = WinnerApplication.getInstance()
					.getAccountStore().getCurrentAccount();
			// Types are compared as strings; for example position 1 gives "3", so a current
			// account of type 1 starts a search for a type 3 account, while a current account
			// already of type 3 is left as is.
			String type = String.valueOf(owner.tabTypes[position]);
			if (!String.valueOf(session.getBusinessInfo().getType())
					.equals(type)) {
				// The loop does not stop at a match, so with several accounts of the wanted type
				// the last one in the list becomes current.
				for (int j = 0, l = list.size(); j < l; j++) {
					ClientSession s = list
							.get(j);
					if (String
							.valueOf(list.get(j).getBusinessInfo().getType())
							.equals(type)) {
						WinnerApplication.getInstance().getAccountStore()
								.setCurrentAccount(s);
					}
				}
			}
		}
	}
}
