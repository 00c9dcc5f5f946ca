/*
 * Turns a tap on a function list row into navigation, with the row's TradeFunctionItem deciding
 * the path. Menu code "1-21-4-37" opens its page directly, with the item's caption and url as
 * extras. Every other code goes through StockOtherFunctionView.openFunction, which adds its own
 * extras and risk dialogs.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Stock;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.trade.menu.TradeFunctionItem;

final class FunctionItemClickListener implements AdapterView.OnItemClickListener {

	private final StockOtherFunctionView functionView;

	FunctionItemClickListener(StockOtherFunctionView view) {
		functionView = view;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// The adapter must hold TradeFunctionItem objects, or the cast throws.
		Object selected = parent.getAdapter().getItem(position);
		TradeFunctionItem item = (TradeFunctionItem) selected;
		if(item.getName().equals("1-21-4-37")){
			String menuCode = item.getName();
			Intent intent = new Intent();
			intent.putExtra("title", item.getCaption());
			intent.putExtra("url", item.getUrl());
			if(menuCode != null) {
				ActivityNavigator.openPageWithIntent(functionView.context, menuCode, intent);
			}
		}else{
		functionView.openFunction(item.getName(), item.getCaption());

		}
	
	}
}
