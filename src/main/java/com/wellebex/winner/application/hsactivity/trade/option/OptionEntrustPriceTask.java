package com.wellebex.winner.application.hsactivity.trade.option;

import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;

/**
 * Writes a quoted price into the price field on the UI thread.
 */
final class OptionEntrustPriceTask implements Runnable {
	final OptionEntrust entrust;
	final String price;

	OptionEntrustPriceTask(OptionEntrust e, String price) {
		entrust = e;
		this.price = price;
	}

	@Override
	public final void run() {
		entrust.getEntrustPage().setFieldText(FieldName.price, price);
	}
}
