/*
 * Base page for a paged, sortable quote list shown in a PullHListView and updated from push data.
 * initViews inflates the layout, takes the page size from the config store, and calls the
 * subclass's initColumns before setupColumns, which builds the header title map and a new
 * StockQuoteAdapter from the column arrays. requestQuote resets paging for a market and calls
 * sendRequest, which asks TradeRequests for one row more than a page and sends the reply to
 * uiHandler; checkLastPage turns that extra row into hasNextPage. The page is registered with
 * PushManager only between onResume and onPause, and onPush hands each update to the UI thread.
 */
package com.wellebex.winner.application.base.viewImpl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.protocol.message.quote.DdxQuery;
import com.wellebex.protocol.message.quote.PriceTableMessage;
import com.wellebex.protocol.message.quote.PushDataMessage;
import com.wellebex.quote.message.info.FieldInfo;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.BasePage;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.adapter.StockQuoteAdapter;
import com.wellebex.winner.application.hsactivity.quote.sort.SortHelper;
import com.wellebex.winner.application.menu.bar.TitleBarManager;
import com.wellebex.winner.application.widget.PageListener;
import com.wellebex.winner.application.widget.PullHListView;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.push.PushListener;
import com.wellebex.winner.push.PushManager;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractBaseHListView extends BasePage implements
        PushListener {

    public StockQuoteAdapter listAdapter;

    public AbstractBaseHListView(Context context, String title, Bundle bundle) {
        super(context, title, bundle);
    }

    /**
     * Securities currently listed; returned by getKeys and scanned by isSubscribed. It has no
     * initializer here, so it stays null until assigned.
     */
    List<SecurityKey> dataList;

    protected int lastRequestPage = -1;

    protected boolean loading = false;

    protected int offset = 0;

    protected PullHListView hListView;
    /**
     * Sequence advanced by nextRequestId and kept in 0..498.
     */
    short requestSeq;
    /**
     * Passed both to setColumnCount and to the adapter constructor in setupColumns.
     */
    protected int columnWidth;

    /**
     * 列表的标题,不含列长度信息
     */
    protected String[] columnTitles;
    /**
     * 列标题的Id,不含列长度信息
     */
    protected int[] columnIds;

    protected byte[] sortKeys;

    /**
     * Handed to the StockQuoteAdapter in setupColumns; sortKeys is sent with every list request.
     */
    protected byte[] fieldTypes;

    /**
     * Explicit securities to request; when marketType is -1 and this is null or empty, sendRequest
     * clears the list instead of sending.
     */
    protected ArrayList<SecurityKey> dataItems;

    /**
     * First row requested; requestQuote resets it to 0.
     */
    protected short startPos;

    protected boolean primaryFlag = true;

    protected boolean secondaryFlag = true;

    protected short pageIndex = 0;

    /**
     * Starts at 20; initViews replaces it with the configured list_size, and requestQuote sets it
     * back to 20.
     */
    protected short pageSize = 20;

    /**
     * Group of the price-table entry for marketType, or -1 when requestQuote finds no entry.
     */
    protected int marketId;
    /**
     * Header column that getSortField writes the sort title into.
     */
    protected int sortColumn = 3;

    /**
     * Field id sent as the sort field; if a column with this id has a title, setupColumns copies
     * that title into sortTitleSuffix.
     */
    protected int sortFieldId = 10057;
    protected SparseArray<String> titleMap = new SparseArray<String>();

    /**
     * In getSortField, 0 shows ↑ and any other value shows ↓; the value is also sent with each
     * request.
     */
    protected byte sortOrder = 1;

    protected String sortTitle = "";

    protected String sortTitleSuffix = "";

    protected int marketType = -1;

    protected boolean hasNextPage = false;

    protected boolean hasPrevPage = false;

    /**
     * In initViews this decides whether a page listener is installed on the list.
     */
    protected boolean enableHeaderSort = true;

    /**
     * When true, initViews registers the list for a context menu, which requires context to be an
     * Activity.
     */
    protected boolean enableRefresh = true;

    /**
     * Removed from TradeConnection's push listeners at the start of every sendRequest.
     */
    protected SortHelper sortHandler = null;

    /**
     * Id returned by the last sendListRequest call.
     */
    public int requestId = 0;

    int counter = 0;

    /**
     * Rows built by fillRows; handed to the application as notices when a row is clicked.
     */
    private List<StockPosition> rowList = new ArrayList<StockPosition>();
    
    /**
     * 列表点击
     */
    @SuppressWarnings("rawtypes")
    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView adapterView, View view, int index,
                long id) {
            // The row id, not the position, is what onListItemClick uses to look up the adapter
            // item.
            onListItemClick((ListView) adapterView, view, index, id);
        }
    };

    /**
     * Created during field initialization, before initViews posts tasks to it; it also receives
     * the list replies from sendRequest.
     */
    public Handler uiHandler = new QuoteMessageHandler(this);

    private PageListener pageListener;
    private LinearLayout listContainer;
    private LinearLayout contentContainer;

    public static void trackEvent(String tab) {
         TitleBarManager.getInstance().setTitle(tab);
    }

    @Override
    public void initViews() {

        contentView = (LinearLayout) inflater.inflate(
                R.layout.quote_index_activity, null);

        // Overrides the default page size; any later requestQuote resets it to 20.
        pageSize = (short) WinnerApplication.getInstance().getConfigStore()
                .getInt("list_size");

        this.hListView = ((PullHListView) findView(R.id.HList));
        if (hListView == null)
            throw new RuntimeException(
                    "Your content must have a ListView or a HListView whose id attribute is 'android.R.id.list' or 'R.id.HList'");
        this.hListView.setOnItemClickListener(itemClickListener);
        this.listContainer = (LinearLayout) findView(R.id.list);
        this.contentContainer = (LinearLayout) findView(R.id.content);

        // Casts context to Activity, so the page must be built with an Activity context.
        if (enableRefresh)
            ((Activity) context).registerForContextMenu(this.hListView);
        this.hListView.disableTextFilter();
        this.hListView.requestFocus();
        this.hListView.requestFocusFromTouch();

        // Must run before setupColumns, which reads columnIds, columnTitles, fieldTypes and
        // columnWidth filled by the subclass.
        initColumns();

        // Posted rather than run directly, so the reload happens on a later pass of uiHandler's
        // loop instead of inside initViews.
        uiHandler.post(new ListReloadTask(this));

        setupColumns();
        // A PageNavListener is created only when pageListener is still null.
        if (enableHeaderSort) {
            pageListener = this.pageListener;
            if (pageListener == null)
                this.hListView.setPageListener(new PageNavListener(this));
            else
                hListView.setPageListener(pageListener);
        }
    }

    /**
     * 初始化需要显示的列
     */
    protected abstract void initColumns();

    /**
     * Resets to the first page of a 20-row list and resolves marketId from the price table before
     * sending. An unknown marketType leaves marketId at -1 but still sends the request.
     */
    public void requestQuote(int marketType, String sortTitle) {
        this.sortTitle = sortTitle;
        this.marketType = marketType;
        this.startPos = 0;
        this.pageIndex = 0;
        this.pageSize = 20;
        this.marketId = -1;
        PriceTableMessage.getInstance();
        FieldInfo info = PriceTableMessage.findEntry(this.marketType);
        if (info != null) {
            marketId = info.group;
        }
        // The notify task is queued before sendRequest runs, so the adapter refresh is scheduled
        // before any reply arrives.
        uiHandler.post(new ListNotifyTask(this));
        sendRequest();
    }

    protected void onListItemClick(ListView listView, View view, int position,
            long id) {

        // Opens the detail screen only when the item at the row id is a DdxQuery; rowList is
        // passed as it was at the last fillRows call.
        StockPosition stockEntity = new StockPosition();
        if (listAdapter != null && listAdapter.getItem((int)id) instanceof DdxQuery) {
            DdxQuery quote = (DdxQuery)listAdapter.getItem((int)id);
            stockEntity.setProduct(quote.getCurrentRecord());
            stockEntity.setName(quote.getText((byte) 1));
             
             WinnerApplication.getInstance().setNotices(rowList);
             ActivityNavigator.openStockDetail(context, stockEntity);
        }
    }

    /**
     * Rebuilds rowList from the first rows entries of ddxQuery by moving its index. Texts at keys
     * 2 and 49 are parsed and divided by 1000, so "12345" becomes 12.345. If a parse fails, that
     * price and any later one stay unset, but the row is still added.
     */
    protected final void fillRows(DdxQuery ddxQuery, int rows) {
        rowList.clear();
        for (int i = 0; i < rows; i++) {
            ddxQuery.setIndex(i);
            StockPosition stock = new StockPosition();

            stock.setName(ddxQuery.getText((byte) 1));
            stock.setProduct(ddxQuery.getCurrentRecord());

            try {
                stock.setCostPrice(Float.parseFloat(ddxQuery.getText((byte) 2))
                        / 1000f);
                stock.setCurrentPrice(Float.parseFloat(ddxQuery.getText((byte) 49))
                        / 1000f);
            } catch (Exception ex) {

            }
            rowList.add(stock);
        }
    }

    /**
     * 推送数据是否包含当前列表中的证券
     */
    boolean isSubscribed(PushDataMessage pushData) {
        // Returns true at the first listed security contained in the push, and false when dataList
        // is null or empty or no key matches.
        boolean found = false;
        if (dataList != null && dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                if (pushData.containsSecurity(dataList.get(i))) {
                    return true;
                }
            }
            return found;
        }
        return found;
    }

    /**
     * Ignores pushes until the adapter has a table source; otherwise it queues a DataUpdateTask on
     * the Activity's UI thread.
     */
    @Override
    public final void onPush(PushDataMessage pushData) {

        if (listAdapter != null && listAdapter.getTableSource() != null)
            ((Activity) context).runOnUiThread(new DataUpdateTask(this,
                    pushData));
    }

    /**
     * Requests ask for pageSize + 1 rows; receiving exactly that many means more rows exist, and
     * the extra row is not shown. With pageSize 20, 21 loaded rows yield 20 and set hasNextPage.
     */
    protected final int checkLastPage(int loadedItems) {
        int size = loadedItems;
        if (loadedItems == (pageSize + 1)) {
            hasNextPage = true;
            size = pageSize;
        } else {
            hasNextPage = false;
        }
        // Depends only on pageIndex: page 0 gives false and any other page gives true.
        hasPrevPage = pageIndex != 0 ? true : false;
        return size;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with unregister in onPause, so pushes are delivered only while the page is
        // resumed.
        PushManager.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        PushManager.unregister(this);
    }

    @Override
    public final List<SecurityKey> getKeys() {
        return dataList;
    }

    /**
     * Pre-increments and then wraps, so a sequence at 498 becomes 499 and returns 0; the first
     * call returns 1.
     */
    protected final short nextRequestId() {
        requestSeq++;
        requestSeq %= 499;
        return requestSeq;
    }

    /**
     * Maps each column id other than -1 to the title at the same index, so columnTitles must be at
     * least as long as columnIds. The sortFieldId's title, if any, becomes sortTitleSuffix. Each
     * call replaces listAdapter with a new adapter.
     */
    protected final void setupColumns() {

        titleMap.clear();
        sortTitleSuffix = "";

        if (columnIds != null) {
            for (int i = 0; i < columnIds.length; i++) {
                if (columnIds[i] == -1)
                    continue;

                titleMap.put(columnIds[i], columnTitles[i]);
            }
        }
        if ((titleMap.get(sortFieldId)) != null) {
            sortTitleSuffix = titleMap.get(sortFieldId);
        }
        hListView.setColumnCount(this.columnWidth);
        hListView.setHeaders(columnTitles, columnIds,
                new HeaderClickListener(this));
        listAdapter = new StockQuoteAdapter(context, fieldTypes, columnWidth);
        this.hListView.setAdapter(listAdapter);
        // Header padding of 6.67 dp converted to pixels for both sides.
        int padding = StringUtils.dipToPx(6.67f);
        this.hListView.setHeaderPadding(padding,
                padding);
    }

    /**
     * With no market (-1) and no explicit items, it zeroes the adapter's rows and refreshes on the
     * UI thread without sending. Otherwise it requests pageSize + 1 rows from startPos, e.g. 21
     * for a page size of 20, so checkLastPage can detect a further page.
     */
    protected void sendRequest() {
        TradeConnection.unregisterPushListener(sortHandler);
        if ((AbstractBaseHListView.this.marketType == -1)
                && ((dataItems == null) || (dataItems.size() == 0))) {
            if (listAdapter != null) {
                listAdapter.setRowCount(0);
                ((Activity) context).runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        if (listAdapter != null)
                            listAdapter.notifyDataSetChanged();
                    }
                });
            }
        } else { // 发送数据表格请求

            requestId = TradeRequests.sendListRequest(marketType, startPos,
                    (short) (pageSize + 1), sortFieldId, sortOrder, sortKeys,
                    dataItems, uiHandler);
        }
    }

    protected void onRefreshStart() {
    }

    protected void onRefreshEnd() {
    }

    /**
     * Writes the sort header into column sortColumn: the bare suffix when sortFieldId is 0,
     * otherwise the suffix plus the arrow, and nothing when the suffix is blank. It returns
     * sortTitle, and a null sortTitle is replaced with "".
     */
    protected final String getSortField() {
        String arrow = "↓";
        if (sortOrder == 0)
            arrow = "↑";
        else {
            arrow = "↓";
        }
        if (sortFieldId == 0) {
            if ((sortTitleSuffix == null) || (sortTitleSuffix.trim().length() == 0))
                ;
            else
                hListView.setColumnText(sortColumn, sortTitleSuffix);
        } else if ((sortTitleSuffix == null)
                || (sortTitleSuffix.trim().length() == 0))
            ;
        else
            hListView.setColumnTextSafely(sortColumn, sortTitleSuffix + arrow);

        if (sortTitle == null)
            sortTitle = "";
        return sortTitle;
    }
}
