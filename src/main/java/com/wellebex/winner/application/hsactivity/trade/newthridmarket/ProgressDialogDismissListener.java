/*
 * Dialog button listener that hides the entrust base activity's progress dialog and then dismisses
 * the dialog that was clicked.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.content.DialogInterface;

/**
 * 提示对话框监听器，用于关闭进度条
 *
 */
final class ProgressDialogDismissListener implements DialogInterface.OnClickListener {
    final NewthridmarketEntrustBaseActivity activity;

    ProgressDialogDismissListener(NewthridmarketEntrustBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.dismissProgressDialog();

        dialog.dismiss();
    }
}
