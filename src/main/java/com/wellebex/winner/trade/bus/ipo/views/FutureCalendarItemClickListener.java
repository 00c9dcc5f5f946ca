/*
 * Opens page "1-94-1" with the clicked row's entry as the "detail" extra. The index comes from the
 * view's tag, which must hold an Integer such as the row position CombineTitleListAdapter stores;
 * errors are printed and dropped.
 */
package com.wellebex.winner.trade.bus.ipo.views;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.crash.ActivityNavigator;

final class FutureCalendarItemClickListener implements View.OnClickListener{
	
	final FutureCalendarListView view;
	
	FutureCalendarItemClickListener(FutureCalendarListView view) {
		this.view=view;
	}
	
	@Override
	public void onClick(View v) {
		Integer index = (Integer) v.getTag();
		Intent intent = new Intent();
		try {
			intent
					.putExtra("detail", view.dataArray.getItem(index));
			ActivityNavigator.openPageWithIntent(view.getContext(), "1-94-1", intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
