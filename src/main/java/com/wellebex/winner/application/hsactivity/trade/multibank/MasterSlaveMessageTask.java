/*
 * Applies one successful reply to the master-slave transfer page on the UI thread. A 9602 reply
 * holds the account list: it refills the source account spinner, then shows currency and balances
 * for the first row. A 9603 reply confirms a transfer, clears the amount field and asks for
 * balances again.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.app.AlertDialog;
import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.k.fund.BankBalanceQuery;

/**
 * 主资金划转的异步消息响应
 */
final class MasterSlaveMessageTask implements Runnable {
    final MasterSlaveCallback outer;
    final Message message;

    MasterSlaveMessageTask(final MasterSlaveCallback c, final Message m) {
        outer = c;
        message = m;
    }

    @Override
    public final void run() {
        outer.activity.dismissProgressDialog();
        ResponseMessage response = (ResponseMessage) message.obj;

        switch (response.getFunctionId()) {
        case 9602:
            outer.activity.transferData = new BankBalanceQuery(response.getBody());
            // The adapter is cleared before the row check, so an empty result leaves the spinner
            // empty instead of showing old accounts.
            outer.activity.outAccountAdapter.clear();

            if (outer.activity.transferData.getRowCount() == 0) {
                outer.activity.WaringDialogMessage = "您没有账号信息！请确认";
                new AlertDialog.Builder(outer.activity)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setNegativeButton("关闭", new CloseDialogListener(outer.activity))
                        .setTitle("主辅资金划转")
                        .setMessage(outer.activity.WaringDialogMessage).show();
            } else {
                // The cursor is reset so nextRow starts at the first row. Spinner positions
                // therefore match row numbers, which the account select listeners depend on when
                // they call moveTo(position).
                outer.activity.transferData.beforeFirst();

                while (outer.activity.transferData.nextRow()) {
                    outer.activity.outAccountAdapter.add(MultiBankMasterSlaveActivity.formatAccount(outer.activity.transferData));
                }

                outer.activity.outAccountAdapter.notifyDataSetChanged();
                // The loop leaves the cursor past the last row, so it is moved back to row 0
                // before currency and balances are read.
                outer.activity.transferData.moveTo(0);
                outer.activity.updateCurrencySpinner(outer.activity.transferData);
                MultiBankMasterSlaveActivity.refreshBalances(outer.activity, outer.activity.transferData);
            }
            break;

        case 9603:
            new AlertDialog.Builder(outer.activity)
                    .setIcon(android.R.drawable.ic_menu_agenda)
                    .setNegativeButton("关闭", null)
                    .setTitle("主辅资金划转").setMessage("转账成功！").show();
            // After a success the amount field is emptied and balances are requested again so the
            // page shows the new figures.
            outer.activity.balanceEdit.setText("");
            MultiBankMasterSlaveActivity.requestBalance(outer.activity);
            break;

        default:
            break;
        }
    }
}
