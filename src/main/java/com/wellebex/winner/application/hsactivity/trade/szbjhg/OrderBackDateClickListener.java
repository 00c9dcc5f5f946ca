package com.wellebex.winner.application.hsactivity.trade.szbjhg;

import android.view.View;

import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;

/**
 * Opens the date picker for the pre-date of an early return.
 */
final class OrderBackDateClickListener implements View.OnClickListener {
	final SZBjhgOrderBackBusiness business;

	OrderBackDateClickListener(SZBjhgOrderBackBusiness business) {
		this.business = business;
	}

	@Override
	public final void onClick(View v) {
		business.getEntrustPage().showDatePicker(FieldName.date);
	}
}
