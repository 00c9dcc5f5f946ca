/*
 * Receives network replies for MineAccountFundFinancingActivity. onSuccess passes any non-null
 * payload, together with its function id, to a FundDataRunnable on the UI thread, which keeps only
 * id 7411. dispatchResponse shows the server's error message as a toast when that message is not
 * blank.
 */
package com.wellebex.winner.application.hsactivity.trade.myaccount;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

final class MineAccountFundHandler extends ResponseHandler {
    final MineAccountFundFinancingActivity activity;

    MineAccountFundHandler(MineAccountFundFinancingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFinished() {
    }

    @Override
    public final void onSuccess(Message msg) {
        ResponseMessage responseMsg = (ResponseMessage) (msg.obj);
        int funId = responseMsg.getFunctionId();
        byte[] bytes = responseMsg.getPayload();
        // A reply without a payload is dropped and nothing is shown to the user.
        if (bytes != null) {
            activity.runOnUiThread(new FundDataRunnable(activity, funId, bytes));
        }
    }

    @Override
    public final void dispatchResponse(ResponseMessage responseMessage) {
        final MineAccountFundFinancingActivity activity = this.activity;
        if (!StringUtils.isBlank(responseMessage.getErrorMessage())) {
            activity.showToast(responseMessage.getErrorMessage());
        }
    }
}
