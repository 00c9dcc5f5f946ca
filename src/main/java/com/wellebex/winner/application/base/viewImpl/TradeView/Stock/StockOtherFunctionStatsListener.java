/*
 * Dialog button handler that opens page "1-21-4-27-1" from the held view's context.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Stock;

import android.content.DialogInterface;

import com.wellebex.winner.crash.ActivityNavigator;

/**
 * 对话框点击后打开对应页面
 */
final class StockOtherFunctionStatsListener implements DialogInterface.OnClickListener {
    final StockOtherFunctionView view;

    StockOtherFunctionStatsListener(StockOtherFunctionView view) {
        this.view = view;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The dialog and which arguments are not read, so every button wired to this listener
        // navigates the same way.
        ActivityNavigator.openPage(this.view.context, "1-21-4-27-1");
    }
}
