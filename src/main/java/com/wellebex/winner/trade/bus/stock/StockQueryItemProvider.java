/*
 * Builds the list of extra stock query functions as key-value pairs of item name and caption. The
 * account's business type is worked out first. That type and the query key are mapped to a menu
 * code, and the application's function config is then asked for the items under that type, code
 * and key. An empty item list shows a toast and returns no entries, and a null list returns an
 * empty result with no toast.
 */
package com.wellebex.winner.trade.bus.stock;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.client.ClientSession;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.trade.menu.TradeFunctionConfig;
import com.wellebex.winner.trade.menu.TradeFunctionItem;
import com.wellebex.winner.trade.model.KeyValue;
import com.wellebex.winner.trade.query.TradeRecordProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * 作用描述：获取股票查询其它 更多的各个功能
 * </pre>
 *
 */
public final class StockQueryItemProvider implements TradeRecordProvider {

    /**
     * Selects the menu group. Under the general type only general_stock_query,
     * general_stock_other, general_hugangtong_query and general_hugangtong_trade lead to a code.
     */
    private String queryKey;

    public StockQueryItemProvider(String queryKey) {
        this.queryKey = queryKey;
    }

    @Override
    public final List<KeyValue> getRecords() {
        List<KeyValue> list = new ArrayList<>();
        WinnerApplication app = WinnerApplication.getInstance();
        TradeFunctionConfig tradeFunctionConfig = app.getQuoteManager();
        String businessType = getMarketType();
        // Stays null for option, futures and unlisted general keys, and is passed to getItems as
        // null in those cases.
        String code = null;
        if (businessType.equals("general")) {
            if (queryKey.equals("general_stock_query") || queryKey.equals("general_stock_other")) {
                code = "1-21-4";
            } else if (queryKey.equals("general_hugangtong_query")
                    || queryKey.equals("general_hugangtong_trade")) {
                code = "1-21-39";
            }

        } else if (businessType.equals("margin")) {  //两融
            code = "1-21-9-1";
        } else if (businessType.equals("option")) {  //期权
        } else if (businessType.equals("futures")) { //期货
        }
        ArrayList<TradeFunctionItem> menuItemStockQuery = tradeFunctionConfig.getItems(businessType, code, queryKey);
        // A null list and an empty list both return an empty result; only the empty one shows the
        // toast.
        if (menuItemStockQuery == null) {
        } else if (menuItemStockQuery.size() == 0) {
            StringUtils.showToast(WinnerApplication.appContext, "暂无此功能,敬请期待...");
        } else {
            for (TradeFunctionItem item : menuItemStockQuery) {
                list.add(new KeyValue(item.getName(), item.getCaption()));
            }
        }
        return list;
    }

    /**
     * Futures is checked before margin, and margin before option, so an account whose
     * isBusinessType2 and isMarginAccount are both true reports futures. With no account store or
     * no current account the type is general.
     */
    private static String getMarketType() {
        String marketType;
        if (WinnerApplication.getInstance().getAccountStore() == null) {
            marketType = "general";
        } else {
            ClientSession session = WinnerApplication.getInstance().getAccountStore().getCurrentAccount();
            if (session == null) {
                marketType = "general";
            } else {
                boolean futures = session.isBusinessType2();
                boolean credit = session.isMarginAccount();
                boolean option = session.isBusinessType4();
                if (futures) {
                    marketType = "futures";
                } else if (credit) {
                    marketType = "margin";
                } else if (option) {
                    marketType = "option";
                } else {
                    marketType = "general";
                }
            }
        }
        return marketType;
    }
}
