/*
 * Handles the positive button of the info dialog that ReservedInfoClickListener builds; any click,
 * whatever button index arrives, just dismisses the dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.uniauth;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
	
	final ReservedInfoClickListener parent;
	DismissDialogListener(ReservedInfoClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
