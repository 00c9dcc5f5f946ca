/*
 * Drives a margin buy order entry screen built on the stock buy page with a market-style entrust
 * view. submitPrice, called with null on page creation, sends a BuyPacket query for the buyable
 * amount, and handleOtherResponse shows either that amount or the error text from the function 702
 * reply. Once the view is loaded, refreshViews turns it into an EntrustPacket of type "6", side
 * "1", and passes it to showConfirmDialog. getResponseMessage reads the entrust number from a
 * reply.
 */
package com.wellebex.winner.trade.bus.margin;

import android.content.Context;
import android.view.View;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.comm.packet.trade.margin.EntrustPacket;
import com.wellebex.protocol.core.packet.trade.margin.BuyPacket;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.items.TradeMarketEntrustView;
import com.wellebex.winner.common.constants.AccountConstants;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.trade.bus.stock.TradeStockEntrustBuyPage;

public class MarginRZMRPage extends TradeStockEntrustBuyPage {

    /**
     * entrustView cast to its market subtype in initViews; null before that.
     */
    TradeMarketEntrustView marketView;

    public MarginRZMRPage(Context context) {
        super(context, null);
    }

    @Override
    protected final void inflateContent() {
        inflate(getContext(), R.layout.trade_stock_marketbuy_activity, this);
    }

    @Override
    public final void onPageCreated() {
        // With a null price the query only goes out when the entrust prop is set and is not the
        // limit prop, because a null price fails the limit-price checks in submitPrice.
        submitPrice(null);
    }

    @Override
    protected final void submitPrice(String price) {
        // Without a selected stock there is no code to query, so nothing is sent.
        if (stock == null) {
            return;
        }

        // The stock account is required; when it is null or empty, a toast is shown and the query
        // stops.
        String code = entrustView.getStockAccount();
        if ((code == null) || (code.length() <= 0)) {
            StringUtils.showToast("\u80a1\u4e1c\u4ee3\u7801\u4e0d\u5b58\u5728!");
            return;
        }

        {
            // Three cases: a non-empty prop other than the limit prop sends "1" as the price; an
            // empty or limit prop with price "12.5" sends that price, with the prop forced to the
            // limit prop's text; an empty or limit prop with price null or "abc" sends nothing.
            String prop = entrustView.getEntrustProp();

            // any other entrust prop is sent with the placeholder price "1"
            if (!StringUtils.isEmpty((CharSequence) prop)
                    && !AccountConstants.LIMIT_ENTRUST_PROP.equals(prop)) {
                price = "1";
            } else if (StringUtils.isEmpty((CharSequence) price)
                    || !StringUtils.isNumeric(price)) {
                return;
            } else {
                // An empty prop is replaced here, so the packet never carries an empty prop.
                prop = AccountConstants.LIMIT_ENTRUST_PROP.toString();
            }

            BuyPacket packet = new BuyPacket();
            packet.setStockAccount(code);
            packet.setExchangeType(entrustView.getExchangeType());
            // The code comes from the selected stock's product name here, while refreshViews reads
            // entrustView.getStockCode().
            packet.setStockCode(stock.getProductName());
            packet.setEntrustPrice(price);

            packet.setEntrustProp(prop);
            packet.setEntrustType("6");

            TradeRequests.sendRequest(packet, responseListener);
        }

    }

    @Override
    protected final boolean handleOtherResponse(ResponseMessage message) {
        // A null message is declined before its function id is read.
        if (message == null) {
            return false;
        } else if (702 == message.getFunctionId()) {
            BuyPacket packet = new BuyPacket(message.getBody());
            // An empty or "0" return code counts as success; any other code shows the error info
            // if it is present, and the reply counts as handled either way.
            if (StringUtils.isEmpty((CharSequence) packet.getReturnCode())
                    || "0".equals(packet.getReturnCode())) {
                // The 702 reply's enable amount is shown as the buyable quantity.
                entrustView.setEnableAmount(packet.getEnableAmount());
            } else if (!StringUtils.isEmpty((CharSequence) packet.getErrorInfo())) {
                StringUtils.showToast(packet.getErrorInfo());
            }

            return true;
        }

        // Other function ids fall to the base page's handling, where MarginRQMCPage returns false.
        return super.handleOtherResponse(message);
    }

    @Override
    protected final String getResponseMessage(ResponseMessage message) {
        EntrustPacket ep = new EntrustPacket(message.getBody());
        return ep.getEntrustNo();
    }

    @Override
    protected final void initViews() {
        super.initViews();
        // false marks the buy side; MarginRQMCPage sets true.
        marginSellMode = false;
        marketView = (TradeMarketEntrustView) entrustView;
        marketView.lockPrice();
        marketView.setPropItems("1");
        marketView.showMessage(View.VISIBLE);
        queryFuncId = 704;
    }

    @Override
    protected final void refreshViews() {
        if (entrustView.isLoaded()) {
            EntrustPacket packet = new EntrustPacket();
            packet.setStockAccount(entrustView.getStockAccount());
            packet.setStockCode(entrustView.getStockCode());
            packet.setExchangeType(entrustView.getExchangeType());
            packet.setEntrustAmount(entrustView.getEntrustAmount());

            packet.setEntrustType("6");
            packet.setEntrustBs("1");
            // While the view's hint text equals the market prop, the typed price is sent; in any
            // other state "1" goes as the price, the same placeholder submitPrice uses.
            if (AccountConstants.MARKET_ENTRUST_PROP.equals(((TradeMarketEntrustView) entrustView).getHintText())) {
                packet.setEntrustPrice(entrustView.getEntrustPrice());
            } else {
                packet.setEntrustPrice("1");
            }

            packet.setEntrustProp(((TradeMarketEntrustView) entrustView).getEntrustProp());
            showConfirmDialog(packet);
        }
    }
}
