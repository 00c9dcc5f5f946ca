/*
 * Runs the 融券卖出 order screen on SellEntrustActivity with a market-entrust view whose price is
 * locked. Setup fixes the default price, function ids and a one-entry price-type list. Each price
 * change sends a sell query whose 703 reply fills the enable amount, and each resume sends a
 * fund-account request. onEntrustPrepare builds the order packet for the confirm dialog once input
 * validates.
 */
package com.wellebex.winner.application.hsactivity.trade.refinance.specialmargin;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.comm.packet.trade.margin.EntrustPacket;
import com.wellebex.protocol.core.packet.trade.margin.SellPacket;
import com.wellebex.a.c.a.a.k.fundref.FundAccountRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.activity.SellEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.items.TradeMarketEntrustView;
import com.wellebex.winner.common.constants.AccountConstants;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 融券卖出
 *
 */
public class SpecialMarginRQMCActivity extends SellEntrustActivity {

	/**
     * 市价委托View
     */
    TradeMarketEntrustView marketEntrustView;

	@Override
	protected final boolean handleResponse(ResponseMessage msg) {
		// Only function id 703 is handled; every other id returns false.
		int type = msg.getFunctionId();
		switch (type)
		{
		// Reply to the enable-amount query sent from onPriceChanged.
		case 703:
			SellPacket packet = new SellPacket(msg.getData());
			// An empty result shows "0" instead of leaving the last amount; otherwise the first
			// row's amount is used.
			if (packet.getRowCount() <= 0)
			{
				this.entrustView.setEnableAmount("0");
			}
			else
			{
				packet.moveToRow(0);
				this.entrustView.setEnableAmount(packet.getEnableAmount());
			}
			return true;
		}
		return false;
	}

	@Override
    protected final String getEntrustNo(ResponseMessage msg) {
    	// The entrust number is parsed from the order reply's data.
    	EntrustPacket packet = new EntrustPacket(msg.getData());
    	return packet.getEntrustNo();
	}

	
	
	@Override
    protected final void onPriceChanged(String price) {
        // A cleared price blanks the enable amount instead of querying without a price.
        if (StringUtils.isEmpty((CharSequence) price)) {
            entrustView.setEnableAmount("");
        } else {
            SellPacket packet = new SellPacket();
            packet.setExchangeType(this.entrustView.getExchangeType());
            packet.setStockCode(this.entrustView.getStockCode());
            packet.setEntrustProp(this.entrustView.getEntrustProp());
            packet.setStockAccount(this.entrustView.getStockAccount());
            // The price is copied only when numeric, so a non-numeric text in the market view
            // sends the query without a price.
            if (StringUtils.isNumeric(marketEntrustView.getEntrustPrice()))
            {
                packet.setEntrustPrice(marketEntrustView.getEntrustPrice());
            }
            packet.setRequestFlag("1");

            TradeRequests.sendRequest(packet, this.responseHandler);
        }
    }
	
	@Override
    public CharSequence getCustomeTitle() {
        return ("融券卖出");
    }
	
	@Override
    protected final void onEntrustResume() {
		FundAccountRequest request = new FundAccountRequest();
		// Each resume sends this request with the extra true flag, like the list screens' refresh
		// requests.
		TradeRequests.sendRequest(request, this.responseHandler, true);
    }
	
	
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) 
	{
		// The layout is set before the superclass setup, and the cast below needs that setup's
		// entrustView to be a TradeMarketEntrustView, or it throws ClassCastException.
		this.setContentView(R.layout.trade_stock_marketbuy_activity);
		super.onWellebexCreate(savedInstanceState);
		
		setDefaultPrice("2");
		queryFunctionId = 9019;
		priceNotifyEnabled = true;
		
		marketEntrustView = (TradeMarketEntrustView) this.entrustView;
		marketEntrustView.lockPrice();
		marketEntrustView.disableAutoFill();
		marketEntrustView.showMessage(0);
        this.functionId = 704;
        
		List<String> propList = new ArrayList<String>();
		// Only the default price type is offered, so the type spinner has a single choice.
		propList.add(AccountConstants.DEFAULT_PRICE_TYPE);
		ArrayAdapter propAdapter = new ArrayAdapter<String>(this, R.layout.trade_mktbuy_item,
				propList);
		propAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		marketEntrustView.setPropAdapter(propAdapter);
	}
	
	@Override
    protected final void onEntrustPrepare()
	{
		// Nothing is built when validation fails; a valid order goes to showConfirmDialog rather
		// than being sent here.
		if( validateInput())
		{
			EntrustPacket packet = new EntrustPacket();
			packet.setStockAccount(entrustView.getStockAccount());
			packet.setStockCode(entrustView.getStockCode());
			packet.setExchangeType(entrustView.getExchangeType());
			packet.setEntrustAmount(entrustView.getEntrustAmount());
			// Type 7 and direction 2 mark the sell side; the matching buy screen sends 6 and 1.
			packet.setEntrustType("7");
			packet.setEntrustBs("2");
			// With the default price type shown as the hint, the typed price is sent; any other
			// hint sends the fixed price "1".
			if (AccountConstants.DEFAULT_PRICE_TYPE.equals(marketEntrustView.getHintText()))
			{
				packet.setEntrustPrice(entrustView.getEntrustPrice());
			}
			else
			{
				packet.setEntrustPrice("1");
			}
			packet.setEntrustProp(entrustView.getEntrustProp());
			packet.setRequestFlag("1");
			showConfirmDialog(packet);
		}
	}
}
