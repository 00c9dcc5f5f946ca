package com.wellebex.winner.application.hsactivity.trade.option;

import android.widget.SimpleAdapter;

import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;

/**
 * Sets the contract spinner's adapter on the UI thread; a null adapter empties the spinner.
 */
final class ContractAdapterTask implements Runnable {
	final OptionExercise exercise;
	final SimpleAdapter adapter;

	ContractAdapterTask(OptionExercise e, SimpleAdapter adapter) {
		exercise = e;
		this.adapter = adapter;
	}

	@Override
	public final void run() {
		exercise.getEntrustPage().getSpinner(FieldName.contract).setAdapter(adapter);
	}
}
