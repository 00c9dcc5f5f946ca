/*
 * Shows a quote list whose market, sort direction and sort field come from the arguments.
 * loadParams reads them, finds the column of the sort field and resets the list. bindColumns calls
 * it once the columns are set, and onResume calls it again, then sets the title from
 * updateSortTitle and loads the query.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.content.Context;
import android.os.Bundle;

import com.wellebex.winner.application.base.viewImpl.AbstractSinglePageHListView;
import com.wellebex.winner.application.menu.bar.TitleBarManager;

public class QuoteListView extends AbstractSinglePageHListView {
    private String marketName = "";

    public QuoteListView(Context context, String id, Bundle bundle) {
        super(context, id, bundle);
        initViews();
    }

    /**
     * 初始化方法
     */
    @Override
    public final void initViews() {
        super.initViews();
        updateSortTitle();
    }

    @Override
    public final void onResume() {
        loadParams();
        // 设置标题
        TitleBarManager.getInstance().setTitle(updateSortTitle());
        loadQuery(queryType, marketName);
    }

    @Override
    protected final void bindColumns() {

        // Field ids line up with columnNames by position, so "涨跌" carries 10050 and "涨幅" carries
        // 10057.
        columnNames = new String[] { "证券名称", "最新", "涨跌", "涨幅", "昨收", "成交量",
                "成交额", "最高", "最低", "振幅", "量比", "换手", "市盈", "市净率" };
        columnIds = new int[] { -1, 10049, 10050, 10057, 10059, -1, 10067,
                10053, 10054, 10070, 10060, 10122, -1, -1 };
        sortTypes = new byte[] { 1, 49, 2, 50, 51, 47, 48, 7, 40, 41, 14, 12,
                3, 93, 72 };
        columnTypes = new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 22, 23, 10, 13, 12,
                15, 16 };
        titleColumn = 3;
        // loadParams must run after columnIds is set, since it searches them for the sort field.
        loadParams();
    }

    /**
     * 加载传递的参数
     */
    private void loadParams() {
        // 获取市场名称
        marketName = arguments.getString("market_name");
        categoryKey = marketName;

        // Defaults are market type 4865, sort order 0 and sort field 10057.
        queryType = arguments.getInt("market_type", 4865);

        sortOrder = arguments.getByte("upDownType", (byte) 0);
        sortField = arguments.getInt("sequenceId", 10057);

        // 找到排序字段所在的列
        for (int i = 0; i < columnIds.length; i++) {
            if (sortField == columnIds[i]) {
                titleColumn = i;
            }
        }
        resetListView();
    }

}
