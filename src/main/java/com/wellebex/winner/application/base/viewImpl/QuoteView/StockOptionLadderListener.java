/*
 * Month-group callback for the option ladder list that asks StockOptionLadderView to request
 * quotes for the newly chosen month; the items list passed in is not used.
 */
package com.wellebex.winner.application.base.viewImpl.QuoteView;

import com.wellebex.winner.application.hsactivity.trade.base.support.OptionContract;
import com.wellebex.winner.application.hsactivity.trade.items.GroupCallback;

import java.util.List;

final class StockOptionLadderListener implements GroupCallback {
	final StockOptionLadderView stockView;

	/**
	 * 将监听器与股票期权梯型图视图关联
	 * 
	 * @param view 股票期权梯型图视图
	 */
	StockOptionLadderListener(StockOptionLadderView view) {
		stockView = view;
	}

	/**
	 * 切换月份后请求对应数据
	 * 
	 * @param month 月份
	 */
	@Override
	public final void onGroupChanged(String month, List<OptionContract> items) {
		// requestOptionQuotes skips the request for an empty month but still sets the title.
		StockOptionLadderView.requestOptionQuotes(stockView, month);
	}
}
