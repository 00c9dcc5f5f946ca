/*
 * Confirm handler that sets corp_valid_flag to "0" in TradeConfigHelper's account info map when
 * account info exists, then opens buy page 1-21-4-1 with trade_is_buy_key true.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.TradeConfigHelper;

/**
 * 确认后重置 corp_valid_flag 并打开买入页面 1-21-4-1
 */
final class StockBuyCorpConfirmListener implements DialogInterface.OnClickListener {
     StockBuyCorpConfirmListener(StockTradeActivity hsAct) {
         super();
         this.activity = hsAct;
     }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The reset is skipped without account info; navigation happens either way.
        if (TradeConfigHelper.hasAccountInfo()) {
            TradeConfigHelper.getAccountInfoMap().put("corp_valid_flag", "0");
        }
        Intent intent = new Intent();
        intent.putExtra("trade_is_buy_key", true);
        ActivityNavigator.openPageWithIntent(activity, "1-21-4-1", intent);
    }

    final StockTradeActivity activity;

}
