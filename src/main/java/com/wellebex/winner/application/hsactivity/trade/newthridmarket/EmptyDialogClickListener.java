/*
 * A dialog button listener whose onClick does nothing; an AlertDialog still closes by itself after
 * a button click, so a button wired to this listener only dismisses the dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.content.DialogInterface;

/**
 * 不做任何处理的对话框点击监听器
 *
 */
final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    final NewthridmarketWeiTuoCheDanActivity activity;

    EmptyDialogClickListener(NewthridmarketWeiTuoCheDanActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
