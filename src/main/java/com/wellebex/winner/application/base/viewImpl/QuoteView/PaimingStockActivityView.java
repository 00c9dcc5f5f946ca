/*
 * Ranks the stocks of one market, by default "上证A股" with type 0x1101, in a table set up by
 * bindColumns. Both bindColumns and onResume read market_type and market_name from the arguments
 * and load that query. onResume first resets the sort field, title column and sort order and
 * refreshes the list, then loads the query, and only then runs the base resume.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.content.Context;
import android.os.Bundle;

import com.wellebex.winner.application.base.viewImpl.AbstractSinglePageHListView;
import com.wellebex.winner.client.StockPosition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PaimingStockActivityView extends AbstractSinglePageHListView {
    private String marketName;
    private boolean autoRefresh = true;
    protected List<StockPosition> stockPositions = new ArrayList<StockPosition>();
    private String defaultLabel = "其他";
    private HashMap<String, String> labelMap = new HashMap<String, String>();
    ArrayList<String> pendingCodes = new ArrayList<String>();
    ArrayList<String> pendingNames = new ArrayList<String>();
    private int columnCount = 3;

    public PaimingStockActivityView(Context context, String id, Bundle bundle) {
        super(context, id, bundle);
        initViews();
    }

    @Override
    public final void initViews() {
        super.initViews();
    }

    @Override
    protected final void bindColumns() {
        columnNames = new String[] { "证券名称", "最新", "涨跌", "涨幅", "昨收", "成交量",
                "成交额", "最高", "最低", "振幅", "量比", "换手", "市盈", "市净率" };
        columnIds = new int[] { -1, 10049, 10050, 10057, 10059, -1, 10067,
                10053, 10054, 10070, 10060, 10122, -1, -1 };
        sortTypes = new byte[] { 1, 49, 2, 50, 51, 47, 48, 7, 40, 41, 14, 12,
                3, 93, 72 };
        columnTypes = new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 22, 23, 10, 13, 12,
                15, 16 };
        sortField = 10057;
        // titleColumn 3 is the "涨幅" column, whose field id 10057 is the default sortField.
        titleColumn = 3;
        // The type and the name fall back independently: a bundle holding only market_type gets
        // that type under the name "上证A股", and an empty bundle gets 0x1101.
        queryType = arguments.getInt("market_type", 0x1101);
        marketName = arguments.getString("market_name");
        if (marketName == null) {
            marketName = "上证A股";
        }
        loadQuery(queryType, marketName);
    }

    @Override
    public final void onResume() {
        // Sort field, title column and order are restored on every resume, so the ranking always
        // reopens on "涨幅" in order 1, whatever the user chose before.
        sortField = 10057;
        titleColumn = 3;
        sortOrder = 1;
        refreshList();
        queryType = arguments.getInt("market_type", 0x1101);
        marketName = arguments.getString("market_name");
        if (marketName == null) {
            marketName = "上证A股";
        }
        loadQuery(queryType, marketName);
        // The timed refresh is made last, for the query just loaded: its requestData drops the
        // one made before.
        super.onResume();
    }

}
