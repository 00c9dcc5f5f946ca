/*
 * Saves every edit of a QuotaAdapter row's amount field into inputValues under the row's list
 * position, so the text survives row rebuilds, and hands the full map to the adapter's
 * AmountChangeListener when one is set.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.text.Editable;
import android.text.TextWatcher;

final class QuotaTextWatcher implements TextWatcher {

	private final QuotaAdapter owner;
	private final int position;

	QuotaTextWatcher(QuotaAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public final void afterTextChanged(Editable editable) {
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
