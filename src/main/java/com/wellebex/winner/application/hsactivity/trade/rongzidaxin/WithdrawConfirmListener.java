/*
 * On the positive button only, it takes entrust_no from the record tradeData currently points to.
 * A blank or missing number stops with a toast and sends nothing. Otherwise it calls
 * setWithdrawFunction and sends an EntrustNoRequest to responseListener.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.content.DialogInterface;

import com.wellebex.trade.srp.EntrustNoRequest;
import com.wellebex.winner.connection.TradeRequests;

final class WithdrawConfirmListener implements DialogInterface.OnClickListener {
    final RZDXWithdrawActivity activity;

    WithdrawConfirmListener(RZDXWithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            String entrustNo = this.activity.tradeData.getField("entrust_no");
            if (entrustNo == null || entrustNo.trim().length() <= 0) {
                this.activity.showToast("数据错误！缺少委托号");
                return;
            }
            // This is called before sending, so its effect on the activity comes before any reply.
            RZDXWithdrawActivity.setWithdrawFunction(this.activity);
            EntrustNoRequest withdrawRequest = new EntrustNoRequest();
            withdrawRequest.setEntrustNo(entrustNo);
            TradeRequests.sendRequest(withdrawRequest, this.activity.responseListener);
        }
    }
}
