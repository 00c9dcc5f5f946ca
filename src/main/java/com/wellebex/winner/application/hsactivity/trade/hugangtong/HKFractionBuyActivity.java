/*
 * A Hong Kong buy-entrust screen built on the base buy activity. Its order request adds the field
 * odd_flag with value "1". On create it sets the shared HK buy layout, hides the meishoutablerow
 * row and sends a spread query with query type "2". While TradeConfigHelper.isTypeOne holds, a
 * reply with function id 7761 is kept in spreadRequest and handed to the entrust view on every
 * price change, and a reply with function id 7763 is parsed here instead of in the base class.
 * Each price edit also sends a StockOrderRequest, and the entrust reply is shown in an alert tied
 * to FractionBuyConfirmListener.
 */
package com.wellebex.winner.application.hsactivity.trade.hugangtong;

import android.os.Bundle;
import android.view.View;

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
 * 港股零股买入
 */
public class HKFractionBuyActivity extends BuyEntrustActivity {
	
	
	/**
	 * The latest spread reply. It stays null until a 7761 reply is handled, so price changes made
	 * before then pass null to updatePriceStep.
	 */
	private SpreadRequest spreadRequest;

	@Override
	protected final boolean handleResponse(ResponseMessage msg) {
		boolean bRet = true;
		// Function id 7763 is handled here only under isTypeOne, and this branch always returns
		// true; otherwise the message falls through to the base handler.
		if(7763 == msg.getFunctionId() && TradeConfigHelper.isTypeOne()) {
			EnableAmountQueryRequest response = new EnableAmountQueryRequest(msg.getData());
			loadStockInfo(response);
			handleOrderResponse(response);
		}
		else {
			if(7761 == msg.getFunctionId() && TradeConfigHelper.isTypeOne()) {
				// The spread reply is stored, but the base class still handles the message and
				// decides the return value.
				spreadRequest = new SpreadRequest(msg.getData());
			}
			bRet = super.handleResponse(msg);
		}
		
		
		return bRet;
	}
	
	@Override
	public void onWellebexCreate(Bundle bundle) {
		// The layout must be set before super.onWellebexCreate, which looks up views such as
		// fivePriceView and entrustView.
		setContentView(R.layout.trade_stock_hk_buy_layout);
		super.onWellebexCreate(bundle);
		// Sets the two labels of the five-price view; updateProfitSummary later posts the matching
		// values.
		fivePriceView.setLimitText("现价", "昨收价");
		TradeHKEntrustView hkView = (TradeHKEntrustView)entrustView;
		// Hides the meishoutablerow row, which the HK buy layout otherwise shows.
		hkView.findViewById(R.id.meishoutablerow).setVisibility(View.GONE);
		
		
		// Only the query is sent here; its reply comes back through responseHandler into
		// handleResponse, which fills the field.
		SpreadRequest spreadRequest = new SpreadRequest();
		spreadRequest.setQueryType("2");
		TradeRequests.sendRequest(spreadRequest, responseHandler, false);

	}

	@Override
	protected final void updateProfitSummary(StockSnapshot quote, ProfitSummaryMessage profit) {
		super.updateProfitSummary(quote, profit);
		// Posts the price change and the previous close under the labels set in onWellebexCreate;
		// this needs stock to be set.
		fivePriceView.postLimitText(quote.formatPriceChange(), stock.getPrevCloseText());
	}

	@Override
	protected final void onEntrustPrepare() {
		// Nothing is sent when validateInput fails. The order is submitted directly here, without
		// the checkOvernight step used by HKStockBuyActivity.
		if(validateInput()){
			if (WinnerApplication.getInstance().getDataStore().isEnabled("1-27") 
					&& !"Z".equals(stockPlate)) {

				if ("S".equals(stockPlate)) {
				} else {
				}
			}
			// Records 7764 as the current function id before the request is sent.
			functionId = 7764;
			EntrustAmountRequest request = new EntrustAmountRequest();
			request.setExchangeType(entrustView.getExchangeType());
			request.setStockCode(entrustView.getStockCode());
			request.setEntrustAmount(entrustView.getEntrustAmount());
			request.setEntrustPrice(entrustView.getEntrustPrice());
			request.setEntrustBs("1");
			request.setStockAccount(entrustView.getStockAccount());
			request.setEntrustProp(entrustView.getEntrustProp());
			// This extra field is what sets this request apart from the one built in
			// HKStockBuyActivity.onEntrustConfirm.
			request.setField("odd_flag", "1");
			sendEntrust(request);
	    }
	}
	
	@Override
	protected final void onEntrustResume() {
		// The holdings query uses exchange type "G" and, unlike HKStockBuyActivity, also carries
		// the stock account.
		queryFunctionId = 7766;
		StockHoldingRequest request = new StockHoldingRequest();
		request.setExchangeType("G");
		request.setStockAccount(entrustView.getStockAccount());

		TradeRequests.sendRequest(request, responseHandler, true);
	}
	
	@Override
	protected final void onPriceChanged(String price) {
		// Three guards run in order: no stock returns silently, a missing account shows a toast,
		// and an empty or non-numeric price returns without sending anything.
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
		
		// Parsed only after the isNumeric check has passed, for example "12" becomes 12.0, which
		// goes to updatePriceStep together with the stored spread reply.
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
		// Counts as an error only when the error number is non-empty and not "0", so an empty
		// error number or "0" takes the success path.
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
			message = "委托提交成功！";
			// When entrust_no is present it is appended, for example "委托提交成功！ 委托号：123".
			String entrustId = packet.getField("entrust_no");
			if(!StringUtils.isEmpty(entrustId)) {
				message += " 委托号：" + entrustId;
			}

		}
		// Unlike the stock buy screen, this path does not clear the stock on success.
		FractionBuyConfirmListener confirmListener = new FractionBuyConfirmListener(this);
		StringUtils.showAlert(this, message, confirmListener);

	}
}
