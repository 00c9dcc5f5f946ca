/*
 * Buy screen for the intent entrust, built on BuyEntrustActivity with prop code "a". A price
 * change sends an enable-amount query for the current account and stock. Confirming builds an
 * EntrustRequest with a fixed buy direction and prop and shows the confirm dialog. Resuming sends
 * a position query, and each response goes to the superclass, after which false is returned.
 */
package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import android.os.Bundle;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.request4.EntrustRequest;
import com.wellebex.a.c.a.a.k.trade.EnableAmountQueryRequest;
import com.wellebex.winner.application.hsactivity.trade.base.activity.BuyEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.items.TradeSpecialPropEntrustView;
import com.wellebex.winner.connection.TradeRequests;

public class NewthridmarketIntentBuyActivity extends BuyEntrustActivity {

	/**
	 * 根据委托价格查询可买数量
	 */
	@Override
	protected final void onPriceChanged(String price) {

		if (price == null || price.length() == 0) {
			return;
		}
		String account = entrustView.getStockAccount();

		if (account == null || account.length() <= 0) {
			showToast("股东代码不存在!");
			return;
		}

		String propCode = entrustView.getEntrustProp();
        EnableAmountQueryRequest data = new EnableAmountQueryRequest();
        data.setStockAccount(account);
        data.setExchangeType(entrustView.getExchangeType());
        // stock must already be set, or this line throws.
        data.setStockCode(stock.getCode());
        data.setEntrustPrice(price);
        data.setEntrustProp(propCode);
        data.setEntrustBs("1");
        TradeRequests.sendTyRequest(data, responseHandler);
	}

	@Override
	protected final boolean handleResponse(ResponseMessage responseMessage) {
		// Returns false whatever the superclass result was.
		super.handleResponse(responseMessage);
		return false;
	}

	@Override
	protected final String getEntrustNo(ResponseMessage responseMessage) {
		// The entrust number is parsed from the raw response data.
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
		// Assigned after super, so it overrides any value set during base creation.
		functionId = 332;
		((TradeSpecialPropEntrustView) entrustView).setPropCode("a");// 意向委托
	}
	
	@Override
	protected final void onEntrustPrepare() {
		// validateInput runs only when priceNotifyEnabled is true, through short-circuit
		// evaluation.
		if (priceNotifyEnabled && validateInput()) {

			EntrustRequest entrustData = new EntrustRequest();
			entrustData.setExchangeType(entrustView.getExchangeType()); // 交易市场
			entrustData.setStockCode(entrustView.getStockCode()); // 证券代码
			entrustData.setEntrustAmount(entrustView.getEntrustAmount()); // 委托数量
			entrustData.setEntrustPrice(entrustView.getEntrustPrice()); // 委托价格
			// Direction and prop are fixed here rather than read from the view.
			entrustData.setEntrustBs("1"); // 买卖方向
			entrustData.setEntrustProp("a"); // 特殊委托
			entrustData.setStockAccount(entrustView.getStockAccount()); // 股东代码

			showConfirmDialog(entrustData);
		}
	}
}
