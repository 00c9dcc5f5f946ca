/*
 * Reacts to a new choice in the login screen's trade-type spinner. It first stores the chosen
 * index on the activity. A position beyond the trade manager's entries hides the input-type,
 * safety-type, verification and safety-password rows and turns SMS login off. Any other position
 * shows those rows, makes that entry the activity's current trade type, and reloads the login
 * fields and the saved account history.
 */
package com.wellebex.winner.application.hsactivity.trade.base.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TableRow;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;

final class AccountTypeSelectListener implements AdapterView.OnItemSelectedListener {
	final LoginActivity activity;

	AccountTypeSelectListener(LoginActivity activity) {
		this.activity = activity;
	}

	public final void onItemSelected(AdapterView<?> parent, View view,int position, long id) {
		// Picking the same position again returns at once, so the fields and history are not
		// rebuilt.
		if (this.activity.tradeTypeIndex == position)
			return;
		this.activity.tradeTypeIndex = position;
		TableRow tradeTypeRow = (TableRow) this.activity.findViewById(R.id.inputtyperow);
		// Positions at or past the entry count have no business type behind them; e.g. with 3
		// entries, position 3 takes this branch and hides the rows.
		if (position >= WinnerApplication.getInstance().getTradeManager().getEntries().size()) {
			this.activity.isSmsLogin = false;
			tradeTypeRow.setVisibility(View.GONE);
			this.activity.safetyTypeRow.setVisibility(View.GONE);
			this.activity.verifyRow.setVisibility(View.GONE);
			this.activity.safetyPwdRow.setVisibility(View.GONE);
		} else {
			this.activity.safetyTypeRow.setVisibility(View.VISIBLE);
			this.activity.verifyRow.setVisibility(View.VISIBLE);
			this.activity.safetyPwdRow.setVisibility(View.VISIBLE);
			// The entry at the same index becomes the current trade type before initLoginFields
			// and loadAccountHistory are called.
			this.activity.currentTradeType = WinnerApplication.getInstance().getTradeManager().getEntries().get(position);
			this.activity.initLoginFields();
			LoginActivity.loadAccountHistory(this.activity);
			tradeTypeRow.setVisibility(View.VISIBLE);
		}
	}

	public final void onNothingSelected(AdapterView<?> adapterview) {
	}
}
