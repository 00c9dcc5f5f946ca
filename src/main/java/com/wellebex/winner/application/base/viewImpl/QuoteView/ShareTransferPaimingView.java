/*
 * Ranks securities of the share-transfer market, by default "协议转让" with type 0x1C05. bindColumns
 * sets the columns and loads the query named in the arguments. initViews runs the base setup, sets
 * the title from updateSortTitle and loads queryType and marketName as they then stand. onResume
 * runs the base resume first, then reloads from the arguments.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.content.Context;
import android.os.Bundle;

import com.wellebex.winner.application.base.viewImpl.AbstractSinglePageHListView;
import com.wellebex.winner.application.menu.bar.TitleBarManager;
import com.wellebex.winner.client.StockPosition;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ShareTransferPaimingView extends
        AbstractSinglePageHListView {
    private String marketName;
    private boolean autoRefresh = true;
    protected List<StockPosition> stockPositions = new ArrayList<StockPosition>();

    private String defaultLabel = "其他";

    private HashMap<String, String> labelMap = new HashMap<String, String>();

    ArrayList<String> pendingNames = new ArrayList<String>();

    private int columnCount = 3;

    ArrayList<String> pendingCodes = new ArrayList<String>();

    public ShareTransferPaimingView(Context context, String id,
                                    Bundle bundle) {
        super(context, id, bundle);
        initViews();
    }

    @Override
    public final void initViews() {
        super.initViews();
        // The title is set before the load, from updateSortTitle rather than from marketName.
        TitleBarManager.getInstance().setTitle(updateSortTitle());
        loadQuery(queryType, marketName);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The reload comes after the base resume, so that resume works with the values left from
        // the previous load. The type and the name fall back independently: no market_type gives
        // 0x1C05, no market_name gives "协议转让".
        queryType = arguments.getInt("market_type", 0x1C05);
        marketName = arguments.getString("market_name");
        if (marketName == null) {
            marketName = "协议转让";
        }
        loadQuery(queryType, marketName);
    }

    @Override
    protected final void bindColumns() {
        columnNames = new String[] { "证券名称", "最新", "涨跌", "涨幅", "昨收", "成交量",
                "成交额", "最高", "最低", "振幅", "量比", "换手", "市盈", "市净率" };
        // Field ids line up with columnNames by position; -1 marks "证券名称", "成交量", "市盈" and "市净率",
        // which have no field id.
        columnIds = new int[] { -1, 10049, 10050, 10057, 10059, -1, 10067,
                10053, 10054, 10070, 10060, 10122, -1, -1 };
        sortTypes = new byte[] { 1, 49, 2, 50, 51, 47, 48, 7, 40, 41, 14, 12,
                3, 93, 72 };
        columnTypes = new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 22, 23, 10, 13, 12,
                15, 16 };
        sortField = 10057;
        // titleColumn 3 is the "涨幅" column, whose field id 10057 is the sortField set above.
        titleColumn = 3;
        // The same argument reading and defaults as in onResume, so the first load and every later
        // one agree on the market.
        queryType = arguments.getInt("market_type", 0x1C05);
        marketName = arguments.getString("market_name");
        if (marketName == null) {
            marketName = "协议转让";
        }
        loadQuery(queryType, marketName);

    }
}
