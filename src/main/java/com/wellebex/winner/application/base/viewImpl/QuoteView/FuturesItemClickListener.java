/*
 * Click listener for the futures list that opens view "1-13" for the tapped row, passing its
 * market type and name in a Bundle. The row position indexes both stockCodes and stockNames on
 * FuturesListView, so the two arrays must stay parallel.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.menu.bar.ViewNavigator;

/**
 * 
 * 类名称：FuturesItemClickListener
 * 类描述：期货行情条目监听器
 *
 */
final class FuturesItemClickListener implements AdapterView.OnItemClickListener {
	final FuturesListView listView;

	/**
	 * 将监听器与期货行情界面进行关联
	 * @param view 期货行情界面
	 */
	FuturesItemClickListener(FuturesListView view) {
		this.listView = view;
	}

	/**
	 * 一个条目被点击后的处理
	 */
	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		Bundle b = new Bundle();
		// Integer.decode accepts decimal, "0x"/"#" hex and leading-zero octal text, so "0x7100"
		// becomes 28928. shortValue keeps only the low 16 bits, and putInt stores that short
		// widened back to int.
		b.putInt("market_type",
				Integer.decode(listView.stockCodes[position]).shortValue());
		b.putString("market_name",
				listView.stockNames[position]);
		ViewNavigator.getInstance().showView("1-13", b);
	}

}
