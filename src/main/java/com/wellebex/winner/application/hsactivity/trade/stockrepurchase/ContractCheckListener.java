/*
 * Receives the per-row amounts typed on the return add screen. It publishes the map as
 * RepurchaseNormalEntrustPage.applyAmounts and recomputes the activity's totalAmount from the
 * entries.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item.AmountChangeListener;
import com.wellebex.winner.crash.StringUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

final class ContractCheckListener implements AmountChangeListener {

	final RepurchaseReturnAddActivity activity;

	ContractCheckListener(final RepurchaseReturnAddActivity addActivity) {
		this.activity = addActivity;
	}

	@Override
	public final void onAmountsChanged(HashMap<Integer, String> amounts) {
		RepurchaseNormalEntrustPage.applyAmounts = amounts;
		Iterator<Map.Entry<Integer, String>> it = amounts.entrySet().iterator();
		// Reset before summing so the total reflects only this map. For example, entries "100", ""
		// and "50.5" give 150.5.
		activity.totalAmount = 0;
		while (it.hasNext()) {
			Map.Entry<Integer, String> entry = it.next();
			int rowIndex = (Integer) entry.getKey();
			String apply = entry.getValue();
			if (StringUtils.isEmpty(apply)) {
				continue;
			}
			// The first non-numeric entry ends the pass at once. The total then keeps only the
			// entries summed before it, in HashMap iteration order.
			if (!StringUtils.isNumeric(apply)) {
				return;
			}
			double val = Double.parseDouble(apply);
			// Zero and negative values add nothing.
			if (val > 0) {
				activity.totalAmount += val;
			}
		}
	}
}
