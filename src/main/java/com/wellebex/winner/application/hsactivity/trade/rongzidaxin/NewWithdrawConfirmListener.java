/*
 * Sends the withdraw request after the user confirms. It reads entrust_no from the record that
 * NewWithdrawClickListener moved responseData to. A blank or missing number stops with a toast and
 * sends nothing. Otherwise the request goes to responseListener. The negative button falls through
 * and does nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.content.DialogInterface;

import com.wellebex.trade.srp.EntrustNoRequest;
import com.wellebex.winner.connection.TradeRequests;

final class NewWithdrawConfirmListener implements DialogInterface.OnClickListener {
    final RZDXNewWithdrawActivity activity;

    NewWithdrawConfirmListener(RZDXNewWithdrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            String entrustNo = this.activity.responseData.getField("entrust_no");
            if (entrustNo == null || entrustNo.trim().length() <= 0) {
                this.activity.showToast("数据错误！缺少委托号");
                return;
            }
            // setWithdrawFunction is called before the request is sent, so its effect on the
            // activity is in place before any reply can arrive.
            RZDXNewWithdrawActivity.setWithdrawFunction(this.activity);
            EntrustNoRequest withdrawRequest = new EntrustNoRequest();
            withdrawRequest.setEntrustNo(entrustNo);
            TradeRequests.sendRequest(withdrawRequest, this.activity.responseListener);
        }
    }
}
