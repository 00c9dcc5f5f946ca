/*
 * Moves the activity's page offset up or down by the given amount and reissues the tick query. The
 * progress dialog is shown and the view is cleared first, and the reply comes back through the
 * activity's tick handler.
 */
package com.wellebex.winner.application.hsactivity.quote.tick;

import com.wellebex.winner.connection.TradeRequests;

final class QuantityStepper implements ScrollCallback {

	final ChengjiaomingxiActivity activity;

	QuantityStepper(ChengjiaomingxiActivity owner) {
		activity = owner;
	}

	private void requery() {
		activity.showProgressDialog();
		activity.tickView.clearItems();
		// The start index is parsed from the start-time field's current text on every step, so a
		// changed field takes effect on the next page.
		TradeRequests.sendOrderWithBytes(
				activity.stock.getProduct(), activity.pageHistory, activity.currentPage + 1, 
				activity.tickHandler, (short) activity.getTickIndex(activity.startTimeEdit.getText().toString()), 
				activity.pageOffset);
	}

	@Override
	public final void onStepUp(short page) {
		activity.pageOffset += page;
		requery();
	}

	@Override
	public final void onStepDown(short offset) {
		activity.pageOffset -= offset;
		requery();
	}

}
