/*
 * Shows the user's stock positions and their total market value. onWellebexCreate sends a position
 * query and an asset query, and MineAccountStockHandler answers both. Position data reaches
 * stockData and stockList through StockDataRunnable and StockListRunnable. The asset reply becomes
 * stockSummary and is drawn by StockSummaryRunnable, and these runnables write the package-level
 * fields directly.
 */
package com.wellebex.winner.application.hsactivity.trade.myaccount;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.a.c.a.a.k.trade.AssetBalanceRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.TradeAbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.myaccount.adapter.StockItem;
import com.wellebex.winner.application.hsactivity.trade.myaccount.adapter.StockListAdapter;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ResponseHandler;

import java.util.ArrayList;
import java.util.List;

public class MineAccountStockActivity extends TradeAbstractActivity {

    ListView listView;

    TextView totalMarketValueText;

    private TextView profitText;

    List<StockItem> stockList;

    StockListAdapter adapter;

    TableRow2 stockData;
    
    AssetBalanceRequest stockSummary;

    @Override
    public CharSequence getCustomeTitle() {
        return "股票";
    }

    @Override
    public void onWellebexCreate(Bundle bundle) {
        // The layout is set before the findViewById calls below, because they return views from
        // this layout.
        setContentView(R.layout.account_mine_stock_activity);
        super.onWellebexCreate(bundle);
        listView = (ListView) findViewById(R.id.listview);
        totalMarketValueText = (TextView) findViewById(R.id.zongshizhi);
        profitText = (TextView) findViewById(R.id.yingkui);
        TradeRequests.sendPositionQuery(handler,null, false);
        TradeRequests.queryFundAsset(handler);
    }
    /**
     * Field initializers run during construction, before onWellebexCreate, so this handler already
     * exists when the two queries are sent.
     */
    ResponseHandler handler = new MineAccountStockHandler(this);

    @Override
    protected final boolean initTitleBars() {
        super.initTitleBars();
        firstBar.setVisibility(View.GONE);
        secondBar.setVisibility(View.GONE);
        thirdBar.setVisibility(View.GONE);
        return true;
    }
    /**
     * Copies each row of the position table into a StockItem, in row order. Because setRow moves
     * the table's cursor, the table is left on its last row afterwards. An empty table yields an
     * empty list.
     */
    static List<StockItem> parseStocks(TableRow2 tableRow2) {
        List<StockItem> list = new ArrayList<StockItem>();
        int count = tableRow2.getRowCount();
        for (int i = 0; i < count; i++) {
            StockItem item = new StockItem();
            tableRow2.setRow(i);
            item.setName(tableRow2.getField("stock_name"));
            item.setMarketValue(tableRow2.getField("market_value"));
            item.setProfit(tableRow2.getField("income_balance"));
            item.setProfitRatio(tableRow2.getField("income_balance_ratio"));
            item.setCurrentAmount(tableRow2.getField("current_amount"));
            item.setEnableAmount(tableRow2.getField("enable_amount"));
            item.setCostPrice(tableRow2.getField("cost_price"));
            item.setLastPrice(tableRow2.getField("last_price"));
            list.add(item);
        }
        return list;
    }
}
