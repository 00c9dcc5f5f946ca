/*
 * Sends the transfer once the user confirms. It reads the fund accounts for the target and source
 * rows chosen in the spinners and requests that the amount move from source to target, with the
 * reply going to queryListener.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.content.DialogInterface;

import com.wellebex.winner.connection.TradeRequests;

//确定转账，确保转账的信息无误时，可以进行后续的转账步骤
final class TransferConfirmListener implements DialogInterface.OnClickListener {
    final String amount;
    final MultiBankMasterSlaveActivity activity;

    TransferConfirmListener(final MultiBankMasterSlaveActivity act, final String amount) {
        activity = act;
        this.amount = amount;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
        activity.showProgressDialog();

        // 转入账号
        activity.transferData.moveTo(activity.inAccountIndex);
        // getFundAccount reads the current row, so the cursor is moved to each chosen row before
        // reading.
        String receivableAccount = activity.transferData.getFundAccount();

        // 转出账号
        activity.transferData.moveTo(activity.outAccountIndex);
        // Reading the source last leaves the cursor on the source row. The request then goes out
        // with transferAmountText, which holds the money-type code set by CurrencySelectListener,
        // as its currency argument.
        String paymentAccount = activity.transferData.getFundAccount();

        // 币种
        TradeRequests.sendAccountTransfer(paymentAccount, receivableAccount,
                this.amount, activity.transferAmountText,
                activity.queryListener);
    }
}
