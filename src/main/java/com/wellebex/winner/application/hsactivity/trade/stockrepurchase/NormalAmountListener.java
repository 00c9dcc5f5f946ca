/*
 * Takes the per-row amounts typed on the normal add screen. It stores the map in the shared
 * RepurchaseNormalEntrustPage.applyAmounts and adds each positive numeric entry to the activity's
 * totalAmount.
 */
package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import com.wellebex.winner.application.hsactivity.trade.stockrepurchase.item.AmountChangeListener;
import com.wellebex.winner.crash.StringUtils;

import java.util.HashMap;
import java.util.Map;

final class NormalAmountListener implements AmountChangeListener {
	final RepurchaseNormalAddActivity activity;
	NormalAmountListener(final RepurchaseNormalAddActivity addActivity) {
		this.activity = addActivity;
	}

	@Override
	public final void onAmountsChanged(HashMap<Integer, String> amounts) {
	    // Assigned even when null, which replaces any earlier map.
	    RepurchaseNormalEntrustPage.applyAmounts = amounts;
	    if (amounts != null) {

            for (Map.Entry<Integer, String> entry : amounts.entrySet()) {
                int rowIndex = entry.getKey();
                String apply = entry.getValue();
                // Empty entries are skipped. The first non-numeric entry stops the loop, keeping
                // what was added before it.
                if (StringUtils.isEmpty(apply)) {
                    continue;
                }
                if (!StringUtils.isNumeric(apply)) {
                    return;
                }
                // Only values above zero count. For example, "20" and "-5" add 20.
                if (Double.parseDouble(apply) > 0) {
                    activity.totalAmount += Double.parseDouble(apply);
                }
            }
        }
	}

}
