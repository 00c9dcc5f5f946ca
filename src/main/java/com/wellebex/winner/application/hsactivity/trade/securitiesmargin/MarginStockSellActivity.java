/*
 * Margin sell-order screen that hands the sell work to a BatchSellTrader held in entrustHelper. A
 * price change starts the helper with the current stock, account, exchange type, entrust prop and
 * price. Confirming first asks the helper to compute the sellable amount, and the confirm text
 * gets an extra line when the helper reports pending orders. Sending passes the view's fields to
 * the helper's resubmit and then clears the stock, which also clears the helper's filter name.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.sdk.common.biz.packet.trade.StockEntrustPacket;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.activity.SellEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.base.support.BatchSellTrader;
import com.wellebex.winner.application.hsactivity.trade.items.TradeNormalEntrustView;
import com.wellebex.winner.connection.TradeRequests;

/**
 * 信用委托卖出
 */
public class MarginStockSellActivity extends SellEntrustActivity {
	/**
	 * It is created with this activity as both constructor arguments. One instance serves the
	 * price, confirm, send and clear steps for the whole life of the activity.
	 */
	BatchSellTrader entrustHelper = new MarginStockSellTask(this, this);

	@Override
	public CharSequence getCustomeTitle() {
		return "委托卖出";
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_stock_buystock_activity);
		super.onWellebexCreate(savedInstanceState);
		// Default price mode "2" is set after the base create, so it takes effect after anything
		// the base create sets.
		setDefaultPrice("2");
		// This is assigned after the base create, so it replaces any value set there.
		functionId = 302;
	}

	@Override
	protected final String getEntrustNo(ResponseMessage wt) {
		return new StockEntrustPacket(wt.getBody()).getEntrustNo();
	}

	@Override
	protected final void onEntrustPrepare() {
		if (validateInput()) {
			// The sellable amount is computed before the dialog so getConfirmText can tell
			// whether more orders are pending.
			entrustHelper.computeSellable(entrustView.getEntrustAmount());
			// null is passed because no packet is built here. The send step takes its values from
			// the view instead.
			showConfirmDialog(null);
		}
	}

	@Override
	protected final void onEntrustResume() {
		TradeRequests.sendPositionQuery(responseHandler, null, true);

	}

	@Override
	protected final void onPriceChanged(String price) {
		// The entrust view is cast to TradeNormalEntrustView, so the layout must supply a view of
		// that type.
		entrustHelper.start(responseHandler, (TradeNormalEntrustView) entrustView,
				entrustView.getStockCode(), entrustView.getStockAccount(),
				entrustView.getExchangeType(), entrustView.getEntrustProp(), price);
	}

	@Override
	protected final void sendEntrust(RecordPacket curEntrust) {
		showProgressDialog();
		entrustHelper.resubmit(entrustView.getExchangeType(),
				entrustView.getStockCode(), entrustView.getFundAccount(),
				entrustView.getEntrustPrice(), entrustView.getStockAccount());
		// Clearing after resubmit resets the form and, through the override below, the helper's
		// filter name.
		clearStock(true);
	}

	@Override
	protected final void clearStock(boolean refreshPrice) {
		super.clearStock(refreshPrice);
		entrustHelper.setFilterName(null);
	}

	@Override
	protected final String getConfirmText() {
		String result = super.getConfirmText();
		if (entrustHelper.hasPending()) {
			result += "\r\n" + getString(R.string.trade_more_entrust);
		}
		return result;
	}

}
