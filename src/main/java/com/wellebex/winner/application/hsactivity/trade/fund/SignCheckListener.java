/*
 * Enables the agreement dialog's sign button exactly while its checkbox is ticked;
 * showSignAgreementDialog must have created signDialog before this fires.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.widget.CompoundButton;

final class SignCheckListener implements CompoundButton.OnCheckedChangeListener {
    final FundContractSigner owner;

    SignCheckListener(FundContractSigner owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.owner.signDialog.getPositiveButton().setEnabled(isChecked);
    }
}
