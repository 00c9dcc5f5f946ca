/*
 * Receives replies for the master-slave transfer page. It passes successful ones to
 * MasterSlaveMessageTask on the UI thread and closes the progress dialog when a request finishes.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.app.AlertDialog;
import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.crash.ResponseHandler;

/**
 * 主资金划转页的异步数据加载结果
 */
final class MasterSlaveCallback extends ResponseHandler {
    final MultiBankMasterSlaveActivity activity;

    MasterSlaveCallback(final MultiBankMasterSlaveActivity act) {
        activity = act;
    }

    @Override
    public final void onFinished() {
        activity.dismissProgressDialog();
    }

    @Override
    public final void onSuccess(Message msg) {
        activity.runOnUiThread(new MasterSlaveMessageTask(this, msg));
    }

    @Override
    protected final void onDataError(ResponseMessage response) {
        // Data errors show the reply's error text, and the close button uses CloseDialogListener
        // with this activity.
        new AlertDialog.Builder(activity)
                .setIcon(android.R.drawable.ic_menu_agenda)
                .setNegativeButton("关闭", new CloseDialogListener(activity))
                .setTitle("主辅资金划转").setMessage(response.getErrorInfo()).show();
    }
}
