/*
 * Margin buy-order screen. It builds a limit buy StockEntrustPacket from the entry view and passes
 * it to the confirmation dialog of the inherited buy flow. functionId is set to 302 after the base
 * create. Resume sends a position query to responseHandler, and the entrust number is read back
 * from the response body.
 */
package com.wellebex.winner.application.hsactivity.trade.securitiesmargin;

import android.os.Bundle;

import com.wellebex.sdk.common.biz.packet.trade.StockEntrustPacket;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.activity.BuyEntrustActivity;
import com.wellebex.winner.connection.TradeRequests;

public class MarginStockBuyActivity extends BuyEntrustActivity {

	@Override
	public CharSequence getCustomeTitle() {
		return "委托买入";
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setLayout();
		super.onWellebexCreate(savedInstanceState);
		// This is assigned after the base create, so it overwrites any value the base create put
		// there.
		functionId = 302;
	}

	@Override
	protected final String getEntrustNo(ResponseMessage wt) {
		return new StockEntrustPacket(wt.getBody()).getEntrustNo();
	}

	/**
	 * It is protected so that a subclass can supply another layout, which is set before the base
	 * create runs.
	 */
	protected void setLayout() {
		setContentView(R.layout.trade_stock_buystock_activity);
	}

	@Override
	protected void onEntrustResume() {
		TradeRequests.sendPositionQuery(responseHandler, null, true);
	}

	@Override
	protected final void onEntrustPrepare() {
		if (validateInput()) {
			// 默认委托类型，在配置中标(1-27)
			boolean defaultBS = false;
			boolean bs = WinnerApplication.getInstance().getDataStore()
					.isEnabled("1-27");
			// The credit flag is added only when config switch 1-27 is enabled and stockPlate is
			// "Z" or "S". For example, with the switch on and plate "Z", the credit flag is set to
			// "1". With the switch off, or any other plate, it is left unset.
			if (bs && ("Z".equals(stockPlate) || "S".equals(stockPlate))) {
				defaultBS = true;
			}
			StockEntrustPacket entrustMsg = new StockEntrustPacket();
			entrustMsg.setFundAccount(entrustView.getFundAccount());// 资金帐号
			entrustMsg.setStockAccount(entrustView.getStockAccount());// 交易账号
			entrustMsg.setStockCode(entrustView.getStockCode());// 证券代码
			entrustMsg.setEntrustPrice(entrustView.getEntrustPrice());// 委托价格
			entrustMsg.setEntrustBs("1");// 买入
			entrustMsg.setEntrustAmount(entrustView.getEntrustAmount());// 交易数量
			entrustMsg.setEntrustProp("0");// 默认限价委托
			if (defaultBS) {
				entrustMsg.setCreditFlag("1");// 信用委托
			}
			showConfirmDialog(entrustMsg);
		}
	}

}
