/*
 * Validates each edit of a row's amount field and stores it in the adapter's inputValues. It
 * passes the whole map to any dataListener and schedules a quantity query on submitHandler. The
 * message's what is the row position and its obj is the text, which SubmitHandler unpacks.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item;

import android.os.Message;
import android.text.TextUtils;

import com.wellebex.winner.application.hsactivity.base.interfaces.ValidationListener;

final class AmountTextWatcher implements ValidationListener {

	final RepurchaseEntrustAdapter owner;

	final int position;

	AmountTextWatcher(RepurchaseEntrustAdapter owner, int position) {
		this.owner = owner;
		this.position = position;
	}

	@Override
	public final void onTextChanged(CharSequence input) {
		// Non-empty text that does not parse as a double, such as "1.2.3", is dropped without
		// being stored or submitted. Empty text passes through and is stored and scheduled.
		if (!TextUtils.isEmpty(input)) {
			try {
				Double.valueOf(input.toString());
			} catch (Exception ex) {
				return;
			}
		}

		// Values are keyed by position so getView can restore the text when the row is rebuilt.
		owner.inputValues.put(position, input.toString());

		if (owner.dataListener != null) {
			owner.dataListener.onAmountsChanged(owner.inputValues);
		}
		
		// Messages are keyed by row, so removing the pending one for this row leaves only the
		// latest edit to fire. Typing "1", "10", "100" within a second sends one query, for "100".
		if (owner.submitHandler.hasMessages(position)) {
			owner.submitHandler.removeMessages(position);
		}

		// 输入停止一秒后再提交查询
		Message msg = owner.submitHandler.obtainMessage(position,
				input.toString());
		owner.submitHandler.sendMessageDelayed(msg, 1000);
	}

}
