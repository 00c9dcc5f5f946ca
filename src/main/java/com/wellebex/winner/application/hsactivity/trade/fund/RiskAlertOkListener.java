/*
 * The risk alert's OK button dismisses the dialog. If signing is needed, it requests the fund's
 * contract list with message 729004 carrying the fund code, and the shared callback handles the
 * reply. Otherwise it lets the caller proceed through the load listener.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

import com.wellebex.protocol.message.push.PushMessageBase;
import com.wellebex.winner.connection.TradeConnection;

final class RiskAlertOkListener implements DialogInterface.OnClickListener {
    final FundContractSigner owner;

    RiskAlertOkListener(FundContractSigner owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        if (this.owner.needSign) {
            PushMessageBase pushMessageBase = new PushMessageBase(729004);
            pushMessageBase.setString("prod_code", this.owner.fundCode);
            TradeConnection.sendOverConnection(pushMessageBase, this.owner.callback);
        } else if (this.owner.listener != null) {
            this.owner.listener.execute();
        }
    }
}
