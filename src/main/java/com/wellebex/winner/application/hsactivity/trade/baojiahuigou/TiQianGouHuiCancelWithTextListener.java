/*
 * Dialog button handler that closes the dialog, then sends a reserve request with flag "0" and the
 * text currently entered in the activity's dateInput field.
 */
package com.wellebex.winner.application.hsactivity.trade.baojiahuigou;

import android.content.DialogInterface;

final class TiQianGouHuiCancelWithTextListener implements DialogInterface.OnClickListener {
	final TiQianGouHuiYuYueChaXunActivity activity;
	TiQianGouHuiCancelWithTextListener(TiQianGouHuiYuYueChaXunActivity act) {
		activity = act ;
	}
	
    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
        // The date text is read when the button is pressed, after the dialog is dismissed, so it
        // reflects whatever the field holds at that moment.
        TiQianGouHuiYuYueChaXunActivity.sendReserveRequest(activity, "0", activity.dateInput.getText().toString());
    }
}
