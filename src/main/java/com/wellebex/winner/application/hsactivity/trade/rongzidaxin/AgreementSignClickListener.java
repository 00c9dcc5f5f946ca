/*
 * Dialog click handler that submits an agreement-sign request: it builds an OpTypeRequest with
 * fixed agreement and operation codes, adds the stock account selected on the business's entrust
 * page, and sends it through TradeRequests so the reply reaches the business's handler.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.content.DialogInterface;

import com.wellebex.trade.request3.OpTypeRequest;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.connection.TradeRequests;

final class AgreementSignClickListener implements DialogInterface.OnClickListener {
    final RZDXAgreementSignBusiness business;

    AgreementSignClickListener(RZDXAgreementSignBusiness business) {
        this.business = business;
    }

    @Override
    public final void onClick(DialogInterface anInterface, int which) {
        OpTypeRequest request = new OpTypeRequest();
        request.setAgreementType("093");
        request.setOpType("2");
        // The account is read at click time, so it is whatever the entrust page's stock-account
        // field holds when the button is pressed.
        String account = business.getEntrustPage().getSelectedValue(
                FieldName.stockaccount);
        request.setStockAccount(account);
        TradeRequests.sendBusinessDefaultD(request,
                business.getHandler());
    }

}
