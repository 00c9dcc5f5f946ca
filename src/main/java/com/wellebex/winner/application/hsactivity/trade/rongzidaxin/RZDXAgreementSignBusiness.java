/*
 * Shows a page for signing or cancelling an agreement, and handles the server replies that drive
 * the signing. onSubmit sends an agreement query of type "093". handleEvent parses a
 * function-28390 reply as AgreementTypeRequest records. For each record whose status is not "1",
 * it sends an OpTypeRequest with op type "1" for every stored stock account of that record's
 * exchange type. A function-28391 reply shows a submitted notice. The extra button opens a confirm
 * dialog whose OK action is handed to AgreementSignClickListener, which receives this business.
 * All requests send their replies to getHandler(), which feeds handleEvent.
 */
package com.wellebex.winner.application.hsactivity.trade.rongzidaxin;

import android.app.AlertDialog;
import android.view.View;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.trade.request3.AgreementTypeRequest;
import com.wellebex.trade.request3.OpTypeRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustBusinessCallback;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

import java.util.List;

public class RZDXAgreementSignBusiness extends EntrustBusiness implements EntrustBusinessCallback {

    public RZDXAgreementSignBusiness(WinnerTradeEntrustPage tradeEntrustPage) {
        super(tradeEntrustPage);
    }

    @Override
    public View onCreateEntrustViews() {
        // The page's buttons exist once its layout is set, when the entrust views are built.
        getEntrustPage().setSubmitText("签署协议");
        getEntrustPage().setSubmitExText("注销协议");
        return null;
    }

    @Override
    public boolean checkEtcContract() {
        return false;
    }

    @Override
    public String getEntrustConfirmMsg() {
        // Text shown in the confirm step before onSubmit runs.
        return "确认签署？";
    }

    @Override
    public String getListParam() {
        return null;
    }

    @Override
    public void handleEvent(ResponseMessage res) {
        // The two function-id checks are separate ifs. Only one can match a given message.
        if (res.getFunctionId() == 28391) {
            StringUtils.showMessage(getContext(), "协议签署已提交");
        }
        if (res.getFunctionId() == 28390) {
            // The response body is parsed as a record set, and reset() puts the cursor before the
            // first record so the moveNext() loop visits each one.
            AgreementTypeRequest rq = new AgreementTypeRequest(res.getBody());
            rq.reset();
            int flag = 0;
            while (rq.moveNext()) {
                // Records whose status is "1" are skipped. A null status is not equal to "1", so
                // that record is processed.
                if (!"1".equals(rq.getAgreementStatus())) {
                    String exchangeType = rq.getExchangeType();
                    // If no accounts are stored for this exchange type, accountList is null and
                    // the loop below is skipped.
                    List<String> accountList = WinnerApplication.getInstance().getAccountStore().getCurrentAccount().getAccountsByCode().get(exchangeType);
                    // Sign the agreement for every stock account of this exchange type
                    for (int i = 0; accountList != null && i < accountList.size(); i++) {
                        if (accountList.get(i) != null) {
                            OpTypeRequest request = new OpTypeRequest();
                            // The agreement type matches the "093" sent by onSubmit. A new request
                            // is built for each account, so one record can send several requests.
                            request.setAgreementType("093");
                            request.setOpType("1");
                            request.setStockAccount(accountList.get(i));
                            request.setExchangeType(exchangeType);
                            TradeRequests.sendBusinessDefaultD(request, getHandler());
                            // flag stays 0 only if no record needed signing, no accounts were stored
                            // for it or every account entry was null.
                            flag = 1;
                        }
                    }
                }
            }
            if (flag == 0) {
                // Also shown when the reply has no records at all.
                StringUtils.showMessage(getContext(), "您当前的签署已提交，无需重复提交");
            }
        }
    }

    @Override
    public TradeEntrustMainView onCreateEntrustMain() {
        return new XYRAgreementSignEntrustView(getContext());
    }

    @Override
    public void onEntrustViewAction(int action) {
        if (action == EntrustAction.SUBMIT_EX) {
            // Only the extra button is handled here. Cancel dismisses the dialog with no listener,
            // and OK passes control to AgreementSignClickListener.
            new AlertDialog.Builder(getContext()).setTitle("注销").setMessage("确认注销？").setPositiveButton(android.R.string.ok, new AgreementSignClickListener(this)).setNegativeButton(android.R.string.cancel, null).show();
        }
    }

    @Override
    public RecordPacket onListQuery() {
        return null;
    }

    @Override
    public void onSubmit() {
        AgreementTypeRequest request = new AgreementTypeRequest();
        // handleEvent parses function-28390 replies with this same AgreementTypeRequest class.
        request.setAgreementType("093");
        TradeRequests.sendBusinessDefaultD(request, getHandler());
    }
}
