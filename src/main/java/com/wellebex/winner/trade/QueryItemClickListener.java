/*
 * Opens a centered detail popup for a tapped row of the general query list, built from the
 * response body stored in rowData.
 */
package com.wellebex.winner.trade;

import com.wellebex.sdk.core.model.packet.trade.TablePacket;
import android.view.Gravity;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.winner.application.hsactivity.trade.base.items.TradeDetailWindow;
import com.wellebex.winner.trade.views.listview.ItemActionListener;

final class QueryItemClickListener implements ItemActionListener {
	final HsTradeGeneralQueryActivity activity;

	QueryItemClickListener(HsTradeGeneralQueryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onMenuItemClick(int index, int page) {
	}

	@Override
	public void onItemClick(int position) {
		// The popup is created once and reused; it takes focus and ignores touches outside it.
		if (activity.detailWindow == null) {
			activity.detailWindow = new TradeDetailWindow(activity);
			activity.detailWindow.setFocusable(true);
			activity.detailWindow.setOutsideTouchable(false);
		}
		activity.detailWindow.setTitle("详情");
		// Each tap builds a TablePacket from the body of the last successful response and shows
		// the row at the tapped position.
		activity.detailWindow.showDetail(new TablePacket(activity.rowData.getBody()), position);
		activity.detailWindow.showAtLocation(activity.getWindow().getDecorView(),
				Gravity.CENTER, 0, 0);
	}
}
