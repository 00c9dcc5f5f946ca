/*
 * Dismiss listener for the shared error dialog. It clears NetTask.errorDialogShown and logs the
 * new value through the owning task's debug log.
 */
package com.app.net.task;

import android.content.DialogInterface;

//错误提示对话框关闭监听2
final class ErrorDialogDismissListener implements android.content.DialogInterface.OnDismissListener
{

    ErrorDialogDismissListener(final NetTask task) {
        this.owner = task;
    }

    final NetTask owner;
	@Override
	public final void onDismiss(final DialogInterface dialog)
	{
        NetTask.errorDialogShown = false;
        owner.logDebug("错误提示窗口关闭1",
                "" + NetTask.errorDialogShown);
	}

}
