/*
 * Keeps the form's two lookup results: orderQuery from a code lookup and holdingQuery from a
 * holding result, and onClear resets both. Either result sets the account list from its exchange
 * type. It then hands a StockPosition with the code and name to the page callback, when one is
 * attached.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.a.c.a.a.request.trade.StockQueryRequest;
import com.wellebex.fund.request.ResponseReader;
import com.wellebex.protocol.SecurityKey;
import com.wellebex.winner.client.StockPosition;

/**
 * Linkage results for the ETF redemption form: a found code sets the account list, asks for the
 * redeemable shares and tells the entrust page which stock was chosen.
 */
final class ShuhuiLinkageCallback implements LinkageCallback {
	final TradeETFshuhuiView view;

	ShuhuiLinkageCallback(TradeETFshuhuiView view) {
		this.view = view;
	}

	@Override
	public final void onClear() {
		// Clears the shown shares and amount along with both results, so neither result outlives
		// the code that produced it.
		view.shuhuiPortionLabel.setText("");
		view.amountInput.setText("");
		view.orderQuery = null;
		view.holdingQuery = null;
	}

	@Override
	public final void onStockInfo(ResponseReader result) {
		view.orderQuery = result;
		view.setAccountList(result.getExchangeType());
		// Only a code lookup asks for the redeemable shares. A holding result leaves
		// shuhuiPortionLabel as it was.
		view.queryRedeemAmount();
		StockPosition position = new StockPosition();
		// This key carries the code type as well as the code. The holding result below builds a
		// key with only the code set.
		position.setProduct(new SecurityKey(result.getStockCode(), (int) result.getCodeType()));
		position.setName(result.getStockName());
		if (view.callback != null) {
			view.callback.onStockSelected(position);
		}
	}

	@Override
	public final void onStockResult(StockQueryRequest result) {
		view.holdingQuery = result;
		view.setAccountList(result.getExchangeType());
		StockPosition position = new StockPosition();
		SecurityKey key = new SecurityKey();
		key.setCode(result.getStockCode());
		position.setProduct(key);
		position.setName(result.getStockName());
		if (view.callback != null) {
			view.callback.onStockSelected(position);
		}
	}
}
