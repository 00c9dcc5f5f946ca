/*
 * Dialog button handler on the stock trade page; pressing it navigates to page 1-21-4-27-1.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

import com.wellebex.winner.crash.ActivityNavigator;

/**
 * description: 对话框按钮事件，打开页面 1-21-4-27-1
 */
final class StockTradeHelpListener implements DialogInterface.OnClickListener {
    StockTradeHelpListener(StockTradeActivity hsAct) {
        super();
        this.activity = hsAct;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Neither the dialog nor which is read, so the dialog itself is not dismissed here.
        ActivityNavigator.openPage(activity, "1-21-4-27-1");
    }

    final StockTradeActivity activity;
}
