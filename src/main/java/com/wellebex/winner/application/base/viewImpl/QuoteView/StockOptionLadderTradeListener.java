/*
 * Selection callback for the option ladder. When a contract row is picked, it stores that row as a
 * one-element notice list on WinnerApplication and opens the stock detail screen for it. Code
 * selections do nothing.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import android.content.Context;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.items.SelectionCallback;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.crash.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * 类名称：StockOptionLadderTradeListener
 * 类描述：股票期权的梯型图的交易监听器
 * 
 *
 */
final class StockOptionLadderTradeListener implements SelectionCallback {
	final StockOptionLadderView stockView;

	/**
	 * 将监听器与股票期权的梯型图的交易视图进行关联
	 * @param view 股票期权的梯型图的交易视图
	 */
	StockOptionLadderTradeListener(StockOptionLadderView view) {
		this.stockView = view;
	}

	/**
	 * 选中某个股票后显示某股票数据
	 */
	@Override
	public final void onAccountSelected(StockPosition account) {
		StockPosition notices = account;
		// A new single-item list is built, so the list handed to setNotices holds only the chosen
		// stock.
		List<StockPosition> noticeList = new ArrayList<StockPosition>();
		noticeList.add(notices);
		WinnerApplication.getInstance().setNotices(noticeList);
		ActivityNavigator.openStockDetail((Context) stockView.context,
				notices);
	}

	/**
	 * Selecting by code has no effect on this page.
	 */
	@Override
	public final void onCodeSelected(String code) {
	}
}
