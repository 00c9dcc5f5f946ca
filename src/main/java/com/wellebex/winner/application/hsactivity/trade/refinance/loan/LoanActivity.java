/*
 * Entry page for a refinancing loan order. A code of at least six characters triggers a lookup
 * whose reply is 217. A single match fills the name and exchange type and then requests the rate
 * (reply 9003) and the available amount (reply 9050), which fill their fields. submit sends a
 * CbpConferRequest, and its 9051 reply is shown as success with the entrust number or as failure
 * with the error text. exchageType is shared between the lookup reply and submit, so submit
 * depends on an earlier lookup.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.loan;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.client.protocol.biz.packet.request.refinance.EnableAmountQuery;
import com.wellebex.client.protocol.biz.packet.request.refinance.CbpConferRequest;
import com.wellebex.client.protocol.biz.packet.request.refinance.RefRateRequest;
import com.wellebex.a.c.a.a.k.trade.StockPositionRequest;
import com.wellebex.fund.request.ResponseReader;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.application.hsactivity.trade.items.LoanTradeEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.crash.TradeConfigHelper;

public class LoanActivity extends WinnerTradeEntrustPage {

    /**
     * Labels shown in the term spinner. dayValues holds the matching terms in the same order, so
     * both arrays must keep the same length and order.
     */
    private static String[] dayLabels = {"3天", "7天", "14天", "28天", "182天"};
    private static String[] dayValues = {"3", "7", "14", "28", "182"};
    /**
     * Exchange type from the last single-match 217 reply. It is null until such a reply arrives.
     */
    private String exchageType;

    @Override
    protected final void onEntrustViewAction(int type) {
        // type is 1-based against LoanActionSwitchMap.cases, and only the entry mapped to 1 does
        // anything.
        switch (LoanActionSwitchMap.cases[type - 1]) {
            case 1:
                String code = getFieldValue(FieldName.code);
                // A null code or one shorter than six characters sends no query, so the name, rate
                // and amount stay as they were.
                if (code != null && code.length() >= 6) {
                    TradeRequests.sendStringQuery(getHandler(), 4, code);
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    protected final void onPacketResult(ResponseMessage message) {
        super.onPacketResult(message);
        if (message.getFunctionId() == 217) {
            ResponseReader res = new ResponseReader(message.getMessageBody());
            if (res.getResult() != null) {
                int nCount = res.getRowCount();
                {
                    // Only exactly one row counts as a usable match. Zero rows and several rows
                    // each get their own toast below.
                    if (nCount == 1) {
                        exchageType = res.getExchangeType();
                        setFieldText(FieldName.name, res.getStockName());
                        // A row with a blank name or a blank exchange type is treated as an
                        // unknown code, although the name field has already been set from that
                        // row.
                        if (res.getStockName().trim().length() <= 0 || exchageType.trim().length() <= 0) {
                            showToast("无此证券代码");
                        } else {

                            // 查费率
                            RefRateRequest requestPacket = new RefRateRequest();
                            requestPacket.setRefBs("1");
                            requestPacket.setRefType("2");
                            // The selected spinner value is parsed as an index into dayValues. For
                            // example, "1" gives term "7" and "4" gives "182". A non-numeric value
                            // or one outside 0..4 throws.
                            requestPacket.setRefTerm(dayValues[Integer.parseInt(getSelectedValue(FieldName.date))]);
                            requestPacket.setStockCode(getFieldValue(FieldName.code));
                            TradeRequests.sendBusinessDefaultD(requestPacket, getHandler());

                            // 查可用数量
                            EnableAmountQuery getQuota = new EnableAmountQuery();
                            String code = getFieldValue(FieldName.code);
                            getQuota.setStockCode(code);
                            getQuota.setExchangeType(exchageType);
                            // The first stock account name configured for the exchange type is
                            // used.
                            getQuota.setStockAccount(TradeConfigHelper.getNamesForCode(exchageType).get(0));
                            TradeRequests.sendBusinessDefaultD(getQuota, getHandler());
                        }
                    } else if (res.getRowCount() <= 0) {
                        showToast("输入的股票代码不存在！");
                    } else {
                        showToast("输入的股票代码不唯一！");
                    }
                }
            }
        } else if (message.getFunctionId() == 9051) {
            CbpConferRequest response = new CbpConferRequest(message.getMessageBody());
            // An empty or "0" error number counts as success.
            if (StringUtils.isEmpty((CharSequence) response.getErrorNo()) || "0".equals(response.getErrorNo())) {
                StringUtils.showAlert(this, "委托成功，委托编号：" + response.getEntrustNo());
            } else {
                StringUtils.showAlert(this, "委托失败。" + response.getErrorInfo());
            }
        } else if (message.getFunctionId() == 9003) {
            RefRateRequest response = new RefRateRequest(message.getMessageBody());
            setFieldText(FieldName.rate, response.getRefRate());
        } else if (message.getFunctionId() == 9050) {
            EnableAmountQuery response = new EnableAmountQuery(message.getMessageBody());
            setFieldText(FieldName.enableamount, StringUtils.formatNumber(0, response.getEnableAmount()));
        }
    }

    @Override
    public void onWellebexCreate(Bundle savedInstanceState) {
        super.onWellebexCreate(savedInstanceState);

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_item_mktbuy, dayLabels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The spinner is filled from dayLabels in order, which is what makes the index lookup into
        // dayValues line up with the label shown.
        setSpinnerAdapter(FieldName.date, adapter);
    }

    @Override
    protected final TradeEntrustMainView createEntrustMain() {
        return new LoanTradeEntrustView(this);
    }

    @Override
    protected final void submit() {

        CbpConferRequest requestPacket = new CbpConferRequest();
        requestPacket.setStockCode(getFieldValue(FieldName.code));
        requestPacket.setRefRate(getFieldValue(FieldName.rate));
        requestPacket.setEntrustAmount(getFieldValue(FieldName.amount));
        // Uses exchageType from the last single-match lookup. If the code was edited afterwards
        // without a new single match, the earlier exchange type is still sent.
        requestPacket.setStockAccount(TradeConfigHelper.getNamesForCode(exchageType).get(0));
        requestPacket.setExchangeType(exchageType);
        // When the type selector's value is "1", the entrust number field is sent as the
        // conference id. For any other value, no conference id is set.
        if (getSelectedValue(FieldName.type).equals("1")) {
            requestPacket.setCbpconferId(getFieldValue(FieldName.entrustno));
        }
        // Same index rule as the rate query: the selected value picks the term from dayValues.
        requestPacket.setRefTerm(dayValues[Integer.parseInt(getSelectedValue(FieldName.date))]);
        TradeRequests.sendBusinessDefaultD(requestPacket, getHandler());
    }

    @Override
    protected final String getConfirmMessage() {
        return "确认进行委托？";
    }

    @Override
    public final RecordPacket getListPacket() {
        return new StockPositionRequest();
    }
}
