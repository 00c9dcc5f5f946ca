/*
 * Builds and confirms a stock buy order. onEntrustPrepare validates the input and fills one of two
 * request types, chosen by TradeConfigHelper.isTypeThree. Either way the request gets buy
 * direction "1" and property "0" before it is handed to showConfirmDialog. buildHoldingInfo
 * returns a warning when the price falls outside the quote's limit range, and onEntrustResume
 * refreshes positions.
 */
package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.k.trade.StockEntrustRequest;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.a.c.a.a.k.trade.ConfirmEntrustRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.activity.BuyEntrustActivity;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.TradeConfigHelper;
import com.wellebex.winner.trade.views.TradeNewStockRationEntrustView;

/**
 * 委托买入
 */
public class StockBuyActivity extends BuyEntrustActivity {
	
	@Override
	protected final boolean handleResponse(ResponseMessage responseMessage) {
		// The base class still handles the response, but whatever it returns, this always returns
		// false.
		super.handleResponse(responseMessage);
		return false;
	}

	@Override
	protected final String getEntrustNo(ResponseMessage responseMessage) {
		// The entrust number is read by parsing the raw response data as a ConfirmEntrustRequest.
		return new ConfirmEntrustRequest(responseMessage.getData()).getEntrustNo();
	}
	
	@Override
	protected final String buildHoldingInfo(final String entrustPrice) {
		String ret = "";
		// A limit of 0 is treated as unknown, so no warning is built; entrustPrice must parse as a
		// float, or Float.valueOf throws NumberFormatException. Example: an up limit of 10.50 and
		// price "10.60" gives the above-limit warning, while a price equal to a limit gives none.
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
		return "委托买入";
	}
	
	@Override
	protected void onEntrustResume() {
		// The responseHandler receives the position reply; the last argument selects the
		// type-three form of the query.
		TradeRequests.sendPositionQuery(responseHandler, null, TradeConfigHelper.isTypeThree());
	} 
	
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// The layout is set before the base create runs, and subclasses can swap it by overriding
		// initLayout.
		initLayout();
		super.onWellebexCreate(savedInstanceState);
	}
	
	@Override
	protected final void onEntrustPrepare() {
		if (validateInput()) {
			// The risk flag is sent only when function "1-27" is enabled and the stock plate is
			// "Z" or "S".
			boolean showRiskHint = WinnerApplication.getInstance().getDataStore().isFunctionEnabled("1-27")
			 		&& ("Z".equals(stockPlate) || "S".equals(stockPlate));

			StockEntrustRequest stockEntrustRequest = null;
			ConfirmEntrustRequest confirmEntrustRequest = null;
	        RecordPacket entrust = null;
			// Type-three accounts use StockEntrustRequest and others use ConfirmEntrustRequest;
			// both are filled with the same fields from entrustView.
			if (TradeConfigHelper.isTypeThree()) {
				stockEntrustRequest = new StockEntrustRequest();
				stockEntrustRequest.setExchangeType(entrustView.getExchangeType());
				stockEntrustRequest.setStockAccount(entrustView.getStockAccount());
				stockEntrustRequest.setStockCode(entrustView.getStockCode());
				// In newStockRation mode the amount comes from the view's hint. The view must then be
				// a TradeNewStockRationEntrustView, or the cast fails.
				if (newStockRation) {
					stockEntrustRequest.setEntrustAmount(((TradeNewStockRationEntrustView)entrustView).getHint());
				} else {
					stockEntrustRequest.setEntrustAmount(entrustView.getEntrustAmount());
				}
				stockEntrustRequest.setEntrustBs("1");
				stockEntrustRequest.setEntrustProp("0");
				stockEntrustRequest.setEntrustPrice(entrustView.getEntrustPrice());
				if (showRiskHint) {
					stockEntrustRequest.setRiskFlag("1");
				}
				entrust = stockEntrustRequest;
			} else {
	    		confirmEntrustRequest = new ConfirmEntrustRequest();
	    		confirmEntrustRequest.setExchangeType(entrustView.getExchangeType());
	    		confirmEntrustRequest.setStockAccount(entrustView.getStockAccount());
	    		confirmEntrustRequest.setStockCode(entrustView.getStockCode());
	    		
	    		if (newStockRation) {
	    			confirmEntrustRequest.setEntrustAmount(((TradeNewStockRationEntrustView)entrustView).getHint());
	    		} else {
	    			confirmEntrustRequest.setEntrustAmount(entrustView.getEntrustAmount());
	    		}
	    		
	    		confirmEntrustRequest.setEntrustBs("1");
	    		confirmEntrustRequest.setEntrustProp("0");
	    		confirmEntrustRequest.setEntrustPrice(entrustView.getEntrustPrice());
	    		// Only this path can carry entrustNo, and only when function "1-21-4-27" is
	    		// enabled.
	    		if (WinnerApplication.getInstance().getDataStore().isFunctionEnabled("1-21-4-27")) {
	    			confirmEntrustRequest.setEntrustNo(entrustNo);
	    		}

	    		if (showRiskHint) {
					confirmEntrustRequest.setRiskFlag("1");
				}
	    		entrust = confirmEntrustRequest;
	    	}
	
	        // entrust is null only if neither branch ran, which cannot happen once validateInput
	        // passes.
	        showConfirmDialog(entrust);
		}
	}
	
	protected void initLayout() {
		setContentView(R.layout.trade_stock_buystock_activity);
	}

}
