/*
 * Runs the 融资买入 order screen on BuyEntrustActivity with a locked-price market-entrust view. Price
 * changes send a buy query whose 702 reply sets the enable amount or toasts the server's error.
 * Resuming sends a margin fund query, and other replies go to the superclass. onEntrustPrepare
 * builds a type-6 buy packet for the confirm dialog.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.specialmargin;

import android.os.Bundle;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.protocol.core.packet.trade.margin.BuyPacket;
import com.wellebex.sdk.comm.packet.trade.margin.EntrustPacket;
import com.wellebex.protocol.core.packet.trade.margin.MarginFundQuery;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.activity.BuyEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.items.TradeMarketEntrustView;
import com.wellebex.winner.common.constants.AccountConstants;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

public class SpecialMarginRZMRActivity extends BuyEntrustActivity
{
	/**
	 * 市价委托View
	 */
	TradeMarketEntrustView marketEntrustView;

	@Override
	protected final boolean handleResponse(ResponseMessage msg)
	{
		// A null message is rejected before getFunctionId could throw.
		if(msg == null)
			return false;
		int type = msg.getFunctionId();
		switch (type)
		{
		case 702:
			BuyPacket bp = new BuyPacket(msg.getData());
			// An empty or "0" error number counts as success; otherwise the error text is toasted
			// only when it is non-empty.
			if( StringUtils.isEmpty((CharSequence) bp.getErrorNo())||"0".equals(bp.getErrorNo()))
				entrustView.setEnableAmount(bp.getEnableAmount());
			else
			{
				if( !StringUtils.isEmpty((CharSequence) bp.getErrorInfo()))
					showToast(bp.getErrorInfo());
			}
			return true;
		default:
			// Every id other than 702 is left to BuyEntrustActivity.
			return super.handleResponse(msg);
		}
	}

	@Override
	protected final String getEntrustNo(ResponseMessage msg)
	{
		EntrustPacket packet = new EntrustPacket(msg.getData());
		return packet.getEntrustNo();
	}

	@Override
	protected final void onPriceChanged(String newPrice)
	{
		// No query is sent until a stock is chosen.
		if (stock == null)
			return;
		
		// Despite the local name, this holds the stock account and guards the query, with a toast
		// when it is empty.
		String code = entrustView.getStockAccount();
		if (code != null && code.length() > 0)
		{
			String prop = entrustView.getEntrustProp();
			String price;
			// With a non-empty prop that differs from the default, price "1" is sent. With an
			// empty or default prop and newPrice "10.5", the price is "10.5" and the prop becomes
			// the default. With an empty or non-numeric price in that case, nothing is sent.
			if( !StringUtils.isEmpty((CharSequence) prop) && !AccountConstants.DEFAULT_ENTRUST_PROP.equals(prop))
				price = "1";
			else if( !StringUtils.isEmpty((CharSequence) newPrice) && StringUtils.isNumeric(newPrice))
			{
				price = newPrice;
				prop = AccountConstants.DEFAULT_ENTRUST_PROP.toString();
			}
			else
				return;
			    
			BuyPacket packet = new BuyPacket();
			packet.setStockAccount(code);
			packet.setExchangeType(entrustView.getExchangeType());
			// The code comes from the selected stock object, not from the entry view.
			packet.setStockCode(stock.getCode());
			packet.setEntrustPrice(price);
			packet.setEntrustProp(prop);
			packet.setEntrustType("6");
			packet.setRequestFlag("1");
			TradeRequests.sendRequest(packet, responseHandler);
		}
		else
		{
			showToast("股东代码不存在!");
		}
	}

	@Override
	public CharSequence getCustomeTitle()
	{
		return ("融资买入");
	}

	@Override
	protected final void onEntrustResume()
	{
		MarginFundQuery request = new MarginFundQuery();
		// Each resume repeats this query with the extra true flag.
		TradeRequests.sendRequest(request, this.responseHandler, true);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState)
	{
		this.setContentView(R.layout.trade_stock_marketbuy_activity);
		super.onWellebexCreate(savedInstanceState);

		this.queryFunctionId = 715;
		// Unlike the sell screen, price notification stays off here and no default price is set.
		this.priceNotifyEnabled = false;
		
		marketEntrustView = (TradeMarketEntrustView) this.entrustView;
		marketEntrustView.lockPrice();
		
        // The prop list is filled from the "1" item set instead of a single-item adapter.
        marketEntrustView.setPropItems("1");
		marketEntrustView.showMessage(0);
        this.functionId = 704;
	}
	
	@Override
    protected final void onEntrustPrepare()
	{
		if( validateInput())
		{
			EntrustPacket packet = new EntrustPacket();
			packet.setStockAccount(entrustView.getStockAccount());
			packet.setStockCode(entrustView.getStockCode());
			packet.setExchangeType(entrustView.getExchangeType());
			packet.setEntrustAmount(entrustView.getEntrustAmount());
			// 6-融资买入，7-融券卖出
			packet.setEntrustType("6");

			packet.setEntrustBs("1");
			// The typed price is sent only when the view's label equals the default price type;
			// otherwise the fixed price "1" is sent.
			if (AccountConstants.DEFAULT_PRICE_TYPE.equals(marketEntrustView.getLabel()))
			{
				packet.setEntrustPrice(entrustView.getEntrustPrice());
			}
			else
			{
				packet.setEntrustPrice("1");
			}
			
			// The prop is taken from the market view itself rather than the base entrustView
			// reference.
			packet.setEntrustProp(marketEntrustView.getEntrustProp());
			packet.setRequestFlag("1");
			showConfirmDialog(packet);
		}
	}
}
