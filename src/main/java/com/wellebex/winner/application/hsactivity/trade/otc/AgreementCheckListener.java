/*
 * Keeps the agreement dialog's sign button in step with its check box, but only while the shared
 * agreementCheckEnabled flag is set.
 */
package com.wellebex.winner.application.hsactivity.trade.otc;

import android.widget.CompoundButton;

final class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {
	final OtcContractSigner flow;

	AgreementCheckListener(OtcContractSigner flow) {
		this.flow = flow;
	}

	@Override
	public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (OtcContractSigner.agreementCheckEnabled)
			flow.agreementDialog.getPositiveButton()
					.setEnabled(isChecked);
	}
}
