/*
 * Handles a tap on a sector cell: parses the cell's record index from its tag, stores the first
 * group's sort data in a shared static field, and opens the region menu with that index.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

import android.os.Bundle;
import android.view.View;

import com.wellebex.protocol.message.quote.DdxQueryMain;
import com.wellebex.winner.application.menu.MenuRegistry2;
import com.wellebex.winner.application.menu.bar.ViewNavigator;

/**
 * 板块点击进入行情的监听器
 */
final class BlockClickListener implements View.OnClickListener {
	final MainQuoteExpandList list;
	BlockClickListener(MainQuoteExpandList list) {
		this.list = list;
	}
	
	@Override
	public final void onClick(View v) {
		int index = Integer.parseInt(String.valueOf(v.getTag()));
		Bundle data = new Bundle();
		data.putInt("index", index);
		// Assumes group 0 holds a DdxQueryMain; any other type there makes this cast fail.
		MainQuoteExpandList.queryMain = (DdxQueryMain) list.quoteMap.get(list.groupTitles.get(0));
		ViewNavigator.getInstance().showView(MenuRegistry2.regionMenuId, data);
	}
}
