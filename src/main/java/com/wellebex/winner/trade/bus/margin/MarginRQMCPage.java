/*
 * Drives a margin sell order entry screen built on the stock sell page with a market-style entrust
 * view. checkAndSubmit queries the sellable amount with a SellPacket, and handleOtherResponse
 * writes that amount back into the view from the function 703 reply. Once the view is loaded,
 * refreshViews builds an EntrustPacket from the view's fields and hands it to showConfirmDialog.
 * checkAndConfirm sends a given packet as a business request, and getResponseMessage reads the
 * entrust number from a reply.
 */
package com.wellebex.winner.trade.bus.margin;

import android.content.Context;
import android.view.View;
import android.widget.ArrayAdapter;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.sdk.comm.packet.trade.margin.EntrustPacket;
import com.wellebex.protocol.core.packet.trade.margin.SellPacket;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.items.TradeMarketEntrustView;
import com.wellebex.winner.common.constants.AccountConstants;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.trade.bus.stock.TradeStockEntrustSellPage;

import java.util.ArrayList;
import java.util.List;

public class MarginRQMCPage extends TradeStockEntrustSellPage {
    /**
     * The entrustView cast to its market subtype in initViews; null before that.
     */
    TradeMarketEntrustView marketView;

    @Override
    protected final void inflateContent() {
        // Uses the same market-buy layout as MarginRZMRPage, although this page sells.
        inflate(getContext(), R.layout.trade_stock_marketbuy_activity, this);
    }

    @Override
    protected final void checkAndConfirm(RecordPacket packet) {
        TradeRequests.sendBusinessRequest(packet, responseListener);
    }

    @Override
    protected final boolean handleOtherResponse(ResponseMessage message) {
        // Only the function 703 reply is consumed here; any other id returns false.
        if (703 == message.getFunctionId()) {
            SellPacket reply = new SellPacket(message.getBody());
            // An empty reply shows an enable amount of "0"; otherwise the first record is read, so
            // setPosition(0) must come before getEnableAmount.
            if (reply.getRecordCount() <= 0) {
                entrustView.setEnableAmount("0");
            } else {
                reply.setPosition(0);
                entrustView.setEnableAmount(reply.getEnableAmount());
            }

            return true;
        }
        return false;
    }

    @Override
    protected final String getResponseMessage(ResponseMessage message) {
        EntrustPacket ep = new EntrustPacket(message.getBody());
        return ep.getEntrustNo();
    }

    @Override
    protected final void initViews() {
        super.initViews();
        // Assigned after super.initViews(), so any value set there is overwritten; true marks the
        // sell side, where MarginRZMRPage uses false.
        marginSellMode = true;
        // The cast needs the inflated layout to supply a TradeMarketEntrustView; otherwise a
        // ClassCastException is thrown here.
        marketView = (TradeMarketEntrustView) entrustView;
        marketView.lockPrice();
        marketView.disableAutoFill();
        marketView.showMessage(View.VISIBLE);

        // Same query function id as MarginRZMRPage.
        queryFuncId = 704;
        // The prop spinner gets exactly one entry, the market prop, so the user has no other prop
        // to pick.
        List<CharSequence> list = new ArrayList<CharSequence>();
        list.add(AccountConstants.MARKET_ENTRUST_PROP);
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter<CharSequence>(getContext(), R.layout.trade_mktbuy_item, list);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        marketView.setPropAdapter(adapter);

    }

    @Override
    protected final void checkAndSubmit(String price) {
        // An empty price clears the enable amount to "" without sending a query, unlike the "0"
        // shown for an empty reply.
        if (StringUtils.isEmpty((CharSequence) price)) {
            entrustView.setEnableAmount("");
        } else {
            SellPacket request = new SellPacket();
            request.setExchangeType(entrustView.getExchangeType());
            request.setStockCode(entrustView.getStockCode());
            request.setEntrustProp(entrustView.getEntrustProp());
            request.setStockAccount(entrustView.getStockAccount());
            // The hint (the market price) is sent as the price only when it is numeric; otherwise
            // the query goes without it.
            if (StringUtils.isNumeric(marketView.getHint())) {
                request.setEntrustPrice(marketView.getHint());
            }
            TradeRequests.sendRequest(request, responseListener);
        }
    }

    @Override
    protected final void refreshViews() {
        // Nothing is built until the view reports it is loaded, so no confirm dialog opens on an
        // unloaded form.
        if (entrustView.isLoaded()) {
            EntrustPacket packet = new EntrustPacket();
            packet.setStockAccount(entrustView.getStockAccount());
            packet.setStockCode(entrustView.getStockCode());
            packet.setExchangeType(entrustView.getExchangeType());
            packet.setEntrustAmount(entrustView.getEntrustAmount());

            // Entrust type "7" and side "2" mark this order; MarginRZMRPage sends "6" and "1"
            // instead.
            packet.setEntrustType("7");
            packet.setEntrustBs("2");
            // The typed price is used only while the market prop is shown; otherwise "1" is sent
            // as the price.
            if (AccountConstants.MARKET_ENTRUST_PROP.equals(((TradeMarketEntrustView) entrustView).getHintText())) {
                packet.setEntrustPrice(entrustView.getEntrustPrice());
            } else {
                packet.setEntrustPrice("1");
            }

            packet.setEntrustProp(entrustView.getEntrustProp());
            showConfirmDialog(packet);
        }
    }

    public MarginRQMCPage(Context context) {
        super(context, null);
    }
}
