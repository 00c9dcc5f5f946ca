/*
 * Dialog button listener for the transfer-buy screen; it hides the progress dialog and then
 * dismisses the dialog that was clicked.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.content.DialogInterface;

/**
 * 进度条对话框监听器，用于对话框取消时关闭进度条
 *
 */
final class ShareTransferProgressDismissListener implements DialogInterface.OnClickListener {
    final ShareTransferEachBuyActivity activity;

    ShareTransferProgressDismissListener(ShareTransferEachBuyActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.dismissProgressDialog();
        dialog.dismiss();
    }
}
