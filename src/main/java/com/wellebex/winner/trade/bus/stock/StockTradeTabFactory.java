/*
 * Supplies the six tabs of the stock trade screen: their titles, the page objects in the same
 * order, and the tab index to open for a flow id. The buy and sell pages are bound to the
 * activity. The last two tabs are both TradeQueryListPage and differ only in the key given to
 * TradeFactory.createStockQuery. The indices returned by findTabIndex must stay aligned with the
 * order of getTabTitles and createTabPages.
 */
package com.wellebex.winner.trade.bus.stock;

import android.app.Activity;

import com.wellebex.winner.crash.TradeFactory;
import com.wellebex.winner.trade.query.TradeQueryListPage;
import com.wellebex.winner.trade.query.withdraw.TradeWithdrawPage;
import com.wellebex.winner.trade.tabs.TabPageProvider;
import com.wellebex.winner.views.tab.TabContext;
import com.wellebex.winner.views.tab.TabPage;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * 股票交易Tab分页构造
 * </pre>
 *
 */
public final class StockTradeTabFactory implements TabPageProvider {
    @Override
    public final int findTabIndex(String flowId) {
        // Any flow id without a case falls to tab 0, the buy page. A null id throws
        // NullPointerException, because a switch on a String calls its hashCode.
        int ret = 0;
        switch (flowId) {
            case "1-21-4-1":
                ret = 0;
                break;
            case "1-21-4-2":
                ret = 1;
                break;
            case "1-21-4-5":
                ret = 2;
                break;
            case "1-21-4-6":
                ret = 3;
                break;
            case "general_stock_query":
                ret = 4;
                break;
            case "general_stock_other":
                ret = 5;
                break;
        }
        return ret;
    }

    @Override
    public final List<String> getTabTitles() {
        // The order here is the tab order. Changing it requires moving the matching case in
        // findTabIndex and the matching page in createTabPages.
        List<String> title_list = new ArrayList<>();
        title_list.add("买入");
        title_list.add("卖出");
        title_list.add("撤单");
        title_list.add("持仓");
        title_list.add("查询");
        title_list.add("更多");
        return title_list;
    }

    @Override
    public final List<TabPage> createTabPages(Activity activity, TabContext tabContext) {
        List<TabPage> tabPages = new ArrayList<>();

        TradeStockEntrustBuyPage buyPage = new TradeStockEntrustBuyPage(activity, tabContext);
        buyPage.bindActivity(activity);
        tabPages.add(buyPage);

        TradeStockEntrustSellPage sellPage = new TradeStockEntrustSellPage(activity, tabContext);
        sellPage.bindActivity(activity);
        tabPages.add(sellPage);

        TradeWithdrawPage withdrawPage = new TradeWithdrawPage(activity, tabContext);
        tabPages.add(withdrawPage);

        TradeStockHoldPage holdPage = new TradeStockHoldPage(activity, tabContext);
        tabPages.add(holdPage);

        // The keys general_stock_query and general_stock_other here are the same strings
        // findTabIndex maps to tabs 4 and 5.
        TradeQueryListPage queryPage = new TradeQueryListPage(activity);
        queryPage.setProvider(TradeFactory.createStockQuery("general_stock_query"));
        queryPage.setTabContext(tabContext);
        tabPages.add(queryPage);

        TradeQueryListPage otherPage = new TradeQueryListPage(activity);
        otherPage.setProvider(TradeFactory.createStockQuery("general_stock_other"));
        otherPage.setTabContext(tabContext);
        tabPages.add(otherPage);
        return tabPages;
    }
}
