/*
 * Builds modal dialogs on the given Context. The progress dialog lives in a static field shared by
 * all instances, so opening one closes whichever instance's dialog was showing before. Alert and
 * confirm dialogs ignore the back key and outside taps; only their buttons close them.
 */
package com.jalvirex.adf.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * 对话框: 等待框, 提示框和确认框.
 * 等待框只有一个, 任何DialogFrame的unWaitDialog都关闭它.
 */
public class DialogFrame {

	/**
	 * Static, so it stays referenced until unWaitDialog clears it, regardless of which instance or
	 * Context created it.
	 */
	private static ProgressDialog waitDialog = null;

	private final Context context;

	public DialogFrame(Context context) {
		this.context = context;
	}

	/**
	 * 提示框的确认回调
	 */
	public interface AlertDialogPrompt {
		void onClickConfirm(DialogInterface dialog, int which);
	}

	/**
	 * 确认框的回调
	 */
	public interface ConfirmDialogPrompt {
		void onClickConfirm(DialogInterface dialog, int which);

		void onClickCancel(DialogInterface dialog, int which);
	}

	/**
	 * 显示等待框
	 */
	public void waitDialog(String title, String message, boolean cancelable) {
		// Closing first keeps at most one progress dialog referenced.
		unWaitDialog();
		// Indeterminate. When cancelable is true, the back key dismisses it, but the static field
		// keeps the reference until unWaitDialog.
		waitDialog = ProgressDialog.show(context, title, message, true, cancelable);
	}

	/**
	 * 关闭等待框
	 */
	public void unWaitDialog() {
		if (waitDialog != null) {
			// Checks isShowing because the user may already have cancelled the dialog. The
			// reference is cleared in both cases.
			if (waitDialog.isShowing()) {
				waitDialog.dismiss();
			}
			waitDialog = null;
		}
	}

	/**
	 * 提示框
	 *
	 * @param prompt 确认回调, 可为null
	 */
	public void alert(String title, String message, final AlertDialogPrompt prompt) {
		new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						// With a null prompt, the button only closes the dialog.
						if (prompt != null) {
							prompt.onClickConfirm(dialog, which);
						}
					}
				}).setCancelable(false).show();
	}

	/**
	 * 确认框
	 *
	 * @param cancelText 取消按钮的文字
	 */
	public void confirm(String title, String cancelText, String message, final ConfirmDialogPrompt prompt) {
		// prompt must not be null here; each button calls into it.
		new AlertDialog.Builder(context).setTitle(title).setMessage(message)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						prompt.onClickConfirm(dialog, which);
					}
				}).setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						prompt.onClickCancel(dialog, which);
					}
				}).setCancelable(false).show();
	}
}
