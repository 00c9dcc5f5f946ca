/*
 * Keeps a HoldListAdapter's typed amounts and remaining budget in step with one row's amount
 * field. Each numeric or empty edit is stored in inputValues and reported to the
 * AmountChangeListener. The row's old amount times its last price is then added back to
 * limitAmount, the new amount times that price is taken off, and all rows are redrawn.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.wellebex.winner.crash.StringUtils;

import java.util.Iterator;
import java.util.Map;

final class HoldTextWatcher implements TextWatcher {

	private final HoldListAdapter owner;
	private final int position;

	HoldTextWatcher(HoldListAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		// Text that does not parse as a number is dropped without storing or redrawing; empty text
		// passes.
		if (!TextUtils.isEmpty(editable)) {
			try {Double.valueOf(editable.toString());} catch (Exception ex) {
				return;
			}
		}
		// Read before the put below, so it still holds this row's previous amount.
		String before = owner.inputValues.get(position);

		owner.editingPosition = position;
		owner.inputValues.put(position, editable.toString());

		if (owner.dataListener != null) {
			owner.dataListener.onAmountsChanged(owner.inputValues);
		}

		String now = editable.toString();
		if(StringUtils.isEmpty(now)){
			now = "0";
		}

		if (owner.inputValues != null) {
			// Changing to zero with no old amount skips the adjustment, as there is nothing to
			// give back to the limit.
			if(!StringUtils.isZero(now) || !StringUtils.isEmpty(before)){
				// Only the entry for this row changes the budget. An entry that is not numeric
				// ends the method before the redraw.
				Iterator<Map.Entry<Integer, String>> iter = owner.inputValues.entrySet().iterator();
				while (iter.hasNext()) {
					Map.Entry<Integer, String> entry = iter.next();
					int key = entry.getKey();
					String value = entry.getValue();

					if(StringUtils.isEmpty(value)){
						value = "0";
					}
					if(!StringUtils.isNumeric(value)){
						return;
					}
					owner.packet.setPosition(key);

					// Example: at price 5, changing 100 to 200 adds 500 and then takes off 1000, a
					// net change of -500.
					if(key == position){
						if(!StringUtils.isEmpty(before)&& Double.parseDouble(before) > 0){
							owner.limitAmount += Double.parseDouble(before) * Double.parseDouble(owner.packet.getField("last_price"));
						}

						if(!StringUtils.isEmpty(value) && Double.parseDouble(value) > 0){
							owner.limitAmount -= Double.parseDouble(value) * Double.parseDouble(owner.packet.getField("last_price"));
						}
					}
				}
			}
		}
		owner.notifyDataSetChanged();
	}
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}
	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {}
}
