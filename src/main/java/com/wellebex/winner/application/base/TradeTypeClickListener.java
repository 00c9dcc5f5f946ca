/*
 * Handles a click on a trade-type view whose tag is a Bundle holding "tradeType". If user info is
 * still needed, it opens page "1-3" with "1-21-1" as the next activity. Otherwise it makes an
 * account of that type current, switching to the first match in the account list when needed. It
 * then tells the callback whether none was found.
 */
package com.wellebex.winner.application.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.wellebex.winner.client.ClientSession;
import com.wellebex.winner.config2.RuntimeConfig;
import com.wellebex.winner.crash.ActivityNavigator;

import java.util.List;

public final class TradeTypeClickListener implements View.OnClickListener {

	private ClickCallback listener;

	public TradeTypeClickListener(ClickCallback listener) {
		this.listener = listener;
	}

	@Override
	public final void onClick(View v) {
		// The view must carry a Bundle tag; without one, bundle is null and getInt throws.
		Bundle bundle = (Bundle) v.getTag();
		int tradeType = bundle.getInt("tradeType");

		if (RuntimeConfig.needsUserInfo()) {
			Intent intent = new Intent();
			intent.putExtra("next_activity_id", "1-21-1");
			ActivityNavigator.openPageWithIntent(v.getContext(), "1-3", intent);
		} else {
			ClientSession session = WinnerApplication.getInstance().getAccountStore()
					.getCurrentAccount();

			if (session == null
					|| session.getBusinessInfo().getType() != tradeType) {
				// Stays -1 when no account has the requested type, and becomes 0 once one is found
				// and made current.
				int loginStatus = -1;
				List<ClientSession> sessions = WinnerApplication.getInstance().getAccountStore()
						.getAccountList();

				for (ClientSession elem : sessions) {
					if (elem.getBusinessInfo().getType() == tradeType) {
						WinnerApplication.getInstance().getAccountStore()
								.setCurrentAccount(elem);
						loginStatus = 0;
						break;
					}
				}
				if (loginStatus != 0) {
					if (this.listener != null) {
						this.listener.onTradeTypeSelected(v, true);
					}
					return;
				}
				if (this.listener != null) {
					this.listener.onTradeTypeSelected(v, false);
				}
				return;
			} else {
				if (this.listener != null) {
					this.listener.onTradeTypeSelected(v, false);
				}
				return;
			}
		}
	}
}
