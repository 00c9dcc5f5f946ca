/*
 * When the dialog is confirmed, starts the collection: each account index in failedAccountIndexes
 * gets a transfer request that moves its collect_balance into the selected main account. It resets
 * the batch counters and records which request number belongs to which account.
 * FastTransferCallback and FastTransferMessageTask read that state as replies arrive.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.wellebex.winner.connection.TradeRequests;

/**
 * 一键划拨页的确定转账数据回调
 */
final class FastTransferConfirmListener implements DialogInterface.OnClickListener {
    final MultiBankFastTransferActivity activity;

    FastTransferConfirmListener(final MultiBankFastTransferActivity act) {
        activity = act;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // A selected position of -1 means no main account row is chosen, so only the warning is
        // shown and nothing is sent.
        if (activity.transferListAdapter.getSelectedPosition() == -1) {
            activity.WaringDialogMessage = "主账号不存在!";
            new AlertDialog.Builder(activity)
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .setNegativeButton("确定", null)
                    .setTitle("一键汇集")
                    .setMessage(activity.WaringDialogMessage).show();
        } else {
            // 定位到当前选定的主账号
            activity.bankAccountData.moveTo(activity.transferListAdapter.getSelectedPosition());
            // The cursor has to be on the main account row while fund_account is read, because the
            // loop below moves it to other rows.
            String mainAccount = activity.bankAccountData.getString("fund_account");

            // 定位到具体的账户
            activity.showProgressDialog();
            // totalCount is the number of requests about to be sent, and with completedCount at 0
            // the callback treats incoming errors as part of an open batch.
            activity.totalCount = activity.failedAccountIndexes.size();
            activity.completedCount = 0;

            for (Integer i : activity.failedAccountIndexes) {
                int index = i.intValue();
                activity.bankAccountData.moveTo(index);
                String account = activity.bankAccountData.getString("fund_account");
                String balance = activity.bankAccountData.getString("collect_balance");
                String cType = activity.bankAccountData.getString("money_type");

                // transferResults is keyed by the number returned here, and replies look it up by
                // their event id to find the account index.
                int occurenceNo = TradeRequests.sendAccountTransfer(account, mainAccount, balance, cType,
                        activity.queryListener);
                activity.transferResults.put(occurenceNo, Integer.valueOf(index));
            }
        }
    }
}
