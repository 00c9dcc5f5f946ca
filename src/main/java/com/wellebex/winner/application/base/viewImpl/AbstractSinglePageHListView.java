/*
 * Base page that shows one horizontally scrollable quote list, fetches a sorted window of rows and
 * keeps them current from push data. initViews builds the layout, runs the subclass's bindColumns,
 * then resetListView to turn the column arrays into titles and an adapter. loadQuery and
 * refreshList send the query through requestData, and its responses arrive at handler. onResume
 * registers a SortHelper and the page with PushManager; onPause removes them. The paging and sort
 * fields (startIndex, listSize, sortField, sortOrder) are package-visible state that the handler,
 * listeners and tasks in this package read and change.
 */
package com.wellebex.winner.application.base.viewImpl;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.wellebex.fund.request.MarkerRegistry;
import com.wellebex.network.protocol.packet.trade.fund.support.MarkerEntry;
import com.wellebex.protocol.message.quote.DdxQuery;
import com.wellebex.protocol.message.quote.PriceTableMessage;
import com.wellebex.protocol.message.quote.PushDataMessage;
import com.wellebex.quote.message.info.FieldInfo;
import com.wellebex.protocol.SecurityKey;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.BasePage;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.adapter.LoadingPlaceholderAdapter;
import com.wellebex.winner.application.hsactivity.base.interfaces.FunctionBarConfig;
import com.wellebex.winner.application.hsactivity.base.interfaces.ListLayoutProvider;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.quote.sort.SortHelper;
import com.wellebex.winner.application.menu.bar.TitleBarManager;
import com.wellebex.winner.application.widget.FunctionBar;
import com.wellebex.winner.application.widget.HListView;
import com.wellebex.winner.application.widget.ListScrollListener;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.push.PushListener;
import com.wellebex.winner.push.PushManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Subclasses implement bindColumns, which initViews runs just before resetListView reads
 * columnIds, columnNames, columnTypes and layoutId.
 */
public abstract class AbstractSinglePageHListView extends BasePage implements PushListener {

	protected int pageIndex = 0;

	private ArrayList<SecurityKey> stockList = new ArrayList<SecurityKey>();

	private boolean firstLoad = true;

	/**
	 * Read once, when the page is constructed, from the function switch "1-45".
	 */
	private boolean pushEnabled = WinnerApplication.getInstance().getFunctionConfig().isEnabled("1-45");

	protected short pageSize = 0;

	/**
	 * Rows requested per query; initViews replaces it with the "list_size" parameter and loadQuery
	 * sets it back to 20.
	 */
	protected short listSize = 20;

	protected int titleColumn = 3;

	/**
	 * requestData translates this id before a category query, so the default 10057 is sent as 25
	 * there.
	 */
	protected int sortField = 10057;

	/**
	 * Maps a column's field id to its column name; rebuilt from columnIds and columnNames, and ids
	 * of -1 are skipped.
	 */
	protected SparseArray<String> columnMap = new SparseArray<String>();

	/**
	 * updateSortTitle shows ↑ for 0 and ↓ for any other value.
	 */
	protected byte sortOrder = 1;

	protected String categoryKey = "";

	protected String headerTitle = "";

	protected LoadingPlaceholderAdapter adapter;

	protected LinearLayout listContainer;

	protected LinearLayout contentLayout;

	protected HListView listView;

	/**
	 * With -1 and an empty codeList, requestData shows an empty list instead of sending a request.
	 */
	protected int queryType = -1;

	protected boolean useDefaultSort = true;

	protected boolean contextMenuEnabled = true;

	protected SortHelper sortHelper = null;

	/**
	 * Holds the value returned by the last send in requestData.
	 */
	protected int requestSerial = 0;

	protected int itemCount = 0;

	protected String[] columnNames;

	protected int[] columnIds;

	protected byte[] sortTypes;

	protected short startIndex;

	protected int defaultRow = -1;

	protected byte[] columnTypes;

	protected boolean loading = false;

	protected ArrayList<SecurityKey> codeList;

	protected int offset = 0;

	/**
	 * Filled by cacheQuoteItems and handed to the application by openDetail before it opens a
	 * detail screen.
	 */
	private List<StockPosition> stockRows = new ArrayList<StockPosition>();

	protected boolean sortEnabled = true;

	protected OnItemClickListener itemClickListener = new SinglePageItemClickListener(this);

	protected FunctionBar functionBar;

	/**
	 * currently displayed first row
	 */
	protected int firstRow = 0;

	/**
	 * 当前展示的首个column
	 */
	protected int firstColumn = 0;

	int margin = 6;

	protected boolean refreshPending = false;

	/**
	 * Receives responses to the requests sent by requestData, and also runs the layout task that
	 * initViews posts.
	 */
	public Handler handler = new SinglePageHandler(this);

	protected int layoutId;

	protected boolean loaded = false;

	public AbstractSinglePageHListView(Context context, String processId, Bundle bundle) {
		super(context, processId, bundle);
	}

	/**
	 * 推送数据中是否包含当前列表的任一代码
	 */
	static boolean containsPushedKey(AbstractSinglePageHListView view, PushDataMessage message) {
		boolean found = false;
		// Returns true at the first key in dataList that the message contains; a null or empty
		// dataList gives false.
		if (view.dataList != null && view.dataList.size() > 0) {
			for (int i = 0; i < view.dataList.size(); i++) {
				if (message.containsSecurity(view.dataList.get(i))) {
					return true;
				}
			}
			return found;
		}
		return found;
	}

	@Override
	public void initViews() {
		ViewGroup layout;
		if (this instanceof ListLayoutProvider) {
			FunctionBarConfig config = ((ListLayoutProvider) this).getSettings();
			String[] titles = ((ListLayoutProvider) this).getTitles();
			ArrayList<Integer> indexes = ((ListLayoutProvider) this).getIndexes();
			LinearLayout container = new LinearLayout(context);
			// The function bar appears only with more than one title, and the 1-pixel divider
			// below it only when pageIndex is 0.
			if (titles.length > 1) {
				ViewGroup.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
						ViewGroup.LayoutParams.FILL_PARENT);
				((LinearLayout.LayoutParams) lp).setMargins(0, 0, 0, 0);
				container.setLayoutParams(lp);
				container.setOrientation(LinearLayout.VERTICAL);
				functionBar = new FunctionBar(context);
				functionBar.setSelectedIndex(pageIndex);
				functionBar.setItems(titles, config, indexes);
				container.addView(functionBar);
				if (pageIndex == 0) {
					ImageView ctrl = new ImageView(context);
					ctrl.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 1));
					ctrl.setBackgroundColor(context.getResources().getColor(R.color.quote_title_line_bg_color));
					container.addView(ctrl);
				}
			}
			// Inflating with the container as root attaches the layout and returns the container,
			// so contentView also holds the function bar.
			layout = (ViewGroup) inflater.inflate(R.layout.quote_single_page_activity, container);
		} else {
			layout = (LinearLayout) inflater.inflate(R.layout.quote_single_page_activity, null);
		}

		contentView = layout;
		listView = (HListView) findView(R.id.HList);
		// findView must find R.id.HList in the inflated layout; every later step uses listView.
		if (listView == null) {
			throw new RuntimeException(
					"Your content must have a ListView or a HListView whose id attribute is 'android.R.id.list' or 'R.id.HList'");
		}
		listView.setOnItemClickListener(itemClickListener);
		listContainer = (LinearLayout) findView(R.id.list);
		contentLayout = (LinearLayout) findView(R.id.content);
		handler.post(new SinglePageLayoutTask(this));
		listSize = (short) WinnerApplication.getInstance().getParamConfig().getInt("list_size");
		// Registering the context menu requires context to be an Activity.
		if (contextMenuEnabled) {
			((Activity) context).registerForContextMenu(listView);
		}
		listView.disableTextFilter();
		listView.requestFocus();
		listView.requestFocusFromTouch();
		// bindColumns must come first, because resetListView builds titles and the adapter from
		// the arrays it fills.
		bindColumns();
		resetListView();

		if (useDefaultSort) {
			// The listener set earlier is reused; a new SinglePageScrollListener is made only
			// while cachedSortData is null.
			cachedSortData = this.cachedSortData;
			if (cachedSortData == null) {
				listView.setScrollListener(new SinglePageScrollListener(this));
			} else {
				listView.setScrollListener(cachedSortData);
			}
		}
	}

	protected ListScrollListener cachedSortData;

	/**
	 * @param queryType
	 *            查询类型
	 * @param categoryKey
	 *            类别码
	 */
	protected final void loadQuery(int queryType, String categoryKey) {
		// Starts the new query from the first row and first column and clears the adapter's paging
		// indexes.
		loaded = true;
		firstRow = 0;
		firstColumn = 0;
		startIndex = 0;
		pageSize = 0;
		if (null != this.adapter) {// 删除翻页信息
			this.adapter.initIndexes(firstRow);
			this.adapter.loadRow(firstColumn);
		}

		this.categoryKey = categoryKey;
		this.queryType = queryType;
		this.startIndex = 0;// 起始行
		this.pageSize = 0;
		// listSize is set back to 20 here, replacing any value read from configuration in
		// initViews.
		this.listSize = 20;
		updateItemCount();
		// The title bar receives updateSortTitle's return value, which is categoryKey, or "" when
		// categoryKey is null.
		TitleBarManager.getInstance().setTitle(updateSortTitle());
		requestData();
	}

	/**
	 * 代表点击了某一项进入了详情
	 * 
	 * @param id
	 */
	protected final void openDetail(long id) {
		StockPosition pos = new StockPosition();
		if (null != adapter) {
			Object obj = adapter.getItem((int) id);
			// Only DdxQuery items open a detail; for any other item, or when adapter is null, the
			// click does nothing.
			if (null != obj && obj instanceof DdxQuery) {
				DdxQuery fenShiQuery = (DdxQuery) adapter.getItem((int) id);
				pos.setProduct(fenShiQuery.getCurrentRecord());
				pos.setName(fenShiQuery.getText((byte) 1));
				// Navigates only when both the name (text field 1) and the product code are
				// non-empty.
				if (!StringUtils.isEmpty(pos.getName()) && !StringUtils.isEmpty(pos.getProduct().getCode())) {// 成功的接收到类型及代码字段
					WinnerApplication.getInstance().setNotices(stockRows);
					ActivityNavigator.openStockDetail(context, pos);
				}
			}
		}
	}

	protected final void addContentView(View view) {
		contentLayout.addView(view);
	}

	protected final void cacheQuoteItems(DdxQuery query, int len) {
		// Rebuilds stockRows from the first len records, moving the query's index to each record
		// in turn.
		stockRows.clear();
		for (int i = 0; i < len; i++) {
			query.setIndex(i);
			StockPosition stock = new StockPosition();
			stock.setName(query.getText((byte) 1));
			stock.setProduct(query.getCurrentRecord());
			try {
				// Both prices are text scaled by 1000, so "12340" gives 12.34; on a parse failure
				// the row is still added, keeping whatever prices were set before the failure.
				float preClosePrice = Float.parseFloat(query.getText((byte) 2)) / 1000.0F;
				stock.setCostPrice(preClosePrice);
				float downLimitPrice = Float.parseFloat(query.getText((byte) 49)) / 1000.0F;
				stock.setCurrentPrice(downLimitPrice);
			} catch (Exception e) {
				// 价格字段无法解析时忽略
			}
			stockRows.add(stock);
		}
	}

	@Override
	public final void onPush(PushDataMessage response) {
		final PushDataMessage resp = response;
		// Pushes are ignored until the adapter has a table source; the update runs on the UI
		// thread, which requires context to be an HsMainActivity.
		if (adapter != null && adapter.getTableSource() != null) {
			((HsMainActivity) context).runOnUiThread(new SinglePagePushTask(this, resp));
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		updateItemCount();
		if (sortEnabled) {
			// The SortHelper captures the current paging and sort values and takes a fresh serial
			// from nextRequestSerial.
			sortHelper = new SortHelper(queryType, startIndex, listSize, sortField, sortOrder, sortTypes, codeList,
					handler, nextRequestSerial());
			TradeConnection.registerPushListener(sortHelper);
		}
		PushManager.register(this);
	}

	@Override
	public void onPause() {
		// The SortHelper's push listener is removed before the page pauses; the page itself is
		// removed from PushManager after super.onPause.
		if (sortHelper != null) {
			TradeConnection.unregisterPushListener(sortHelper);
		}
		super.onPause();
		PushManager.unregister(this);
	}

	@Override
	public final List<SecurityKey> getKeys() {
		return dataList;
	}

	List<SecurityKey> dataList;

	short requestSeq;

	protected final short nextRequestSerial() {
		// Cycles through 0 to 498: starting from 0, calls return 1, 2 and so on, and after 498
		// comes (498 + 1) % 499 = 0.
		requestSeq = (short) ((requestSeq + 1) % 499);
		return requestSeq;
	}

	protected final void hideList() {
		listContainer.setVisibility(View.GONE);
		listView.setVisibility(View.GONE);
	}

	protected final void showList() {
		// Hands the page to PushManager again before the list is shown.
		PushManager.updateListener(this);
		listContainer.setVisibility(View.VISIBLE);
		listView.setVisibility(View.VISIBLE);
	}

	/**
	 * Like resetListView, but it also requests data.
	 */
	protected final void refreshList() {
		// Builds the same columns as resetListView but keeps the old headerTitle when sortField
		// has no column, then sends a request.
		columnMap.clear();
		if (columnIds != null) {
			for (int i = 0; i < columnIds.length; i++) {
				if (columnIds[i] != -1) {
					columnMap.put(columnIds[i], columnNames[i]);
				}
			}
		}
		adapter = new LoadingPlaceholderAdapter(context, columnTypes, layoutId);
		listView.setColumnCount(layoutId);
		listView.setTitles(columnNames, columnIds, new SinglePageSortClickListener(this));
		listView.setAdapter(adapter);
		// 13.34f / 2 = 6.67 dp, converted to pixels and used for both column paddings.
		int height = StringUtils.dipToPx(13.34f / 2);
		if (null != columnMap.get(sortField)) {
			headerTitle = columnMap.get(sortField);
		}
		listView.setColumnPadding(height, height);
		// The header arrow is redrawn only when the sort field belongs to a visible column.
		if (null != columnMap.get(sortField)) {
			updateSortTitle();
		}
		requestData();
	}

	protected final void resetListView() {
		columnMap.clear();
		headerTitle = "";
		if (columnIds != null) {
			for (int i = 0; i < columnIds.length; i++) {
				if (columnIds[i] != -1) {
					columnMap.put(columnIds[i], columnNames[i]);
				}
			}
		}
		// headerTitle was cleared above, so it stays "" unless sortField matches a column id.
		if (columnMap.get(sortField) != null) {
			headerTitle = columnMap.get(sortField);
		}

		listView.setColumnCount(layoutId);
		listView.setTitles(columnNames, columnIds, new SinglePageSortClickListener(this));
		adapter = new LoadingPlaceholderAdapter(context, columnTypes, layoutId);
		listView.setAdapter(adapter);
		int height = StringUtils.dipToPx(13.34f / 2);
		listView.setColumnPadding(height, height);
	}

	protected abstract void bindColumns();

	protected final void requestData() {
		// Any SortHelper push listener is removed before a new list is requested.
		TradeConnection.unregisterPushListener(sortHelper);

		// With no query type and no codes there is nothing to ask for; the adapter is set to zero
		// rows and the empty state is posted to the UI thread.
		if (queryType == -1 && (codeList == null || codeList.size() == 0)) {
			if (adapter != null) {
				adapter.setRowCount(0);
				((Activity) context).runOnUiThread(new SinglePageEmptyTask(this));
			}
		} else {

			// A MarkerEntry registered under categoryKey switches the request to a category query
			// built from that entry's sequence and items.
			Map<String, MarkerEntry> queryDefs = MarkerRegistry.getMarkerMap();
			if (queryDefs != null) {
				MarkerEntry definition = queryDefs.get(categoryKey);
				if (definition != null) {
					// A local copy is translated, so the sortField field keeps its list-query id;
					// ids not in the switch are sent unchanged.
					int sortField = this.sortField;
					// 转换为按类别查询使用的排序字段
					switch (sortField) {
					case 10049:
						sortField = 9;
						break;
					case 10050:
						sortField = 23;
						break;
					case 10053:
						sortField = 7;
						break;
					case 10054:
						sortField = 8;
						break;
					case 10057:
						sortField = 25;
						break;
					case 10059:
						sortField = 5;
						break;
					case 10060:
						sortField = 28;
						break;
					case 10067:
						sortField = 11;
						break;
					case 10070:
						sortField = 24;
						break;
					case 10122:
						sortField = 10033;
						break;
					}

					requestSerial = TradeRequests.sendBytesRequest(sortTypes, startIndex, listSize,
							sortField, sortOrder, definition.getSequence(), definition.getItems(), handler);
					return;
				}
			}
			// Without a matching MarkerEntry, the list request uses queryType, codeList and the
			// untranslated sortField.
			requestSerial = TradeRequests.sendListRequest(queryType, startIndex, listSize, sortField,
					sortOrder, sortTypes, codeList, handler);
		}
	}

	protected void updateItemCount() {
		// A MarkerEntry for categoryKey takes precedence; its kind becomes the count and the price
		// table is not consulted.
		itemCount = 0;
		Map<String, MarkerEntry> queryDefs = MarkerRegistry.getMarkerMap();
		if (queryDefs != null) {
			MarkerEntry definition = queryDefs.get(categoryKey);
			if (definition != null) {
				itemCount = definition.getKind();
				return;
			}
		}

		// Sums the group sizes of entries 4609, 4614 and 4621, with a missing entry counting 0:
		// groups 100, 200 and 50 give 350.
		if (queryType == 4609) {
			PriceTableMessage ptm = PriceTableMessage.getInstance();
			FieldInfo fieldInfo1 = PriceTableMessage.findEntry(4609);
			short len1 = 0;
			if (fieldInfo1 != null) {
				len1 = fieldInfo1.group;
			}
			ptm = PriceTableMessage.getInstance();
			FieldInfo fieldInfo2 = PriceTableMessage.findEntry(4614);
			short len2 = 0;
			if (fieldInfo2 != null) {
				len2 = fieldInfo2.group;
			}
			ptm = PriceTableMessage.getInstance();
			FieldInfo fieldInfo3 = PriceTableMessage.findEntry(4621);
			short len3 = 0;
			if (fieldInfo3 != null) {
				len3 = fieldInfo3.group;
			}
			itemCount = len1 + len2 + len3;

			// 深市包含三板时，需加入三板数量
			ptm = PriceTableMessage.getInstance();
			FieldInfo fieldInfo4 = PriceTableMessage.findEntry(4613);
			if (null != fieldInfo4) {
				// The 4613 group is added only when the "szmarket_contain_sanban" parameter is
				// exactly "true"; in the example, a group of 30 gives 380.
				boolean containSanban = WinnerApplication.getInstance().getParamConfig()
						.getString("szmarket_contain_sanban").equals("true");
				if (containSanban) {
					itemCount += fieldInfo4.group;
				}
			}
		} else {
			// For other types the table entry for queryType gives the count; with no entry and a
			// type other than 4865, itemCount stays 0.
			PriceTableMessage ptm = PriceTableMessage.getInstance();
			FieldInfo fieldInfo = PriceTableMessage.findEntry(queryType);
			if (fieldInfo != null) {
				itemCount = fieldInfo.group;
			} else if (queryType == 4865) {
				ptm = PriceTableMessage.getInstance();
				FieldInfo fieldInfo1 = PriceTableMessage.findEntry(4353);
				short len1 = 0;
				if (fieldInfo1 != null) {
					len1 = fieldInfo1.group;
				}
				ptm = PriceTableMessage.getInstance();
				FieldInfo fieldInfo2 = PriceTableMessage.findEntry(4609);
				short len2 = 0;
				if (fieldInfo2 != null) {
					len2 = fieldInfo2.group;
				}
				ptm = PriceTableMessage.getInstance();
				FieldInfo fieldInfo3 = PriceTableMessage.findEntry(4614);
				short len3 = 0;
				if (fieldInfo3 != null) {
					len3 = fieldInfo3.group;
				}
				ptm = PriceTableMessage.getInstance();
				FieldInfo fieldInfo4 = PriceTableMessage.findEntry(4621);
				short len4 = 0;
				if (fieldInfo4 != null) {
					len4 = fieldInfo4.group;
				}
				itemCount = len1 + len2 + len3 + len4;

				// 深市包含三板时，需加入三板数量
				ptm = PriceTableMessage.getInstance();
				FieldInfo fieldInfo5 = PriceTableMessage.findEntry(4613);
				if (null != fieldInfo5) {
					boolean containSanban = WinnerApplication.getInstance().getParamConfig()
							.getString("szmarket_contain_sanban").equals("true");
					if (containSanban) {
						itemCount += fieldInfo5.group;
					}
				}
			}

		}

	}

	protected final String updateSortTitle() {
		String pattern = "";
		if (sortOrder == 0) { // 顺序排列
			pattern = "↑";
		} else {
			pattern = "↓";
		}
		// Sort field 0 shows the plain title at once; other fields get the arrow through
		// setColumnTextAsync, and a blank headerTitle leaves the column text unchanged.
		if (sortField == 0) {
			if (headerTitle != null && headerTitle.trim().length() != 0) {
				listView.setColumnText(titleColumn, headerTitle);
			}
		} else {
			if (headerTitle != null && headerTitle.trim().length() != 0) {
				listView.setColumnTextAsync(titleColumn, headerTitle + pattern);
			}
		}
		if (categoryKey == null) {
			categoryKey = "";
		}
		return categoryKey;
	}

}
