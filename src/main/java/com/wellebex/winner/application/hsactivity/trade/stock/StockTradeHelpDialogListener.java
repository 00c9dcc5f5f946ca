/*
 * Dialog button handler on the stock trade page that opens page 1-21-4-27-1.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

import com.wellebex.winner.crash.ActivityNavigator;

/**
 * 对话框按钮事件，打开页面 1-21-4-27-1
 */
final class StockTradeHelpDialogListener implements DialogInterface.OnClickListener {
     StockTradeHelpDialogListener(StockTradeActivity hsAct) {
         super();
         this.activity = hsAct;
     }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which argument is ignored, so any button given this listener opens the same page.
        ActivityNavigator.openPage(activity, "1-21-4-27-1");
    }

    final StockTradeActivity activity;
}
