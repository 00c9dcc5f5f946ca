/*
 * On any contract checkbox change, rechecks whether every checkbox the signer collected is ticked,
 * and enables the contract dialog's agree button only in that case.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.Iterator;

final class ContractCheckListener implements CompoundButton.OnCheckedChangeListener {
    final FundContractSigner owner;

    ContractCheckListener(FundContractSigner owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // With no boxes collected, the button keeps whatever state it already had.
        if (this.owner.contractCheckBoxes != null && this.owner.contractCheckBoxes.size() != 0) {
            Iterator it = this.owner.contractCheckBoxes.iterator();
            boolean allChecked = true;
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (!((CheckBox) it.next()).isChecked()) {
                    // One unticked box is enough to keep the button disabled, so the scan stops
                    // here.
                    allChecked = false;
                    break;
                }
            }
            this.owner.contractDialog.getPositiveButton().setEnabled(allChecked);
        }
    }
}
