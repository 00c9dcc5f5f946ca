/*
 * Paging callback for a WinnerTradeTablePage. Loading a page clears the table and writes the start
 * position and row count into the page's shared request packet as position_str and request_num. It
 * then sends that packet through packetHandler and records pageNo on the list view. When no pages
 * remain, it only ends the list's refresh.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import com.wellebex.sdk.core.model.packet.trade.TablePacket;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.application.hsactivity.trade.base.support.StackedPager;

final class TablePageCallback extends StackedPager {
	
	final WinnerTradeTablePage page;

	TablePageCallback(WinnerTradeTablePage page) {
		this.page = page;
	}
	
	@Override
	protected final void loadPage(int pageNo, String position, String count) {
		page.fillTable((TablePacket)null);
		page.requestPacket.setField("position_str", position);
		page.requestPacket.setField("request_num", count);
		TradeRequests.sendRequest(page.requestPacket, page.packetHandler, true);
		page.listView.setPageInfo(pageNo, true, true);
	}
	
	@Override
	protected final void onNoMorePages() {
		page.listView.onRefreshComplete();
	}

}
