/*
 * Shows sector (板块) rankings and, once a sector is picked, the stocks in it, switching one list
 * between two modes held in sortMode. Mode 0 uses the sector columns from initColumns and
 * requestBaseData; mode 1 uses the stock columns from initColumnsAndQuery and requestSortedData,
 * which also registers a SortHelper push listener. sendRequest dispatches on the mode,
 * requestQuote returns to mode 0 before a market query, and clicking a row with function id 5011
 * enters mode 1 for that sector. onResume can also open a sector from
 * MainQuoteExpandList.queryMain, then re-registers the push listener.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.protocol.message.quote.DdxQuery;
import com.wellebex.winner.application.base.viewImpl.AbstractBaseHListView;
import com.wellebex.winner.application.hsactivity.quote.main.view.MainQuoteExpandList;
import com.wellebex.winner.application.hsactivity.quote.sort.SortHelper;
import com.wellebex.winner.application.menu.bar.TitleBarManager;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.connection.TradeRequests;

import java.util.ArrayList;
import java.util.HashMap;

public class RegionView extends AbstractBaseHListView {
    private byte sortMode = 0; // 0: base data; 1: sorted data

    /**
     * Becomes the market type of the stock list when a sector is opened in initColumnsAndQuery.
     */
    private short sortFlags = 3840;

    private SecurityKey marketInfo;

    private int pageCount = 5;

    ArrayList<String> stockCodes = new ArrayList<String>();

    private String defaultLabel = "其他";

    private HashMap<String, String> labelMap = new HashMap<String, String>();

    /**
     * 构造函数
     */
    public RegionView(Context context, String id, Bundle bundle) {
        super(context, id, bundle);

        initViews();
    }

    /**
     * 初始化方法
     */
    @Override
    public final void initViews() {
        super.initViews();
    }

    @Override
    public final void requestQuote(int type, String name) {
        // 处于排序数据模式时先恢复板块列表
        if (sortMode == 1) {
            // The sector columns are rebuilt before requestBaseData, which also drops the mode 1
            // push listener and empties the list.
            initColumns();
            setupColumns();
            requestBaseData();
        }
        super.requestQuote(type, name);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // 根据上级页面传递过来的参数进行查询
        int sequenceId = 0; // 表示查询的种类
        // 5011 goes with mode 0 and 5009 with mode 1; rows whose function id is 5011 are the
        // sector rows that onListItemClick opens.
        if (sortMode == 0) {
            sequenceId = 5011;
        } else if (sortMode == 1) {
            sequenceId = 5009;
        }

        int index = arguments.getInt("index", -1);
        // A passed sector index together with a set queryMain opens that sector at once; onPause
        // clears queryMain, so a later resume skips this branch unless it is set again.
        if (index != -1 && MainQuoteExpandList.queryMain != null) {
            // The mode is reset first; requestSortedData, reached through initColumnsAndQuery,
            // then sets it to 1, matching the 5009 chosen next.
            sortMode = 0;
            MainQuoteExpandList.queryMain.setIndex(index);
            initColumnsAndQuery(MainQuoteExpandList.queryMain);
            sequenceId = 5009;
        }

        // 获取市场类型
        int itemType = arguments.getInt("market_type", -1);
        String itemName = arguments.getString("market_name");

        // 根据市场类型和市场名称请求数据
        if (itemType != -1 && itemName != null) {
            this.marketType = itemType;
            marketInfo = new SecurityKey("", itemType);
            requestQuote(marketType, itemName);
        }

        // 注册实时推送的请求
        TradeConnection.unregisterPushListener(sortHandler);
        sortHandler = new SortHelper(marketType, startPos,
                (short) (pageSize + 1), sortFieldId, sortOrder, sortKeys,
                marketInfo, uiHandler, nextRequestId(), sequenceId);
        TradeConnection.registerPushListener(sortHandler);
    }

    @Override
    public final void onPause() {
        super.onPause();

        // Cleared after the base pause so the same sector is not opened again on the next resume.
        MainQuoteExpandList.queryMain = null;
    }

    @Override
    protected final void sendRequest() {

        if (sortMode == 0) {
            requestBaseData();
        } else if (sortMode == 1) {
            requestSortedData();
        }
    }

    @Override
    protected final void onListItemClick(ListView l, View v, int position, long id) {
        // Rows that are not DdxQuery are ignored; sector rows drill into their stocks, while other
        // DdxQuery rows get the base handling.
        if (listAdapter.getItem(position) instanceof DdxQuery) {
            DdxQuery row = (DdxQuery) listAdapter.getItem(position);

            if (row.getFunctionId() == 5011) {
                initColumnsAndQuery(row);
            } else {
                super.onListItemClick(l, v, position, id);
            }
        }
    }

    private void requestBaseData() {
        sortMode = 0;
        // Pushes stop and the shown rows are cleared before the request, so rows of the other mode
        // do not linger while the reply is pending.
        TradeConnection.unregisterPushListener(sortHandler);

        listAdapter.setRowCount(0);
        listAdapter.notifyDataSetChanged();

        // One row more than pageSize is asked for, so 21 rows when pageSize is 20.
        requestId = TradeRequests.sendQuoteDataRequest(marketType, startPos,
                (short) (pageSize + 1), sortFieldId, sortOrder, sortKeys,
                marketInfo, uiHandler);
    }

    private void requestSortedData() {
        sortMode = 1;
        TradeConnection.unregisterPushListener(sortHandler);

        listAdapter.setRowCount(0);
        listAdapter.notifyDataSetChanged();

        // Unlike mode 0, a one-off request is sent and then a SortHelper with function id 5009 is
        // registered for the same page and sort.
        requestId = TradeRequests.sendSimpleRequest(marketType, startPos,
                (short) (pageSize + 1), sortFieldId, sortOrder, sortKeys,
                marketInfo, uiHandler);

        sortHandler = new SortHelper(marketType, startPos,
                (short) (pageSize + 1), sortFieldId, sortOrder, sortKeys,
                marketInfo, uiHandler, nextRequestId(), 5009);
        TradeConnection.registerPushListener(sortHandler);
    }

    @Override
    protected final void initColumns() {
        columnTitles = new String[] { "板块名称", "加权涨跌", "领涨股", "领涨涨幅", "领跌股",
                "领跌跌幅" };
        columnIds = new int[] { -1, -1, -1, -1, -1, -1 };
        sortFieldId = -1;
        // 113 and 114 are the fields initColumnsAndQuery later reads from a clicked row: 113 for
        // the title, 114 for the sector's SecurityKey.
        sortKeys = new byte[] { 113, 112, 116, 108, 110, 119, 109, 111, 115,
                114 };

        fieldTypes = new byte[] { 36, -1, 35, 42, 38, 48, 39 };

        // Column 1, "加权涨跌", is marked as the sorted column even though sortFieldId is -1.
        sortColumn = 1;
        loading = false;
    }

    private void initColumnsAndQuery(DdxQuery row) {
        columnTitles = new String[] { "证券名称", "最新", "涨跌", "涨幅", "昨收", "成交量",
                "成交额", "最高", "最低", "振幅", "量比", "换手", "市盈", "市净率" };
        columnIds = new int[] { -1, 10049, 10050, 10057, 10059, -1, 10067,
                10053, 10054, 10070, 10060, -1, -1, -1 };
        sortKeys = new byte[] { 1, 49, 2, 50, 14, 12, 51, 47, 48, 7, 40, 41, 8,
                3, 93, 72 };

        fieldTypes = new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 22, 23, 10, 13, 12,
                15, 16 };

        // Column 3 is "涨幅", and sortFieldId 10057 is its field id, keeping marker and request in
        // step.
        sortColumn = 3;
        // 排序的列
        sortFieldId = 10057;
        setupColumns();
        marketType = sortFlags;

        sortTitle = row.getText((byte) 113);
        // Paging restarts at the first page of 20 rows, so requestSortedData asks for 21.
        startPos = 0;
        pageIndex = 0;
        pageSize = 20;
        String title = getSortField();
        TitleBarManager.getInstance().setTitle(title);

        // set market info
        marketInfo = new SecurityKey(row.getText((byte) 114), row
                .getCurrentRecord().getMarketType());
        requestSortedData();
    }
}
