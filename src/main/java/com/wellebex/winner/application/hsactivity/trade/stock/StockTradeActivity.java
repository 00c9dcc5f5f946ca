/*
 * Main stock trading screen. openActivityWithTitle turns a menu activity id into an intent holding
 * the title plus a direction or purchase/redeem flag, then opens it through ActivityNavigator. For
 * the two buy entries it may show a risk-assessment dialog instead and stop. isTitleBarDisabled
 * leaves only the first title bar visible.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.activity.TradeMainActivity;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.TradeConfigHelper;

/**
 * Description: 股票交易主界面
 */
public class StockTradeActivity extends TradeMainActivity {
	
	@Override
	protected final boolean isTitleBarDisabled() {
		// The base result is ignored; this always hides the second and third bars, shows the first
		// and returns true.
		super.isTitleBarDisabled();
		thirdBar.setVisibility(View.GONE);
		secondBar.setVisibility(View.GONE);
		firstBar.setVisibility(View.VISIBLE);
		return true;
	}
	
	@Override
	public final void openActivityWithTitle(String activityID, String title) {
		// 打开新的ACTIVITY
        Intent intent = new Intent();
        intent.putExtra("title", title);
        
		// A null id opens nothing.
		if (activityID != null) {
			// Entries 1-21-4-1 and 1-21-4-3 are blocked by a risk-test dialog for stock accounts
			// when function 1-21-4-27 is on and the corp is valid. Each uses its own listeners.
			if (activityID.equals("1-21-4-1")) {
				// 需要风险测评时先提示
				if (WinnerApplication.getInstance().getAccountStore().getCurrentAccount().isBusinessType1()
						&& WinnerApplication.getInstance().getDataStore()
								.isFunctionEnabled("1-21-4-27")
						&& (!TradeConfigHelper.isCorpInvalid())) {
					// The dialog defaults to the expired-assessment text; a corp_valid_flag of "2"
					// switches it to the not-yet-assessed text.
					String title1 = "风险测评过期";
					String title2 = "您的风险承受能力评测已经过期，请重新评测！";
					// Here the account info map is read without the hasAccountInfo check used for
					// "1-21-4-3".
					if("2".equals(TradeConfigHelper.getAccountInfoMap().get("corp_valid_flag"))){
						title1 = "风险测评提示";
						title2 = "您尚未进行风险承受能力评测，请先进行评测！";
					}

					new AlertDialog.Builder(this)
							.setTitle(title1).setMessage(title2)
							.setNegativeButton("否", new RiskTestNegativeListener(this))
							.setPositiveButton("是", new RiskTestPositiveListener(this)).show();
					// Returning skips navigation, so what happens next depends only on the dialog
					// listeners.
					return;
				} else {
					// 买入
					intent.putExtra("trade_is_buy_key", true);
				}

			} else if (activityID.equals("1-21-4-2")) {
				// "1-21-4-2" and "1-21-4-4" open with trade_is_buy_key false; "1-21-4-17" and
				// "1-21-4-18" set PurchaseRedeemFlag true and false.
				intent.putExtra("trade_is_buy_key", false);
			} else if (activityID.equals("1-21-4-3")) {
				if (WinnerApplication.getInstance().getAccountStore().getCurrentAccount().isBusinessType1()
						&& WinnerApplication.getInstance().getDataStore()
								.isFunctionEnabled("1-21-4-27")
						&& (!TradeConfigHelper.isCorpInvalid())) {

					String title1 = "风险测评过期";
					String title2 = "您的风险承受能力评测已经过期，请重新评测！";
					// The map is read only when hasAccountInfo returns true; otherwise the expired
					// text stays.
					if (TradeConfigHelper.hasAccountInfo()){
						if("2".equals(TradeConfigHelper.getAccountInfoMap().get("corp_valid_flag"))){
							title1 = "风险测评提示";
							title2 = "您尚未进行风险承受能力评测，请先进行评测！";
						}
					}

					// Same dialog as for "1-21-4-1" except that the negative button uses
					// SecondaryRiskTestNegativeListener.
					new AlertDialog.Builder(this)
							.setTitle(title1).setMessage(title2)
							.setNegativeButton("否", new SecondaryRiskTestNegativeListener(this))
							.setPositiveButton("是", new RiskTestPositiveListener(this)).show();
					return;
				} else {
					// 买入
					intent.putExtra("trade_is_buy_key", true);
				}

			} else if (activityID.equals("1-21-4-4")) {
				intent.putExtra("trade_is_buy_key", false);
			} else if (activityID.equals("1-21-4-17")) {
				intent.putExtra("PurchaseRedeemFlag", true);
			} else if (activityID.equals("1-21-4-18")) {
				intent.putExtra("PurchaseRedeemFlag", false);
			}
			// Ids that match none of the branches still open, carrying only the title extra.
			ActivityNavigator.openPageWithIntent(this, activityID, intent);
		}
	}
}
