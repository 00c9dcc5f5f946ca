/*
 * Option quote list page that works in one of two modes, chosen by the "sort_option_type" config
 * value. With "0" it shows the default option list and leaves requests and clicks to
 * AbstractBaseHListView. Otherwise it shows one market's list, sends its own batch quote request,
 * and opens the ladder view "1-35-1" for a tapped row. initColumns sets the columns, sort keys,
 * market type and title for the mode, and onResume shows that title in the title bar.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.wellebex.protocol.message.quote.DdxQuery;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.AbstractBaseHListView;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.menu.bar.TitleBarManager;
import com.wellebex.winner.application.menu.bar.ViewNavigator;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.connection.TradeRequests;

/***
 * 期权行情
 */
public class StockOptionView extends AbstractBaseHListView {
	/**
	 * initColumns replaces this with the config string, and every later branch compares it with
	 * "0".
	 */
	private String sortOptionType = "0";
	/** Set when the page shows the default option list rather than a chosen market. */
	boolean isDefaultList;

	public StockOptionView(Context context, String tag, Bundle args) {
		super(context, tag, args);
		// The parent's initViews is called directly; the override below only forwards to the same
		// call.
		super.initViews();
	}

	@Override
	public final void initViews() {
		super.initViews();
	}

	@Override
	protected final void onListItemClick(ListView l, View v, int position,
			long id) {
		// In default mode the parent handles the click; otherwise the clicked row becomes a
		// StockPosition that is passed to the ladder page.
		if (sortOptionType.equals("0")) {
			super.onListItemClick(l, v, position, id);
		} else {
			StockPosition stock = new StockPosition();
			if (listAdapter == null)
				return;
			Object stockObj = listAdapter.getItem((int) id);
			// Only DdxQuery items open the ladder; a click on any other item type is ignored.
			if (stockObj instanceof DdxQuery) {
				DdxQuery stockInfo = (DdxQuery) listAdapter.getItem((int) id);
				stock.setProduct(stockInfo.getCurrentRecord());
				stock.setName(stockInfo.getText((byte) 1));
				Bundle b = new Bundle();
				// "option_object_stock" is the key StockOptionLadderView.initViews reads the
				// underlying from.
				b.putSerializable("option_object_stock", stock);
				ViewNavigator.getInstance().showView("1-35-1", b);
			}
		}

	}

	@Override
	public final void onResume() {
		super.onResume();
		TitleBarManager.getInstance().setTitle(sortTitle);
	}

	@Override
	protected final void initColumns() {
		sortOptionType = WinnerApplication.getInstance().getConfigStore()
				.getString("sort_option_type");

		if (sortOptionType.equals("0")) {
			columnTitles = new String[] { "名称", "最新", "涨跌", "涨幅", "昨收", "成交量",
					"今开", "最高", "最低", "昨结算", "到期时间", "行权价" };
			columnIds = new int[] { -1, 10049, 10050, 10057, 10059, 10051,
					10048, 10053, 10054, 10180, -1, -1 };

			sortKeys = new byte[] { 1, 49, 2, 77, 50, 46, 47, 48, 117, 72 };

			fieldTypes = new byte[] { 0, 1, 2, 3, 4, 5, 6, 21, 22, 23, 24, 46,
					47 };

			sortFieldId = 10058;

			sortTitle = "期权行情";
			sortColumn = 0;
			marketType = 28928;
			isDefaultList = true;
		} else {
			columnTitles = new String[] { "名称", "最新", "涨跌", "涨幅", "昨收", "成交量",
					"成交额", "最高", "最低", "振幅", "量比", "换手" };
			columnIds = new int[] { -1, 10049, 10050, 10057, 10059, -1, 10067,
					10053, 10054, 10070, 10060, 10122 };

			sortKeys = new byte[] { 1, 49, 2, 50, 51, 47, 48, 7, 40, 41, 14,
					12, 3, 93, 72 };

			fieldTypes = new byte[] { 0, 1, 2, 3, 4, 5, 6, 7, 22, 23, 10, 13,
					12 };

			sortFieldId = 10057;
			sortColumn = 3;
			// "0X7100" decodes to 28928, the same default StockOptionLadderView uses; a
			// "market_type" argument, if present, takes precedence.
			marketType = arguments.getInt("market_type",
					Short.decode("0X7100").shortValue());
			sortTitle = arguments.getString("market_name");
			// Without a "market_name" argument, the title falls back to a fixed label.
			if (sortTitle == null) {
				sortTitle = "上海期权";
			}
			isDefaultList = false;
		}
	}

	@Override
	protected final void sendRequest() {
		if (sortOptionType.equals("0")) {
			super.sendRequest();
		} else {
			// The push listener is removed before each new request is sent.
			TradeConnection.unregisterPushListener(sortHandler);
			// && binds tighter than ||, so the request goes out when marketType is not -1, or when
			// it is -1 but dataItems has entries; marketType -1 with empty dataItems sends
			// nothing.
			if (marketType != -1 || dataItems != null
					&& dataItems.size() != 0) {
				// One row more than pageSize is requested, for example 21 when pageSize is 20, and
				// the returned id is kept in requestId.
				requestId = TradeRequests.sendQuoteBatchRequest(marketType,
						startPos, (short) (pageSize + 1), sortFieldId,
						sortOrder, sortKeys, dataItems, uiHandler);
				return;
			}
			// With no request sent, the list is emptied and redrawn on the UI thread.
			if (listAdapter != null) {
				listAdapter.setRowCount(0);
				((HsMainActivity) context).runOnUiThread(new OptionListRefresher(this));
			}
		}
	}
}
