/*
 * On click, opens a date picker with a RepurchaseZhanqiView's context for that view's endDateInput
 * field.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.view.View;

import com.wellebex.winner.crash.StringUtils;

final class ZhanqiClickListener implements View.OnClickListener {

	private final RepurchaseZhanqiView view;

	ZhanqiClickListener(RepurchaseZhanqiView view) {
		this.view = view;
	}
	@Override
	public final void onClick(View v) {
		StringUtils.showDatePicker(view.context, view.endDateInput);
	}
}
