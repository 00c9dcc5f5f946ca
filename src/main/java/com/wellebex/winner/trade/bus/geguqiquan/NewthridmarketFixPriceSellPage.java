/*
 * Fixed-price sell entry page built on the stock sell page. It shares the buy page's layout,
 * config switches, query ids and paging setup, but uses direction "2". initViews sets the sell
 * label and button, may hide the quote list, switches trade mode to "2" and passes businessCode to
 * the entrust view. refreshViews builds the sell order for the confirmation dialog. After
 * submission the shown result is the entrust number read from the reply.
 */
package com.wellebex.winner.trade.bus.geguqiquan;

import android.content.Context;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.trade.request4.EntrustRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.items.TradeSpecialPropEntrustView;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.trade.bus.stock.TradeStockEntrustSellPage;
import com.wellebex.winner.trade.query.TradeQueryController;

/**
 * Fixed-price sell page; mirrors the buy page with direction "2".
 */
public class NewthridmarketFixPriceSellPage extends TradeStockEntrustSellPage {

	/**
	 * Each page keeps its own value, so a limit sell page keeps "d" while another sell page opens.
	 */
	public String businessCode = "b";
	/**
	 * Read from config in initViews and checked again in requestBaseInfo; "1" hides the list and
	 * skips the paging setup.
	 */
	private String showQuoteType ;

	public NewthridmarketFixPriceSellPage(Context context) {
		super(context, null);
		businessCode = "b";
	}

	@Override
	protected final void inflateContent() {
		inflate(getContext(), R.layout.trade_special_prop_entrust_activity,
				this);
	}

	@Override
	protected final void checkAndConfirm(RecordPacket request) {
		// Sends the given packet directly to responseListener without further checks.
		TradeRequests.sendRequest(request, responseListener);
	}

	@Override
	protected final boolean handleOtherResponse(ResponseMessage response) {
		// The parent still handles the response, but this page always returns false.
		super.handleOtherResponse(response);
		return false;
	}

	@Override
	protected final String getResponseMessage(ResponseMessage response) {
		// Parses the reply data as an entrust request and returns only its entrust number as the
		// message text.
		EntrustRequest entrustAmountInfo = new EntrustRequest(response.getData());
		return entrustAmountInfo.getEntrustNo();
	}

	@Override
	protected final void setStock(StockPosition position) {
		super.setStock(position);
		submitPrice(null);
	}

	@Override
	protected final void checkAndSubmit(String errand) {

	}

	@Override
	protected void initViews() {
		super.initViews();

		// Label and submit button are set after super.initViews, so they replace what the parent
		// set.
		directionLabel = "定价卖出";
		setSubmitButton(1, "卖出");
		// 按配置隐藏报价列表
		if (WinnerApplication
				.getInstance()
				.getParamConfig()
				.getConfig("trade_newthridmarket_fix_limit_price_quote_type")
				.equals("1")) {
			titleList.setVisibility(GONE);
		}
		// Same ids as the buy page; 393 is also the paged function whose replies the sell handler
		// keeps in lastResponse.
		queryFuncId = 332;
		holdFuncId = 393;
		showQuoteType = WinnerApplication
				.getInstance()
				.getParamConfig()
				.getConfig("trade_thirdmarket_entrust_show_quote_type");
		// Either config switch set to "1" hides the list, but only this one also stops
		// requestBaseInfo from wiring paging.
		if (showQuoteType.equals("1")) {
			titleList.setVisibility(GONE);
		}
		// Trade mode "2" agrees with the direction "2" that refreshViews puts on the order.
		setTradeMode("2");
		((TradeSpecialPropEntrustView) entrustView).setPropCode(businessCode);

		fivePriceView.resetPrices();
	}

	@Override
	protected final void refreshViews() {
		// The sell order is built only when price checking is on and the entrust view reports
		// valid input.
		if (priceCheckEnabled) {
			if (entrustView.isValid()) {
					EntrustRequest request = new EntrustRequest();
					// When counter_type is "3", exchange type "9" replaces the view's exchange
					// type.
					if (WinnerApplication
							.getInstance()
							.getParamConfig()
							.getConfig("counter_type")
							.equals("3")) {
						request.setExchangeType("9");
					} else {
						request.setExchangeType(entrustView.getExchangeType());
					}
					request.setStockCode(entrustView.getStockCode());
					request.setEntrustAmount(entrustView.getEntrustAmount());
					request.setEntrustPrice(entrustView.getEntrustPrice());
					// Direction "2" is the only field that differs from the buy page's order.
					request.setEntrustBs("2");
					request.setEntrustProp(businessCode);
					request.setStockAccount(entrustView.getStockAccount());
					request.setMarketFlag("1");
					showConfirmDialog(request);
			}
		}
	}

	@Override
	protected final void requestBaseInfo() {
		final FixPriceSellHandler handler = new FixPriceSellHandler(this);
		// Paging is wired only when showQuoteType is not "1" and queryHelper is a
		// TradeQueryController, which the sell handler's casts depend on.
		if (!showQuoteType.equals("1")
				&& queryHelper instanceof TradeQueryController) {

			((TradeQueryController) queryHelper).bindListView(titleList,
					listListener);
			((TradeQueryController) queryHelper)
					.setPagingCallback(new FixPriceSellListener(this, handler));
		}

	}

	@Override
	protected final void onHoldItemSelected(int index) {

	}

	@Override
	protected final void submitPrice(String price) {

	}
}
