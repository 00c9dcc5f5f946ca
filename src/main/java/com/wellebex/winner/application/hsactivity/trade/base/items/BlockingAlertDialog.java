/*
 * A modal alert that neither the back key nor an outside tap can cancel; showAndWait shows it,
 * blocks the calling thread in a nested Looper loop, then returns result.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

public abstract class BlockingAlertDialog extends AlertDialog {
	Handler handler;
	Object result;
	private boolean dismissing = false;
	private OnClickListener okListener = new DialogChoiceListener(this);
	
	public BlockingAlertDialog(Context context) {
		super(context);
		setCancelable(false);
	}

	protected abstract Object createResult(int wichButton);

	public final void addOkButton() {
		setButton(DialogInterface.BUTTON_POSITIVE, "确定", okListener);
	}

	public final Object showAndWait() {
		if (!dismissing) {
			dismissing = true;
			super.dismiss();
		}
		handler = new ResultHandler(this);
		super.show();
		// Looper.loop blocks here; a RuntimeException leaving it is swallowed so the method can
		// return result.
		try {
			Looper.getMainLooper();
			Looper.loop();
		} catch (RuntimeException e) {
		}
		return result;
	}

	@Override
	public void dismiss() {
		dismissing = false;
		super.dismiss();
	}

	/**
	 * show() does nothing, so showAndWait is the only path that actually displays this dialog.
	 */
	@Override
	public void show() {
	}
}
