/*
 * Routes taps in StockOtherFunctionActivity's function menu to pages through ActivityNavigator,
 * keyed by the tapped TradeFunctionItem's name. Item 1-21-4-37 opens with its caption and url.
 * Every other item opens with its caption plus extras chosen by id, such as trade_is_buy_key or
 * PurchaseRedeemFlag. For ids 1-21-4-1 and 1-21-4-3, a risk-assessment dialog is shown instead
 * when three conditions hold: the current account passes isBusinessType1, function 1-21-4-27 is
 * enabled, and isCorpInvalid is false. The dialog's button listeners then decide which page opens.
 */
package com.wellebex.winner.application.hsactivity.trade.newstock;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.TradeConfigHelper;
import com.wellebex.winner.trade.menu.TradeFunctionItem;

final class FunctionItemClickListener implements AdapterView.OnItemClickListener {
    final StockOtherFunctionActivity activity;


    FunctionItemClickListener(StockOtherFunctionActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The adapter's item is cast, so the list must hold TradeFunctionItem objects, as the
		// activity sets them.
		TradeFunctionItem item = (TradeFunctionItem) parent.getAdapter().getItem(position);
		if (item.getName().equals("1-21-4-37")) {
			Intent intent = new Intent();
			intent.putExtra("title", item.getCaption());
			intent.putExtra("url", item.getUrl());
			String funId = item.getName();
			if (funId != null) {
				ActivityNavigator.openPageWithIntent(activity, funId, intent);
			}
		}else{
            String funId = item.getName();
            String title = item.getCaption();
            Intent intent = new Intent();
            intent.putExtra("title", title);
            if (funId != null) {
                if (funId.equals("1-21-4-1")) {
                    if (WinnerApplication.getInstance().getAccountStore().getCurrentAccount().isBusinessType1()&&
                            WinnerApplication.getInstance().getDataStore().isFunctionEnabled("1-21-4-27")
                            &&!TradeConfigHelper.isCorpInvalid()) {
                        String riskTestExpiredTitle = "风险测评过期";
                        String riskTestExpired = "您的风险承受能力评测已经过期，请重新评测！";
                        // A corp_valid_flag of "2" swaps the expired-assessment title and message
                        // for the not-yet-assessed pair; any other value keeps the expired text.
                        if ("2".equals(TradeConfigHelper.getAccountInfoMap().get(
                                "corp_valid_flag"))) {
                            riskTestExpired = "您尚未进行风险承受能力评测，请先进行评测！";
                            riskTestExpiredTitle = "风险测评提示";
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        // The negative button goes to RiskWarnAcceptListener, which resets the
                        // flag and opens 1-21-4-1 as a buy. The positive button goes to
                        // RiskWarnNoListener, which opens 1-21-4-27-1.
                        builder.setTitle(riskTestExpiredTitle).setMessage(riskTestExpired)
                                .setNegativeButton("否", new RiskWarnAcceptListener(activity))
                                .setPositiveButton("是", new RiskWarnNoListener(activity)).show();
                        // Returning skips the navigation at the end, so in this case the page
                        // opens only from a dialog button.
                        return;
                    }
                    intent.putExtra("trade_is_buy_key", true);
                } else if (funId.equals("1-21-4-2")) {
                    intent.putExtra("trade_is_buy_key", false);
                } else if (funId.equals("1-21-4-3")) {
                    if (WinnerApplication.getInstance().getAccountStore().getCurrentAccount().isBusinessType1() &&
                            WinnerApplication.getInstance().getDataStore().isFunctionEnabled("1-21-4-27")&&!TradeConfigHelper.isCorpInvalid()) {

                        String riskTestExpiredTitle = "风险测评过期";
                        String riskTestExpired = "您的风险承受能力评测已经过期，请重新评测！";
                        // Here the flag is read only after hasAccountInfo reports that account
                        // info is present.
                        if (TradeConfigHelper.hasAccountInfo()
                                && "2".equals(TradeConfigHelper.getAccountInfoMap().get(
                                "corp_valid_flag"))) {
                            riskTestExpired = "您尚未进行风险承受能力评测，请先进行评测！";
                            riskTestExpiredTitle = "风险测评提示";
                        }
                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        // In this case the negative button uses RiskWarnSkipListener, which opens
                        // 1-21-4-3. The positive button uses RiskWarnYesListener, which opens
                        // 1-21-4-27-1.
                        builder.setTitle(riskTestExpiredTitle).setMessage(riskTestExpired)
                                .setNegativeButton("否", new RiskWarnSkipListener(activity))
                                .setPositiveButton("是", new RiskWarnYesListener(activity)).show();
                        return;
                    }
                    intent.putExtra("trade_is_buy_key", true);
                } else if (funId.equals("1-21-4-4")) {
                    intent.putExtra("trade_is_buy_key", false);
                } else if (funId.equals("1-21-4-17")) {
                    intent.putExtra("PurchaseRedeemFlag", true);
                } else if (funId.equals("1-21-4-18")) {
                    intent.putExtra("PurchaseRedeemFlag", false);
                } else if (funId.equals("1-21-4-17-1")) {
                    intent.putExtra("RengouFlag", true);
                }
            }
            // Every id not matched above still reaches this call, carrying only the title extra.
            ActivityNavigator.openPageWithIntent(activity, funId, intent);
        }
    }
}
