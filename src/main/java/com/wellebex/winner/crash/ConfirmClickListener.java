/*
 * Dialog button listener that first clears the shared dialog message and listener fields in
 * StringUtils, then passes the click on to the listener held by the given ConfirmDialogTask, if it
 * has one.
 */
package com.wellebex.winner.crash;

import android.content.DialogInterface;

final class ConfirmClickListener implements android.content.DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialoginterface, int i) {
        StringUtils.dialogMessage = null;
        StringUtils.dialogMessage = null;
        StringUtils.dialogListener = null;
        if (config.listener != null) {
            config.listener.onClick(dialoginterface, i);
        }
    }

    final ConfirmDialogTask config;

    ConfirmClickListener(ConfirmDialogTask confirmdialogtask) {
        config = confirmdialogtask;
    }
}
