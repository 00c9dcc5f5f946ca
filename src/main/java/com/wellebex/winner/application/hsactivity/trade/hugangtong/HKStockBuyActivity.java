/*
 * A Hong Kong buy-entrust screen that submits in two steps. onEntrustPrepare validates the input
 * and calls checkOvernight on the entrust view, and onEntrustConfirm then builds and sends the
 * order with entrust_bs "1". The spread reply (7761) and order data (7763) are handled as in the
 * fraction buy screen, and handleOrderResponse also shows the amount_per_hand field. On success
 * the stock is cleared and an alert tied to StockBuyConfirmListener is shown.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.annotation.SuppressLint;
import android.os.Bundle;

import com.wellebex.protocol.message.quote.ProfitSummaryMessage;
import com.wellebex.protocol.message.quote.StockSnapshot;
import com.wellebex.a.c.a.a.request.BizPacket;
import com.wellebex.trade.request2.EntrustAmountRequest;
import com.wellebex.trade.request2.SpreadRequest;
import com.wellebex.trade.request2.StockHoldingRequest;
import com.wellebex.trade.request2.StockOrderRequest;
import com.wellebex.a.c.a.a.k.trade.EnableAmountQueryRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.activity.BuyEntrustActivity;
import com.wellebex.winner.application.hsactivity.trade.items.TradeHKEntrustView;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.crash.TradeConfigHelper;

/**
 * 港股通买入类
 */
@SuppressLint("SimpleDateFormat")
public class HKStockBuyActivity extends BuyEntrustActivity {
	
	
	/**
	 * The spread reply from function id 7761; it stays null until that reply arrives and is passed
	 * to updatePriceStep on each price change.
	 */
	private SpreadRequest spreadRequest;

	@Override
	protected final boolean handleResponse(ResponseMessage msg) {
		boolean bRet = true;
		// Only under isTypeOne is 7763 parsed here, and then the method returns true; in every
		// other case the base handler decides the result.
		if(7763 == msg.getFunctionId() && TradeConfigHelper.isTypeOne()) {
			EnableAmountQueryRequest response = new EnableAmountQueryRequest(msg.getData());
			loadStockInfo(response);
			handleOrderResponse(response);
		}
		else {
			if(7761 == msg.getFunctionId() && TradeConfigHelper.isTypeOne()) {
				spreadRequest = new SpreadRequest(msg.getData());
			}
			bRet = super.handleResponse(msg);
		}
		
		
		return bRet;
	}
	
	@Override
	public void onWellebexCreate(Bundle bundle) {
		setContentView(R.layout.trade_stock_hk_buy_layout);
		super.onWellebexCreate(bundle);
		// Labels for the five-price view; the values are posted in updateProfitSummary.
		fivePriceView.setLimitText("现价", "昨收价");
		// Shadows the field; the query's reply sets spreadRequest through handleResponse.
		SpreadRequest spreadRequest = new SpreadRequest();
		spreadRequest.setQueryType("2");
		TradeRequests.sendRequest(spreadRequest, responseHandler, false);

	}

	@Override
	protected final void updateProfitSummary(StockSnapshot quote, ProfitSummaryMessage profit) {
		super.updateProfitSummary(quote, profit);
		// This needs stock to be non-null when a quote arrives.
		fivePriceView.postLimitText(quote.formatPriceChange(), stock.getPrevCloseText());
	}

	@Override
	protected final void handleOrderResponse(EnableAmountQueryRequest response) {
		// A null response is dropped completely, including the base handling.
		if (response != null) {
			TradeHKEntrustView hkView = (TradeHKEntrustView) entrustView;
			// Shows the amount_per_hand field before the base class fills in the rest of the order
			// data.
			hkView.setMeishouText(response.getField("amount_per_hand"));
			super.handleOrderResponse(response);
		}
	}

	/**
	 * Submits the buy order after the overnight check started in onEntrustPrepare.
	 */
	public final void onEntrustConfirm() {

		if (WinnerApplication.getInstance().getDataStore().isEnabled("1-27") 
				&& !"Z".equals(stockPlate)) {

			if ("S".equals(stockPlate)) {
			} else {
			}
		}
		// The branches above have no effect; functionId 7764 tags the submit.
		functionId = 7764;
		// The same request as in the fraction buy screen, but without odd_flag.
		EntrustAmountRequest request = new EntrustAmountRequest();
		request.setExchangeType(entrustView.getExchangeType());
		request.setStockCode(entrustView.getStockCode());
		request.setEntrustAmount(entrustView.getEntrustAmount());
		request.setEntrustPrice(entrustView.getEntrustPrice());
		// "1" here, while the sell screen sends "2".
		request.setEntrustBs("1");
		request.setStockAccount(entrustView.getStockAccount());
		request.setEntrustProp(entrustView.getEntrustProp());
		sendEntrust(request);
	}
	@Override
	protected final void onEntrustPrepare() {
		// Nothing happens when validateInput fails.
		if(validateInput()){
			TradeHKEntrustView hkEntrustView = (TradeHKEntrustView) entrustView;
			// The order is not submitted directly; checkOvernight runs first and the submit
			// happens in onEntrustConfirm.
			hkEntrustView.checkOvernight();
		}
	}
	
	@Override
	protected final void onEntrustResume() {
		// The holdings query carries only exchange type "G" and no stock account, unlike the
		// fraction buy screen.
		queryFunctionId = 7766;
		StockHoldingRequest request = new StockHoldingRequest();
		request.setExchangeType("G");

		TradeRequests.sendRequest(request, responseHandler, true);
	}
	
	@Override
	protected final void onPriceChanged(String price) {
		// The guards are the same as on the other entrust screens: no stock, then no account
		// (toast), then an empty or non-numeric price, each ending the call.
		if(null == stock)
			return;
		
		String accountId = entrustView.getStockAccount();
		if(accountId == null || accountId.length() <= 0){
			showToast("股东代码不存在!");
			return;
		}

		if(StringUtils.isEmpty(price) || !StringUtils.isNumeric(price))
			return;
		
		StockOrderRequest request = new StockOrderRequest();
		request.setExchangeType(entrustView.getExchangeType());
		request.setStockAccount(accountId);
		request.setStockCode(stock.getCode());
		request.setEntrustPrice(price);
		request.setEntrustProp(entrustView.getEntrustProp());
		TradeRequests.sendRequest(request, responseHandler, false);
		
		// Parsed only after the isNumeric check has passed.
		double dprice = Double.parseDouble(price);
		TradeHKEntrustView hkView = (TradeHKEntrustView)entrustView;
		hkView.updatePriceStep(spreadRequest, dprice);
	}
	/**
	 * 处理委托的返回结果
	 */
	@Override
	public final void onEntrustResponse(ResponseMessage msg){
		dismissProgressDialog();
		BizPacket packet = new BizPacket(msg.getData());
		String message = null;
		// An empty error number or "0" takes the success path.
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
			// Clears the entered stock on success, before the message is built.
			clearStock(true);
			message = "委托提交成功！";
			String entrustId = packet.getField("entrust_no");
			if(!StringUtils.isEmpty(entrustId)) {
				message += " 委托号：" + entrustId;
			}

		}
		// The same alert is shown for errors and for success.
		StockBuyConfirmListener confirmListener = new StockBuyConfirmListener(this);
		StringUtils.showAlert(this, message, confirmListener);

	}
}
