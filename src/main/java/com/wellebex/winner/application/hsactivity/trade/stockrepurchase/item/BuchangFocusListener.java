/*
 * Fills an empty amount field in a BuchangListAdapter row with that row's back_balance the first
 * time the field gains focus, and records that row as focused in the adapter.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.view.View;
import android.widget.EditText;

import com.wellebex.winner.crash.StringUtils;

final class BuchangFocusListener implements View.OnFocusChangeListener{

	private final BuchangListAdapter owner;
	private final EditText editText;
	private final int position;
	private final int adapterPosition;

	BuchangFocusListener(BuchangListAdapter owner, EditText editText, int position, int adapterPosition) {
		this.owner = owner;
		this.editText = editText;
		this.position = position;
		this.adapterPosition = adapterPosition;
	}
	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			// 如果文本框没有值 并且 排除连续两次进入同一个文本框获得焦点造成的多次赋值
			if (StringUtils.isEmpty(editText.getText().toString()) && owner.focusedPosition != position) {
				// The shared packet is a single cursor, so it is first moved to the record behind
				// this row. Because the row's text watcher is already attached, the setText below
				// also stores the value in inputValues.
				owner.packet.setPosition(owner.getPosition(adapterPosition));
				editText.setText(owner.packet.getField("back_balance"));
			}
		}

		if (hasFocus) {
			// This is set after the fill check, so the check above still compares against the row
			// that was focused before.
			owner.focusedPosition = position;
		}
	}
}
