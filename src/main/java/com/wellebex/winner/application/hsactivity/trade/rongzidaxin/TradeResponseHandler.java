/*
 * Handles trade responses for RZDXTradeBaseActivity. A success is wrapped in a ResponseDispatcher
 * and queued with post, which does the routing. A server error shows the response's error info and
 * then finishes. Finishing dismisses the progress dialog only when it is showing, so calling it
 * twice is harmless.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

final class TradeResponseHandler extends ResponseHandler {
    final RZDXTradeBaseActivity activity;

    TradeResponseHandler(RZDXTradeBaseActivity rzdxTradeBaseActivity) {
        this.activity = rzdxTradeBaseActivity;
    }

    @Override
    public final void onFinished() {
        if (this.activity.isProgressDialogShowing()) {
            this.activity.dismissProgressDialog();
        }
    }

    @Override
    protected final void onServerError(ResponseMessage response) {
        new RecordPacket(response.getBody()).getErrorInfo();
        StringUtils.showError(this.activity, response.getErrorInfo());
        // Errors also clear the progress dialog, because the dispatcher's error path does not call
        // onFinished itself.
        onFinished();
    }

    @Override
    public final void onSuccess(Message msg) {
        post(new ResponseDispatcher(this, (ResponseMessage) msg.obj));
    }
}
