/*
 * Handler for trade replies. The progress dialog is always hidden first. A reply with a nonzero
 * return code goes to showError, while a successful reply's function id and payload are posted to
 * the activity's onResponse on the UI thread.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;

/**
 * 委托结果获取处理器
 *
 */
final class EntrustResultHandler extends Handler {
    final NewthridmarketEntrustBaseActivity activity;

    EntrustResultHandler(NewthridmarketEntrustBaseActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        activity.dismissProgressDialog();
        // msg.obj must be a ResponseMessage; any other type fails this cast.
        ResponseMessage response = (ResponseMessage) msg.obj;
        if (response.getReturnCode() != 0) {
            activity.showError(response);
        } else {
            int requestId = response.getFunctionId();
            byte[] data = response.getData();
            activity.runOnUiThread(new EntrustDataRunnable(this, requestId, data));

        }
    }
}
