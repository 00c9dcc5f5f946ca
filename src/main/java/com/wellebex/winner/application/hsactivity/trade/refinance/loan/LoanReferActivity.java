/*
 * Entry page for a refinancing loan referral. Changing the code and opening the confirm prompt
 * both run queryCompact, which clears the stored contract data and requests it again. The 9056
 * reply refills that data and fills the amount if it is empty. Picking a list row fills the code
 * and amount from that row. submit sends the field values plus the stored contract data, and the
 * 9054 reply is shown as success or failure.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.loan;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.sdk.net.packet.model.business.refloan.RefLoanCompactQuery;
import com.wellebex.sdk.net.packet.model.business.refloan.RefLoanReferEntrust;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.application.hsactivity.trade.items.LoanReferEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

public class LoanReferActivity extends WinnerTradeEntrustPage {

    /**
     * Values from the last 9056 reply that matched the current code. They are empty strings
     * between a new query and its reply.
     */
    private String contractNo;
    private String oppNo;
    private String refCode;

    private void queryCompact() {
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
    protected final void setCodeText(String id) {
        // The id argument is not used. The code and amount come from the selected table row's
        // compact_id and compact_amount.
        setFieldText(FieldName.code, getTableData().getString("compact_id"));
        setFieldText(FieldName.amount, getTableData().getString("compact_amount"));
    }

    @Override
    protected final void onPacketResult(ResponseMessage message) {
        super.onPacketResult(message);
        if (message.getFunctionId() == 9054) {
            RefLoanReferEntrust response = new RefLoanReferEntrust(message.getMessageBody());
            if (StringUtils.isEmpty((CharSequence) response.getErrorNo()) || "0".equals(response.getErrorNo())) {
                StringUtils.showAlert(this, "委托成功，委托编号：" + response.getEntrustNo());
            } else {
                StringUtils.showAlert(this, "委托失败。" + response.getErrorInfo());
            }
        } else if (message.getFunctionId() == 9056) {
            RefLoanCompactQuery response = new RefLoanCompactQuery(message.getMessageBody());
            // A reply for any other code is ignored, so a late reply cannot overwrite data for the
            // code now entered.
            if (response.getStockCode().equals(getFieldValue(FieldName.code))) { // 股票代码对上
                contractNo = response.getContractNo();
                oppNo = response.getOppNo();
                // Only an empty amount is filled, so an amount typed by the user or taken from a
                // list row is kept.
                if (StringUtils.isEmpty((CharSequence) getFieldValue(FieldName.amount))) {
                    setFieldText(FieldName.amount, response.getAmount());
                }
                refCode = response.getRefCode();
            }
        }
    }

    @Override
    protected final TradeEntrustMainView createEntrustMain() {
        return new LoanReferEntrustView(this);
    }

    @Override
    protected final void submit() {
        RefLoanReferEntrust requestPacket = new RefLoanReferEntrust();
        requestPacket.setStockCode(getFieldValue(FieldName.code));
        requestPacket.setAmount(getFieldValue(FieldName.amount));
        // The oppno field's value and the oppNo from the contract reply are sent as two separate
        // values.
        requestPacket.setOppositeNo(getFieldValue(FieldName.oppno));
        // A checked box sends "1" and an unchecked box sends "0".
        requestPacket.setFlag(getCheckBox(FieldName.flag).isChecked() ? "1" : "0");
        requestPacket.setOppNo(oppNo);
        requestPacket.setRefCode(refCode);
        requestPacket.setContractNo(contractNo);
        TradeRequests.sendBusinessDefaultD(requestPacket, getHandler());
    }


    @Override
    protected final String getConfirmMessage() {
        // The reply is asynchronous. If it has not arrived by the time submit runs, contractNo,
        // oppNo and refCode are sent as empty strings.
        queryCompact();
        return "确认进行委托？";
    }

    @Override
    public final RecordPacket getListPacket() {
        return new RefLoanCompactQuery();
    }
}
