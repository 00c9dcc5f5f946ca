/*
 * Handles clicks on the activity's warning dialog and shares the activity's exitPending flag. Only
 * a positive click while exitPending is true ends the session and closes the activity. Every click
 * clears the flag afterwards.
 */
package com.wellebex.winner.application.hsactivity.register;

import android.content.DialogInterface;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.connection.TradeRequests;

/**
 * 退出对话框的响应
 */
final class ExitDialogListener implements DialogInterface.OnClickListener {
    final PhoneNumLoginActivity activity;

    ExitDialogListener(PhoneNumLoginActivity loginActivity) {
        activity = loginActivity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
        case DialogInterface.BUTTON_POSITIVE:
            // The steps run in a fixed order: the default trade request "4" goes out first, then
            // all accounts are logged out, then the connection is dropped, and only then does
            // finish() close the screen.
            if (activity.exitPending) {
                TradeRequests.sendDefault("4");
                WinnerApplication.getInstance().getAccountStore().logoutAll();
                TradeConnection.disconnect();
                activity.finish();
            }
            break;
        case DialogInterface.BUTTON_NEGATIVE:
            break;
        case DialogInterface.BUTTON_NEUTRAL:
            break;
        }
        activity.removeDialog(which);
        // The flag is cleared for every button, so the activity's dialog getters fall back to the
        // plain warning text and to a null negative listener.
        activity.exitPending = false;
    }
}
