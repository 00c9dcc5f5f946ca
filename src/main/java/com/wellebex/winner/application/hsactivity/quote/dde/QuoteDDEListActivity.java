/*
 * A list screen of stocks ranked by DDE money-flow columns, with a function bar of market
 * categories read from the "dde_market_type" config. getTitles parses that config into bar labels,
 * a label-to-code map and an overflow "more" menu. Bar taps go through DdeMenuClickHandler and
 * menu picks through handleMenuItemClick; either switches category, loads the watchlist, or
 * changes the sorted period. The categoryId, title and items fields, inherited from the base list
 * activity, are the shared state these paths set before data is requested.
 */
package com.wellebex.winner.application.hsactivity.quote.dde;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.protocol.message.quote.DdxQuery;
import com.wellebex.protocol.message.quote.PriceTableMessage;
import com.wellebex.quote.message.info.FieldInfo;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractBaseHListActivity;
import com.wellebex.winner.application.hsactivity.base.interfaces.FunctionBarConfig;
import com.wellebex.winner.application.hsactivity.base.interfaces.ListLayoutProvider;
import com.wellebex.winner.client.MenuNode;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class QuoteDDEListActivity extends AbstractBaseHListActivity implements
		ListLayoutProvider {
	/**
	 * Set by getTitles when the first configured entry is the watchlist; initContent reads it to
	 * load the watchlist.
	 */
	private boolean watchlistSelected;

	public final int rowHeight = 18;
	public final int columnWidth = 10;
	public final int sortKeyCount = 3;
	public final int maxSelectCount = 3;

	/**
	 * Maps each bar label to the code string that follows the dash in its config entry.
	 */
	HashMap<String, String> marketCodes = new HashMap<String, String>();
	/**
	 * Config entries past the first maxSelectCount, reachable only through the "more" menu.
	 */
	ArrayList<String> extraMarkets = new ArrayList<String>();
	String moreLabel = "更多";
	FunctionBarConfig clickHandler;

	private void selectPeriod(String text) {
		sortColumnId = 11000;
		listView.setColumnText(1, text);
		reloadAscending();
	}

	/**
	 * Static so that DdeMenuClickHandler can reset the category. -1 is also the value the
	 * watchlist paths give categoryId.
	 */
	static int resetCategoryId(QuoteDDEListActivity activity) {
		activity.categoryId = -1;
		return -1;
	}

	@Override
	protected final boolean handleMenuItemClick(View v, MenuNode node) {
		switch (node.titleRes) {
		case R.string.mt_dde_a:
			// 沪深A股
			switchCategory(4097, "沪深A股");
			break;
		case R.string.mt_dde_net_flow:
			// 净流入
			selectPeriod("净流入");
			break;
		case R.string.mt_dde_DDX1:
			// 当日
			selectPeriod("当日");
			break;
		case R.string.mt_dde_DDX3:
			// 3日
			selectPeriod("3日");
			break;
		case R.string.mt_dde_DDX10:
			// 10日
			selectPeriod("10日");
			break;
		case R.string.mt_dde_sz_a:
			// 深A
			switchCategory(4609, "深证A股");
			break;
		case R.string.mt_dde_sh_a:
			// 沪A
			switchCategory(4353, "上证A股");
			break;
		case R.string.mt_dde_chuangYeBan:
			// 创业板
			switchCategory(4109, "创业板");
			break;
		case R.string.mt_dde_zhongXiaoBan:
			// 中小板
			switchCategory(4102, "中小板");
			break;
		case R.string.mt_dde_zixuan:
			// 自选股
			items = getWinnerApplication().getCacheStore().getMyStocks();
			switchCategory(-1, "自选股");
			break;
		case R.string.mt_stockSubMarket:
			// 子市场
			short marketCode = (short) ((Integer) node.tag).intValue();
			FieldInfo fi = PriceTableMessage.getInstance().findEntry(
					marketCode);
			// A code with no price-table entry is ignored, which leaves the category unchanged.
			if (fi != null) {
				String market = fi.name.trim();
				switchCategory(marketCode, market);
				functionBar.refresh();
			}
			break;
		default:
			return super.handleMenuItemClick(v, node);
		}
		return true;
	}

	@Override
	public final ViewGroup getContainer() {
		return null;
	}

	@Override
	protected final void initContent() {
		headerTitles = new String[] { "股票名称", "当日", "3日", "10日", "主力净流入",
				"涨幅", "涨跌" };
		// One id per header title, in the same order.
		headerColumnIds = new int[] { -1, 11000, 11001, 11002, 11003, -1, -1 };
		sortTypes = new byte[] { 1, 102, 103, 104, 105, 2, 4, 5, 49, 47, 48,
				50, 51 };
		itemTypes = new byte[] { 0, 1, 29, 30, 31, 32, 4, 3 };
		sortColumnId = 11000;
		if (watchlistSelected) {
			loadWatchlist();
		}
		titleColumn = 1;
		
	}

	@Override
	public final String[] getTitles() {
		// Entries are comma-separated and each has the form label-code; the first one sets the
		// initial title and category.
		String[] entries = this.getWinnerApplication().getConfigStore()
				.getConfig("dde_market_type").split(",");
		ArrayList<String> names = new ArrayList<String>();
		if (entries.length > 0) {
			if (entries[0].split("-")[0].equals("自选股")) {
				watchlistSelected = true;
			} else {
				categoryId = Short.decode(entries[0].split("-")[1]);
			}
		}
		// At most maxSelectCount, which is 3, entries become bar buttons.
		for (int i = 0; i < entries.length && i < maxSelectCount; i++) {
			String label = entries[i].split("-")[0];
			String code = entries[i].split("-")[1];
			
			names.add(label);
			marketCodes.put(label, code);
		}
		title = entries[0].split("-")[0];
		// This also runs when the first entry is the watchlist, so that entry must carry a
		// decodable code after its dash too.
		categoryId = Short.decode(entries[0].split("-")[1]);
		
		// With five entries, entries 3 and 4 go to extraMarkets and the bar gets four labels, the
		// last being moreLabel.
		for (int i = maxSelectCount; i < entries.length; i++) {
			extraMarkets.add(entries[i]);
		}
		if (extraMarkets.size() > 0) {
			names.add(moreLabel);
			ArrayList<MenuNode> menus = new ArrayList<MenuNode>();
			for (String v : extraMarkets) {
				String[] kv = v.split("-");
				String k = kv[0];
				// Each overflow node carries the sub-market title id that handleMenuItemClick
				// handles, with the decoded code as its tag.
				MenuNode node = new MenuNode(R.string.mt_stockSubMarket,k,Integer.decode(kv[1]));
				menus.add(node);
			}
			showMoreMenu(menus.toArray(new MenuNode[0]));
		}
		return names.toArray(new String[0]);
	}

	@Override
	public final ArrayList<Integer> getIndexes() {
		ArrayList<Integer> indexes = new ArrayList<Integer>();
		indexes.add(3);
		return indexes;
	}

	@Override
	public final FunctionBarConfig getSettings() {
		// Created once on first use and then reused.
		if (clickHandler == null) {
			clickHandler = new DdeMenuClickHandler(this);
		}
		return clickHandler;
	}

	@Override
	protected final String updateTitle() {
		super.updateTitle();
		return title + "-DDE决策";
	}
	
	/**
	 * 加载自选股
	 */
	public final void loadWatchlist() {
		String[] values = getWinnerApplication().getCacheStore().getMyStockCodes();
		// With no stored codes, the current items and categoryId stay untouched.
		if (values == null) {
			return;
		}

		if (items == null) {
			items = new ArrayList<SecurityKey>();
		} else if (items.size() > 0) {
			items.clear();
		}
		for (String v : values) {
			Log.d("MyStockActivity", v);
			// Empty code strings are skipped.
			if(!"".equals(v)){
				SecurityKey key = StringUtils.toSecurityKey(v);
				items.add(key);
			}
		}
		
		// -1 marks the watchlist. If the list ends up empty, an existing adapter is also given a
		// null source so the table shows no rows.
		if (items != null && items.size() > 0) {
			categoryId = -1;
		} else {
			if (adapter != null) {
				adapter.setTableSource((DdxQuery) null, 0);
				adapter.notifyDataSetChanged();
				categoryId = -1;
			}
		}
	}
}
