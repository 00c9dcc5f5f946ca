/*
 * Reacts to the repayment method spinner. The first item (id 0) empties the contract list and
 * queries the overall repayable info; any other item queries the contract list. Both paths disable
 * the contract spinner, and onContractNoQueried enables it again only when contracts come back.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.view.View;
import android.widget.AdapterView;

final class RepaymentSpinnerListener implements AdapterView.OnItemSelectedListener {

	final XianJinHaiKuanActivity activity;

	RepaymentSpinnerListener(XianJinHaiKuanActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(AdapterView<?> parent,
			View view, int position, long id) {
		if (0L == id) {
			activity.contractNoSpinner.setEnabled(false);
			if (activity.contractNoAdapter != null) {
				activity.contractNoAdapter.clear();
				activity.contractNoAdapter.notifyDataSetChanged();
			}
			activity.queryRepayInfo();
		} else {
			activity.contractNoSpinner.setEnabled(false);
			activity.queryContractList();
		}
	}

	@Override
	public final void onNothingSelected(AdapterView<?> parent) {
	}
}
