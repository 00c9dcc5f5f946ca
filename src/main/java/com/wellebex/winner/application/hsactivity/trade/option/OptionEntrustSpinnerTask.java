/*
 * A Runnable that fills the entrust-method spinner based on the current contract. A price mode of
 * "2" lists the entrust's price types, and any other mode lists its order types. Both use the
 * platform's simple spinner layouts.
 */
package com.wellebex.winner.application.hsactivity.trade.option;

import android.widget.ArrayAdapter;

import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;

/**
 * 填充委托方式联动列表
 */
final class OptionEntrustSpinnerTask implements Runnable {
	final OptionEntrust entrust;

	OptionEntrustSpinnerTask(OptionEntrust e) {
		entrust = e;
	}

	@Override
	public final void run() {
		final ArrayAdapter<String> adapter;
		// The mode is read from the row at the shared contract cursor, so the cursor must already
		// point at the chosen contract when this runs.
		if (entrust.contractQuote.getPriceMode().equals("2")) {
			adapter = new ArrayAdapter<String>(entrust.getContext(),
					android.R.layout.simple_spinner_item, entrust.priceTypes);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			entrust.getEntrustPage().setSpinnerAdapter(FieldName.prop, adapter);
		} else {
			adapter = new ArrayAdapter<String>(entrust.getContext(),
					android.R.layout.simple_spinner_item, entrust.orderTypes);
			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			entrust.getEntrustPage().setSpinnerAdapter(FieldName.prop, adapter);
		}
	}
}
