/*
 * Shows a non-cancelable warning dialog with a single OK button on the given context. The dialog
 * is recorded in the shared StringUtils fields so that a second alert is not stacked on a dialog
 * still showing for the same context.
 */
package com.wellebex.winner.crash;

import android.app.AlertDialog;
import android.content.Context;
import android.view.WindowManager;

import com.wellebex.stockwinner.hazq.R;

final class AlertDialogTask implements Runnable {
	
	final Context context;
	
	final String message;
	
	AlertDialogTask(Context context, String message){
		this.context = context;
		this.message = message;
	}
	
	@Override
	public final void run() {
		try {
			// A new dialog is shown only if none is recorded, the recorded one has closed, or it
			// belongs to another context.
			if (StringUtils.dialog == null
					|| !StringUtils.dialog.isShowing()
					|| StringUtils.dialogContext != context) {
				if (context != null) {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							context)
							.setTitle(R.string.dialog_title_waring_defalut)
							.setMessage(message)
							.setPositiveButton(android.R.string.ok,
									new DialogDismissListener(this));
					builder.setCancelable(false);
					StringUtils.dialog = builder.show();
					StringUtils.dialogContext = context;
				}
			}
		} catch (WindowManager.BadTokenException e) {
			e.printStackTrace();
		}
	}
}
