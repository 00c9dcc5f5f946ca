/*
 * Abstract base activity for quote screens that show securities in a horizontally scrolling
 * PullHListView backed by a StockQuoteAdapter. onWellebexCreate sets the layout, which binds the
 * list in onContentChanged, then lets the subclass fill the column arrays in initContent before
 * initAdapter builds headers and adapter from them. requestData asks TradeRequests for one page
 * plus one row, with replies going to the QuoteHandler; onResume registers a SortHelper built from
 * the same paging and sort state, plus this activity with PushManager, and onPause undoes both.
 * Pushed data is handed to the UI thread, and list rows are turned into StockPosition objects when
 * the user taps a row or picks a context-menu action.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.protocol.message.quote.DdxQuery;
import com.wellebex.protocol.message.quote.PriceTableMessage;
import com.wellebex.protocol.message.quote.PushDataMessage;
import com.wellebex.quote.message.info.FieldInfo;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.adapter.ContextMenuAdapter;
import com.wellebex.winner.application.hsactivity.base.adapter.StockQuoteAdapter;
import com.wellebex.winner.application.hsactivity.quote.sort.SortHelper;
import com.wellebex.winner.application.widget.PageListener;
import com.wellebex.winner.application.widget.PullHListView;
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

public abstract class AbstractBaseHListActivity extends AbstractActivity
		implements PushListener {

	/**
	 * First row offset of the requested page; when it is non-zero, adjustPageIndex sets
	 * hasPrevPage.
	 */
	protected short pageStart = 0;
	/**
	 * Rows per page; onWellebexCreate replaces the default with the "list_size" config value, and
	 * switchCategory sets it back to 20.
	 */
	protected short pageSize = 20;
	/**
	 * Header column that updateTitle relabels with the sort title and arrow.
	 */
	protected int titleColumn = 3;
	protected int sortColumnId = 10057;

	/**
	 * Maps each header column id to its title; initAdapter rebuilds it so the title of
	 * sortColumnId can be looked up.
	 */
	protected SparseArray<String> columnNames = new SparseArray<String>();

	// 0 asc; 1 desc
	protected byte sortOrder = 1;
	public String title = "";
	protected String sortTitle = "";
	/**
	 * -1 means no category; requestData then only sends a request when an explicit items list is
	 * set.
	 */
	public int categoryId = -1;
	protected int columnIndex;
	protected boolean hasMore = false;
	protected boolean hasPrevPage = false;
	protected String[] headerTitles;
	protected int[] headerColumnIds;
	protected byte[] sortTypes;
	protected byte[] itemTypes;
	protected PullHListView listView;
	protected int fixedColumns;
	protected ActivityHolder headerView;
	public StockQuoteAdapter adapter;
	protected boolean autoLoad = true;
	protected boolean contextMenuEnabled = true;
	protected SortHelper sortRequest = null;
	public ArrayList<SecurityKey> items;
	public int requestId = 0;
	protected int pendingId = -1;
	protected boolean loading = false;
	protected int requestStatus = 0;
	protected short sortField;

	/**
	 * Rows copied out of the last fillItems call; onItemClicked hands this list to the application
	 * before opening the trend screen.
	 */
	private List<StockPosition> selectedItems = new ArrayList<StockPosition>();
	private LinearLayout listLayout;
	private LinearLayout contentLayout;
	protected boolean listEnabled = true;
	protected boolean pushEnabled = true;
	/**
	 * Wrapping counter behind nextRequestId, giving each SortHelper built in onResume a new id.
	 */
	short requestCounter;
	int counter = 0;

	private PageListener scrollListener;
	private GridView moreMenuGrid;
	private Dialog moreMenuDialog;

	/**
	 * 推送的数据是否包含当前列表中的证券
	 */
	static boolean containsPushedKey(AbstractBaseHListActivity activity,
			PushDataMessage msg) {
		// A null or empty quoteList yields false without touching the message; otherwise the first
		// key the message contains ends the scan with true.
		if (activity.quoteList != null && activity.quoteList.size() > 0) {
			for (int i = 0; i < activity.quoteList.size(); i++) {
				if (msg.containsSecurity(activity.quoteList.get(i))) {
					return true;
				}
			}
		}
		return false;
	}

	protected final int adjustPageIndex(int pageIndex) {
		// A reply with exactly pageSize + 1 rows (the size requestData and SortHelper ask for)
		// means another page exists, so the count is cut back to pageSize; for example 21 rows
		// with pageSize 20 gives hasMore true and 20.
		if (pageIndex == pageSize + 1) {
			hasMore = true;
			pageIndex = pageSize;
		} else
			hasMore = false;
		hasPrevPage = pageStart != 0;
		return pageIndex;
	}

	protected final short nextRequestId() {
		// Counts 1, 2, … 498 and then wraps, because 499 % 499 yields 0; the next call gives 1
		// again.
		requestCounter++;
		requestCounter %= 499;
		return requestCounter;
	}

	static protected void onPrepareData() {
	}

	static protected void onReleaseData() {
	}

	static protected void onResetState() {
	}

	/**
	 * 切换分类并重新请求数据
	 * 
	 * @param categoryId
	 *            分类编号
	 * @param title
	 *            标题
	 */
	public void switchCategory(int categoryId, String title) {
		// Any category change resets sort field, page start and page size, so the new list is
		// fetched from its first page.
		this.title = title;
		this.categoryId = categoryId;
		sortField = 0;
		pageStart = 0;
		pageSize = 20;
		columnIndex = -1;
		// columnIndex stays -1 when PriceTableMessage has no entry for the category, and otherwise
		// takes that entry's group.
		FieldInfo entry = PriceTableMessage.getInstance().findEntry(
				this.categoryId);
		if (entry != null)
			columnIndex = entry.group;
		setCustomeTitle(updateTitle());
		requestData();
	}

	protected abstract void initContent();

	protected void onItemClicked(ListView parent, View view, int position,
			long id) {
		// Only DdxQuery rows open anything; the row is looked up by the id argument, not by
		// position.
		StockPosition stock = new StockPosition();
		if (adapter != null && adapter.getItem((int) id) instanceof DdxQuery) {
			DdxQuery item = (DdxQuery) adapter.getItem((int) id);
			stock.setProduct(item.getCurrentRecord());
			stock.setName(item.getField((byte) 1));
			WinnerApplication.getInstance().setNotices(selectedItems);
			ActivityNavigator.openTrend(this, stock);
		}
	}

	protected final void fillItems(DdxQuery queryData, int count) {
		// Rebuilds the list from the first count rows, moving the query cursor with setIndex; a
		// row whose numeric fields fail to parse is still added, with its price fields left unset.
		selectedItems.clear();
		for (int i = 0; i < count; i++) {
			queryData.setIndex(i);
			StockPosition stock = new StockPosition();
			stock.setName(queryData.getField((byte) 1));
			stock.setProduct(queryData.getCurrentRecord());
			try {
				// Field values are integers scaled by 1000, so "12340" becomes 12.34.
				stock
						.setCurrentPrice(Float.parseFloat(queryData.getField((byte) 2)) / 1000f);
				stock.setPrevClose(Float.parseFloat(queryData.getField((byte) 49)) / 1000f);
			} catch (Exception e) {
			}
			selectedItems.add(stock);
		}
	}

	@Override
	public final void onPush(PushDataMessage msg) {
		// Pushes are ignored until the adapter has a table source; the refresh is posted with
		// runOnUiThread because it changes views.
		if (adapter != null && adapter.getTableSource() != null) {
			runOnUiThread(new BaseRefreshRunnable(this, msg));
		}
	}

	private AdapterView.OnItemClickListener itemClickListener = new HListItemClickListener(this);

	public Handler handler = new QuoteHandler(this);

	public final void setScrollListener(PageListener listener) {
		this.scrollListener = listener;
		// Passing null installs a DefaultPageListener, so the list always has a page listener
		// after this call.
		if (scrollListener == null) {
			listView.setPageListener(new DefaultPageListener(this));
		} else
			listView.setPageListener(scrollListener);
	}

	private AdapterView.OnItemClickListener moreMenuItemListener = new HListMoreMenuClickListener(this);

	public final void showMoreMenu(MenuNode[] items) {
		// The grid and dialog are built on the first call and reused; each call only swaps in a
		// new adapter. The dialog is not shown here, so showMoreMenuDialog, setMenuY and
		// dismissMoreMenu need a prior showMoreMenu call.
		if (moreMenuDialog == null) {
			LayoutInflater factory = LayoutInflater.from(this);
			moreMenuGrid = (GridView) factory.inflate(
					R.layout.winner_moremenu, null);
			moreMenuGrid.setOnItemClickListener(moreMenuItemListener);
			moreMenuDialog = createMenuDialog(moreMenuGrid);
		}

		ArrayList<MenuNode> menuItems = new ArrayList<MenuNode>();
		for (int i = 0; i < items.length; i++) {
			menuItems.add(items[i]);
		}
		ContextMenuAdapter adapter = new ContextMenuAdapter(
				getApplicationContext(), menuItems);
		adapter.setItemClickListener(new MoreMenuListener(this));
		moreMenuGrid.setAdapter(adapter);
		moreMenuGrid.setNumColumns(3);
	}

	public final int getPageSize() {
		return pageSize;
	}

	public final void setMenuY(int y) {
		moreMenuDialog.getWindow().getAttributes().gravity = Gravity.TOP;
		moreMenuDialog.getWindow().getAttributes().y = y;
	}

	@Override
	public final List<SecurityKey> getKeys() {
		// Returns the package-private quoteList, which may be null; containsPushedKey checks
		// against the same list.
		return quoteList;
	}

	List<SecurityKey> quoteList;

	@Override
	public CharSequence getCustomeTitle() {
		return updateTitle();
	}

	protected final void initAdapter() {
		// Rebuilds all column state, so initAdapter can run again after headerTitles,
		// headerColumnIds, itemTypes or fixedColumns change. Columns with id -1 get no name entry,
		// and headerTitles must be at least as long as headerColumnIds.
		columnNames.clear();
		sortTitle = "";
		if (headerColumnIds != null) {
			for (int i = 0; i < headerColumnIds.length; i++) {
				if (headerColumnIds[i] != -1)
					columnNames.put(headerColumnIds[i], headerTitles[i]);
			}
		}
		if (columnNames.get(sortColumnId) != null) {
			sortTitle = columnNames.get(sortColumnId);
		}
		listView.setColumnCount(fixedColumns);
		listView.setHeaders(headerTitles, headerColumnIds,
				new HeaderClickListener(this));
		// A new adapter replaces any previous one, and onPush waits until it has a table source.
		adapter = new StockQuoteAdapter(this, itemTypes, fixedColumns);
		listView.setAdapter(adapter);
		int margin = StringUtils.dipToPx(6.67f);
		listView.setHeaderPadding(margin, margin);
	}

	public void requestData() {
		// The SortHelper registered in onResume is removed first, and it is not registered again
		// here; onResume builds a new one.
		TradeConnection.unregisterPushListener(sortRequest);
		// With no category and no explicit keys there is nothing to ask for, so the adapter is
		// emptied and the view cleared on the UI thread.
		if (categoryId == -1 && (items == null || items.size() == 0)) {
			if (adapter != null) {
				adapter.setRowCount(0);
				runOnUiThread(new ClearListTask(this));
			}
		} else {
			// Stores the id returned for this request.
			requestId = TradeRequests.sendListRequest(categoryId, sortField,
					(short) (pageSize + 1), sortColumnId, sortOrder, sortTypes,
					items, handler);
		}
	}

	@Override
	public void onContentChanged() {
		super.onContentChanged();
		// setContentView triggers this callback, so listView is bound before the rest of
		// onWellebexCreate uses it.
		listView = (PullHListView) findViewById(R.id.HList);
		if (listView == null) {
			throw new RuntimeException(
					"Your content must have a ListView or a HListView whose id attribute is 'android.R.id.list' or 'R.id.HList'");
		}
		listView.setOnItemClickListener(itemClickListener);

		listLayout = (LinearLayout) findViewById(R.id.list);
		contentLayout = (LinearLayout) findViewById(R.id.content);
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		AdapterView.AdapterContextMenuInfo menuInfo;
		boolean processed = false;

		try {
			// Menu info that is not adapter-based means the menu was not opened from a list row,
			// so the item is reported as not handled.
			menuInfo = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
		} catch (ClassCastException e) {
			return processed;
		}

		StockPosition stock = new StockPosition();
		// Builds the StockPosition from the long-pressed row the same way fillItems does,
		// including the scaling by 1000 and the swallowed parse errors.
		DdxQuery queryData = (DdxQuery) adapter.getItem(menuInfo.position);
		stock.setProduct(queryData.getCurrentRecord());
		stock.setName(queryData.getField((byte) 1));
		try {
			stock.setCurrentPrice(Float.parseFloat(queryData.getField((byte) 2)) / 1000f);
			stock.setPrevClose(Float.parseFloat(queryData.getField((byte) 49)) / 1000f);
		} catch (Exception e) {
		}

		switch (item.getItemId()) {
		case 1:
			ActivityNavigator.openStockDetail(this, stock);
			processed = true;
			break;
		case 2:
			ActivityNavigator.openTrend(this, stock);
			processed = true;
			break;
		case 3:
			ActivityNavigator.openTradeOrder(this, stock, null, true, 0);
			processed = true;
			break;
		case 4:
			ActivityNavigator.openDde(this, stock);
			processed = true;
			break;
		case 5:
			ActivityNavigator.openInfoMore(this, stock);
			processed = true;
			break;
		case 6:
			// The toast appears only when the add succeeded and the row had a product key; the
			// item counts as handled either way.
			if (WinnerApplication.getInstance().getMyStocks().addMyStock(stock.getProduct())) {
				if (stock.getProduct() != null) {
					StringUtils.showToast(this, stock.getName() + " 添加成功");
				}
			}
			processed = true;
			break;
		case 7:
			if (WinnerApplication.getInstance().getMyStocks().removeMyStock(stock.getProduct())) {
				if (stock.getProduct() != null)
					StringUtils.showToast(this, stock.getName() + " 删除成功");
			}
			processed = true;
			break;
		case 8:
			openDdeWithItems(stock);
			processed = true;
			break;
		default:
			// Ids outside 1–8 go to the superclass.
			processed = super.onContextItemSelected(item);
		}
		return processed;
	}

	private void openDdeWithItems(StockPosition stock) {
		// Treats adapter item 0 as a cursor over every row, and skips rows whose key has code type
		// 0. The filtered list is stored on the application before the DDE detail screen opens for
		// the chosen stock.
		DdxQuery queryData = (DdxQuery) adapter.getItem(0);
		int size = queryData.getCount();
		List<StockPosition> stockList = new ArrayList<StockPosition>();
		for (int i = 0; i < size; i++) {
			queryData.setIndex(i);
			SecurityKey key = queryData.getCurrentRecord();
			if (key.getCodeType() != 0) {
				StockPosition item = new StockPosition();
				item.setName(queryData.getField((byte) 1));
				item.setProduct(key);
				try {
					item.setCurrentPrice(Float.parseFloat(queryData.getField((byte) 2)) / 1000f);
					item.setPrevClose(Float.parseFloat(queryData.getField((byte) 49)) / 1000f);
				} catch (Exception e) {
				}
				stockList.add(item);
			}
		}
		WinnerApplication.getInstance().setNotices(stockList);
		ActivityNavigator.openDdeDetail(this, stock);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.quote_index_activity);
		// The config value is narrowed to short.
		pageSize = (short) getWinnerApplication().getConfig().getInt("list_size");
		if (contextMenuEnabled) {
			registerForContextMenu(listView);
		}
		listView.disableTextFilter();
		listView.requestFocus();
		listView.requestFocusFromTouch();
		listView.scrollToTop();
		listView.setTextColor2(ColorTheme.getColor2(R.color.quote_title_text_color));

		// initContent runs before initAdapter so the subclass can fill headerTitles,
		// headerColumnIds, itemTypes and fixedColumns first.
		initContent();

		// PostCreateTask is queued on the handler, so it runs after this method has returned.
		handler.post(new PostCreateTask(this));
		initAdapter();
		// Passes the current field, which is still null unless a subclass set it, so a
		// DefaultPageListener is installed in that case.
		if (autoLoad)
			setScrollListener(scrollListener);
	}

	@Override
	protected void onPause() {
		// Stops sort pushes and quote pushes while the screen is not in front.
		if (sortRequest != null) {
			TradeConnection.unregisterPushListener(sortRequest);
		}
		super.onPause();
		PushManager.unregister(this);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// Any exception while restoring state is printed and ignored, so restore failures never
		// stop the activity from starting.
		try {
			super.onRestoreInstanceState(savedInstanceState);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (listEnabled && pushEnabled) {
			// A new SortHelper with a new request id is built on every resume from the current
			// category, sort and page state; the pair of flags lets a subclass turn this off.
			sortRequest = new SortHelper(categoryId, sortField,
					(short) (pageSize + 1), sortColumnId, sortOrder, sortTypes,
					items, handler, nextRequestId());
			TradeConnection.registerPushListener(sortRequest);
		}
		PushManager.register(this);
	}

	protected void onStartHook() {

	}

	protected void onStopHook() {
	}

	protected final void reloadAscending() {
		sortOrder = 0;
		requestData();
	}

	protected String updateTitle() {
		// Builds the header label; for example, sort title "X" in descending order becomes "X↓" in
		// column titleColumn. Sort column id 0 gets the plain title with no arrow. A blank sort
		// title leaves the header as it is, and a null title is turned into "" before it is
		// returned.
		String sortFlag = "↓";

		if (sortOrder == 0) {
			sortFlag = "↑";
		}

		if (sortColumnId == 0) {
			if (sortTitle != null && sortTitle.trim().length() != 0) {
				listView.setColumnText(titleColumn, sortTitle);
			}
		} else {
			if (sortTitle != null && sortTitle.trim().length() != 0) {
				listView.setColumnTextSafely(titleColumn, sortTitle + sortFlag);
			}
		}

		if (title == null)
			title = "";

		return title;
	}

	protected final void dismissMoreMenu() {
		moreMenuDialog.dismiss();
	}

	public final void showMoreMenuDialog() {
		moreMenuDialog.show();
	}

}
