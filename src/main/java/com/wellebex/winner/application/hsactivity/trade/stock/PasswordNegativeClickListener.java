/*
 * Cancel handler for the change-password dialog; it changes nothing and the dialog closes on its
 * own.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

/**
 * 修改密码对话框的取消事件，不做处理
 */
final class PasswordNegativeClickListener implements DialogInterface.OnClickListener {
    PasswordNegativeClickListener(PasswordActivity hsAct) {
        super();
        this.activity = hsAct;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }

    final PasswordActivity activity;
}
