/*
 * A Hong Kong sell-entrust screen built on SellEntrustActivity. Like the buy screen, it submits in
 * two steps: checkOvernight from onEntrustPrepare, then onEntrustConfirm sends the order with
 * entrust_bs "2". Price and code changes send an EntrustQueryRequest with odd_flag "0", and a 7762
 * reply fills the sellable quantity and the per-hand text. A 7761 reply under isTypeOne is stored
 * in queryResult for price-step updates. handleResponse never calls the base handler.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.os.Bundle;

import com.wellebex.protocol.message.quote.ProfitSummaryMessage;
import com.wellebex.protocol.message.quote.StockSnapshot;
import com.wellebex.a.c.a.a.request.BizPacket;
import com.wellebex.trade.request2.EntrustAmountRequest;
import com.wellebex.trade.request2.EntrustQueryRequest;
import com.wellebex.trade.request2.SpreadRequest;
import com.wellebex.trade.request2.StockHoldingRequest;
import com.wellebex.a.c.a.a.k.trade.EntrustPropRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.activity.SellEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.items.TradeHKEntrustView;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.crash.TradeConfigHelper;

/**
 * 港股通卖出类
 */
public class HKStockSellActivity extends SellEntrustActivity {

	/**
	 * The spread reply, null until the 7761 reply is handled; it is passed to updatePriceStep.
	 */
	private SpreadRequest queryResult;

	@Override
	protected final void onCodeEntered() {
			String stockCode = entrustView.getStockCode();
			// Refreshes only when the code is exactly 5 characters long, for example "12345"
			// triggers a refresh and "1234" does not.
			if (stockCode.length() == 5) {
				onPriceChanged(entrustView.getEntrustPrice());
			}
	}

	@Override
	protected final void updateProfitSummary(StockSnapshot quote, ProfitSummaryMessage profit) {
		// Does not call super, so only the limit text is updated here.
		fivePriceView.postLimitText(quote.formatPriceChange(), stock.getPrevCloseText());
	}


	@Override
	protected final void onPriceChanged(String price) 
	{
		if(null == stock)
			return;
		
		String accountId = entrustView.getStockAccount();
		if(accountId == null || accountId.length() <= 0){
			showToast("股东代码不存在!");
			return;
		}

		if(StringUtils.isEmpty(price) || !StringUtils.isNumeric(price))
			return;
		
		// The query carries no price; the price is used only for the price-step update below.
		EntrustQueryRequest request = new EntrustQueryRequest();
		request.setExchangeType(entrustView.getExchangeType());
		request.setStockAccount(accountId);
		request.setStockCode(stock.getCode());
		request.setEntrustProp(entrustView.getEntrustProp());
		request.setField("odd_flag", "0");
		TradeRequests.sendRequest(request, responseHandler, false);
		
		double dprice = Double.parseDouble(price);
		TradeHKEntrustView hkView = (TradeHKEntrustView)entrustView;
		hkView.updatePriceStep(queryResult, dprice);
	}

	@Override
	protected final boolean handleResponse(ResponseMessage msg) {
		boolean result = true;
		
		// 7762 is handled without the isTypeOne check and returns true.
		if (7762 == msg.getFunctionId()) {
			//可卖查询
			EntrustPropRequest response = new EntrustPropRequest(msg.getData());
			fillSellableQuantity(response);
			TradeHKEntrustView hkView = (TradeHKEntrustView)entrustView;
			hkView.setMeishouText(response.getField("amount_per_hand"));
		}
		else{
			if(7761 == msg.getFunctionId() && TradeConfigHelper.isTypeOne()) {
				queryResult = new SpreadRequest(msg.getData());
			}
			// Every other id returns false, including a 7761 reply after it is stored.
			result = false;
		}
		
		return result;
	}

	/**
	 * 处理委托的返回结果
	 */
	@Override
	public final void onEntrustResponse(ResponseMessage msg){
		dismissProgressDialog();
		BizPacket packet = new BizPacket(msg.getData());
		String message = null;
		if(!StringUtils.isEmpty(packet.getErrorNo()) && !"0".equals(packet.getErrorNo()))
		{//出错了
			if(!StringUtils.isEmpty(packet.getErrorInfo()))
			{//系统错误信息
				message = packet.getErrorInfo();
			}
			else
			{//未知错误
				message = "委托失败！";
			}
		}
		else
		{//委托成功
			// Clears the entered stock on success.
			clearStock(true);
			message = "委托提交成功！";
			String entrustId = packet.getField("entrust_no");
			if(!StringUtils.isEmpty(entrustId)) {
				message += " 委托号：" + entrustId;
			}

		}
		StockSellConfirmListener confirmListener = new StockSellConfirmListener(this);
		StringUtils.showAlert(this, message, confirmListener);

	}

	@Override
	protected final void onEntrustResume() {
		// The holdings query uses exchange type "G" and no stock account.
		queryFunctionId = 7766;
		StockHoldingRequest request = new StockHoldingRequest();
		request.setExchangeType("G");
		TradeRequests.sendRequest(request, responseHandler, true);
	}
	
	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.trade_stock_hk_buy_layout);
		super.onWellebexCreate(bundle);
		// Runs after super, so the base views exist when the default price and labels are set.
		setDefaultPrice("2");
		fivePriceView.setLimitText("现价", "昨收价");
		TradeHKEntrustView hkView = (TradeHKEntrustView)entrustView;
		hkView.refreshAccounts();
		// Relabels the enable field with "可卖:", which the 7762 reply then fills.
		hkView.setEnableText("可卖:");
		
		SpreadRequest spreadRequest = new SpreadRequest();
		spreadRequest.setQueryType("2");
		// The reply reaches handleResponse through responseHandler and fills queryResult.
		TradeRequests.sendRequest(spreadRequest, responseHandler, false);
	}
	
	@Override
	protected final void onEntrustPrepare() {
		if(validateInput()){
			TradeHKEntrustView hkEntrustView = (TradeHKEntrustView) entrustView;
			// Invalid input stops here; otherwise the submit happens later in onEntrustConfirm.
			hkEntrustView.checkOvernight();
		}
	}

	public final void onEntrustConfirm() {
		// Records 7764 as the current function id before sending.
		functionId = 7764;
		EntrustAmountRequest request = new EntrustAmountRequest();
		request.setExchangeType(entrustView.getExchangeType());
		request.setStockCode(entrustView.getStockCode());
		request.setEntrustAmount(entrustView.getEntrustAmount());
		request.setEntrustPrice(entrustView.getEntrustPrice());
		request.setEntrustBs("2");
		request.setStockAccount(entrustView.getStockAccount());
		request.setEntrustProp(entrustView.getEntrustProp());
		sendEntrust(request);
	}
}
