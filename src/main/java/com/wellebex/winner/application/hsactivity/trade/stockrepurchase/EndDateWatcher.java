/*
 * Re-queries return information each time the end-date field on the extension entrust page
 * changes, so rate and balance follow the chosen date.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import android.text.Editable;
import android.text.TextWatcher;

import com.wellebex.winner.crash.StringUtils;

final class EndDateWatcher implements TextWatcher {
	final RepurchaseZhanqiEntrustPage activity;
	EndDateWatcher(final RepurchaseZhanqiEntrustPage page) {
		this.activity = page;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// Nothing is queried until a contract id has come in through the launching intent.
		if (!StringUtils.isEmpty(activity.contractId)) {
			activity.queryReturnInfo();
		}
	}

	/**
	 * Required by TextWatcher; left empty.
	 */
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count,
			int after) {

	}

	@Override
	public final void onTextChanged(CharSequence s, int start, int before,
			int count) {

	}

}
