package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.a.c.a.a.k.trade.ConfirmEntrustRequest;
import com.wellebex.a.c.a.a.k.trade.EntrustPropRequest;
import com.wellebex.winner.connection.TradeRequests;

public class DebtSwapRequrchaseActivity extends StockSellActivity {
    
	@Override
	public void onWellebexCreate(Bundle savedInstanceState)
	{
		super.onWellebexCreate(savedInstanceState);
		this.tradeDirection = "";
		entrustView.setAmountLabel("可转");
		setOkButton(1,"委托");
	}

	@Override
	protected final void initLayout() {
		super.setContentView(R.layout.trade_stock_debt_swap_repurchase_activity);
	}


    /**
     * 处理实际的下单过程.
     *
     * @param	packet		请求包体
     */
    @Override
    protected final void sendEntrust(RecordPacket packet) {

        this.showProgressDialog();

        // Entrust prop "8" is what separates this order from a normal sell. onPriceChanged also
        // queries with "8" so the amount shown matches.
        ConfirmEntrustRequest request = new ConfirmEntrustRequest();
        request.setExchangeType(this.entrustView.getExchangeType());
        request.setStockAccount(this.entrustView.getStockAccount());
        request.setStockCode(this.entrustView.getStockCode());
        request.setEntrustAmount(this.entrustView.getEntrustAmount());
        request.setEntrustPrice(this.entrustView.getEntrustPrice());
        request.setEntrustBs("1");
        request.setEntrustProp("8");
        // The reply goes to onEntrustResponse, which resets the form and shows the entrust number.
        TradeRequests.submit(request, this.responseHandler);
    }


    @Override
    protected final void onPriceChanged(String price) {
        // The reply (code 300) is shown as the enable amount by SellEntrustActivity.handleResponse.
        EntrustPropRequest propRequest = new EntrustPropRequest();
        propRequest.setExchangeType(this.entrustView.getExchangeType());
        propRequest.setStockAccount(this.entrustView.getStockAccount());
        propRequest.setStockCode(this.entrustView.getStockCode());
        propRequest.setEntrustPrice(price);
        propRequest.setEntrustProp("8");
        propRequest.setEntrustBs("1");
        TradeRequests.sendBusinessDefault(propRequest, this.responseHandler);
    }
}
