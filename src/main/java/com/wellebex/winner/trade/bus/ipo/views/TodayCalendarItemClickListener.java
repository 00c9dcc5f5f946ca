/*
 * Opens the stock detail screen for a tapped row of today's calendar, with the purchase flag and
 * the row's entry from the view's data array as "detail". Errors while filling or starting the
 * intent are printed and dropped; menu actions do nothing.
 */
package com.wellebex.winner.trade.bus.ipo.views;

import android.content.Intent;

import com.wellebex.winner.trade.bus.ipo.activity.IPOStockDetailActivity;
import com.wellebex.winner.trade.views.listview.ItemActionListener;

final class TodayCalendarItemClickListener implements ItemActionListener{
	
	final TodayCalendarListView view;
	
	TodayCalendarItemClickListener(TodayCalendarListView view) {
		this.view=view;
	}
	
	@Override
	public void onItemClick(int index) {
		Intent intent = new Intent(view.getContext(), IPOStockDetailActivity.class);
		// The flag is sent as the String "true", not a boolean, so the receiver must read it as a
		// string.
		intent.putExtra("is_purcahse","true");//是否点击申购按钮
		try {
			intent
					.putExtra("detail", view.dataArray.getItem(index));
			view.getContext().startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onMenuItemClick(int position, int mode) {
	}
}
