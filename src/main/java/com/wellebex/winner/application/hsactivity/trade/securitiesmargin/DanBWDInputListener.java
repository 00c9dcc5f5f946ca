/*
 * Sets the activity's initialized flag once the input text is exactly a single hyphen. Any other
 * text leaves the flag as it is, so it is never cleared here.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import com.wellebex.winner.application.hsactivity.base.interfaces.InputCallback;

final class DanBWDInputListener implements InputCallback {

	final DanBWDActivity activity;

	DanBWDInputListener(DanBWDActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onInputChanged(CharSequence oinput) {
		final String input = oinput.toString();
		if (input.equals("-")) {
			activity.initialized = true;
		}
	}
}
