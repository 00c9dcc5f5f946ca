package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

/**
 * Sale counterpart of ShowKeyboardTask: shows the system soft keyboard for the given view later.
 */
final class SaleKeyboardTask extends TimerTask {

	final SaleFocusListener focusListener;
	final View view;

	SaleKeyboardTask(SaleFocusListener saleFocusListener, View view) {
		super();
		this.focusListener = saleFocusListener;
		this.view = view;
	}

	@Override
	public final void run() {
		InputMethodManager imm = (InputMethodManager) view
			.getContext().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		// Runs on the Timer's background thread, not the UI thread.
		imm.showSoftInput(view, 0);
	}
}
