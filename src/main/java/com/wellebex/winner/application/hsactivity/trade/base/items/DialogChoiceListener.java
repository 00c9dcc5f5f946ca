/*
 * When a dialog option is clicked, stores createResult(i) in the owning BlockingAlertDialog,
 * dismisses the dialog, then sends an empty message to the owner's handler. The result is written
 * before the message is sent, so whatever handles the message can already read it.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.content.DialogInterface;
import android.os.Message;

/**
 * 对话框选项被点击时记录结果, 关闭对话框并发出通知消息
 */
final class DialogChoiceListener implements DialogInterface.OnClickListener {

    final BlockingAlertDialog owner;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i){

        // clear the result
        this.owner.result = null;

        // get the result
        this.owner.result = this.owner.createResult(i);

        // dismiss the dialog
        this.owner.dismiss();

        // notify the handler
         Message msg = this.owner.handler.obtainMessage();
         this.owner.handler.sendMessage(msg);
    }

    // initializer
    DialogChoiceListener(BlockingAlertDialog blockingAlertDialog){

        this.owner = blockingAlertDialog;
    }

}
