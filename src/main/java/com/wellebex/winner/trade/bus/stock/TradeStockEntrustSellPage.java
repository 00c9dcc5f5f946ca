/*
 * Runs the sell form through a BatchSellTrader. submitPrice, checkAndConfirm and refreshViews hand
 * the view's fields to the helper instead of building packets here, and replies 300 and 819206 set
 * the sellable amount. The helper's seat filter follows the selected holding and is cleared on
 * every stock reset, including the reset SellRefreshListener triggers after a resubmit.
 */
package com.wellebex.winner.trade.bus.stock;

import android.annotation.SuppressLint;
import android.content.Context;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.a.c.a.a.k.trade.EntrustPropRequest;
import com.wellebex.protocol.message.version.VersionMessage;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.support.BatchSellTrader;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.views.tab.TabContext;

/**
 * 委托卖出
 * 
 * 
 */

@SuppressLint("ViewConstructor")
public class TradeStockEntrustSellPage extends
		AbstractTradeStockEntrustPage {
	/**
	 * Created in the constructor as a SellQueryTask, so its no-data callback reaches this page.
	 */
	protected BatchSellTrader sellHelper;

	public TradeStockEntrustSellPage(Context context, TabContext c) {
		super(context, c);
		sellHelper = new SellQueryTask(this, getContext());
	}
	
	@Override
	protected void onHoldItemSelected(int position) {
		super.onHoldItemSelected(position);
		// The held record's seat field becomes the helper's filter name.
		String str = lastResponse.getField("seat");
		sellHelper.setFilterName(str);
	}

	/**
	 * The packet passed in is ignored. The helper resubmits from the view's current fields, and
	 * its listener is replaced on each call.
	 */
	@Override
	protected void checkAndConfirm(RecordPacket entrust) {
		sellHelper.resubmit(entrustView.getExchangeType(), entrustView.getStockCode(),
				entrustView.getEntrustAmount(), entrustView.getEntrustPrice(),
				entrustView.getStockAccount());
		sellHelper.setListener(new SellRefreshListener(this));
	}

	@Override
	protected void submitPrice(String price) {
		sellHelper.start(responseListener, entrustView, entrustView.getStockCode(),
				entrustView.getStockAccount(), entrustView.getExchangeType(),
				entrustView.getEntrustProp(), price);
	}
	
	@Override
	protected final void submitEntrust(String p5, String p4, String p3, String p2, String p1) {
        if (StringUtils.isEmpty(entrustView.getEntrustPrice())) {
            try {
                float f5 = Float.parseFloat(p5);
                float f3 = Float.parseFloat(p3);
                float f2 = Float.parseFloat(p2);
                float f1 = Float.parseFloat(p1);
                if (!StringUtils.isEmpty(p5) && f5 > 1e-5) {
                    entrustView.setEntrustPrice(p5);
                } else if (!StringUtils.isEmpty(p3) && f3 > 1e-5) {
                    entrustView.setEntrustPrice(p3);
                } else if (!StringUtils.isEmpty(p2) &&f2 > 1e-5) {
                    entrustView.setEntrustPrice(p2);
                } else if (!StringUtils.isEmpty(p1) &&f1 > 1e-5) {
                    entrustView.setEntrustPrice(p1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

	}
	
	@Override
	protected final void resetStock(boolean keepPrice) {
		super.resetStock(keepPrice);
		sellHelper.setFilterName((String) null);
	}
	
	@Override
	protected boolean handleOtherResponse(ResponseMessage response) {
		// For 300, the first record's enable amount is used when there is a record and no error.
		// For 819206, the error is taken from the response extras. Any failure shows "0" sellable,
		// and other function IDs return false.
		boolean haneld = true;
		if (300 == response.getFunctionId()) {
			EntrustPropRequest request = new EntrustPropRequest(
					response.getBody());

			String errorNo = request.getErrorNo();
			if (request.getRecordCount() > 0&& (StringUtils.isEmpty(errorNo) || "0".equals(errorNo))) {
				request.setPosition(0);
				String count = request.getEnableAmount();
				entrustView.setEnableAmount(count);
			} else {
				entrustView.setEnableAmount("0");
			}
		} else if (819206 == response.getFunctionId()){
			VersionMessage request = new VersionMessage(response.getBody());
			String error = response.getExtras();
			if (StringUtils.isEmpty(error) || "0".equals(error)) {
				String count = request.getEnableAmount();
				entrustView.setEnableAmount(count);
			} else {
				entrustView.setEnableAmount("0");
			}
		} else {
			haneld = false;
		}
		return haneld;
	}

	@Override
	protected void initViews() {
		super.initViews();
		tradeMode = "2";
		setSubmitButton(1, "卖出");
		directionLabel = "委托卖出";
		entrustView.setAvailableLabel("可卖股数");
	}

	@Override
	protected void refreshViews() {
		if(entrustView.isLoaded()){
			sellHelper.computeSellable(entrustView.getEntrustAmount());
			sellHelper.setSeatNo(entrustView.getEntrustProp());
			showConfirmDialog((RecordPacket) null);
		}
	}

	/**
	 * Re-queries only for a six-character code and a non-null price. For example, "60051" is
	 * skipped.
	 */
	protected void refreshQuoteIfValid() {
		String stockCode = entrustView.getStockCode();
		if (stockCode.length() != 6) {
			return;
		}
		String price = entrustView.getEntrustPrice();
		if (price == null) {
			return;
		}
		submitPrice(price);
	}

	@Override
	protected final void onStockChanged() {
		// Returns when the price is missing, not a number, or below 1e-5, so a cleared or zero
		// price never re-queries.
		String price = entrustView.getEntrustPrice();
		try {
			float value = Float.parseFloat(price);
			if (1e-5 > value) {
				return;
			}
		} catch (Exception e) {
			return;
		}
		refreshQuoteIfValid();
	}
	
	@Override
	protected final String getDirectionText() {
		String text = super.getDirectionText();
		// A pending helper entry appends a second line to the direction text.
		if (sellHelper.hasPending()) {
			text += "\r\n" + getContext().getString(R.string.trade_more_entrust);
		}
		return text;
	}

}
