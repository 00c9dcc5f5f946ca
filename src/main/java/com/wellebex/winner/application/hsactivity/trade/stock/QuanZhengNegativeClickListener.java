/*
 * Cancel handler for the warrant order dialog: it closes the dialog and enables the page's confirm
 * button again so another submission is possible.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.content.DialogInterface;

/**
 * Description: 权证委托取消按钮事件
 */
final class QuanZhengNegativeClickListener implements DialogInterface.OnClickListener {
    QuanZhengNegativeClickListener(QuanZhengActivity hsAct) {
        super();
        this.activity = hsAct;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.okButton.setEnabled(true);
    }

    final QuanZhengActivity activity;
}
