/*
 * Enables the given dialog's positive button exactly while the agreement checkbox is ticked, so
 * account opening cannot be confirmed until the user checks the box.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.widget.CompoundButton;

import com.wellebex.winner.application.hsactivity.base.items.CustomDialog;

final class AgreementCheckListener implements CompoundButton.OnCheckedChangeListener {
    final CustomDialog dialog;
    final FundContractSigner owner;

    AgreementCheckListener(FundContractSigner owner, CustomDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.dialog.getPositiveButton().setEnabled(isChecked);
    }
}
