/*
 * Forwards every edit of the spinner's text to its change listener after the edit is applied,
 * passing the spinner so the listener reads the new value there.
 */
package com.wellebex.winner.application.hsactivity.base.items;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Tells the spinner's listener each time its value's text changes.
 */
final class NumberSpinnerTextWatcher implements TextWatcher {
	final NumberSpinner spinner;

	NumberSpinnerTextWatcher(NumberSpinner spinner) {
		this.spinner = spinner;
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// With no listener set, edits pass silently.
		if (spinner.changeListener != null) {
			spinner.changeListener.onValueChanged(spinner);
		}
	}
}
