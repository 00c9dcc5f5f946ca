/*
 * Response handler for EntrustView requests. onSuccess routes each reply by status and function
 * id: a non-zero status goes to onServerError, a reply to the view's queryFunctionId re-enables
 * trading and goes to onEntrustResult, and any other reply goes to handleResponse. onFinished
 * closes the progress dialog and, if the trade button is still off, turns it back on through
 * EntrustViewRefreshRunnable.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.app.Activity;
import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

final class EntrustViewHandler extends ResponseHandler {

    EntrustViewHandler(EntrustView entrustView) {
        this.entrustView = entrustView;
    }

    @Override
    public void onFinished() {
        if (((HsMainActivity) entrustView.context).isProgressShowing()) {
            ((HsMainActivity) entrustView.context).dismissProgressDialog();
        }
        // runOnUiThread runs the task at once when already on the UI thread and queues it
        // otherwise.
        if (!entrustView.isTradeButtonEnabled()) {
            ((Activity) entrustView.context).runOnUiThread(new EntrustViewRefreshRunnable(this));
        }
    }

    @Override
    public void onSuccess(Message msg) {
        ResponseMessage responsemessage = (ResponseMessage) msg.obj;
        // A missing reply only resets the progress dialog and the button state.
        if (responsemessage == null) {
            onFinished();
            return;
        } else if (responsemessage.getStatus() != 0) {
            onServerError(responsemessage);
            return;
        } else if (responsemessage.getFunctionId() == entrustView.queryFunctionId) {
            entrustView.setTradeButtonEnabled(true);
            entrustView.onEntrustResult(responsemessage);
        } else {
            entrustView.handleResponse(responsemessage);
            return;
        }
    }

    @Override
    protected void onServerError(ResponseMessage responsemessage) {
        new RecordPacket(responsemessage.getBody()).getErrorInfo();
        responsemessage.release();
        // Errors from function 7766 appear as a toast; all other function ids go through the
        // view's showMessage, and both paths then end in onFinished.
        if (responsemessage.getFunctionId() == 7766) {
            StringUtils.showToast(responsemessage.getErrorInfo());
        } else {
            entrustView.showMessage(responsemessage.getErrorInfo());
        }
        onFinished();
    }

    final EntrustView entrustView;
}
