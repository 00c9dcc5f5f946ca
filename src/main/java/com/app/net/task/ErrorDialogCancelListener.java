/*
 * Handles the positive button of NetTask's error dialog. It cancels the dialog, which fires that
 * dialog's cancel and dismiss listeners.
 */
package com.app.net.task;

import android.content.DialogInterface;

//错误提示对话框关闭监听
final class ErrorDialogCancelListener implements android.content.DialogInterface.OnClickListener
{

    ErrorDialogCancelListener(final NetTask task) {
        owner = task;
    }

    final NetTask owner;
	@Override
	public final void onClick(final DialogInterface dialog, final int which)
	{

        dialog.cancel();

	}
}
