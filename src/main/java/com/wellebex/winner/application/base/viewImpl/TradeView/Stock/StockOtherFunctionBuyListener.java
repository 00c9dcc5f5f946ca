/*
 * Dialog button handler that opens page "1-21-4-3" from the held view's context, with the
 * "trade_is_buy_key" extra set to true. Before navigating it writes "0" under "corp_valid_flag" in
 * the current account's client info.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Stock;

import android.content.DialogInterface;
import android.content.Intent;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.TradeConfigHelper;

/**
 * 对话框点击后打开买入页面
 */
final class StockOtherFunctionBuyListener implements DialogInterface.OnClickListener {
    final StockOtherFunctionView view;

    StockOtherFunctionBuyListener(StockOtherFunctionView view) {
        this.view = view;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The flag is written only when TradeConfigHelper.hasAccountInfo() returns true;
        // navigation happens either way.
        if (TradeConfigHelper.hasAccountInfo()) {
            WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getClientInfo().put("corp_valid_flag", "0");
        }
        Intent intent = new Intent();
        intent.putExtra("trade_is_buy_key", true);
        ActivityNavigator.openPageWithIntent(this.view.context, "1-21-4-3", intent);
    }
}
