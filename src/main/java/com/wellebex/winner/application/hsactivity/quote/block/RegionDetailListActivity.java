/*
 * Lists the stocks of a secondary region named in the intent, one page at a time. initContent sets
 * the columns, installs RegionDetailPageListener and sends the first page query. Replies go to
 * RegionDetailHandler, which fills items and hasMore2. The listener moves pageIndex and calls
 * requestPage again.
 */
package com.wellebex.winner.application.hsactivity.quote.block;

import android.os.Handler;

import com.wellebex.winner.application.hsactivity.base.activity.AbstractBaseHListActivity;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.connection.TradeRequests;

import java.util.ArrayList;

public class RegionDetailListActivity extends AbstractBaseHListActivity {

	/**
	 * Start offset of the current page, changed by RegionDetailPageListener.
	 */
	int pageIndex = 0;
	int pageSize4 = 20;

	ArrayList<StockPosition> items3 = new ArrayList<StockPosition>();
	protected boolean hasMore2;
	private String secondaryRegionName;

	public Handler regionDetailHandler = new RegionDetailHandler(this);

	final void requestPage() {
		showProgressDialog();
		// Requests one record beyond the page (21 for a page of 20) so the handler can tell
		// whether a next page exists.
		TradeRequests.sendPageQuery(secondaryRegionName, pageIndex, pageSize4 + 1, regionDetailHandler);
	}

	@Override
	protected final void initContent() {
		headerTitles = new String[] { "证券名称", "最新", "涨幅", "涨跌", "昨收", "成交量", "成交额", "最高", "最低", "振幅", "量比", "换手", "市盈", "市净率" };
		headerColumnIds = new int[] { -1, 10049, 10057, 10050, 10059, 10171, 10067, 10053, 10054, 10070, 10060, -1, -1, -1 };
		sortTypes = new byte[] { 0x01, 0x31, 0x02, 0x32, 0x33, 0x2F, 0x30, 0x07, 0x28, 0x29, 0x08, 0x48 };
		itemTypes = new byte[] { 0, 1, 2, 4, 3, 5, 6, 7, 0x16, 0x17, 0xA, 0xD, 0xC, 0xF, 0x10 };
		sortColumnId = 10049;
		categoryId = 0x1101;
		title = getIntent().getStringExtra("secondary_region_name");
		secondaryRegionName = title;
		autoLoad = true;
		setScrollListener(new RegionDetailPageListener(this));
		requestPage();
	}
}
