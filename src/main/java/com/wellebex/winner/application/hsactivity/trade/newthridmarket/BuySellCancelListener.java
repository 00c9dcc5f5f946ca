/*
 * Cancel listener for the quote buy/sell chooser; cancelling only clears the activity's dialogBusy
 * flag, which the option listener also clears when a row is picked.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.content.DialogInterface;

/**
 * 报价买卖选择框取消监听器，取消后重置选择项
 *
 */
final class BuySellCancelListener implements DialogInterface.OnCancelListener {
    final NewthridmarketConfirmBuySellActivity activity;

    BuySellCancelListener(NewthridmarketConfirmBuySellActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        activity.dialogBusy = false;
    }
}
