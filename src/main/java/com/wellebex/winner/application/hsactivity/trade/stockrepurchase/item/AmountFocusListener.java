/*
 * A focus listener for one amount field in the repurchase entrust list. When the field gains focus
 * while empty, it fills in that row's quota, but only if focus came from a different row. It then
 * records the row as the adapter's focusedPosition, which getView reads to give the field focus
 * again after the list is rebuilt.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.view.View;
import android.view.View.OnFocusChangeListener;
import android.widget.EditText;

import com.wellebex.winner.crash.StringUtils;

/**
 * Each instance is bound to one row's EditText and its list position when getView builds the row.
 */
final class AmountFocusListener implements OnFocusChangeListener {

	/**
	 * The listener reads focusedPosition and packet on this adapter and writes back to them, so
	 * all rows share this state.
	 */
	final RepurchaseEntrustAdapter owner;

	final EditText editText;

	final int position;

	AmountFocusListener(RepurchaseEntrustAdapter owner,
			EditText editText, int position) {
		this.owner = owner;
		this.editText = editText;
		this.position = position;
	}

	@Override
	public final void onFocusChange(View view, boolean hasFocus) {
		if (hasFocus) {
			String text = editText.getText().toString();
			// The prefill runs only when the previous focus was another row, so a field the user
			// cleared is not refilled when its own row regains focus. The comparison must happen
			// before focusedPosition is updated below.
			if (StringUtils.isEmpty(text)
					&& owner.focusedPosition != position) {
				// The shared packet is a cursor over all rows, so it must point at this row before
				// the quota value is read.
				owner.packet.setIndex(position);
				editText.setText(owner.packet
						.getString(RepurchaseEntrustAdapter.getFinanceQuotaKey()));
			}
		}

		// This update comes after the prefill check because that check needs the old focused
		// position.
		if (hasFocus) {
			owner.focusedPosition = position;
		}
	}

}
