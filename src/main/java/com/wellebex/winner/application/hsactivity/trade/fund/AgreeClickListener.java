/*
 * Handles the contract dialog's positive button. When the signer's status is "3" it sends a fund
 * charge request, and when it is "0" it sends an apply-end request with the end date. Both
 * requests pass "1" and the signer's shared callback. Other buttons and other statuses do nothing.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;
import android.os.Handler;

import com.wellebex.winner.connection.TradeRequests;

final class AgreeClickListener implements DialogInterface.OnClickListener {
    final FundContractSigner owner;

    AgreeClickListener(FundContractSigner owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            if (this.owner.status.equals("3")) {
                TradeRequests.sendFundCharge(this.owner.fundCode.toString(), this.owner.fundCompany, this.owner.chargeType, "1", (Handler) this.owner.callback);
            } else if (this.owner.status.equals("0")) {
                TradeRequests.sendFundApplyEnd(this.owner.fundCode, this.owner.fundCompany, this.owner.chargeType, "1", this.owner.endDate, this.owner.callback);
            }
        }
    }
}
