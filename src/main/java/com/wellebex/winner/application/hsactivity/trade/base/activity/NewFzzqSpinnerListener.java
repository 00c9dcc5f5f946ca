/*
 * Loads the accounts for the spinner entry the user selects. Entries are 0-based, while
 * loadAccounts takes a 1-based number.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.View;
import android.widget.AdapterView;

final class NewFzzqSpinnerListener implements AdapterView.OnItemSelectedListener {
	
	final NewFzzqLoginActivity activity;
	
	
	
	NewFzzqSpinnerListener(NewFzzqLoginActivity activity) {
		this.activity = activity;
	}

	
	
	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 becomes loadAccounts(1), position 2 becomes loadAccounts(3), and so on.
		activity.loadAccounts(position + 1);
	}
	
	
	
	/**
	 * Clearing the selection leaves the loaded accounts as they are.
	 */
	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
		
	}
}
