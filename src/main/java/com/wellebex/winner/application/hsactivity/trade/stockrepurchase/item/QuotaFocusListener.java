/*
 * When a QuotaAdapter row's empty amount field gains focus, fills it with that row's
 * enable_finance_quota value, unless this row was already the last focused. The row is then marked
 * as focused in the adapter.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.view.View;
import android.widget.EditText;

import com.wellebex.winner.crash.StringUtils;

final class QuotaFocusListener implements View.OnFocusChangeListener {

	private final QuotaAdapter owner;
	private final EditText editText;
	private final int position;

	QuotaFocusListener(QuotaAdapter owner, EditText editText, int position) {
		this.owner = owner;
		this.editText = editText;
		this.position = position;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			// 如果文本框没有值 并且 排除连续两次进入同一个文本框获得焦点造成的多次赋值
			if (StringUtils.isEmpty(editText.getText().toString()) && owner.focusedPosition != position) {
				// The shared packet is a cursor, so it is moved to this row's record before the
				// field is read. The setText below also reaches the row's QuotaTextWatcher.
				owner.packet.setPosition(position);

				editText.setText(owner.packet.getField(QuotaAdapter.getFinanceQuotaKey()));
			}
		}

		if (hasFocus) {
			owner.focusedPosition = position;
		}
	}
}
