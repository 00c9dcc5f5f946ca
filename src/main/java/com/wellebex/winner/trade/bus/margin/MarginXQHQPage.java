/*
 * Drives a securities repayment screen built on the stock sell page with a margin entrust view.
 * Two queries are answered under function 722: requestBaseInfo asks for the holding list, and
 * setStock, when the contract selector is hidden, asks for the amount still to return. queryMode
 * tells handleOtherResponse which of the two was sent last. submitPrice fetches the returnable
 * amount, answered as function 701. refreshViews builds a RepayEntrustPacket, adding the contract
 * serial number while the contract selector is shown, and hands it to showConfirmDialog;
 * checkAndConfirm sends a packet as a business request.
 */
package com.wellebex.winner.trade.bus.margin;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.protocol.trade.packet.base.business.EnableAmountPacket;
import com.wellebex.sdk.comm.packet.trade.margin.StockRepayPacket;
import com.wellebex.protocol.trade.packet.base.business.RepayEntrustPacket;
import com.wellebex.sdk.net.model.packet.trade.TableRow;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.items.TradeMarginEntrustView;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.trade.bus.stock.TradeStockEntrustSellPage;

public class MarginXQHQPage extends TradeStockEntrustSellPage {
    /**
     * entrustView cast to the margin subtype in initViews; MarginXQHQPageCallback reads this field
     * directly.
     */
    TradeMarginEntrustView marginView;
    // 1 while the amount to return is queried, 0 while the holding list is queried
    private int queryMode = 0;

    @Override
    protected final void inflateContent() {
        // Unlike the other margin pages, this uses the margin layout, which must supply a
        // TradeMarginEntrustView for the cast in initViews.
        inflate(getContext(), R.layout.trade_margin_marketbuy_activity, this);
    }

    @Override
    protected final void checkAndConfirm(RecordPacket packet) {
        TradeRequests.sendBusinessRequest(packet, responseListener);
    }

    @Override
    protected final void setStock(StockPosition sp) {
        super.setStock(sp);
        // The repay query goes out only while the contract selector is hidden; queryMode 1 routes
        // its 722 reply to the need-amount field.
        if (marginView.isContractHidden()) {
            this.queryMode = 1;
            StockRepayPacket request = new StockRepayPacket();
            request.setQueryType("0");
            request.setExchangeType(entrustView.getExchangeType());
            request.setStockAccount(entrustView.getStockAccount());
            request.setStockCode(sp.getProductName());
            TradeRequests.sendBusinessRequest(request, responseListener);
        }
    }

    @Override
    protected final void submitPrice(String price) {
        // The price argument is ignored; the query depends only on the view's stock, exchange type
        // and account, with the prop fixed at "0".
        EnableAmountPacket packet = new EnableAmountPacket();
        packet.setStockCode(entrustView.getStockCode());
        packet.setExchangeType(entrustView.getExchangeType());
        packet.setEntrustProp("0");
        packet.setStockAccount(entrustView.getStockAccount());
        TradeRequests.sendRequest(packet, responseListener);
    }

    @Override
    protected final boolean handleOtherResponse(ResponseMessage message) {
        if (701 == message.getFunctionId()) {
            EnableAmountPacket reply = new EnableAmountPacket(message.getBody());
            // With no records the view shows "0"; otherwise the first record's returnable amount
            // is shown, so setPosition(0) comes before the read.
            if (reply.getRecordCount() <= 0) {
                entrustView.setEnableAmount("0");
            } else {
                reply.setPosition(0);
                entrustView.setEnableAmount(reply.getEnableReturnAmount());
            }

            return true;
        } else if (722 == message.getFunctionId()) {
            // Example: after requestBaseInfo, queryMode is 0 and a 722 reply refreshes the holding
            // list; after setStock with the contract hidden, it is 1 and the same id fills the
            // need-amount field, which is hidden when the returned amount is empty.
            if (this.queryMode == 1) {
                String needReturnAmount = new StockRepayPacket(message
                        .getBody()).getPaybackReturnAmount();
                if (StringUtils.isEmpty((CharSequence) needReturnAmount)) {
                    marginView.setNeedAmountVisible(false);
                } else {
                    marginView.setNeedAmountVisible(true);
                    marginView.setNeedAmount(needReturnAmount);
                }

                return true;
            } else if (this.queryMode == 0) {
                // The holding list is refreshed, but the method still falls through to return
                // false.
                updateHoldList(message);
            }
        }
        return false;
    }

    @Override
    protected final String getResponseMessage(ResponseMessage message) {
        final RepayEntrustPacket packet = new RepayEntrustPacket(
                message.getBody());
        return packet.getEntrustNo();
    }

    @Override
    protected final void initViews() {
        super.initViews();
        marginSellMode = false;
        // Throws ClassCastException if the inflated layout's entry view is not a
        // TradeMarginEntrustView.
        marginView = (TradeMarginEntrustView) entrustView;
        marginView.lockPrice();
        marginView.showMessage(View.GONE);
        // Feature flag 3 decides whether the repayment-method spinner is shown and filled with its
        // two entries from string resources.
        if (StringUtils.isFeatureEnabled(3)) {
            marginView.setRepaymentVisible(true);
            marginView.initRepaymentSpinner();

            marginView.addRepaymentItem(getResources().getString(R.string.rr_huan_quan_fang_shi_auto));
            marginView.addRepaymentItem(getResources().getString(R.string.rr_huan_quan_fang_shi_custom));
        }
        // The need-amount row starts hidden; a 722 reply in queryMode 1 with a non-empty amount
        // shows it.
        marginView.setNeedAmountVisible(false);
        marginView.hidePropRow();
        marginView.setAmountLabel("\u53ef\u8fd8\u6570\u91cf");
        // 708 here, where the two trading pages use 704.
        queryFuncId = 708;

        // The listener's request reruns the contract query, and its cancel hides the need-amount
        // row.
        marginView.setListener(new MarginXQHQPageCallback(this));
        marginView.setRepaymentType("rq");
        Button btn = (Button) marginView.findViewById(R.id.trade_ok_btn);
        btn.setText("\u8fd8\u5238");
    }

    @Override
    protected final void requestBaseInfo() {
        // Reset before sending so that the 722 reply is routed to updateHoldList.
        this.queryMode = 0;
        TableRow row = new TableRow(112, 722);
        row.setField("money_type", "0");
        TradeRequests
                .sendBusinessWithTag(row, responseListener, "04");
    }

    @Override
    protected final void refreshViews() {
        // Nothing is built until the view is loaded.
        if (entrustView.isLoaded()) {
            RepayEntrustPacket packet = new RepayEntrustPacket();
            packet.setStockAccount(entrustView.getStockAccount());
            packet.setStockCode(entrustView.getStockCode());
            packet.setExchangeType(entrustView.getExchangeType());

            packet.setOccurAmount(entrustView.getEntrustAmount());
            // The seat number is the current account's entry for this exchange type and stock
            // account; a current account is required, since getCurrentAccount() is dereferenced
            // directly.
            packet.setSeatNo(WinnerApplication.getInstance().getAccountStore()
                    .getCurrentAccount().getEntryValue(entrustView.getExchangeType(),
                            entrustView.getStockAccount()));
            // The serial number is attached only while the contract selector is shown, the
            // opposite condition to setStock's repay query.
            if (!marginView.isContractHidden()) {
                packet.setSerialNo(marginView.getContractNo());
            }
            showConfirmDialog(packet);
        }
    }

    @Override
    public final void onPageHidden() {
        // Leaving the page reruns the contract query only while the contract selector is shown.
        if (!marginView.isContractHidden()) {
            marginView.queryContract();
        }
    }

    public MarginXQHQPage(Context context) {
        super(context, null);
    }
}
