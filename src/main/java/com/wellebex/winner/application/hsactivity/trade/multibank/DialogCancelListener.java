/*
 * Dialog button listener tied to the master-slave transfer activity whose click handler does
 * nothing, so pressing the button just lets the dialog close.
 */
package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnClickListener{
    final MultiBankMasterSlaveActivity activity;
    DialogCancelListener(final MultiBankMasterSlaveActivity act) {
        activity = act;
    }
    @Override
    public final void onClick(DialogInterface dialog, int whichButton) {
    }
}
