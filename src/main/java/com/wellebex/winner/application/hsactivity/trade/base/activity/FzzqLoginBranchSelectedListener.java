/*
 * Reacts to a spinner selection on the Fzzq login screen by comparing the chosen item's text with
 * the name of each business type in the account store and switching the activity's trade type to
 * the type of each entry that matches.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.client.BusinessType;

final class FzzqLoginBranchSelectedListener implements
		AdapterView.OnItemSelectedListener {

	final FzzqLoginActivity activity;

	FzzqLoginBranchSelectedListener(FzzqLoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view,
			int position, long id) {
		// Only a TextView item view supplies the name to match; a selection with any other view
		// does nothing.
		if (view instanceof TextView) {
			String key = ((TextView) view).getText().toString();
			for (int i = 0; i < WinnerApplication.getInstance()
					.getAccountStore().getEntries().size(); i++) {
				if (((BusinessType) WinnerApplication.getInstance().getAccountStore()
						.getEntries().get(i)).getName().equals(key)) {
					// No break follows a match, so if two entries share the name, switchTradeType
					// runs once for each of them in list order.
					FzzqLoginActivity.switchTradeType(activity, ((BusinessType) WinnerApplication.getInstance()
							.getAccountStore().getEntries().get(i))
							.getType());
				}
			}
		}
	}

	@Override
	public final void onNothingSelected(AdapterView<?> arg0) {
	}
}
