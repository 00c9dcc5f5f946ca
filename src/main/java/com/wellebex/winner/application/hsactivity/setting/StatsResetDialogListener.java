/*
 * Calls WinnerApplication.shutdown for whichever dialog button it is attached to, since the button
 * index is never checked.
 */
package com.wellebex.winner.application.hsactivity.setting;

import android.content.DialogInterface;

import com.wellebex.winner.application.base.WinnerApplication;

final class StatsResetDialogListener implements DialogInterface.OnClickListener {
    final UserSetActivity activity;

    StatsResetDialogListener(UserSetActivity userSetActivity) {
        this.activity = userSetActivity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        WinnerApplication.shutdown();
    }
}
