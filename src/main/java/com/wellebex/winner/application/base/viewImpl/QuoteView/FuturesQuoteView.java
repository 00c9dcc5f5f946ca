/*
 * Lists stock-index futures quotes in a table whose columns bindColumns fixes. onResume reads
 * market_type and market_name from the arguments, falls back to the first futures market and its
 * price-table name when no type is passed, and loads that query. It then resets the sort field,
 * refreshes the list and sets the title, and only after that lets the base class resume.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.content.Context;
import android.os.Bundle;

import com.wellebex.protocol.message.quote.PriceTableMessage;
import com.wellebex.quote.message.info.FieldInfo;
import com.wellebex.winner.application.base.viewImpl.AbstractSinglePageHListView;
import com.wellebex.winner.application.hsactivity.quote.sort.FuturesPaiming;
import com.wellebex.winner.application.menu.bar.TitleBarManager;
import com.wellebex.winner.client.StockPosition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 股指期货报价列表
 */
public class FuturesQuoteView extends AbstractSinglePageHListView {
    private String marketName;
    private boolean autoRefresh = true;
    protected List<StockPosition> stockPositions = new ArrayList<StockPosition>();
    private String defaultLabel = "其他";
    private HashMap<String, String> labelMap = new HashMap<String, String>();
    ArrayList<String> pendingCodes = new ArrayList<String>();
    ArrayList<String> pendingNames = new ArrayList<String>();
    private int columnCount = 3;

    public FuturesQuoteView(Context context, String id, Bundle bundle) {
        super(context, id, bundle);
        initViews();
    }

    @Override
    protected final void bindColumns() {
        // Names and field ids line up by position, so "最新" pairs with 10170 and "持仓" with 10172; a
        // -1 marks a column with no field id, such as "证券名称" and "日增".
        columnNames = new String[] { "证券名称", "最新", "涨跌", "涨幅", "日增", "总手",
                "持仓", "今开", "最高", "最低", "前结算" };
        columnIds = new int[] { -1, 10170, 10177, 10178, -1, 10051, 10172,
                10154, 10156, 10157, 10180 };
        sortTypes = new byte[] { 1, 49, 2, 77, 98, 84, 50, 46, 47, 48, 72 };
        columnTypes = new byte[] { 0, 1, 2, 3, 4, 17, 18, 19, 21, 22, 23, 24 };
        // onResume sets sortField back to this same value each time the page is shown.
        sortField = 10058;
        categoryKey = "股指期货";
        titleColumn = 0;
    }

    @Override
    public final void onResume() {
        // A missing market_type reads as -1, which is what selects the fallback branch below.
        queryType = arguments.getInt("market_type", -1);
        marketName = arguments.getString("market_name");
        if (queryType == -1) {
            // no market was passed (1-13 shown with no Bundle): the market menu's first entry, as
            // FuturesPaiming shows it, under its name in the price table
            queryType = FuturesPaiming.firstFuturesMarket();
            FieldInfo entry = PriceTableMessage.findEntry(queryType);
            // When the price table has no entry for the type, marketName keeps whatever the
            // argument held, which can be null.
            marketName = entry != null ? entry.name.trim() : marketName;
        }
        loadQuery(queryType, marketName);
        // Restoring the default sort on each resume means a sort chosen before leaving the page is
        // not carried over.
        sortField = 10058;
        refreshList();
        TitleBarManager.getInstance().setTitle(marketName);
        // The timed refresh is made last, for the query just loaded: its requestData drops the
        // one made before.
        super.onResume();
    }

}
