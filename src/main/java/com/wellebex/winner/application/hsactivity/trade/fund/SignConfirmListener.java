/*
 * Handles the agreement dialog's sign button by sending the signing request through the shared
 * callback. With signType "1" it sends packet 28498; otherwise it sends a client-rights packet
 * carrying the configured tag. SignResponseHandler handles both replies by function id, and
 * negative clicks are ignored.
 */
package com.wellebex.winner.application.hsactivity.trade.fund;

import android.content.DialogInterface;

import com.wellebex.a.c.a.a.request.BizPacket;
import com.wellebex.a.c.a.a.k.trade.ClientRightsResponse;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.connection.TradeRequests;

final class SignConfirmListener implements DialogInterface.OnClickListener {
    final FundContractSigner owner;

    SignConfirmListener(FundContractSigner owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            if (this.owner.signType.equals("1")) {
                TradeRequests.sendRequest(new BizPacket(28498), this.owner.callback);
                return;
            }
            ClientRightsResponse clientRightsResponse = new ClientRightsResponse();
            clientRightsResponse.setClientRights(WinnerApplication.getInstance().getConfigStore().getConfig("etc_agreement_right_tag"));
            TradeRequests.sendRequest(clientRightsResponse, this.owner.callback);
        }
    }
}
