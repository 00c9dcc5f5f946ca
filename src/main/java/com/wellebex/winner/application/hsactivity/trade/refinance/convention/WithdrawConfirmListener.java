/*
 * Sends the withdraw request for the row that tradeData currently points at, once the user presses
 * the dialog's positive button.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import android.content.DialogInterface;

import com.wellebex.a.c.a.a.k.fundref.RefPreapplyIdRequest;
import com.wellebex.winner.connection.TradeRequests;

final class WithdrawConfirmListener implements DialogInterface.OnClickListener{
    final ConventionWithdrawActivity activity;

    WithdrawConfirmListener(ConventionWithdrawActivity conventionwithdraw) {
        super();
        activity = conventionwithdraw;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only BUTTON_POSITIVE acts. Any other button value reaches default and sends nothing.
        switch (which) {
            default:
                break;
            case DialogInterface.BUTTON_POSITIVE:
                // The id is read from the row selected through setIndex in WithdrawButtonListener.
                // A null or blank id sends nothing and shows a data-error toast instead, without
                // opening the progress dialog.
                String refpreapplyId = activity.tradeData.getString("refpreapply_id");
                if (refpreapplyId != null && refpreapplyId.trim().length() > 0) {
                    activity.showProgressDialog();
                    RefPreapplyIdRequest requestPacket = new RefPreapplyIdRequest();
                    requestPacket.setRefpreapplyId(refpreapplyId);
                    TradeRequests.sendBusinessDefaultD(requestPacket, activity.responseListener);
                } else {
                    activity.showToast("数据错误！缺少委托号");
                }
                break;
        }
    }
}
