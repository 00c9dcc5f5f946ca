/*
 * Entry page for returning a refinancing loan early. Changing the code and opening the confirm
 * prompt both run queryCompact, which clears the stored contract data and asks for the contract of
 * the current code. The 9056 reply refills that data. submit sends the form fields together with
 * the stored contract data, and the 9053 reply is shown as success or failure.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.loan;

import android.os.Bundle;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.sdk.net.packet.model.business.refloan.RefLoanAheadReturnEntrust;
import com.wellebex.sdk.net.packet.model.business.refloan.RefLoanCompactQuery;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.application.hsactivity.trade.items.LoanAheadReturnEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

import java.util.Calendar;

public class LoanAheadReturnActivity extends WinnerTradeEntrustPage {

    /**
     * Contract data taken from the last 9056 reply that matched the current code. submit sends it,
     * but no field shows it.
     */
    private String amount;
    private String contractNo;
    private String oppNo;
    private String refCode;

    private void queryCompact() {
        // Clearing first means a code with no matching reply sends empty strings rather than
        // another code's contract.
        amount = "";
        contractNo = "";
        oppNo = "";
        refCode = "";
        RefLoanCompactQuery requestPacket = new RefLoanCompactQuery();
        requestPacket.setStockCode(getFieldValue(FieldName.code));
        TradeRequests.sendBusinessDefaultD(requestPacket, getHandler());
    }

    @Override
    protected final void onEntrustViewAction(int type) {
        if (EntrustAction.CODE_CHANGED == type) {
            queryCompact();
        }
    }

    @Override
    protected final void onPacketResult(ResponseMessage message) {
        super.onPacketResult(message);
        if (message.getFunctionId() == 9053) {
            RefLoanAheadReturnEntrust response = new RefLoanAheadReturnEntrust(message.getMessageBody());
            if (StringUtils.isEmpty((CharSequence) response.getErrorNo()) || "0".equals(response.getErrorNo())) {
                StringUtils.showAlert(this, "委托成功，委托编号：" + response.getEntrustNo());
            } else {
                StringUtils.showAlert(this, "委托失败。" + response.getErrorInfo());
            }
        } else if (message.getFunctionId() == 9056) {
            RefLoanCompactQuery response = new RefLoanCompactQuery(message.getMessageBody());
            // A reply for a code other than the one now in the field is ignored, so a late reply
            // for an earlier code cannot overwrite the stored data.
            if (response.getStockCode().equals(getFieldValue(FieldName.code))) {
                contractNo = response.getContractNo();
                oppNo = response.getOppNo();
                amount = response.getAmount();
                refCode = response.getRefCode();
            }
        }
    }

    @Override
    protected final String getListParamName() {
        return "compact_id";
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        super.onWellebexCreate(savedInstanceState);
        // The return date starts as today, and DateClickListener handles later changes.
        setFieldText(FieldName.date, StringUtils.formatDate(Calendar.getInstance()));
        getValueView(FieldName.date).setOnClickListener(new DateClickListener(this));
    }

    @Override
    protected final TradeEntrustMainView createEntrustMain() {
        return new LoanAheadReturnEntrustView(this);
    }

    @Override
    protected final void submit() {

        RefLoanAheadReturnEntrust requestPacket = new RefLoanAheadReturnEntrust();
        requestPacket.setStockCode(getFieldValue(FieldName.code));
        requestPacket.setReturnDate(getFieldValue(FieldName.date));
        requestPacket.setReason(getSelectedValue(FieldName.reason));
        requestPacket.setContractNo(contractNo);
        requestPacket.setOppNo(oppNo);
        requestPacket.setRefCode(refCode);
        requestPacket.setAmount(amount);
        TradeRequests.sendBusinessDefaultD(requestPacket, getHandler());
    }

    @Override
    protected final String getConfirmMessage() {
        // Refreshes the contract data before the prompt. The reply is asynchronous, so if it has
        // not arrived when submit runs, all four values are still empty strings.
        queryCompact();
        return "确认进行委托？";
    }

    @Override
    public final RecordPacket getListPacket() {
        return new RefLoanCompactQuery();
    }
}
