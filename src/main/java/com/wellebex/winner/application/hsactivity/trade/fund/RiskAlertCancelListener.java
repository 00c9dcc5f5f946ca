/*
 * The risk alert's cancel button only dismisses the dialog, so the flow stops and the load
 * listener is not called from here.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

final class RiskAlertCancelListener implements DialogInterface.OnClickListener {
    final FundContractSigner owner;

    RiskAlertCancelListener(FundContractSigner owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
