/*
 * Cancel listener for the shared error dialog. It resets NetTask.errorDialogShown to false and
 * logs the value through the owning task's debug log.
 */
package com.app.net.task;

import android.content.DialogInterface;

//错误提示对话框关闭监听3
final class ErrorDialogOnCancelListener implements android.content.DialogInterface.OnCancelListener
{

    ErrorDialogOnCancelListener(final NetTask task) {
        owner = task;
    }
    final NetTask owner;
	@Override
	public final void onCancel(final DialogInterface dialog)
	{

        NetTask.errorDialogShown = false;
        owner.logDebug("错误提示窗口关闭2",
                "" + NetTask.errorDialogShown);

	}

}
