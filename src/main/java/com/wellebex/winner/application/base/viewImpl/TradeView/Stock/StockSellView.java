/*
 * Stock sell entrust page built on SellEntrustView that hands sellable-amount queries and order
 * sending to a BatchSellTrader created as StockSellTask. submitOrder checks the input, passes the
 * entered amount to the helper's computeSellable, and then shows the confirm dialog. sendOrder
 * passes the input fields to the helper's resubmit and attaches a StockSellCallback.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Stock;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Toast;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.a.c.a.a.k.trade.ConfirmEntrustRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.viewImpl.TradeView.SellEntrustView;
import com.wellebex.winner.application.hsactivity.trade.base.support.BatchSellTrader;
import com.wellebex.winner.application.hsactivity.trade.items.TradeNormalEntrustView;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.TradeConfigHelper;

public class StockSellView extends SellEntrustView {

	/**
	 * Initialised after the super constructor returns, using the context that the base set, and
	 * before this constructor's body calls initViews.
	 */
	BatchSellTrader entrustHelper = new StockSellTask(this, context);

	public StockSellView(Context ctx, String menuCode, Bundle arguments) {
		super(ctx, menuCode, arguments);
		initViews();
	}

	@Override
	protected final void initViews() {
		contentView = (ViewGroup) inflater.inflate(
				R.layout.trade_stock_buystock_activity, null);
		// The sell direction is set by SellEntrustView's setup.
		super.initViews();
	}

	@Override
	protected final void sendOrder(RecordPacket stock) {
		entrustHelper.resubmit(entrustInputView.getExchangeType(),
				entrustInputView.getStockCode(), entrustInputView.getEntrustAmount(), entrustInputView.getEntrustPrice(),
				entrustInputView.getStockAccount());
		entrustHelper.setListener(new StockSellCallback(this));
	}

	@Override
	protected final void queryEnableAmount(String price) {
		// The input view must be a TradeNormalEntrustView, or the cast throws. The price is passed
		// along unchanged with the input fields.
		entrustHelper.start(responseCallback,
				(TradeNormalEntrustView) entrustInputView,
				entrustInputView.getStockCode(),
				entrustInputView.getStockAccount(),
				entrustInputView.getExchangeType(),
				entrustInputView.getStockName(), price);
	}

	@Override
	protected final void updateInfo(String for_submit, String key, String obj) {
		super.updateInfo(for_submit, key, obj);
		// After an entrust, the filter name is set to obj. It is cleared again whenever the page
		// shows again.
		entrustHelper.setFilterName(obj);
	}

	@Override
	protected final String getEntrustNo(ResponseMessage msg) {
		String request = null;
		ConfirmEntrustRequest confirmEntrustRequest = new ConfirmEntrustRequest(
				msg.getBody());
		request = confirmEntrustRequest.getEntrustNo();
		return request;
	}

	@Override
	protected final String getEntrustTypeText(String price) {
		String msg = "";
		// Zero limits skip the check. With limits 11.0 and 9.0, "11.5" warns above the limit,
		// "8.8" warns below it, and "10" gives "".
		if (priceLimit != null && priceLimit.getUpperLimit() != 0.0f
				&& priceLimit.getLowerLimit() != 0.0f) {
			final float p = Float.valueOf(price);
			if (p > priceLimit.getUpperLimit())
				msg = "委托价格高于涨停价，交易可能不会成功";
			else if (p < priceLimit.getLowerLimit())
				msg = "委托价格低于跌停价，交易可能不会成功";
		}
		return msg;
	}

	@Override
	protected final void onResumeView() {
		// The filter name set after an entrust is cleared whenever the page shows again. The cast
		// to String selects the String overload for a null argument.
		entrustHelper.setFilterName((String) null);
		TradeRequests.sendPositionQuery(responseCallback, null, TradeConfigHelper.isTypeThree());
	}

	@Override
	protected final String getConfirmMessage() {
		String msg = super.getConfirmMessage();
		// The base message is kept, and the resource text is appended on a new line only while
		// hasPending is true.
		if (entrustHelper.hasPending()) {
			msg += "\r\n" + context.getString(R.string.trade_more_entrust);
		}
		return msg;
	}

	@Override
	protected final void submitOrder() {
		if (checkInput()) {
			// computeSellable runs before the dialog is shown. A null packet is passed because
			// sendOrder ignores its packet argument and reads the input view instead.
			entrustHelper.computeSellable(entrustInputView.getEntrustAmount());
			showConfirmDialog((RecordPacket) null);
		} else
			Toast.makeText(context, "输入有误~", Toast.LENGTH_SHORT).show();
	}

}
