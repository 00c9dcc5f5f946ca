/*
 * Clears the loading plugin's dialog reference when the user cancels the progress dialog, so later
 * page events find null and skip dismissing it.
 */
package com.wellebex.winner.application.hybrid;

import android.content.DialogInterface;

/*package*/final class DialogCancelListener implements DialogInterface.OnCancelListener
{
	final LoadingDialogTask task ;
	
	DialogCancelListener(LoadingDialogTask task)
	{
		this.task = task ;
	}

	@Override
	public final void onCancel(DialogInterface dialog)
	{
		task.plugin.progressDialog = null ;
	}
}
