/*
 * Handles the buttons of the dialog shown under resetDialogId. Negative (-2, BUTTON_NEGATIVE)
 * dismisses that dialog, positive (-1, BUTTON_POSITIVE) calls resetSystemData, and any other
 * button index does nothing.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.content.DialogInterface;

final class DialogButtonListener implements DialogInterface.OnClickListener {
    final UserSetActivity activity;

    DialogButtonListener(UserSetActivity userSetActivity) {
        this.activity = userSetActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        if (i == -2) {
            this.activity.dismissDialog(this.activity.resetDialogId);
        } else if (i == -1) {
            this.activity.resetSystemData();
        }
    }
}
