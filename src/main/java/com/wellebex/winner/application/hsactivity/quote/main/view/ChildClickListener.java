/*
 * Handles a tap on a stock row. It first rebuilds the shared rows list from every record of the
 * tapped group and publishes that list to the application. It then opens the detail screen for the
 * tapped record only.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.content.Context;
import android.view.View;
import android.widget.ExpandableListView;

import com.wellebex.protocol.message.quote.DdxQuery;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.crash.ActivityNavigator;

/**
 * 股票列表项的点击监听器，记录当前分组的全部股票并打开所点股票的详情
 */
final class ChildClickListener implements ExpandableListView.OnChildClickListener {
	final MainQuoteExpandList list;
	ChildClickListener(MainQuoteExpandList list) {
		this.list = list;
	}
	
	@Override
	public final boolean onChildClick(ExpandableListView parent, View v,
			int newGroupPosition, int newChildPosition, long id) {
		
		// Cleared first so rows holds only the tapped group's stocks, not those left from an
		// earlier tap.
		list.rows.clear();
		
		DdxQuery bkCodeContainer = list.quoteMap.get(list.groupTitles.get(newGroupPosition));
		for (int i = 0; i < bkCodeContainer.getCount(); i++) {
			bkCodeContainer.setIndex(i);
			StockPosition p = new StockPosition();
			p.setName(bkCodeContainer.getText((byte) 1));
			p.setProduct(bkCodeContainer.getCurrentRecord());
			// Prices arrive as text scaled by 1000, so "12340" becomes 12.34; unparseable text
			// leaves both prices unset, and the row is still added.
			try {
				p.setCostPrice(Float.parseFloat(bkCodeContainer.getText((byte) 2)) / 1000f);
				p.setCurrentPrice(Float.parseFloat(bkCodeContainer.getText((byte) 49)) / 1000f);
			} catch (Exception e) {
			}
			list.rows.add(p);
		}
		WinnerApplication.getInstance().setNotices(list.rows);
		// The loop left the cursor on the last record, so it is moved back to the tapped child
		// before reading it.
		bkCodeContainer.setIndex(newChildPosition);
		StockPosition p = new StockPosition();
		p.setProduct(bkCodeContainer.getCurrentRecord());
		p.setName(bkCodeContainer.getText((byte) 1));
		ActivityNavigator.openStockDetail((Context) list.context, p);
		return false;
	}
}
