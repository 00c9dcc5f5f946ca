/*
 * Closes the dialog it is attached to whichever button was pressed, because the button index is
 * never checked.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    final UserSetActivity activity;

    DismissDialogListener(UserSetActivity userSetActivity) {
        this.activity = userSetActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
