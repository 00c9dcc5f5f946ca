/*
 * Enables the contract dialog's agree button only when every box in the flow's contractChecks list
 * is ticked; all of those boxes share this one listener.
 */
package com.wellebex.winner.application.hsactivity.trade.otc;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.Iterator;

final class ContractCheckAllListener implements CompoundButton.OnCheckedChangeListener {
	final OtcContractSigner flow;

	ContractCheckAllListener(OtcContractSigner flow) {
		this.flow = flow;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// With no boxes to check, the button is left unchanged.
		if (this.flow.contractChecks == null || this.flow.contractChecks.size() == 0)
			return;

		// The loop stops at the first unticked box; for example, with three boxes and the second
		// unticked, the button is disabled.
		boolean flag = true;
		Iterator<CheckBox> iter = this.flow.contractChecks.iterator();
		while (iter.hasNext()) {
			CheckBox checkBox = iter.next();
			if (!checkBox.isChecked()) {
				flag = false;
				break;
			}
		}

		this.flow.contractDialog.getPositiveButton().setEnabled(flag);
	}
}
