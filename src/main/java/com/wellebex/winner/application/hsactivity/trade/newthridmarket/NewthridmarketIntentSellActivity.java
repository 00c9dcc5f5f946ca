/*
 * Sell screen for the intent entrust, built on SellEntrustActivity with prop code "a". Setting a
 * stock calls onPriceChanged with a null price. Confirming builds an EntrustRequest with a fixed
 * sell direction and shows the confirm dialog. Resuming sends a position query; responses go to
 * the superclass, after which false is returned.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.os.Bundle;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.request4.EntrustRequest;
import com.wellebex.winner.application.hsactivity.trade.base.activity.SellEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.items.TradeSpecialPropEntrustView;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.connection.TradeRequests;

public class NewthridmarketIntentSellActivity extends SellEntrustActivity {

	@Override
	protected final void setStock(StockPosition position) {
		super.setStock(position);
		// Called only after super has stored the position, with a null price.
		onPriceChanged((String) null);
	}

	@Override
	protected final boolean handleResponse(ResponseMessage responseMessage) {
		super.handleResponse(responseMessage);
		// Returns false whatever the superclass result was.
		return false;
	}

	@Override
	protected final String getEntrustNo(ResponseMessage responseMessage) {
		EntrustRequest erq = new EntrustRequest(responseMessage.getData());
		return erq.getEntrustNo();
	}

	/**
	 * 查询持仓
	 */
	@Override
	protected final void onEntrustResume() {
		TradeRequests.sendPositionQuery(responseHandler, null, false);
	}

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		setContentView(R.layout.trade_special_prop_entrust_activity);
		super.onWellebexCreate(savedInstanceState);
		setDefaultPrice("2");
		// Assigned after super, so it overrides any value set during base creation.
		functionId = 332;
		((TradeSpecialPropEntrustView) entrustView).setPropCode("a");// 意向委托
	}

	@Override
	protected final void onEntrustPrepare() {
		
		// validateInput runs only when priceNotifyEnabled is true.
		if (priceNotifyEnabled && validateInput()) {

			EntrustRequest entrustData = new EntrustRequest();
			entrustData.setExchangeType(entrustView.getExchangeType()); // 交易市场
			entrustData.setStockCode(entrustView.getStockCode()); // 证券代码
			entrustData.setEntrustAmount(entrustView.getEntrustAmount()); // 委托数量
			entrustData.setEntrustPrice(entrustView.getEntrustPrice()); // 委托价格
			// Direction "2" and prop "a" are fixed rather than taken from the view.
			entrustData.setEntrustBs("2"); // 买卖方向
			entrustData.setEntrustProp("a"); // 特殊委托
			entrustData.setStockAccount(entrustView.getStockAccount()); // 股东代码

			showConfirmDialog(entrustData);
		}
	}
}
