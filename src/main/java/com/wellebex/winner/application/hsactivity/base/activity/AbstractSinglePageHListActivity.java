/*
 * Shows one sorted page of a quote list in an HListView, requesting rows by start position, page
 * size, sort field and order, and refreshing them from push data. onWellebexCreate builds the
 * header and adapter from the column arrays that initContent fills, then posts the first request.
 * Replies reach QuoteResponseHandler, which fills the adapter and stores quoteResults for push
 * filtering. onResume registers a SortHelper listener and registers the activity with PushManager,
 * and onPause removes both. Scrolling, header taps and setSortColumn change the paging or sort
 * state and call requestQuoteData again.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.wellebex.protocol.message.quote.DdxQuery;
import com.wellebex.protocol.message.quote.PriceTableMessage;
import com.wellebex.protocol.message.quote.PushDataMessage;
import com.wellebex.quote.message.info.FieldInfo;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.protocol.SecurityKey;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.adapter.ContextMenuAdapter;
import com.wellebex.winner.application.hsactivity.base.adapter.LoadingPlaceholderAdapter;
import com.wellebex.winner.application.hsactivity.quote.sort.SortHelper;
import com.wellebex.winner.application.widget.HListView;
import com.wellebex.winner.application.widget.ListScrollListener;
import com.wellebex.winner.client.MenuNode;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.ColorTheme;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.push.PushListener;
import com.wellebex.winner.push.PushManager;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractSinglePageHListActivity extends AbstractActivity
		implements PushListener {
	/**
	 * Row offset sent with the next request; a reply to the latest request copies it into
	 * prevStartPos, which sortRequest is then moved to.
	 */
	protected short startPos;
	protected short prevStartPos = 0;
	/**
	 * Replaced by the list_size config value in onWellebexCreate and set back to 20 by
	 * setSortColumn.
	 */
	protected short pageSize = 20;
	protected int sortIndex = 3;
	protected int sortField = 10057;
	/**
	 * Maps each sortable column id to its title. It is built in onWellebexCreate from columnIds
	 * and columnTitles and used to restore a header's plain text and to set sortTitle.
	 */
	protected SparseArray<String> fieldNames = new SparseArray<String>();
	protected byte sortOrder = 1;
	protected String[] columnTitles;
	protected int[] columnIds;
	protected byte[] sortParams;
	protected String title = "";
	protected String sortTitle = "";
	protected int requestType = -1;
	protected ArrayList<SecurityKey> quoteList;
	protected boolean scrollEnabled = true;
	protected boolean contextMenuEnabled = true;
	/**
	 * Push listener built in onResume from the current paging and sort, and unregistered before
	 * each request and on pause.
	 */
	protected SortHelper sortRequest = null;
	protected int requestId = 0;

	public HListView listView;
	public int totalCount = 0;
	protected ListScrollListener scrollListener;
	protected int pendingPosition = -1;
	/**
	 * With this set, a tap on the current sort column while sortOrder is 0 switches to
	 * defaultSortField instead of flipping the order.
	 */
	protected boolean toggleSortEnabled = false;
	protected int defaultSortField = 0;
	protected byte[] columnTypes;
	protected int columnCount;
	public LoadingPlaceholderAdapter adapter;
	private List<StockPosition> pageData = new ArrayList<StockPosition>();
	protected boolean resumeRefresh = true;

	private LinearLayout listContainer;

	private LinearLayout contentContainer;
	private GridView moreMenuGrid;

	private Dialog moreMenuDialog;

	// 请求序号，在 0 到 498 之间循环
	short requestSeq;

	/**
	 * Runs after listView is configured and before the header and adapter are built, so it must
	 * leave columnTitles, columnIds, columnTypes and columnCount ready.
	 */
	protected abstract void initContent();

	private AdapterView.OnItemClickListener itemClickListener = new ListItemClickListener(
			this);

	protected SortCallback sortCallback;

	/**
	 * 当前可见第一行
	 */
	protected int firstVisible = 0;
	/**
	 * 当前可见最后一行
	 */
	protected int lastVisible = 0;
	/**
	 * 每页超出显示条目
	 */
	int scrollStep = 6;

	protected boolean scrolling = false;

	/**
	 * Increments and then wraps, so 498 is followed by 499 % 499 = 0; the value is also kept in
	 * requestSeq, against which responses are matched.
	 */
	protected final short nextRequestSeq() {
		requestSeq++;
		requestSeq = (short) (requestSeq % 499);
		return requestSeq;
	}

	protected static void beforeDataUpdate() {

	}

	@Override
	public final List<SecurityKey> getKeys() {
		return quoteResults;
	}

	@Override
	public CharSequence getCustomeTitle() {
		return buildTitle();
	}

	protected static void afterDataRequest() {

	}

	protected void requestQuoteData() {
		// The push listener is dropped before every new request; in the code here only onResume
		// registers it again.
		TradeConnection.unregisterPushListener(sortRequest);
		// With no list type and no explicit keys there is nothing to ask for, so the table is
		// emptied and redrawn on the UI thread instead.
		if (requestType == -1 && (quoteList == null || quoteList.size() == 0)) {
			if (adapter != null) {
				adapter.setRowCount(0);
				runOnUiThread(new NotifyDataRunnable(this));
			}
		} else {
			requestId = TradeRequests.sendListRequest(requestType, startPos,
					pageSize, sortField, sortOrder, sortParams, quoteList,
					handler6);
		}
	}

	public Handler handler6 = new QuoteResponseHandler(this);

	/**
	 * Reads row counts from the group field of price table entries, counting a missing entry as 0.
	 * Type 4609 sums entries 4609, 4614 and 4621, adding 4613 when the config value
	 * szmarket_contain_sanban is "true": groups 10, 20, 30 and 5 give 60, or 65 with the flag.
	 * Other types use their own entry; 4865 without one adds 4353 to that same sum.
	 */
	protected void updateTotalCount() {
		// add total
		totalCount = 0;
		if (requestType == 4609) {
			FieldInfo info = PriceTableMessage.getInstance().findEntry(4609);
			short closeFundCount = info != null ? info.group : 0;
			info = PriceTableMessage.getInstance().findEntry(4614);
			short lofFundCount = info != null ? info.group : 0;
			info = PriceTableMessage.getInstance().findEntry(4621);
			short etfFundCount = info != null ? info.group : 0;
			totalCount = closeFundCount + lofFundCount + etfFundCount;
			info = PriceTableMessage.getInstance().findEntry(4613);
			if (null != info) {
				String sanban = getWinnerApplication().getConfigStore().getString("szmarket_contain_sanban");
				if ( sanban.equals("true")) {
					totalCount += info.group;
				}
			}
		} else {
			FieldInfo info = PriceTableMessage.getInstance().findEntry(requestType);
			if (null != info) {
				totalCount = info.group;
			} else if (requestType == 4865) {
				FieldInfo info1 = PriceTableMessage.getInstance()
						.findEntry(4353);
				short stockA = info1 != null ? info1.group : 0;
				info1 = PriceTableMessage.getInstance()
						.findEntry(4609);
				short closeFundCount1 = info1 != null ? info1.group : 0;
				info1 = PriceTableMessage.getInstance()
						.findEntry(4614);
				short lofFundCount1 = info1 != null ? info1.group : 0;
				info1 = PriceTableMessage.getInstance()
						.findEntry(4621);
				short etfFundCount1 = info1 != null ? info1.group : 0;
				totalCount = stockA + closeFundCount1 + lofFundCount1
						+ etfFundCount1;
				info1 = PriceTableMessage.getInstance()
						.findEntry(4613);
				if (null != info1) {
					String sanban = getWinnerApplication().getConfigStore().getString("szmarket_contain_sanban");
					if ( sanban.equals("true")) {
						totalCount += info1.group;
					}
				}
			}
		}
	}

	/**
	 * Rebuilds pageData from the first count rows: field 1 gives the name, and fields 2 and 49 are
	 * divided by 1000 into cost and current price, so "12345" becomes 12.345.
	 */
	protected final void cacheQuoteData(DdxQuery data, int count) {
		pageData.clear();
		for (int i = 0; i < count; i++) {
			data.setIndex(i);
			StockPosition stock = new StockPosition();
			stock.setName(data.getText((byte) 1));
			stock.setProduct(data.getCurrentRecord());
			float buy = 0;
			float current = 0;
			// If field 2 fails to parse, neither price is set; if only field 49 fails, the cost
			// price is kept.
			try {
				buy = Float.parseFloat(data.getText((byte) 2)) / 1000;
				stock.setCostPrice(buy);
				current = Float.parseFloat(data.getText((byte) 49)) / 1000;
				stock.setCurrentPrice(current);

			} catch (Exception e) {
				// 价格格式不正确时忽略
			}

			pageData.add(stock);
		}

	}

	/**
	 * Returns title, turning null into empty. It also rewrites the sort column header: sortTitle
	 * alone when sortField is 0, otherwise sortTitle plus the arrow for sortOrder. A blank or null
	 * sortTitle leaves the header as it is.
	 */
	protected final String buildTitle() {
		String flag = "\u2193";
		if (sortOrder == 0) {
			flag = "\u2191";
		}

		if (sortField == 0) {
			if (sortTitle != null && sortTitle.trim().length() != 0) {
				listView.setColumnText(sortIndex, sortTitle);
			}
		} else if (sortTitle != null && sortTitle.trim().length() != 0) {
			listView.setColumnTextAsync(sortIndex, sortTitle + flag);
		}

		if (title == null) {
			title = "";
		}
		return title;
	}

	List<SecurityKey> quoteResults;
	private AdapterView.OnItemClickListener moreMenuClickListener = new MoreMenuItemClickListener(
			this);

	/**
	 * id is the row within the loaded page. Only a DdxQuery row with a non-empty name and code
	 * opens the detail screen, and pageData is handed to the application object first.
	 */
	protected final void onListItemClick(long id) {
		StockPosition stock = new StockPosition();
		if (adapter == null) {
			// 此时表格还未显示出来，所以不能响应点击事件
			return;
		}
		Object selectObj = adapter.getItem((int) id);
		if (selectObj != null && selectObj instanceof DdxQuery) {
			DdxQuery selectRow = (DdxQuery) adapter.getItem((int) id);
			stock.setProduct(selectRow.getCurrentRecord());
			stock.setName(selectRow.getText((byte) 1));
			if (!StringUtils.isEmpty(stock.getName())
					&& !StringUtils.isEmpty(stock.getProduct().getCode())) {
				WinnerApplication.getInstance().setNotices(pageData);
				ActivityNavigator.openStockDetail(this, stock);
			}
		}
	}

	/**
	 * setContentView triggers onContentChanged, which binds the listView used below; initContent
	 * must fill the column arrays before fieldNames, the header and the adapter are built from
	 * them.
	 */
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.quote_single_page_activity);
		handler6.post(new LoadDataRunnable(this));

		pageSize = (short) getWinnerApplication().getConfigStore().getInt(
				"list_size");
		if (contextMenuEnabled) {
			registerForContextMenu(listView);
		}

		listView.disableTextFilter();
		listView.requestFocus();
		listView.requestFocusFromTouch();
		listView.setTitleBackground();
		listView.setTitleTextColor(ColorTheme
				.getColor2(R.color.quote_title_text_color));
		initContent();

		// Columns with id -1 cannot be sorted and get no entry; sortTitle then becomes the title
		// of the starting sortField if it has one, or stays empty.
		fieldNames.clear();
		sortTitle = "";
		if (columnIds != null) {
			for (int i = 0; i < columnIds.length; i++) {
				if (columnIds[i] != -1) {
					fieldNames.put(columnIds[i], columnTitles[i]);
				}
			}
		}
		if (fieldNames.get(sortField) != null) {
			sortTitle = fieldNames.get(sortField);
		}

		listView.setColumnCount(columnCount);
		listView.setTitles(columnTitles, columnIds,
				new TabClickListener(this));
		adapter = new LoadingPlaceholderAdapter(this, columnTypes, columnCount);
		listView.setAdapter(adapter);
		int iLeft = StringUtils.toPixels(6.67f);
		int iRight = iLeft;
		listView.setColumnPadding(iLeft, iRight);
		if (scrollEnabled) {
			if (scrollListener == null) {
				listView.setScrollListener(new HListScrollListener(this));
			} else {
				listView.setScrollListener(scrollListener);
			}
		}
	}

	/**
	 * Set on a sort or list change; the next reply to the latest request clears it and resets the
	 * list selection.
	 */
	public boolean sortChanged = false;

	protected void onTradeMessage(ResponseMessage respMsg) {
	}

	@Override
	protected void onPause() {
		if (sortRequest != null) {
			TradeConnection.unregisterPushListener(sortRequest);
		}
		super.onPause();
		PushManager.unregister(this);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		try {
			super.onRestoreInstanceState(savedInstanceState);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Recomputes totalCount, then registers a new SortHelper with the current paging, sort and a
	 * fresh sequence number, and subscribes to PushManager.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		updateTotalCount();
		if (resumeRefresh) {
			sortRequest = new SortHelper(requestType, startPos, pageSize,
					sortField, sortOrder, sortParams, quoteList, handler6,
					nextRequestSeq());
			TradeConnection.registerPushListener(sortRequest);
		}
		PushManager.register(this);
	}

	@Override
	public final void onPush(final PushDataMessage push) {
		if (adapter != null && adapter.getTableSource() != null) {
			runOnUiThread(new ActivityRefreshRunnable(this, push));

		}
	}

	public final void setMenuPosition(int yDelta) {
		moreMenuDialog.getWindow().getAttributes().gravity = Gravity.TOP;
		moreMenuDialog.getWindow().getAttributes().y = yDelta;
	}

	/**
	 * Switches to list index with text as its title: paging goes back to the top, pageSize to 20
	 * rather than list_size, totalCount is recomputed and a request is sent.
	 */
	public final void setSortColumn(int index, String text) {
		sortChanged = true;
		firstVisible = 0;
		lastVisible = 0;
		startPos = 0;
		prevStartPos = 0;
		if (adapter != null) {
			adapter.initIndexes(firstVisible);
			adapter.loadRow(lastVisible);
		}
		this.title = text;
		requestType = index;
		startPos = 0;
		prevStartPos = 0;
		pageSize = 20;
		updateTotalCount();
		setCustomeTitle(buildTitle());
		requestQuoteData();
	}

	/**
	 * The grid and dialog are created on the first call only; every call replaces the grid's
	 * adapter with the nodes, shown three per row.
	 */
	public final void buildMoreMenu(MenuNode[] nodes) {
		if (moreMenuDialog == null) {
			moreMenuGrid = (GridView) LayoutInflater.from(this).inflate(
					R.layout.winner_moremenu, null);
			moreMenuGrid.setOnItemClickListener(moreMenuClickListener);
			moreMenuDialog = createMenuDialog(moreMenuGrid);
		}
		ArrayList<MenuNode> menues = new ArrayList<MenuNode>();
		for (int i = 0; i < nodes.length; i++) {
			menues.add(nodes[i]);
		}
		ContextMenuAdapter menuAdapter = new ContextMenuAdapter(
				getApplicationContext(), menues);
		menuAdapter.setItemClickListener(new MoreMenuItemListener(this));
		moreMenuGrid.setAdapter(menuAdapter);
		moreMenuGrid.setNumColumns(3);
	}

	protected final void dismissMoreMenu() {
		moreMenuDialog.dismiss();
	}

	public final void showMoreMenu() {
		moreMenuDialog.show();
	}

	/**
	 * listView is bound here, before onWellebexCreate's setContentView returns, so the code after
	 * that call can use it.
	 */
	@Override
	public void onContentChanged() {
		super.onContentChanged();
		listView = (HListView) findViewById(R.id.HList);

		if (listView == null) {
			throw new RuntimeException(
					"Your content must have a ListView or a HListView whose id attribute is "
							+ "'android.R.id.list' or 'R.id.HList'");
		}

		listView.setOnItemClickListener(itemClickListener);

		listContainer = (LinearLayout) findViewById(R.id.list);
		contentContainer = (LinearLayout) findViewById(R.id.content);
	}
}
