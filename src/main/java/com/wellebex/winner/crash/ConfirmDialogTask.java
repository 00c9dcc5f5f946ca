/*
 * Shows the same kind of shared, non-cancelable warning dialog as AlertDialogTask, but routes the
 * OK click to a ConfirmClickListener that receives this task. Unlike AlertDialogTask, it does not
 * check the context for null.
 */
package com.wellebex.winner.crash;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.WindowManager;

import com.wellebex.stockwinner.hazq.R;

final class ConfirmDialogTask implements Runnable {
	
	final Context context;
	
	final String message;
	
	/**
	 * Kept on the task so that ConfirmClickListener, which is given this task, can reach it.
	 */
	final DialogInterface.OnClickListener listener;
	
	ConfirmDialogTask(Context context, String message, DialogInterface.OnClickListener listener){
		this.context = context;
		this.message = message;
		this.listener = listener;
	}
	
	@Override
	public final void run() {
		try {
			// Skips showing when a dialog is already up for the same context.
			if (StringUtils.dialog == null
					|| !StringUtils.dialog.isShowing()
					|| StringUtils.dialogContext != context) {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						context)
						.setTitle(R.string.dialog_title_waring_defalut)
						.setMessage(message)
						.setPositiveButton(android.R.string.ok,
								new ConfirmClickListener(this));
				builder.setCancelable(false);
				StringUtils.dialog = builder.show();
				StringUtils.dialogContext = context;
			}
		} catch (WindowManager.BadTokenException e) {
			e.printStackTrace();
		}
	}
}
