package com.wellebex.winner.application.hsactivity.base.items;

import android.view.View;

import com.wellebex.stockwinner.hazq.R;

/**
 * The spinner's minus and plus buttons: take the step off the value or add it.
 */
final class NumberSpinnerClickListener implements View.OnClickListener {
	final NumberSpinner spinner;

	NumberSpinnerClickListener(NumberSpinner spinner) {
		this.spinner = spinner;
	}

	@Override
	public final void onClick(View view) {
		if (view.getId() == R.id.number_spinner_delete) {
			NumberSpinner.addValue(spinner, -spinner.step);
		} else if (view.getId() == R.id.number_spinner_add) {
			NumberSpinner.addValue(spinner, spinner.step);
		}
	}
}
