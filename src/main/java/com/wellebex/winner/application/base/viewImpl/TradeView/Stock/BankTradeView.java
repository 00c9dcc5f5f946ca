/*
 * Trade menu page that opens bank sub-pages. openPage builds an intent with the title. Ids
 * 1-21-6-1 and 1-21-6-2 also get a key_bank flag, true and false respectively, and their own id as
 * fromActivity; 1-21-6-4 gets only fromActivity. Any other non-null id opens with just the title.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Stock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.wellebex.winner.application.base.viewImpl.TradeView.TradeMainView;
import com.wellebex.winner.crash.ActivityNavigator;

public class BankTradeView extends TradeMainView {

	public BankTradeView(Context context, String pageId, Bundle bundle) {
		super(context, pageId, bundle);
		super.initViews();
	}

	private int tradeMode = 1;

	@Override
	protected void openPage(String id, String strTitle) {
		Intent intent = new Intent();
		intent.putExtra("title", strTitle);
		// A null id opens nothing, even though the intent is already built.
		if (id == null) {
			return;
		}
		if (id.equals("1-21-6-1")) {
			intent.putExtra("key_bank", true);
			intent.putExtra("fromActivity", "1-21-6-1");
		} else if (id.equals("1-21-6-2")) {
			intent.putExtra("key_bank", false);
			intent.putExtra("fromActivity", "1-21-6-2");
		} else if (id.equals("1-21-6-4")) {
			intent.putExtra("fromActivity", "1-21-6-4");
		}
		ActivityNavigator.openPageWithIntent(context, id, intent);
	}
}
