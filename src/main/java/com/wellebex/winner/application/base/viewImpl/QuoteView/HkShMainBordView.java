/*
 * Shows one fixed list, the "沪港通" market with query type 0x2601, whose columns, sort and query
 * bindColumns sets up and loads. onResume runs the base resume first, then sets the title and
 * categoryKey. onPause is overridden with an empty body, so the base pause is not called.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.content.Context;
import android.os.Bundle;

import com.wellebex.winner.application.base.viewImpl.AbstractSinglePageHListView;
import com.wellebex.winner.application.menu.bar.TitleBarManager;
import com.wellebex.winner.client.StockPosition;

import java.util.ArrayList;
import java.util.List;

public class HkShMainBordView extends AbstractSinglePageHListView {
    private String marketName;
    private boolean autoRefresh = true;
    protected List<StockPosition> stockPositions = new ArrayList<StockPosition>();

    public HkShMainBordView(Context context, String id, Bundle bundle) {
        super(context, id, bundle);
        initViews();
    }

    @Override
    protected final void bindColumns() {
        columnNames = new String[] { "证券名称", "最新", "涨跌", "涨幅", "昨收",
                "成交量", "成交额", "最高", "最低", "振幅", "换手", "量比", "市盈", "市净率" };
        // Field ids line up with columnNames by position; -1 marks "证券名称", "成交量" and the last four
        // columns, "换手" through "市净率", which have no field id.
        columnIds = new int[] { -1, 10049, 10050, 10057, 10059, -1, 10067,
                10053, 10054, 10070, -1, -1, -1, -1 };
        sortTypes = new byte[] { 1, 49, 2, 50, 51, 47, 48, 7, 40, 41, 14, 12,
                3, 93, 72 };
        columnTypes = new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 22, 23, 10, 12, 13,
                15, 16 };
        sortField = 10057;
        // titleColumn 3 is "涨幅", whose field id 10057 is the sortField set above.
        titleColumn = 3;
        marketName = "沪港通";
        queryType = 0x2601;
        loadQuery(queryType, marketName);
    }

    @Override
    public final void initViews() {
        super.initViews();

    }

    @Override
    public final void onPause() {

    }

    @Override
    public final void onResume() {
        super.onResume();
        TitleBarManager.getInstance().setTitle("沪港通");
        // categoryKey is assigned after the base resume, so that resume still sees the value it
        // held before.
        categoryKey = "沪港通";
    }

}
