/*
 * On every toggle of the flag checkbox, stores the state in the business, switches the
 * early-return view's mode, reloads the table and clears the entry fields. The flag is written
 * before initTable because onListQuery reads it to pick the action.
 */
package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import android.widget.CompoundButton;

final class SZBjhgOrderBackCheckListener implements
		CompoundButton.OnCheckedChangeListener {
	final SZBjhgOrderBackBusiness	business;

	SZBjhgOrderBackCheckListener(SZBjhgOrderBackBusiness business) {
		this.business = business;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked) {
		if (isChecked) {
			business.earlyBackChecked = isChecked;
		} else {
			business.earlyBackChecked = isChecked;
		}
		business.earlyBackView.setEarlyMode(isChecked);
		business.getEntrustPage().initTable();
		business.clear();
	}
}
