/*
 * Fund trade menu that opens a page for each chosen action. Action 1-21-5-16 is handled specially:
 * config fund_riskevaluation_type "1" opens an in-app page titled from the quote manager, and any
 * other value opens the fund_riskevaluation_url address.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.Intent;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeMainActivity;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.StringUtils;

public class FundTradeActivity extends TradeMainActivity {

	@Override
	protected final void openActivityWithTitle(final String action,
			final String title) {
		if (action.equals("1-21-5-16")) {
			String type = WinnerApplication.getInstance().getConfigStore().getConfig(
					"fund_riskevaluation_type");
			// A missing fund_riskevaluation_type value falls back to the URL branch.
			if ("1".equals(type)) {
				Intent intent = new Intent();
				intent.putExtra("title", WinnerApplication.getInstance()
						.getQuoteManager().getItemValue(action));
				ActivityNavigator.openPageWithIntent(FundTradeActivity.this,
						action, intent);
			} else {
				String url = WinnerApplication.getInstance().getConfigStore()
						.getConfig("fund_riskevaluation_url");
				// A null, empty or whitespace-only URL shows a toast and opens nothing.
				if (url == null || url.trim().length() == 0) {
					StringUtils.showToast("链接地址不存在！");
					return;
				}
				ActivityNavigator.openUrl(FundTradeActivity.this, url);
			}
		} else {
			// Every other action opens its page with the menu title passed as the "title" extra.
			Intent intent = new Intent();
			intent.putExtra("title", title);
			ActivityNavigator.openPageWithIntent(FundTradeActivity.this,
					action, intent);
		}

	}
}
