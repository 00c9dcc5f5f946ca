/*
 * Records every edit of a BuchangListAdapter row's amount field in the adapter's inputValues,
 * under that row's list position, then hands the whole map to the adapter's AmountChangeListener
 * if one is set.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.text.Editable;
import android.text.TextWatcher;

final class BuchangTextWatcher implements TextWatcher {

	private final BuchangListAdapter owner;
	private final int position;

	BuchangTextWatcher(BuchangListAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
		// Cleared text is stored as an empty string rather than removed from the map.
		owner.inputValues.put(position, editable.toString());
		if (owner.dataListener != null) {
			owner.dataListener.onAmountsChanged(owner.inputValues);
		}
	}
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {}
	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {}
}
