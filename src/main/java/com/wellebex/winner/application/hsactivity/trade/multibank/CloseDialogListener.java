/*
 * Ends the master-slave transfer screen when a button of its dialog is pressed.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.content.DialogInterface;

/**
 * 主辅资金划转无法继续（查询出错或没有账号）时，关闭提示框并退出本页
 */
final class CloseDialogListener implements DialogInterface.OnClickListener {
    final MultiBankMasterSlaveActivity activity;

    CloseDialogListener(final MultiBankMasterSlaveActivity act) {
        activity = act;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The which index is never looked at, so every button wired to this listener closes the
        // page.
        activity.finish();
    }
}
