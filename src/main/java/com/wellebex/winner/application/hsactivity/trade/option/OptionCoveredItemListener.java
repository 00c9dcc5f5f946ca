/*
 * When a contract is picked on the covered-open screen, this sends a string query through the
 * covered screen's handler for the stock code currently in the code field. The picked position
 * itself is not used.
 */
package com.wellebex.winner.application.hsactivity.trade.option;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.connection.TradeRequests;

/**
 * 备兑开仓:合约选择的监听
 */
final class OptionCoveredItemListener implements AdapterView.OnItemSelectedListener {
	final OptionCovered covered;

	OptionCoveredItemListener(OptionCovered c) {
		covered = c;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		// Nothing is sent while the code field is empty, so picking a contract before a code is
		// entered has no effect.
		if (!TextUtils.isEmpty(covered.getEntrustPage().getFieldValue(FieldName.code))) {
			String stock = covered.getEntrustPage().getFieldValue(FieldName.code);
			TradeRequests.sendStringQuery(covered.getHandler(), 4, stock);
		}
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
