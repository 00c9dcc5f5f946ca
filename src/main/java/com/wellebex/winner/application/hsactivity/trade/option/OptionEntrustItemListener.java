/*
 * Serves two spinners on the entrust page, told apart by comparing the parent with each one. The
 * contract spinner moves the shared contract cursor, shows the contract name and requests a
 * realtime quote for it. The price-type spinner enables or locks the price field and fills it.
 */
package com.wellebex.winner.application.hsactivity.trade.option;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.connection.TradeRequests;

/**
 * 合约选择/委托方式的监听
 */
final class OptionEntrustItemListener implements AdapterView.OnItemSelectedListener {
	final OptionEntrust entrust;

	OptionEntrustItemListener(OptionEntrust e) {
		entrust = e;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		if (parent == entrust.getEntrustPage().getSpinner(FieldName.contract)) {
			// Spinner positions map to rows of contractQuote, so the name and code read next
			// belong to the picked contract.
			entrust.contractQuote.setIndex(position);
			entrust.getEntrustPage().setFieldText(FieldName.name, entrust.contractQuote.getOptionName());
			TradeRequests.sendRealtimeRequest(new SecurityKey(entrust.contractQuote.getOptionCode(),
					entrust.exchangeType), entrust.getHandler());
		} else if (parent == entrust.getEntrustPage().getSpinner(FieldName.prop)) {
			// Only positions 0 and 1 leave the price editable. From position 2 on, the field is
			// locked and shows the entry's own label, so picking position 3 writes that item's
			// text into the price field.
			entrust.getEntrustPage().getValueView(FieldName.price)
					.setEnabled(parent.getSelectedItemPosition() < 2);
			if (parent.getSelectedItemPosition() >= 2) {
				entrust.getEntrustPage().getValueView(FieldName.price).setText(
						parent.getSelectedItem().toString());
			} else {
				// For the two editable types, the entrust refreshes the price itself through the
				// PRICE_TYPE_CHANGED action.
				entrust.onEntrustViewAction(EntrustAction.PRICE_TYPE_CHANGED);
			}
		}
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
