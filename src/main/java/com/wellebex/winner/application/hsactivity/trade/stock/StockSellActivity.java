/*
 * Places stock sell orders, which a BatchSellTrader may split into several submissions.
 * onPriceChanged starts the helper with the stock, account, market, property and price.
 * onEntrustPrepare has the helper compute the sellable amount and opens the confirm dialog with no
 * packet. sendEntrust then submits from the view's fields and keeps resubmitting while the helper
 * reports pending requests. Success is shown, and the progress dialog closed, only once nothing is
 * pending.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.a.c.a.a.k.trade.ConfirmEntrustRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.activity.SellEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.base.support.BatchSellTrader;
import com.wellebex.winner.application.hsactivity.trade.base.support.TradeCallback;
import com.wellebex.winner.application.hsactivity.trade.items.TradeNormalEntrustView;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.TradeConfigHelper;

/**
 * 委托卖出
 */
public class StockSellActivity extends SellEntrustActivity {

	/**
	 * When the helper finds no data, it falls back to a plain position query through
	 * onEntrustResume.
	 */
	BatchSellTrader entrustHelper = new BatchSellTrader(this) {

		@Override
		protected void onNoData() {
			onEntrustResume();
		}

	}; // 批量卖出助手

	@Override
	protected void onPriceChanged(String pirce) {
		// entrustView must be a TradeNormalEntrustView, or the cast throws ClassCastException.
		entrustHelper.start(responseHandler, (TradeNormalEntrustView) entrustView, entrustView.getStockCode(), entrustView.getStockAccount(), entrustView
				.getExchangeType(), entrustView.getEntrustProp(), pirce);
	}

	@Override
	protected final void clearStock(boolean changeTitle) {
		super.clearStock(changeTitle);
		// The helper's filter name is cleared along with the stock.
		entrustHelper.setFilterName(null);
	}

	protected void initLayout() {
		setContentView(R.layout.trade_stock_buystock_activity);
	}

	@Override
	protected void sendEntrust(RecordPacket entrust) {
		// The entrust argument is not used; every submission is rebuilt from entrustView, which is
		// why sendEntrust(null) works for follow-up submissions.
		showProgressDialog();
		entrustHelper.resubmit(entrustView.getExchangeType(), entrustView.getStockCode(), entrustView.getEntrustAmount(), entrustView.getEntrustPrice(), entrustView
				.getStockAccount());
		entrustHelper.setListener(new TradeCallback() { // 批量委托监听

					@Override
					public void onComplete() {
						// Each completion with pending work calls sendEntrust again, so
						// submissions repeat one after another until hasPending returns false.
						if (entrustHelper.hasPending()) {// 还有后续请求没有提交，继续进行
							sendEntrust(null);
						} else {
							showToast("委托成功！");
							dismissProgressDialog();
						}
					}
		});
	}

	@Override
	protected final String getEntrustNo(ResponseMessage responseMessage) {
		return new ConfirmEntrustRequest(responseMessage.getData()).getEntrustNo();
	}

	@Override
	protected final String buildHoldingInfo(final String entrustPrice) {
		String ret = "";
		if (quote != null && quote.getUpLimitPrice() != 0.0F && quote.getDownLimitPrice() != 0.0F) {
			Float entrPrice = Float.valueOf(entrustPrice);
			if (entrPrice > quote.getUpLimitPrice()) {
            	ret = "委托价格高于涨停价，交易可能不会成功";
            } else if (entrPrice < quote.getDownLimitPrice()) {
            	ret = "委托价格低于跌停价，交易可能不会成功";
            }
		}

		return ret;
	}

	@Override
	public CharSequence getCustomeTitle() {
		return "委托卖出";
	}

	@Override
	protected final void onEntrustResume() {
		TradeRequests.sendPositionQuery(responseHandler, null, TradeConfigHelper.isTypeThree());
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		initLayout();
		super.onWellebexCreate(savedInstanceState);
		// The default price is set with code "2" only after the base create has run.
		setDefaultPrice("2");
	}

    @Override
    protected final String getConfirmText(){
        String ret = super.getConfirmText();
        // When more submissions are pending, a line from R.string.trade_more_entrust is appended
        // after a CRLF.
        ret = entrustHelper.hasPending() ? ret + "\r\n" + getString(R.string.trade_more_entrust) : ret;
        return ret;
    }

	@Override
	protected final void onEntrustPrepare() {
		if (validateInput()) {
			// The sellable amount is computed from the typed amount before the dialog opens; the
			// dialog gets a null packet because sendEntrust builds the requests itself.
			entrustHelper.computeSellable(entrustView.getEntrustAmount());
			showConfirmDialog((RecordPacket)null);
		}
	}

}
