/*
 * Confirm handler that, when account info exists, sets corp_valid_flag to "0" in the current
 * account's client info, then opens buy page 1-21-4-3 with trade_is_buy_key true.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.TradeConfigHelper;

/**
 * 确认后重置 corp_valid_flag 并打开买入页面 1-21-4-3
 */

final class StockBuyAccountConfirmListener implements DialogInterface.OnClickListener {
         StockBuyAccountConfirmListener(StockTradeActivity hsAct) {
             super();
             this.activity = hsAct;
         }

        @Override
        public final void onClick(DialogInterface dialog, int which) {
             // Without account info the flag is left alone, but the page still opens.
             if (TradeConfigHelper.hasAccountInfo()) {
                WinnerApplication.getInstance().getWinnerTrade().getCurrentAccount().getClientInfo().put("corp_valid_flag", "0");
            }
            Intent intent = new Intent();
            // This extra tells the opened trade page to act as a buy.
            intent.putExtra("trade_is_buy_key", true);

            ActivityNavigator.openPageWithIntent(activity, "1-21-4-3", intent);
        }

        final StockTradeActivity activity;
    }
