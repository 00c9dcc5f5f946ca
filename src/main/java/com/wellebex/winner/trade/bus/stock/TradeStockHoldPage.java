/*
 * Shows the account's holdings in a titled list with a money summary flipper, and routes each
 * row's menu actions to buy, sell, detail or quote. refresh clears the cached entrusts, marks the
 * page unloaded and sends a position query. Its replies, like those of the per-stock query, go to
 * the shared queryCallback handler. prepare builds the menu only when a current account exists,
 * and initPage wires the list to itemClickListener. The static helpers update totalAssets and
 * loaded from outside an instance.
 */
package com.wellebex.winner.trade.bus.stock;

import com.wellebex.sdk.core.model.packet.trade.TablePacket;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractActivity;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeDetailWindow;
import com.wellebex.winner.client.ClientSession;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.TradeFactory;
import com.wellebex.winner.trade.model.KeyValue;
import com.wellebex.winner.trade.model.TradeRecord;
import com.wellebex.winner.trade.query.TradeQueryDataSource;
import com.wellebex.winner.trade.views.listview.ItemActionListener;
import com.wellebex.winner.trade.views.listview.MenuItem2;
import com.wellebex.winner.trade.views.listview.TitleListAdapter;
import com.wellebex.winner.trade.views.listview.TitleListView;
import com.wellebex.winner.views.PointFlipper;
import com.wellebex.winner.views.tab.TabContext;
import com.wellebex.winner.views.tab.TabPage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 账户持仓界面
 *
 */
public class TradeStockHoldPage extends TabPage {

	protected TradeHoldMoneyAdapter moneyAdapter;
	protected TitleListView titleList;
	protected TitleListAdapter listAdapter;
	protected List<MenuItem2> menuItems;
	protected TableRow2 holdData;
	protected TradeQueryDataSource query;
	protected TradeDetailWindow actionPopup;
	KeyValue tradeFilter;
	protected List<TradeRecord> entrusts;
	private PointFlipper moneyFlipper;
	
	/**
	 * Reused for the quote action; its name is set from the selected row before querying.
	 */
	StockPosition nameQuery;
	/**
	 * Snapshots whose values subtractHoldingValues sums; an entry with price -1 adds nothing.
	 */
	HashMap<String, PriceSnapshot> stockHoldings;
	ArrayList<SecurityKey> holdItems;
	float totalAssets;
	float totalProfit;
	boolean loaded;

	protected ResponseHandler queryCallback;
	protected ItemActionListener itemClickListener;
	Context context;

	public TradeStockHoldPage(Context context, TabContext c) {
		super(context, c);
		this.entrusts = new ArrayList<TradeRecord>(3);
		this.nameQuery = new StockPosition();
		this.stockHoldings = new HashMap<String, PriceSnapshot>();
		this.holdItems = new ArrayList<SecurityKey>();
		this.totalAssets = 0f;
		this.totalProfit = 0f;
		this.loaded = false;
		this.queryCallback = new TradeStockHoldHandler(this);
		this.itemClickListener = new HoldPageListener(this);
		this.context = context;
	}

	/** Subtracts the value of all held stocks from the total assets and returns the remainder. */
	static float subtractHoldingValues(TradeStockHoldPage page) {
		float total = 0.0F;
		for (PriceSnapshot snapshot : page.stockHoldings.values()) {
			double previous = total;
			double value;
			// A price of -1 contributes zero. Otherwise the term is maxPrice × (price + minPrice):
			// maxPrice 200, price 10.0 and minPrice 0.5 give 2100.
			if (-1.0 != snapshot.price) {
				double price = snapshot.price + snapshot.minPrice;
				value = snapshot.maxPrice * price;
			} else {
				value = 0.0;
			}
			// Summed in double and then narrowed to float for each entry, so rounding builds up
			// over many holdings.
			total = (float) (value + previous);
		}
		// The page total changes in place, so a second call subtracts the holdings again.
		page.totalAssets -= total;
		return page.totalAssets;
	}

	static boolean markLoaded(TradeStockHoldPage page) {
		page.loaded = true;
		return true;
	}

	protected void initView() {
		inflate(getContext(), R.layout.trade_hold_tabpage, this);

	}

	/**
	 * Moves holdData to the tapped row first, so every branch reads that row's stock_code or
	 * stock_name. IDs 0 and 1 open functions "1-21-4-1" and "1-21-4-2" with the code in a bundle.
	 * An unlisted ID opens the empty function ID.
	 */
	protected void onMenuSelected(int btn, int buttonID) {
		holdData.setPosition(btn);
		Bundle bundle = new Bundle();
		bundle.putString("stock_code",
				holdData.getField("stock_code"));
		String fundID = "";

		switch (buttonID) {
		case 0:
			fundID = "1-21-4-1";
			break;
		case 1:
			fundID = "1-21-4-2";
			break;
		case 2:
			// The popup is created once and reused for later detail requests.
			if (actionPopup == null) {
				actionPopup = new TradeDetailWindow(getContext());
				actionPopup.setFocusable(true);
				actionPopup.setOutsideTouchable(false);
			}
			actionPopup.showDetail(new TablePacket(holdData.getBody()), btn);
			holdData.setPosition(btn);
			// Only when config trade_hold_to_histroy_deal is "1" does the popup get a search
			// intent for function "1-21-4-12", filtered by the row's code.
			if(WinnerApplication.getInstance().getConfigStore().getString("trade_hold_to_histroy_deal").equals("1")){
				Intent intent = new Intent();
				intent.putExtra("search_fuction_name", "历史成交明细");
				intent.putExtra("search_id", "1-21-4-12");
				intent.putExtra("search_code", holdData.getField("stock_code"));
				actionPopup.setSearchIntent(intent);
			}
			actionPopup.showAtLocation(((Activity) getContext()).getWindow()
					.getDecorView(), Gravity.CENTER, 0, 0);
			return;
		case 3:
			((AbstractActivity)context).showProgressDialog();
			// The cast on the line above requires the page's context to be an AbstractActivity.
			nameQuery.setName(holdData.getField("stock_name"));
			queryStockPosition();
			return;
		default:
			break;
		}
		openFunction(fundID, bundle);

	}

	@Override
	public void initPage() {
		// The query handler is created before the views. The money flipper and its adapter are
		// optional and are skipped when the layout has no such view.
		query = TradeFactory.createQueryHandler("");
		initView();
		titleList = (TitleListView) findViewById(R.id.trade_titlelist);

		moneyFlipper = (PointFlipper) findViewById(R.id.trade_hold_money);
		if (moneyFlipper != null) {
			moneyFlipper.setPointColor(getResources().getColor(
					R.color.colorfull_bg_textcolor));
			moneyAdapter = new TradeHoldMoneyAdapter(getContext());
			moneyFlipper.setAdapter(moneyAdapter);
		}

		listAdapter = new TitleListAdapter(getContext());

		titleList.setAdapter(listAdapter);
		titleList.setCallback(itemClickListener);
	}

	protected void queryFund() {
		ClientSession session = WinnerApplication.getInstance()
				.getAccountStore().getCurrentAccount();
		TradeRequests.sendPositionQuery(queryCallback, null,
				session.isBusinessType3());
	}

	public void queryStockPosition() {
		// Needs holdData positioned on a row, which onMenuSelected does first.
		TradeRequests.sendStringQuery(queryCallback, 0,
	                holdData.getField("stock_code"));
	}

	@Override
	protected final void refresh() {
		// Cached entrusts and the loaded flag are cleared before the query is sent, so the new
		// reply starts from empty state.
		entrusts.clear();
		loaded = false;
		queryFund();
	}

	@Override
	protected final boolean prepare() {
		// Returns false without a current account, leaving menuItems unbuilt. Otherwise the four
		// items are added in the order buy, sell, detail, quote.
		if (WinnerApplication.getInstance().getAccountStore()
				.getCurrentAccount() == null)
			return false;

		menuItems = new ArrayList<MenuItem2>(3);
		menuItems.add(new MenuItem2("买入", getResources().getDrawable(
				R.drawable.t_list_menu_buy)));
		menuItems.add(new MenuItem2("卖出", getResources().getDrawable(
				R.drawable.t_list_menu_sell)));
		menuItems.add(new MenuItem2("详情", getResources().getDrawable(
				R.drawable.t_list_menu_detail)));
		menuItems.add(new MenuItem2("行情", getResources().getDrawable(
				R.drawable.t_list_menu_quote)));
		return true;
	}
}
