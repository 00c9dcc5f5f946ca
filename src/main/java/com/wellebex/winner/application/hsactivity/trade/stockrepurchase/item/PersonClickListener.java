/*
 * On click, opens a date picker over the host context of a RepurchasePersonView for that view's
 * endDateInput field.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.view.View;

import com.wellebex.winner.crash.StringUtils;

final class PersonClickListener implements View.OnClickListener {

	private final RepurchasePersonView view;

	PersonClickListener(RepurchasePersonView view) {
		this.view = view;
	}
	@Override
	public final void onClick(View v) {
		StringUtils.showDatePicker(view.hostContext, view.endDateInput);
	}

}
