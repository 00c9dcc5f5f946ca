/*
 * Clears the shared dialog and its context on OK, so the next alert or confirm task shows a fresh
 * dialog.
 */
package com.wellebex.winner.crash;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {
	
	final AlertDialogTask owner;
	
	DialogDismissListener(AlertDialogTask owner){
		this.owner = owner;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		StringUtils.dialog = null;
		StringUtils.dialog = null;
		StringUtils.dialogContext = null;
	}
}
