/*
 * Shows delisted stocks by market board, paging through a cached list of security keys.
 * initColumns reads up to three name-code pairs from the exit_market_type config. sendRequest
 * either asks the server for the current market's stock list when marketStocks has none, or copies
 * one page of cached keys into dataItems and lets the base class query quotes. prepareData
 * re-enters through requestQuote, and onRefreshEnd restores the page start kept in packetStart.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.content.Context;
import android.os.Bundle;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.AbstractBaseHListView;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ResponseHandler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

/**
 * 退市股票列表页
 */

public class ExitMarketStockView extends AbstractBaseHListView {

	/**
	 * Caps how many config entries are read; any further entries are ignored.
	 */
	private int maxMarkets = 3;// 最多3个板块

	String currentMarket = "退市板块";// market代码
	/**
	 * Keyed by market code; a missing entry makes sendRequest fetch the list instead of paging.
	 */
	HashMap<String, ArrayList<SecurityKey>> marketStocks = new HashMap<String, ArrayList<SecurityKey>>();
	/**
	 * Maps a config market name, the form market_name arrives in, to its code.
	 */
	private HashMap<String, String> marketNames = new HashMap<String, String>();
	ArrayList<String> marketNameList = new ArrayList<String>();
	ArrayList<String> marketCodes = new ArrayList<String>();

	private String otherName = "其他";

	ResponseHandler quoteCallback = new ExitMarketStockCallback(this);

	public ExitMarketStockView(Context context, String pageName, Bundle args) {
		super(context, pageName, args);
		initViews();
	}

	@Override
	public final void initViews() {
		super.initViews();
	}

	@Override
	public final void onResume() {
		super.onResume();
		// Defaults to 上证退市 when no market_name is given; a name absent from the config makes
		// currentMarket null.
		sortTitle = arguments.getString("market_name");
		if (sortTitle == null) {
			sortTitle = "上证退市";
		}
		currentMarket = marketNames.get(sortTitle);
		requestQuote(-1, currentMarket);
	}

	@Override
	protected final void initColumns() {
		sortFieldId = 0;
		columnTitles = new String[] { "证券名称", "最新", "涨跌", "涨幅", "昨收", "成交量", "成交额",
				"最高", "最低", "振幅", "量比", "换手", "市盈", "市净率" };
		columnIds = new int[] { -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
				-1, -1, -1 };
		sortKeys = new byte[] { 1, 49, 2, 50, 51, 47, 48, 7, 40, 41, 14, 12, 3, 93, 72 };
		fieldTypes = new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 22, 23, 10, 13, 12, 15, 16 };

		sortTitle = arguments.getString("market_name");
		String marketString = WinnerApplication.getInstance().getConfigStore().getString("exit_market_type");

		// Each entry must have the form name-code, as in n1-c1,n2-c2; an entry without a dash
		// throws ArrayIndexOutOfBoundsException, and a null config value throws on split.
		String[] marketStr = marketString.split(",");
		for (int i = 0; i < marketStr.length && i < maxMarkets; i++) {
			String[] tmp = marketStr[i].split("-");
			String name = tmp[0];
			String code = tmp[1];
			marketCodes.add(name);
			marketNames.put(name, code);
		}

		if (sortTitle == null) {
			sortTitle = "上证退市";
		}

		currentMarket = marketNames.get(sortTitle);
		requestQuote(-1, sortTitle);
	}

	@Override
	protected final void sendRequest() {
		int count = 0;
		ArrayList<SecurityKey> list = marketStocks.get(currentMarket);
		if (list == null) {
			requestId = TradeRequests.queryStatusD(quoteCallback, currentMarket);
		} else {
			// The page is capped by what remains after startPos: with 45 cached keys, startPos 40
			// and pageSize 20, count is 5.
			if (list.size() - startPos > pageSize) {
				count = pageSize;
			} else {
				count = list.size() - startPos;
			}
			SecurityKey[] packet = new SecurityKey[count];
			dataItems = new ArrayList<SecurityKey>();
			System.arraycopy(list.toArray(new SecurityKey[0]), startPos, packet, 0, count);
			dataItems = new ArrayList<SecurityKey>(Arrays.asList(packet));
			packetStart = startPos;
			// startPos is saved in packetStart and reset to 0 because dataItems now begins at the
			// page's first key; onRefreshEnd puts it back.
			startPos = 0;
			super.sendRequest();
		}
	}

	private short packetStart = -1;

	/**
	 * Shows the market's stocks once its list has been cached.
	 */
	static void prepareData(ExitMarketStockView view, String market) {
		view.requestQuote(-1, market);
	}

	@Override
	protected final void onRefreshStart() {
		// A next page exists only when the cached list holds more than startPos + pageSize keys:
		// 45 keys at startPos 20 with pageSize 20 gives true.
		hasNextPage = (marketStocks.get(currentMarket) != null && marketStocks.get(currentMarket).size() > startPos + pageSize);
	}

	@Override
	protected final void onRefreshEnd() {
		super.onRefreshEnd();
		pageIndex = startPos = packetStart;
	}
}
