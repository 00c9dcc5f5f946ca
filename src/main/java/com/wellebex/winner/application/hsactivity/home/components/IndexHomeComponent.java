/*
 * Drives the home screen's tabbed area. loadData parses the "home_info_no" config into label-code
 * tabs, builds the tab bar and picks which of four stacked views to show; createView must run
 * first, because loadData and applyTab use the views and text color it sets up. Stock data arrives
 * through HomeIndexListListener and through onResponse, which matches quote replies to requestId
 * and updates the shared myStocks list in place. Updates from responses and pushes are posted to
 * the UI thread. Push registration happens in onResume and is undone in onDestroy, but only once a
 * stock tab has been shown.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.protocol.message.push.PushReceiptQuery;
import com.wellebex.protocol.message.quote.BaseMessage;
import com.wellebex.protocol.message.quote.CombinedPacket;
import com.wellebex.protocol.message.quote.PushDataMessage;
import com.wellebex.quote.message.codec.MessageFactory;
import com.wellebex.marketdata.snapshot.QuoteView;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.adapter.BaseStockAdapter;
import com.wellebex.winner.application.widget.AEStyle;
import com.wellebex.winner.application.widget.HomeMessageListView;
import com.wellebex.winner.application.widget.HsTabView4NinePatch;
import com.wellebex.winner.application.widget.IndexStockListView;
import com.wellebex.winner.application.widget.InfoSerialsListView;
import com.wellebex.winner.application.widget.TabSwitchListener;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.push.PushListener;
import com.wellebex.winner.push.PushManager;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ColorTheme;
import com.wellebex.winner.crash.StringUtils;

import java.util.List;

public final class IndexHomeComponent extends HomeComponent implements
		PushListener {
	/**
	 * Static, so the alert state is shared by all instances. It is set from the record count of a
	 * 730003 reply and read in onResume to choose between querying again and jumping to the
	 * message tab.
	 */
	public static boolean hasAlerts = false;
	List<StockPosition> myStocks;
	List<SecurityKey> cachedStocks;
	/**
	 * Each entry is {label, type code}, taken from one comma-separated "label-code" config item.
	 * Code "8" is the stock list, "9" the grid on the stock list view, "10" the AE view and "11"
	 * the message list; any other code is a category for the info list.
	 */
	String[][] tabs;
	IndexStockListView stockListView;
	InfoSerialsListView infoListView;
	HomeMessageListView messageListView;
	AEStyle aeStyleView;
	HsTabView4NinePatch tabView;
	BaseStockAdapter<HomeMyStockView> stockAdapter;
	private int tabTextColor;
	private final String stockTypeCode = "8";
	private final String infoTypeCode = "9";
	private final String aeTypeCode = "10";
	private final String messageTypeCode = "11";
	protected boolean enabled = true;
	private boolean registered = false;
	/**
	 * Index of the last tab with code "8", or -1 when there is none; like messageTabIndex, it is
	 * recomputed at the end of each loadData that applies new tabs.
	 */
	private int stockTabIndex = -1;
	int selectedTab = 0;
	int messageTabIndex = -1;
	AdapterView.OnItemClickListener itemClickListener;
	private TabSwitchListener tabSwitchListener;
	/**
	 * Id of the latest stock load; 1039 replies carrying another nonzero id are dropped.
	 */
	public int requestId;
	public int sortType = 1;

	public IndexHomeComponent(Activity activity, Handler handler) {
		super(activity, handler);
		this.cachedStocks = null;
		this.itemClickListener = new HomeItemClickListener(this);
		this.tabSwitchListener = new IndexUpdateListener(this);
		this.requestId = 0;
	}

	/**
	 * Clears all three list adapters, then shows exactly one of the four views for the selected
	 * tab's code and hides the rest. With no tabs it stops after clearing. Every config entry must
	 * contain a dash, since element [1] is read.
	 */
	final void applyTab() {
		this.stockListView.setAdapter(null);
		this.infoListView.setAdapter(null);
		this.messageListView.setAdapter(null);
		if (this.tabs == null || this.tabs.length == 0)
			return;
		String selectedTypeCode = this.tabs[this.selectedTab][1];
		if (selectedTypeCode.equals(this.aeTypeCode)) {
			this.aeStyleView.setVisibility(View.VISIBLE);
			this.infoListView.setVisibility(View.GONE);
			this.stockListView.setVisibility(View.GONE);
			this.messageListView.setVisibility(View.GONE);
		} else if (selectedTypeCode.equals(this.stockTypeCode)) {
			this.stockListView.setDividerHeight(1);
			this.aeStyleView.setVisibility(View.GONE);
			this.infoListView.setVisibility(View.GONE);
			this.stockListView.setVisibility(View.VISIBLE);
			this.messageListView.setVisibility(View.GONE);
			// Marks that pushes are needed, so from then on onResume registers this component and
			// onDestroy unregisters it. During the first loadData, stockTabIndex is still -1 here,
			// because loadData computes it only after applyTab, so this call sends no request.
			this.registered = true;
			if (this.stockTabIndex != -1
					&& this.selectedTab == this.stockTabIndex)
				this.requestStockData();
		} else if (selectedTypeCode.equals(this.infoTypeCode)) {
			// Code "9" reuses the stock list view with a grid adapter rather than the info list.
			this.showStockAdapter();
			this.stockListView.setDividerHeight(0);
			this.aeStyleView.setVisibility(View.GONE);
			this.infoListView.setVisibility(View.GONE);
			this.stockListView.setVisibility(View.VISIBLE);
			this.messageListView.setVisibility(View.GONE);
		} else if (messageTypeCode.equals(selectedTypeCode)) {
			this.stockListView.setVisibility(View.GONE);
			this.aeStyleView.setVisibility(View.GONE);
			this.infoListView.setVisibility(View.GONE);
			this.messageListView.setVisibility(View.VISIBLE);
			this.messageListView.setDividerHeight(1);
			this.messageListView.showLoading();
		} else {
			this.infoListView.setVisibility(View.VISIBLE);
			this.stockListView.setVisibility(View.GONE);
			this.aeStyleView.setVisibility(View.GONE);
			this.infoListView.setCategory(selectedTypeCode);
			this.infoListView.setDividerHeight(1);
			this.messageListView.setVisibility(View.GONE);
		}
	}

	/**
	 * Installs a new NineCaseGridAdapter only on a "9" tab, and only when the stock list has no
	 * adapter or its tag is "yes"; otherwise the current adapter stays. The tag then becomes "no",
	 * so repeated calls do not rebuild the adapter until applyTab clears it.
	 */
	final void showStockAdapter() {
		String selectedTypeCode = this.tabs[this.selectedTab][1];
		if (selectedTypeCode.equals(this.infoTypeCode)
				&& (this.stockListView.getAdapter() == null
						|| this.stockListView.getTag().equals("yes"))) {
			this.stockListView.setTag("no");
			NineCaseGridAdapter gridAdapter = new NineCaseGridAdapter(
					this.activity);
			this.stockListView.setAdapter(gridAdapter);
		}
	}

	private void requestStockData() {
		// The id returned by loadStocks is kept as requestId, the value onResponse matches 1039
		// replies against.
		this.requestId = this.stockListView.loadStocks(this.handler);
		this.notifyUi();
	}

	// Binds the current stock list to the list view, or the grid adapter on the "9" tab
	static void refreshStockList(IndexHomeComponent owner) {
		// Does nothing until tabs are loaded. On a "8" tab the shared adapter is created once and
		// refilled with myStocks. It is re-bound only when the view has no adapter or its tag is
		// "yes"; otherwise it is only notified, and a null list detaches it.
		if (owner.tabs != null) {
			String selectedTypeCode = owner.tabs[owner.selectedTab][1];
			if (selectedTypeCode.equals(owner.stockTypeCode)) {
				if (owner.tabs[owner.selectedTab][1].equals(owner.stockTypeCode)) {
					// Static flag on the row class, so it applies to every HomeMyStockView.
					HomeMyStockView.compact = false;
					if (owner.stockAdapter == null) {
						owner.stockAdapter = new BaseStockAdapter<HomeMyStockView>(
								owner.activity, HomeMyStockView.class);
					}
					owner.stockAdapter.setItems(owner.myStocks);
					if (owner.myStocks == null) {
						owner.stockListView.setAdapter(null);
					} else if (owner.stockListView.getAdapter() != null
							&& !owner.stockListView.getTag().equals("yes")) {
						owner.stockAdapter.notifyDataSetChanged();
					} else {
						owner.stockListView.setTag("no");
						owner.stockListView.setAdapter(owner.stockAdapter);
					}
				}
			} else if (selectedTypeCode.equals(owner.infoTypeCode)) {
				owner.showStockAdapter();
			}
		}
	}

	final void notifyUi() {
		// Because a RefreshTask is posted, network and push callbacks can call this from any
		// thread.
		this.activity.runOnUiThread(new RefreshTask(this));
	}

	@Override
	public final List<SecurityKey> getKeys() {
		// Reads the keys from the stock list view whenever a stock tab exists or nothing is
		// cached. The cached list, such as the one set by HomeIndexListListener, is reused only
		// when there is no stock tab.
		if (this.cachedStocks == null || stockTabIndex != -1)
			this.cachedStocks = this.stockListView.getStocks();
		return this.cachedStocks;
	}

	@Override
	public final void loadData() {
		String infoConfig = WinnerApplication.getInstance().getConfigStore()
				.getString("home_info_no");
		if (infoConfig == null || infoConfig.length() == 0)
			return;
		// Example: the config "A-8,B-9" yields tabs {{"A","8"},{"B","9"}}, so stockTabIndex
		// becomes 0. Labels take no part in the change check, so renaming a tab alone is ignored.
		String[] allTabs = infoConfig.split(",");
		String[][] tabs = new String[allTabs.length][];
		for (int i = 0; i < tabs.length; i++)
			tabs[i] = allTabs[i].split("-");
		// On reload the new tabs are applied only when the tab count or some entry's code at the
		// same index differs.
		if (this.tabs != null) {
			boolean dirty = this.tabs.length != tabs.length;
			for (int i = 0; !dirty && i < this.tabs.length; i++) {
				// Both arrays have the same length here.
				if (!this.tabs[i][1].equals(tabs[i][1])) {
					dirty = true;
					break;
				}
			}
			if (!dirty)
				return;
			this.tabs = tabs;
			// A changed config always resets the selection to the first tab before the tabs are
			// applied again.
			this.selectedTab = 0;
			this.applyTab();
		} else if (this.tabs == null) {
			this.tabs = tabs;
			this.applyTab();
		}
		// The old tabs are dropped first, so a second pass shows only the new ones, the first selected.
		this.tabView.reset();
		this.tabView.setTabSwitchListener(this.tabSwitchListener);
		for (int i = 0; i < this.tabs.length; i++) {
			// Labels come from element [0]. All tabs share the small font size and the normal
			// color read in createView.
			this.tabView.addTab(this.tabs[i][0], StringUtils.pxToSp(StringUtils
					.getDimension(R.dimen.font_small)), this.tabTextColor);
		}
		this.tabView.setPressedTextColor(ColorTheme
				.getColor2(R.color.pressed_btn_color));
		this.tabView.build();
		// Both indexes are cleared before the scan, so a removed stock or message tab leaves -1.
		// With duplicate codes, the last index wins.
		this.stockTabIndex = this.messageTabIndex = -1;
		for (int i = 0; i < this.tabs.length; i++)
			if (this.tabs[i][1].equals(this.stockTypeCode))
				this.stockTabIndex = i;
			else if (!this.tabs[i][1].equals(this.infoTypeCode)) {
				if (this.tabs[i][1].equals(messageTypeCode))
					this.messageTabIndex = i;
			}
	}

	@Override
	public final void createView(ViewGroup parent) {
		this.dataSource = this.dataHelper.createTheme();
		// With attachToRoot true, inflate returns the parent itself, so parent must be a
		// LinearLayout for this cast to succeed.
		LinearLayout view = (LinearLayout) LayoutInflater
				.from(this.activity)
				.inflate(R.layout.home_news_layout, parent, true);
		this.stockListView = (IndexStockListView) view
				.findViewById(R.id.list);
		this.stockListView.getLayoutParams();
		this.infoListView = (InfoSerialsListView) view
				.findViewById(R.id.infolist);
		this.infoListView.getLayoutParams();
		this.stockListView.setTextFilterEnabled(false);
		this.stockListView.requestFocus();
		this.stockListView.requestFocusFromTouch();
		this.stockListView.setPadding(0, 0, 0, 0);
		this.infoListView.setPadding(0, 0, 0, 0);
		this.stockListView.setOnItemClickListener(this.itemClickListener);
		// Loaded stock lists come back through HomeIndexListListener, which stores them here and
		// triggers a refresh.
		this.stockListView.setListener(new HomeIndexListListener(this));
		this.messageListView = (HomeMessageListView) view
				.findViewById(R.id.message_list);
		this.messageListView.getLayoutParams();
		this.messageListView.setPadding(0, 0, 0, 0);
		this.aeStyleView = (AEStyle) view.findViewById(R.id.pingan);
		this.tabView = (HsTabView4NinePatch) view
				.findViewById(R.id.tabview);
		this.tabView.reset();
		this.tabView.setNormalBackground(R.drawable.tabview_selector_left,
				R.drawable.tabview_selector_middle,
				R.drawable.tabview_selector_right);
		this.tabView.setSelectedBackground(
				R.drawable.s_home_tab_l_highlighted,
				R.drawable.s_home_tab_c_highlighted,
				R.drawable.s_home_tab_r_highlighted);
		// Must be read before loadData adds the tabs, since every tab uses this color.
		this.tabTextColor = parent.getResources().getColor(
				R.color.tab_normal_btn_color);
	}

	@Override
	public final void onPush(PushDataMessage message) {
		// Quote pushes are applied on the UI thread by QuoteUpdateTask.
		this.activity.runOnUiThread(new QuoteUpdateTask(this, message));
	}

	@Override
	public final void onResponse(ResponseMessage response) {
		// Status 1 means failure: the error text is shown and the body is not parsed.
		if (response.getStatus() == 1) {
			StringUtils.showMessage(response.getErrorInfo());
		} else {
			switch (response.getFunctionId()) {
				case 730003: {
					// Alerts are tracked only when a message tab ("11") exists. Any record in the
					// reply sets hasAlerts, and none clears it.
					if (this.messageTabIndex != -1) {
						PushReceiptQuery pushReceiptQuery = new PushReceiptQuery(
								response.getBody());
						if (pushReceiptQuery.getRecordCount() > 0) {
							hasAlerts = true;
						} else {
							hasAlerts = false;
						}
						this.activity.runOnUiThread(new RefreshRunnable(this));
					}

					break;
				}
				case 1039: {
					// A reply is used when its id equals requestId or is 0. Example: with
					// requestId 5, ids 5 and 0 are accepted and 7 is dropped.
					if (this.requestId != response.getRequestId()
							&& response.getRequestId() != 0)
						break;
					if (response.getBody() == null)
						break;
					QuoteView quote = new QuoteView(response
							.getBody());
					// Every stock whose product the quote selects gets the description as its
					// name, the last price as cost price and the average price as current price;
					// its percent text is reset to null. Replies that arrive before myStocks is
					// set are ignored.
					if (this.myStocks != null) {
						for (StockPosition stock : this.myStocks)
							if (quote.selectKey(stock.getProduct())) {
								stock.setName(quote.getDescription());
								stock.setCostPrice(quote.getLastPrice());
								stock.setCurrentPrice(quote.getAveragePrice());
								stock.setPercentText(null);
							}
						this.notifyUi();
					}
					break;
				}
				case 36862: {
					// Each sub-packet is decoded separately, and only quote packets update the
					// stocks, the same way as 1039, with one refresh per quote. If myStocks is
					// null, the break leaves the packet loop.
					CombinedPacket packet = new CombinedPacket(
							response.getBody());
					if (packet.getData() != null) {
						int count = packet.getCount();
						for (int i = 0; i < count; i++) {
							BaseMessage base = MessageFactory.create(packet
									.getPacket(i));
							if (base instanceof QuoteView) {
								QuoteView quote = (QuoteView) base;
								if (this.myStocks != null) {
									for (StockPosition stock : this.myStocks)
										if (quote.selectKey(stock.getProduct())) {
											stock.setName(quote.getDescription());
											stock.setCostPrice(quote
													.getLastPrice());
											stock.setCurrentPrice(quote
													.getAveragePrice());
											stock.setPercentText(null);
										}
									this.notifyUi();
								} else
									break;
							}
						}
					}
					break;
				}
				default:
					break;
			}
		}
	}

	@Override
	public final void onResume() {
		// When alerts are already known, the tab bar jumps to the message tab; otherwise the alert
		// query is sent, and its 730003 reply sets hasAlerts.
		if (messageTabIndex != -1) {
			if (!hasAlerts) {
				// 预警提醒请求
				TradeRequests.sendPushRequestWithStatus(StringUtils
						.getMobileNo(), 1, 20, this.handler);
			} else {
				this.tabView.selectTab(messageTabIndex);
			}
		}

		// 请求行情数据
		if (this.stockTabIndex != -1 && this.selectedTab == this.stockTabIndex)
			this.requestStockData();
		else if (this.infoListView.getVisibility() == android.view.View.VISIBLE) {
			// A visible info list reloads its content on every resume instead of requesting
			// quotes.
			this.infoListView.refresh();
		}
		// registered is set only by showing a stock tab, so a component that never showed one
		// never touches PushManager.
		if (this.registered)
			PushManager.register(this);
	}

	@Override
	public final void onDestroy() {
		if (this.registered)
			PushManager.unregister(this);
	}

}
