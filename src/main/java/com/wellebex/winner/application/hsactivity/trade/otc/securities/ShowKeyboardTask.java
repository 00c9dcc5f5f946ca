/*
 * Timer task that asks the system input method to show the soft keyboard for the view captured at
 * construction.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

final class ShowKeyboardTask extends TimerTask {

	final BuyFocusListener focusListener;
	final View view;

	ShowKeyboardTask(BuyFocusListener buyFocusListener, View view) {
		super();
		this.focusListener = buyFocusListener;
		this.view = view;
	}

	@Override
	public final void run() {
		InputMethodManager imm = (InputMethodManager) view
			.getContext().getSystemService(
				Context.INPUT_METHOD_SERVICE);
		// Called on the Timer's own thread 300 ms after a focus loss in BuyFocusListener.
		imm.showSoftInput(view, 0);
	}
}
