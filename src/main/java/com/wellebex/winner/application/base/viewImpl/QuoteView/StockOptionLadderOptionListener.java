/*
 * Result callback for the option ladder that opens screen "1-21-24-1-1" for a picked contract. It
 * puts into the intent extras the contract itself, the underlying's product name from the view's
 * optionObject, the contract's own product name and a login trade type of "4".
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.content.Intent;

import com.wellebex.winner.application.hsactivity.trade.items.ResultCallback;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.crash.ActivityNavigator;

final class StockOptionLadderOptionListener implements ResultCallback {
	final StockOptionLadderView ladderView;

	/**
	 * 将监听器与股票期权梯型图视图关联
	 * 
	 * @param view 股票期权梯型图视图
	 */
	StockOptionLadderOptionListener(StockOptionLadderView view) {
		ladderView = view;
	}

	/**
	 * 启动股票询价界面
	 * 
	 * @param stock
	 *            询价对象
	 */
	@Override
	public final void onResultSelected(StockPosition stock) {
		Intent intent = new Intent();
		intent.putExtra("stock_key", stock);
		// optionObject is read from the view's arguments in initViews, so it is already set by the
		// time a contract can be picked.
		intent.putExtra("code", ladderView.optionObject.getProductName());
		intent.putExtra("option_code", stock.getProductName());
		intent.putExtra("login_trade_type", "4");
		ActivityNavigator.navigateTo(ladderView.context, "1-21-24-1-1", intent);
	}
}
