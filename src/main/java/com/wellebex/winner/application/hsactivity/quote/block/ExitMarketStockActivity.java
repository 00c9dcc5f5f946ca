/*
 * Shows the stocks of one delisted-stock board as a paged list. It fetches the board's full stock
 * list once, caches it per market name, and serves each page by slicing the cache. sortField
 * carries the page's start offset into requestData. That offset is moved into savedStart before
 * the superclass sees it, and onStopHook puts it back. Replies are accepted only when they match
 * the stored requestId.
 */
package com.wellebex.winner.application.hsactivity.quote.block;

import android.os.Message;

import com.wellebex.protocol.message.body.packet.block.BlockStockRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.protocol.SecurityKey;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractBaseHListActivity;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class ExitMarketStockActivity extends AbstractBaseHListActivity {

	String marketName = "退市板块";
	HashMap<String, ArrayList<SecurityKey>> stockCache = new HashMap<String, ArrayList<SecurityKey>>();
	private int pageSize3 = 3;
	private HashMap<String, String> marketCodes = new HashMap<String, String>();
	ArrayList<String> columnNames2 = new ArrayList<String>();
	ArrayList<String> columnKeys = new ArrayList<String>();
	private String defaultMarketName = "其他";
	/**
	 * Stays -1 until the first page is served from the cache.
	 */
	private short savedStart = -1;

	@Override
	protected final void initContent() {
		sortColumnId = 0;
		headerTitles = new String[] { "证券名称", "最新", "涨跌", "涨幅", "昨收", "成交量", "成交额", "最高", "最低", "振幅", "量比", "换手", "市盈", "市净率" };
		headerColumnIds = new int[] { -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1 };
		sortTypes = new byte[] { 0x01, 0x31, 0x02, 0x32, 0x33, 0x2F, 0x30, 0x07, 0x28, 0x29, 0x0E, 0x0C, 0x03, 0x5D, 0x48 };
		itemTypes = new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 0x16, 0x17, 0xA, 0xD, 0xC, 0xF, 0x10 };
		title = getIntent().getStringExtra("market_name");
		if (title == null) {
			title = "上证退市";
		}
		marketName = title;
		// the board of each market name, from the config's "name-board,..." list, as ExitMarketStockView
		for (String entry : getWinnerApplication().getConfigStore().getString("exit_market_type").split(",")) {
			// Each entry must contain "-", or indexing [1] throws. For an entry like "a-b-c", only
			// "a" and "b" are used.
			marketCodes.put(entry.split("-")[0], entry.split("-")[1]);
		}
		switchCategory(-1, title);
	}

	@Override
	public final void requestData() {
		ArrayList<SecurityKey> list = stockCache.get(marketName);
		if (list == null) {
			// The returned id is kept so the listener ignores replies to any other request.
			requestId = TradeRequests.queryStatusD(listener, marketCodes.get(marketName));
		} else {

			// Takes a full page or the remainder. With 45 cached stocks and pageSize 20, sortField
			// 0 gives 20 and sortField 40 gives 5.
			int count = list.size() - sortField > pageSize ? pageSize : list.size() - sortField;
			SecurityKey[] pageEntries = new SecurityKey[count];
			items = new ArrayList<SecurityKey>();
			System.arraycopy(list.toArray(new SecurityKey[0]), sortField, pageEntries, 0, count);
			items = new ArrayList<SecurityKey>(Arrays.asList(pageEntries));
			savedStart = sortField;
			// items now holds only this page starting at index 0, so the offset is parked in
			// savedStart and sortField is zeroed before the superclass request.
			sortField = 0;
			super.requestData();
		}
	}

	ResponseHandler listener = new ResponseHandler() {

		@Override
		public final void onFinished() {
			StringUtils.showToast("获取失败");
		}

		@Override
		public final void onSuccess(Message msg) {
			if (msg.obj instanceof ResponseMessage) {
				dismissProgressDialog();
				final ResponseMessage rm = (ResponseMessage) msg.obj;
				if (rm.getRequestId() == requestId) {
					switch (rm.getFunctionId()) {
					case 228:
						BlockStockRequest requestA = new BlockStockRequest(rm.getBody());
						requestA.reset();
						ArrayList<SecurityKey> list = new ArrayList<SecurityKey>();
						while (requestA.moveNext()) {
							list.add(new SecurityKey(requestA.getStockCode(), Short.parseShort(requestA.getStockType())));
						}
						// The list is cached under the market name current when the reply arrives,
						// so the next requestData takes the cached branch.
						stockCache.put(marketName, list);

						// Runs the category switch again, now that the cache holds this market's
						// list.
						switchCategory(-1, marketName);

						break;
					default:
						break;
					}
				}
			}
		}
	};

	@Override
	protected final void onStartHook() {
		// More pages exist only if the cached list extends past the current page. With 45 stocks
		// and pageSize 20, offset 0 gives true and offset 40 gives false; with no cache it is
		// false.
		hasMore = stockCache.get(marketName) != null && stockCache.get(marketName).size() > sortField + pageSize;
	}

	@Override
	protected final void onStopHook() {
		super.onStopHook();
		// Restores the page offset that requestData zeroed, so sortField and pageStart point at
		// the page last shown.
		sortField = savedStart;
		pageStart = savedStart;
	}

}
