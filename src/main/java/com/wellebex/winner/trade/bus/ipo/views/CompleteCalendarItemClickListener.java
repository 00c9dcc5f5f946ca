/*
 * Opens the stock detail screen for a tapped row of the completed-listing calendar, passing that
 * row's entry from the view's data array as the "detail" extra. Any failure while filling or
 * starting the intent is printed and dropped. Menu actions do nothing.
 */
package com.wellebex.winner.trade.bus.ipo.views;

import android.content.Intent;

import com.wellebex.winner.trade.bus.ipo.activity.IPOStockDetailActivity;
import com.wellebex.winner.trade.views.listview.ItemActionListener;

final class CompleteCalendarItemClickListener implements ItemActionListener{
	
	final CompleteCalendarListView view;
	
	CompleteCalendarItemClickListener(CompleteCalendarListView view) {
		this.view=view;
	}
	
	@Override
	public void onItemClick(int index) {
		Intent intent = new Intent(view.getContext(), IPOStockDetailActivity.class);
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
