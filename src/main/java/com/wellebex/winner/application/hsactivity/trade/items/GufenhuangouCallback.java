/*
 * Linkage callback for TradeETFgufenhuangouView: each lookup result is stored, the account list is
 * rebuilt for its exchange type, a StockPosition is reported to the view's callback, and a new
 * GufenhuangouQuery fetches the amount shown in enableNumLabel. onClear empties the label and
 * input and drops both stored results.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.fund.request.ResponseReader;
import com.wellebex.a.c.a.a.request.trade.StockQueryRequest;
import com.wellebex.protocol.SecurityKey;
import com.wellebex.winner.client.StockPosition;

final class GufenhuangouCallback implements LinkageCallback {

	final TradeETFgufenhuangouView view;

	GufenhuangouCallback(TradeETFgufenhuangouView view) {
		this.view = view;
	}

	public final void onClear() {
		this.view.enableNumLabel.setText("");
		this.view.amountInput.setText("");
		this.view.redeemQuery = null;
		this.view.orderQuery = null;
	}

	@Override
	public final void onStockInfo(ResponseReader result) {
		this.view.orderQuery = result;
		this.view.setAccountList(this.view.orderQuery.getExchangeType());

		// The position carries only the product key and the name.
		StockPosition position = new StockPosition();
		// This branch has a stock type and passes it into the key; the StockQueryRequest branch sets only
		// the code.
		position.setProduct(new SecurityKey(this.view.orderQuery.getStockCode(), (int) this.view.orderQuery.getCodeType()));
		position.setName(this.view.orderQuery.getStockName());

		if(this.view.callback != null) {
			this.view.callback.onStockSelected(position);
		}

		GufenhuangouQuery query = new GufenhuangouQuery(this.view);
		// balanceView must be set before query(), since the reply is written there; each result
		// builds a fresh query and so a fresh handler.
		query.balanceView = this.view.enableNumLabel;
		query.query();
	}

    @Override
	public final void onStockResult(StockQueryRequest result) {
		// Only redeemQuery is set here; orderQuery keeps any earlier value until onClear.
		this.view.redeemQuery = result;
		this.view.setAccountList(this.view.redeemQuery.getExchangeType());

		StockPosition position = new StockPosition();
		SecurityKey key = new SecurityKey();
		key.setCode(this.view.redeemQuery.getStockCode());
		position.setProduct(key);
		position.setName(this.view.redeemQuery.getStockName());

		if(this.view.callback != null) {
			this.view.callback.onStockSelected(position);
		}

		GufenhuangouQuery query = new GufenhuangouQuery(this.view);
		query.balanceView = this.view.enableNumLabel;
		query.query();
	}
}
