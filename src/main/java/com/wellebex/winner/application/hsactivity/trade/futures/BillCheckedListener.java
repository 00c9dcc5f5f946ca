/*
 * Switches the bill screen's search-date field between the full date in the activity's searchDate
 * and its first six characters when a check box changes.
 */
package com.wellebex.winner.application.hsactivity.trade.futures;

import android.widget.CompoundButton;

final class BillCheckedListener implements
		CompoundButton.OnCheckedChangeListener {
	final BillActivity activity;

	BillCheckedListener(BillActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onCheckedChanged(CompoundButton checkbox, boolean isCheck) {
		if (isCheck) {
			this.activity.searchDateEdit
					.setText(this.activity.searchDate);
		} else {
			// subSequence(0, 6) keeps the yyyyMM part of an eight-digit yyyyMMdd string, and it
			// throws if searchDate is shorter than six characters.
			this.activity.searchDateEdit
					.setText(this.activity.searchDate.subSequence(0, 6));
		}
	}
}
