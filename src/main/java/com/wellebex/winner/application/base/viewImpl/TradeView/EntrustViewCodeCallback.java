/*
 * Stock picker callback that makes the EntrustView input editable, fills in the chosen code and
 * name, then passes code, name and position to updateInfo.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import com.wellebex.winner.application.hsactivity.trade.items.StockSelectedCallback;

final class EntrustViewCodeCallback implements StockSelectedCallback {
	
	final EntrustView entrustView;
	
	EntrustViewCodeCallback(EntrustView entrustView) {
		this.entrustView = entrustView;
	}

	@Override
	public void onItemSelected(String stockCode, String stockName, String position) {
		entrustView.entrustInputView.setEditable(true);
		entrustView.entrustInputView.setCode(stockCode);
		entrustView.entrustInputView.setStockName(stockName);
		entrustView.updateInfo(stockCode, stockName, position);
	}
}
