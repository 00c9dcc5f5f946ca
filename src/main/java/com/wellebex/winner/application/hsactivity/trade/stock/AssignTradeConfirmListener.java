/*
 * Dialog button handler that closes the dialog, shows the activity's progress indicator, sends a
 * stockholder query whose reply goes to the activity's handler, and then re-enables the activity's
 * OK button.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

import com.wellebex.winner.connection.TradeRequests;

final class AssignTradeConfirmListener implements android.content.DialogInterface.OnClickListener {

    final AssignTradeActivity activity;

    AssignTradeConfirmListener(AssignTradeActivity assignTradeActivity) {
        activity = assignTradeActivity;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
        activity.showProgressDialog();
        TradeRequests.queryStockHolder(activity.handler);
        activity.okButton.setEnabled(true);
    }
}
