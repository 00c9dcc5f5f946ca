/*
 * Dialog button handler on the withdraw page that takes no action when pressed.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

/**
 * 不做处理的对话框按钮事件
 */
final class EmptyWithdrawClickListener implements DialogInterface.OnClickListener {
    EmptyWithdrawClickListener(STWithdrawActivity hsAct) {
        super();
        this.activity = hsAct;
    }

    /**
     * An AlertDialog closes itself after a button's listener returns, so an empty body just lets
     * the dialog close.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }

    final STWithdrawActivity activity;
}
