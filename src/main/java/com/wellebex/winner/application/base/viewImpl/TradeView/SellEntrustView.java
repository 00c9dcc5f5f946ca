/*
 * Sell-side order form: initViews switches the button to the sell style and sets the direction
 * text and the available label. queryEnableAmount sends the available-amount query built from the
 * form fields. handleOtherResponse consumes its reply, id 300, and writes the amount. Quote prices
 * prefill the price only while it is empty. Price edits send the query again for a six-character
 * code.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.content.Context;
import android.os.Bundle;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.protocol.trade.packet.base.business.EnableAmountPacket;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

public class SellEntrustView extends EntrustView {

	public SellEntrustView(Context context, String title, Bundle bundle) {
		super(context, title, bundle);
	}

	@Override
	protected void initViews() {
		super.initViews();

		setTradeButton(1,"卖出");
		directionText = "委托卖出";
		entrustInputView.setAvailableLabel("可卖");
	}

	@Override
	protected void queryEnableAmount(String price) {
		// All order fields come from the current form: code, stock account, exchange type and
		// entrust prop, plus the given price.
		TradeRequests.sendEnableAmountQuery(false, responseCallback, entrustInputView.getCode(), entrustInputView.getStockAccount(), false, entrustInputView.getExchangeType(), entrustInputView.getEntrustProp(), price);
	}

	@Override
	protected final void onQuotePrices(String sellOnePrice, String sellTwoPrice, String sellThreePrice, String buyOnePrice, String newPrice) {
		super.onQuotePrices(sellOnePrice, sellTwoPrice, sellThreePrice, buyOnePrice, newPrice);
		if(StringUtils.isBlank((CharSequence) entrustInputView.getPrice())){//只有没有价格的时候才自动填充价格
			// All four strings are parsed before any is tested. One unparsable value, such as an
			// empty price, ends in the catch and no price is filled.
			try{
				float f_sellOnePrice = Float.parseFloat(sellOnePrice);
				float f_sellThreePrice = Float.parseFloat(sellThreePrice);
				float f_buyOnePrice = Float.parseFloat(buyOnePrice);
				float f_newPrice = Float.parseFloat(newPrice);
				// The first price above 1E-5 wins, tried in the order first ask, third ask, first
				// bid, last price. Example: ask "0.00" and bid "9.80" fill "9.80".
				if(!StringUtils.isBlank((CharSequence) sellOnePrice) && f_sellOnePrice > 1E-005){
					entrustInputView.setPrice(sellOnePrice);
				}else if(!StringUtils.isBlank((CharSequence) sellThreePrice) && f_sellThreePrice > 1E-005){
					entrustInputView.setPrice(sellThreePrice);
				}else if(!StringUtils.isBlank((CharSequence) buyOnePrice) && f_buyOnePrice > 1E-005){
					entrustInputView.setPrice(buyOnePrice);
				}else if(!StringUtils.isBlank((CharSequence) newPrice) && f_newPrice > 1E-005){
					entrustInputView.setPrice(newPrice);
				}
			}catch(Exception e){
				e.printStackTrace();
			}
		}
	}

	@Override
	protected final boolean handleOtherResponse(ResponseMessage response) {
		if (300 == response.getFunctionId()) {

			EnableAmountPacket request = new EnableAmountPacket(response.getData());
			String enableCount = request.getReturnCode();
			boolean flag = true;
			// A reply with no rows, or with a non-blank return code other than "0", sets the
			// amount to "0". Otherwise the amount is read from row 0.
			if (request.getRowCount() <= 0 || (!StringUtils.isBlank((CharSequence) enableCount) && !"0".equals(enableCount)))
				flag = false;
			if (flag) {
				request.setIndex(0);
				enableCount = request.getEnableAmount();
				entrustInputView.setEnableAmount(enableCount);
			} else {
				entrustInputView.setEnableAmount("0");
			}

			// Reply 300 is always consumed, whether it succeeded or not.
			return true;
		}
		return false;
	}

	@Override
	protected final void onPriceChanged(String price) {
		super.onPriceChanged(price);

		// Reads the price from the input rather than the argument. An unparsable price returns, a
		// price under 1E-5 sends no query, and the code must be six characters long.
		String currentPrice = entrustInputView.getPrice();
		float f_currentPrice = 0;
		try{
			f_currentPrice = Float.parseFloat(currentPrice);
		}catch(Exception e){
			return;
		}
		boolean tag = 1E-005 > f_currentPrice;
		if(!tag)
			if(entrustInputView.getCode().length() == 6)
				queryEnableAmount(entrustInputView.getPrice());
	}
}
