/*
 * Opens the stock detail screen for a tapped search row, passing the PurchaseItem at that index
 * under "datas" together with the purchase flag. Menu actions do nothing.
 */
package com.wellebex.winner.trade.bus.ipo.views;

import android.content.Intent;

import com.wellebex.winner.trade.bus.ipo.activity.IPOStockDetailActivity;
import com.wellebex.winner.trade.bus.ipo.model.PurchaseItem;
import com.wellebex.winner.trade.views.listview.ItemActionListener;

final class TodayCalendarSearchItemClickListener implements ItemActionListener{
	
	final TodayCalendarSearchListView view;
	
	TodayCalendarSearchItemClickListener(TodayCalendarSearchListView view) {
		this.view=view;
	}
	
	@Override
	public void onItemClick(int index) {
		// The index must lie within purchaseList; this lookup is outside the try, so a bad index
		// throws to the caller instead of being printed.
		PurchaseItem item = view.purchaseList.get(index);
		
		Intent intent = new Intent(view.getContext(), IPOStockDetailActivity.class);
		intent.putExtra("is_purcahse","true");//是否点击申购按钮
		intent.putExtra("datas",item);
		try{
			view.getContext().startActivity(intent);
		}catch (Exception e){
			e.printStackTrace();
		}
		
	}

	@Override
	public void onMenuItemClick(int position, int mode) {
	}
}
