/*
 * Attaches the activity's current contract adapter to its spinner and selects the previously
 * chosen serial number again. The selection is skipped when getPosition returns -1 because that
 * number is no longer listed.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

final class ContractNoSpinnerRefresher implements Runnable {

	final XianJinHaiKuanActivity activity;

	ContractNoSpinnerRefresher(XianJinHaiKuanActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.contractNoSpinner
				.setAdapter(activity.contractNoAdapter);
		if (activity.selectedSerialNo != null) {
			int idx = activity.contractNoAdapter
					.getPosition(activity.selectedSerialNo);
			if (idx >= 0) {
				activity.contractNoSpinner.setSelection(idx);
			}
		}
	}
}
