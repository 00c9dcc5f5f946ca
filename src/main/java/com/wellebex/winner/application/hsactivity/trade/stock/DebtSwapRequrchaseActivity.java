package com.wellebex.winner.application.hsactivity.trade.stock;

import android.os.Bundle;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.items.TradeNormalEntrustView;

public class DebtSwapRequrchaseActivity extends StockSellActivity {
    
	@Override
	public void onWellebexCreate(Bundle savedInstanceState)
	{
		super.onWellebexCreate(savedInstanceState);
		this.directionLabel = "";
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
    protected final void submitOrder(RecordPacket packet) {

        this.showProgressDialog();

        final String amount = this.entrustView.getEntrustAmount();
        final String stockCode = this.entrustView.getStockCode();
        final String stockAccount =this.entrustView.getStockAccount();
        final String exchangeType = this.entrustView.getExchangeType();
        // Entrust prop "8" with business type "1" is what separates this order from a normal sell.
        // onPriceChanged also queries with "8" so the amount shown matches.
        final String businessType = "1";
        this.entrustHelper.setEntrustParams("8",exchangeType,stockCode,amount,businessType,stockAccount);
        // The runnable runs after submission; by its name it refreshes the list.
        this.entrustHelper.submitEntrust(new RefreshListRunnable(this));
    }


    @Override
    protected final void onPriceChanged(String price) {

        this.entrustHelper.queryEnableAmount(this.requestCallback,
                (TradeNormalEntrustView)this.entrustView,
                this.entrustView.getStockCode(),
                this.entrustView.getStockAccount(),
                this.entrustView.getExchangeType(),
                "8",
                price);
    }
}
