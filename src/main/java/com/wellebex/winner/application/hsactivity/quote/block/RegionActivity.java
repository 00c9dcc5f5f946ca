/*
 * Shows a list of regional boards (mode 0) or the stocks of one board (mode 1) in the same
 * activity. Clicking a board row whose function id is 5011 calls initFromItem. That switches to
 * stock columns and requestRealtimePage, which sets mode 1. switchCategory in mode 1 restores the
 * board columns and requestSortedPage sets mode 0. Each request first removes the current
 * SortHelper push listener. onResume replaces it with one whose function id fits the mode. The
 * static MainQuoteExpandList.queryMain lets the main list open a given board directly, and it is
 * cleared on pause.
 */
package com.wellebex.winner.application.hsactivity.quote.block;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.wellebex.protocol.message.quote.DdxQuery;
import com.wellebex.protocol.message.quote.PriceTableMessage;
import com.wellebex.quote.message.info.FieldInfo;
import com.wellebex.protocol.SecurityKey;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.base.activity.AbstractBaseHListActivity;
import com.wellebex.winner.application.hsactivity.quote.main.view.MainQuoteExpandList;
import com.wellebex.winner.application.hsactivity.quote.sort.SortHelper;
import com.wellebex.winner.client.MenuNode;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.connection.TradeRequests;

import java.util.ArrayList;

public class RegionActivity extends AbstractBaseHListActivity {
	/** False for the region list, whose columns cannot be sorted. */
	boolean sortable = true;
	private SecurityKey market;
	private byte mode = 0;
	private short defaultSortField = 0xF00;
	ArrayList<String> names = new ArrayList<String>();

	/**
	 * Switches to the stock columns, takes the title and board code from the item's text fields,
	 * and resets paging to the first page of 20. requestRealtimePage then sets mode 1 and sends
	 * the request.
	 */
	private void initFromItem(final DdxQuery item) {
		headerTitles = new String[] { "证券名称", "最新", "涨跌", "涨幅", "昨收", "成交量", "成交额", "最高", "最低", "振幅", "量比", "换手", "市盈", "市净率" };
		headerColumnIds = new int[] { -1, 10049, 10050, 10057, 10059, -1, 10067, 10053, 10054, 10070, 10060, -1, -1, -1 };
		sortTypes = new byte[] { 0x01, 0x31, 0x02, 0x32, 0x0E, 0x0C, 0x33, 0x2F, 0x30, 0x07, 0x28, 0x29, 0x08, 0x03, 0x5D, 0x48 };
		itemTypes = new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 0x16, 0x17, 0xA, 0xD, 0xC, 0xF, 0x10 };
		sortColumnId = 10057;
		titleColumn = 3;
		initAdapter();
		categoryId = defaultSortField;
		title = item.getText((byte) 113);
		sortField = 0;
		pageStart = 0;
		pageSize = 20;
		setCustomeTitle(updateTitle());
		// The board key pairs the code text with the market of the item's current record.
		market = new SecurityKey(item.getText((byte) 114), item.getCurrentRecord().getMarket());
		requestRealtimePage();

	}

	@Override
	protected final void initContent() {
		headerTitles = new String[] { "板块名称", "加权涨跌", "领涨股", "领涨涨幅", "领跌股", "领跌跌幅" };
		headerColumnIds = new int[] { -1, -1, -1, -1, -1, -1 };
		sortColumnId = -1;
		sortTypes = new byte[] { 0x71, 0x70, 0x74, 0x6C, 0x6E, 0x77, 0x6D, 0x6F, 0x73, 0x72 };
		itemTypes = new byte[] { 36, -1, 35, 42, 38, 48, 39 };
		titleColumn = 1;
		// Set here and not reset by any method in this class.
		sortable = false;
	}

	@Override
	public final void requestData() {
		if (mode == 0) {
			requestSortedPage();
		} else if (mode == 1) {
			requestRealtimePage();
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		MainQuoteExpandList.queryMain = null;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Picks the push function id for the current mode: 5011 for mode 0, 5009 for mode 1, and 0
		// for any other value.
		int functionId = mode == 0 ? 5011 :mode == 1 ?  5009:0;
		Intent intent = getIntent();
		int index = intent.getIntExtra("index", -1);
		// Opens the board at the given index of the shared main-list query. mode is set to 0, but
		// initFromItem leaves it at 1, hence functionId 5009.
		if (index != -1 && MainQuoteExpandList.queryMain != null) {
			mode = 0;
			MainQuoteExpandList.queryMain.setIndex(index);
			initFromItem(MainQuoteExpandList.queryMain);
			functionId = 5009;
		}

		int marketType = intent.getIntExtra("market_type", -1);
		String marketName = intent.getStringExtra("market_name");
		// A market type and name passed in the intent select that market as both the category and
		// the key.
		if (marketType != -1 && marketName != null) {
			categoryId = marketType;
			market = new SecurityKey("", marketType);
			switchCategory(categoryId, marketName);
		}
		// This refresh takes the place of the one that super.onResume registered.
		TradeConnection.unregisterPushListener(sortRequest);
		// Asks for pageSize + 1 rows, the same count that both request methods send.
		sortRequest = new SortHelper(categoryId, sortField, (short) (pageSize + 1), sortColumnId, sortOrder, sortTypes, market, handler, nextRequestId(), functionId);
		TradeConnection.registerPushListener(sortRequest);
	}

	private void requestSortedPage() {
		mode = 0;
		// The old push listener is removed before each request so updates for the previous view do
		// not arrive; a new sequence leaves its replies still on the way unshown.
		TradeConnection.unregisterPushListener(sortRequest);
		nextRequestId();
		// Clearing the rows keeps the previous view's data from showing while the reply is
		// awaited.
		adapter.setRowCount(0);
		adapter.notifyDataSetChanged();
		requestId = TradeRequests.sendQuoteDataRequest(categoryId, sortField, (short) (pageSize + 1), sortColumnId, sortOrder, sortTypes, market, handler);
	}

	private void requestRealtimePage() {
		mode = 1;
		TradeConnection.unregisterPushListener(sortRequest);
		adapter.setRowCount(0);
		adapter.notifyDataSetChanged();
		requestId = TradeRequests.sendSimpleRequest(categoryId, sortField, (short) (pageSize + 1), sortColumnId, sortOrder, sortTypes, market, handler);
		// The push listener gets its own fresh id, separate from requestId, and function id 5009,
		// matching what onResume registers in mode 1.
		sortRequest = new SortHelper(categoryId, sortField, (short) (pageSize + 1), sortColumnId, sortOrder, sortTypes, market, handler, nextRequestId(), 5009);
		TradeConnection.registerPushListener(sortRequest);
	}

	@Override
	public final void switchCategory(int categoryId, String title) {
		// From a board's stock list, rebuilds the board-list columns and adapter and sends a
		// board-list request, which sets mode 0, before the superclass switch. In mode 0 only the
		// superclass runs.
		if (mode == 1) {
			initContent();
			initAdapter();
			requestSortedPage();
		}
		super.switchCategory(categoryId, title);
	}

	@Override
	protected final void onItemClicked(ListView root, View child, int position, long id) {
		// Rows that are not DdxQuery are ignored. Board rows (5011) drill in, and other query rows
		// go to the superclass.
		if (adapter.getItem(position) instanceof DdxQuery) {
			final DdxQuery item = ((DdxQuery) adapter.getItem(position));
			if (item.getFunctionId() == 5011) {
				initFromItem(item);
			} else {
				super.onItemClicked(root, child, position, id);
			}
		}
	}

	@Override
	protected final boolean handleMenuItemClick(View v, MenuNode item) {
		boolean handled = true;
		switch (item.titleRes) {
		case R.string.mt_stockSubMarket: {
			// The menu tag must be an Integer; it is unboxed and narrowed to short.
			short mt = (short) (int) item.tag;
			FieldInfo fieldInfo = PriceTableMessage.getInstance().findEntry(mt);
			categoryId = 0;
			if (fieldInfo != null) {
				market = new SecurityKey("", mt);
				// The title comes from the price table's entry for this type when one exists,
				// otherwise from the menu label. Both branches set the same key.
				switchCategory(mt, fieldInfo.name.trim());
				functionBar.refresh();
			} else {
				market = new SecurityKey("", mt);
				switchCategory(mt, item.resolveLabel(this).toString());
				functionBar.refresh();
			}
		}
			break;
		default:
			// Returning false leaves other menu items to the caller.
			handled = false;
		}
		return handled;
	}
}
