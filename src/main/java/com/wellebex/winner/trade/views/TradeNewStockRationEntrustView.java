/*
 * Adapts the normal entrust form to new-stock ration subscriptions, where the price is the issue
 * price shown in a display field instead of a price input. After onQueryDone asks for the stock,
 * RationHandler handles the replies: it sets marketCode, reloads accounts and fills the name and
 * issue price. StockInfoUpdater then calls sendQuoteRequest to fetch the enable amount, and the
 * query packet class follows the configuration type reported by TradeConfigHelper.
 */
package com.wellebex.winner.trade.views;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.wellebex.a.c.a.a.k.trade.EnableAmountQueryRequest;
import com.wellebex.protocol.trade.PositionReply;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.items.TradeNormalEntrustView;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.AmountValidator;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.crash.TradeConfigHelper;

import java.util.ArrayList;

/**
 * 配售委托下单组合控件
 *
 */
public class TradeNewStockRationEntrustView extends TradeNormalEntrustView {

    /**
     * Market quota box; the form clears it but nothing here writes to it.
     */
    TextView marketQuotaView;
    /**
     * getHint, getPrice and checkPrice all read the price from this view.
     */
    TextView fxPriceView; // 发行价
    /**
     * Requests sent from this class's methods pass this handler, so their replies go through
     * RationHandler.
     */
    ResponseHandler handler = new RationHandler(this);

    public TradeNewStockRationEntrustView(Context context) {
        super(context);
    }

    public TradeNewStockRationEntrustView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TradeNewStockRationEntrustView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected final void initView(Context context) {
        // quickMode is set before the layout is inflated and the views are bound.
        quickMode = true;
        inflate(context, R.layout.trade_newstock_buy_activity, this);
        bindViews();
    }

    @Override
    protected final void bindViews() {
        super.bindViews();
        // The ordinary price row is hidden and the issue price row is shown, so the user cannot
        // type a price.
        findViewById(R.id.priceRow).setVisibility(View.GONE);
        findViewById(R.id.fx_price_tablerow).setVisibility(View.VISIBLE);
        marketQuotaView = (TextView)findViewById(R.id.market_quota_et);
        fxPriceView = (TextView)findViewById(R.id.fxpriceTV);
    }

    @Override
    public final boolean checkPrice() {
        // A non-zero code from AmountValidator names a message resource that is shown to the user.
        int error = AmountValidator.checkPrice(fxPriceView.getText().toString());
        if (error != 0)
        {
            showMessageRes(error);
            return false;
        }
        return true;
    }

    @Override
    protected final void loadAccounts() {
        // After the parent loads accounts, the exchange query uses the first stockholder account
        // for marketCode, which is null when none exists.
        super.loadAccounts();
        TradeRequests.sendExchangeQuery(firstOf(marketCode), marketCode,
                (Handler) handler);
    }

    @Override
    public final void clear(boolean keepData) {
        // keepData is passed only to the parent; the ration-specific boxes are cleared either way.
        super.clear(keepData);
        clearText(marketQuotaView);
        clearText(fxPriceView);
        if ((TextView)findViewById(R.id.name_et) != null)
            clearText((TextView)findViewById(R.id.name_et));
    }

    @Override
    public final String describe() {
        // Builds the confirmation text: account, name (left blank when empty), code, issue price
        // via getHint, and amount.
        StringBuilder builder = new StringBuilder();
        builder.append("股东代码：");
        builder.append(getAccountCode());
        builder.append("\n证券名称：");
        if (!StringUtils.isEmpty(getStockName()))
            builder.append(getStockName());
        builder.append("\n申购代码：");
        builder.append(getStockCode());
        builder.append("\n发行价格：");
        builder.append(getHint());
        builder.append("\n申购数量：");
        builder.append(getAmount());
        return builder.toString();
    }

    protected final void sendQuoteRequest(String price) {
        // Nothing is sent for an empty or invalid price, or when marketCode has no stockholder
        // account.
        if (StringUtils.isEmpty(price) || !StringUtils.isValidPrice(price))
            return;
        String securityCode = firstOf(marketCode);
        if (securityCode == null || securityCode.length() <= 0)
            return;
        // Type one and type three send different packet classes with the same fields: a limit
        // order (prop "0") on the buy side (bs "1"). With neither type active, nothing is sent.
        if (TradeConfigHelper.isTypeOne())
        {
            EnableAmountQueryRequest packet = new EnableAmountQueryRequest();
            packet.setStockAccount(securityCode);
            packet.setFundAccount(getFundAccount());
            packet.setStockCode(getStockCode());
            packet.setEntrustPrice(price);
            packet.setEntrustProp("0"); // 委托属性，0：限价
            packet.setEntrustBs("1"); // 买卖方向
            TradeRequests.sendTyRequest(packet, handler);
        }
        else if (TradeConfigHelper.isTypeThree())
        {
            PositionReply packet = new PositionReply();
            packet.setStockAccount(securityCode);
            packet.setAccountNo(getFundAccount());
            packet.setStockCode(getStockCode());
            packet.setEntrustPrice(price);
            packet.setEntrustProp("0"); // 委托属性，0：限价
            packet.setEntrustBs("1"); // 买卖方向
            TradeRequests.sendRequest(packet, handler, true);
        }
    }

    @Override
    public final String getHint() {
        return this.fxPriceView.getText().toString().trim(); // 返回发行价格
    }

    @Override
    public final void onQueryDone() {
        // Starts the stock lookup, whose reply RationHandler handles.
        TradeRequests.sendStockQuery(getStockCode(), handler);
    }

    /**
     * 获取该市场的第一个股东账号，没有时返回null
     */
    public static String firstOf(String code) {
        // Accounts come from TradeConfigHelper for the given market code; an empty list yields
        // null.
        ArrayList<String> stockAccounts = TradeConfigHelper.getNamesForCode(code);
        if (stockAccounts.size() == 0)
        {
            return null;
        }
        String securityCode = stockAccounts.get(0);
        return securityCode;
    }

    @Override
    public final String getPrice() {
        // Returns the issue price, matching getHint.
        return getHint();
    }

}
