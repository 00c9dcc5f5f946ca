/*
 * Fixed-price buy entry page built on the stock buy page, with its own layout and a business code
 * used as the entrust property. initViews reads two config switches that can hide the quote list,
 * sets the query ids and hands businessCode to the entrust view. requestBaseInfo then wires paging
 * only when showQuoteType allows it. submitPrice asks for the buyable amount at a price, and
 * refreshViews builds the order for the confirmation dialog, both with direction "1".
 */
package com.wellebex.winner.trade.bus.geguqiquan;

import android.content.Context;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.trade.request4.EntrustRequest;
import com.wellebex.a.c.a.a.k.trade.EnableAmountQueryRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.items.TradeSpecialPropEntrustView;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.trade.bus.stock.TradeStockEntrustBuyPage;
import com.wellebex.winner.trade.query.TradeQueryController;
import com.wellebex.winner.crash.StringUtils;

public class NewthridmarketFixPricePage extends TradeStockEntrustBuyPage {

	/**
	 * Sent as the entrust property on every order and given to the entrust view in initViews, so a
	 * subclass must set it before calling super.initViews for the view to receive the new value.
	 */
	protected String businessCode = "b";

	public NewthridmarketFixPricePage(Context context) {
		super(context, null);
		businessCode = "b";
		directionLabel = "定价买入";
	}

	@Override
	protected final void inflateContent() {
		inflate(getContext(), R.layout.trade_special_prop_entrust_activity,
				this);
	}

	/**
	 * Sends whatever packet it is given straight to responseListener, with no extra checks on this
	 * page.
	 */
	@Override
	protected final void checkAndConfirm(RecordPacket request) {
		TradeRequests.sendRequest(request, responseListener);
	}

	@Override
	protected final void submitPrice(String price) {
		// A null or empty price ends the lookup quietly, with no toast.
		if (price == null || price.length() == 0)
			return;

		String stockAccount = entrustView.getStockAccount();
		// The amount query needs a shareholder account, so without one the user only gets a toast.
		if (stockAccount == null || stockAccount.length() <= 0) {
			StringUtils.showToast("股东代码不存在!");
		} else {
			String entrustProp = entrustView.getEntrustProp();
			EnableAmountQueryRequest request = new EnableAmountQueryRequest();
			request.setStockAccount(stockAccount);
			request.setExchangeType(entrustView.getExchangeType());
			// When no stock is selected, the query goes out without a stock code.
			if (stock != null) {
				request.setStockCode(stock.getProductName());
			}
			request.setEntrustPrice(price);
			request.setEntrustProp(entrustProp);
			// Direction "1" matches the buy order that refreshViews builds.
			request.setEntrustBs("1");
			TradeRequests.sendRequest(request, responseListener);
		}
	}

	@Override
	protected final boolean handleOtherResponse(ResponseMessage response) {
		// The parent runs for its side effects, but this page always reports the response as not
		// handled.
		super.handleOtherResponse(response);
		return false;
	}

	@Override
	protected void initViews() {
		super.initViews();
		// 按配置隐藏报价列表
		if (WinnerApplication
				.getInstance()
				.getParamConfig()
				.getConfig("trade_newthridmarket_fix_limit_price_quote_type")
				.equals("1")) {
			titleList.setVisibility(GONE);
		}
		// Query id 332 and hold id 393 replace the parent's ids, and 393 is the same function the
		// paging listener requests.
		queryFuncId = 332;
		holdFuncId = 393;

		// Kept in a field because requestBaseInfo checks it again. A value of "1" hides the list
		// here and skips paging there. The earlier switch hides the list but does not affect
		// paging.
		showQuoteType = WinnerApplication
				.getInstance()
				.getParamConfig()
				.getConfig("trade_thirdmarket_entrust_show_quote_type");
		((TradeSpecialPropEntrustView) entrustView)
				.setPropCode(businessCode);

		if (showQuoteType.equals("1")) {
			titleList.setVisibility(GONE);
		}
		fivePriceView.resetPrices();
	}

	private String showQuoteType;

	@Override
	protected final void refreshViews() {
		// An order is built only when price checking is on and the entrust view reports valid
		// input; otherwise nothing is shown.
		if (priceCheckEnabled) {
			if (entrustView.isValid()) {
					EntrustRequest request = new EntrustRequest();
					// When counter_type is "3", exchange type "9" replaces the one chosen in the
					// view.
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
					request.setEntrustBs("1");
					System.out.println("xyz--"+businessCode);
					// Taken from businessCode, so this page sends "b" and the limit subclass sends
					// "d", which it sets before super.initViews.
					request.setEntrustProp(businessCode);
					request.setStockAccount(entrustView.getStockAccount());
					request.setMarketFlag("1");
					showConfirmDialog(request);
			}
		}
	}

	@Override
	protected final void onHoldItemSelected(int index) {

	}

	@Override
	protected final void requestBaseInfo() {

		final FixPriceBuyHandler handler = new FixPriceBuyHandler(this);
		// The handler is always created, but the list is bound and paged only when showQuoteType
		// is not "1" and queryHelper is a TradeQueryController, which is the cast the handler and
		// listener rely on.
		if (!showQuoteType.equals("1")
				&& queryHelper instanceof TradeQueryController) {

			((TradeQueryController) queryHelper).bindListView(titleList,
					listListener);
			((TradeQueryController) queryHelper)
					.setPagingCallback(new FixPriceBuyListener(this, handler));
		}
	}
}
