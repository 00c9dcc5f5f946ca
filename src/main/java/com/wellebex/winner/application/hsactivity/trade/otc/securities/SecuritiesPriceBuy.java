/*
 * Drives an over-the-counter buy order form. It sets up the buy view and button, and picks the
 * product list query from the trade_otc_aisle setting. View actions send balance or buyable-amount
 * queries, and submit sends the order. Every request goes out through getHandler(), and
 * handleEvent later routes each reply by function id into page fields or a success message. The
 * code comes from a form field, but prodta_no is read from the selected table row, so both the
 * price query and submit use whichever row is currently selected.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.trade.packet.fund.order.BuyRequest;
import com.wellebex.sdk.common.biz.packet.ifs.otc.EntrustResultRequest;
import com.wellebex.trade.packet.fund.order.ProductQueryRequest;
import com.wellebex.a.c.a.a.k.trade.AssetBalanceRequest;
import com.wellebex.a.c.a.a.k.fundquery.EntrustOrderRequest;
import com.wellebex.a.c.a.a.k.fundquery.EntrustPriceOrderRequest;
import com.wellebex.a.c.a.a.k.fundquery.ProdStatusRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustBusinessCallback;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.application.hsactivity.trade.items.ThridMarketBuyEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

/**
 * Declares no fields; everything it reads or writes lives on the entrust page reached through
 * getEntrustPage().
 */
public class SecuritiesPriceBuy extends EntrustBusiness implements EntrustBusinessCallback {
	public SecuritiesPriceBuy(WinnerTradeEntrustPage entrustPage) {
		super(entrustPage);
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		WinnerTradeEntrustPage page = getEntrustPage();
		// Button index 0 carries the buy label; the sell page uses index 1 for its button.
		page.setSubmitButton(0, "买入");
		return new ThridMarketBuyEntrustView(getContext());
	}

	@Override
	public RecordPacket onListQuery() {
		// A setting equal to "ifs" selects ProductQueryRequest; any other value selects
		// ProdStatusRequest.
		return WinnerApplication.getInstance().getConfigStore().getString("trade_otc_aisle").equals("ifs") ? new ProductQueryRequest() : new ProdStatusRequest();
	}

	@Override
	public String getListParam() {
		return "prod_code";
	}

	@Override
	public boolean checkEtcContract() {
		// Declines e-contract checking, unlike the purchase page, which returns true.
		return false;
	}

	@Override
	public String getEntrustConfirmMsg() {
		return null;
	}

	@Override
	public void onEntrustViewAction(int action) {
		WinnerTradeEntrustPage page = getEntrustPage();
		if (action == EntrustAction.PRODUCT_SELECTED) {
			// Copies prod_name from the selected table row into the name field; no query is sent
			// on selection.
			page.setFieldText(FieldName.name, page.getTableData().getField("prod_name"));
		} else if (action == EntrustAction.PRICE_CHANGED) {
			String code = page.getFieldValue(FieldName.code);
			String prodta_no = page.getTableData().getField("prodta_no");
			String amount = page.getFieldValue(FieldName.price);
			String market = "OB0";
			// The value of the price field, not the amount field, is passed as the first argument,
			// along with the fixed "OB0" market string; handleEvent fills the buyable amount from
			// either a 10491 or an 834023 reply.
			TradeRequests.queryEnableBuyAmount(amount, code, prodta_no, market, getHandler());
		} else if (action == EntrustAction.QUERY_FUNDS) {
			TradeRequests.queryFundAsset(getHandler());
		}
	}

	@Override
	public void onSubmit() {
		WinnerTradeEntrustPage page = getEntrustPage();
		String code = page.getFieldValue(FieldName.code);
		String prodta_no = page.getTableData().getField("prodta_no");
		String amount = page.getFieldValue(FieldName.amount);
		String price = page.getFieldValue(FieldName.price);
		String priceType = "OB0";
		String customCode = "";
		String managerCode = "";
		String liquidCode = "";
		// customCode, managerCode, liquidCode and the last two arguments are all sent empty, and
		// "OB0" goes into the price-type slot, the same string the price query uses.
		TradeRequests.sendOtcOrder(customCode, managerCode, price, amount, code, prodta_no, priceType, liquidCode, "", "", getHandler());
	}

	@Override
	public void handleEvent(ResponseMessage response) {
		// Function ids not matched below are ignored. Two replies, parsed by different packet
		// classes, fill the same buyable-amount field, and two others report a placed order.
		if (405 == response.getFunctionId()) {
			AssetBalanceRequest balanceRequest = new AssetBalanceRequest(response.getBody());
			getEntrustPage().setFieldText(FieldName.available_funds, balanceRequest.getEnableBalance());
		} else if (10491 == response.getFunctionId()) {
			EntrustPriceOrderRequest countRequest = new EntrustPriceOrderRequest(response.getBody());
			getEntrustPage().setFieldText(FieldName.available_buy_amount, countRequest.getEnableAmount());
		} else if (834023 == response.getFunctionId()) {
			BuyRequest countRequest = new BuyRequest(response.getBody());
			getEntrustPage().setFieldText(FieldName.available_buy_amount, countRequest.getEnableAmount());
		} else if (10492 == response.getFunctionId()) {
			EntrustOrderRequest orderRequest = new EntrustOrderRequest(response.getBody());
			StringUtils.showMessage(getContext(), "委托成功，委托号：" + orderRequest.getEntrustNo());
			// Reloads the product table after the order number is shown, so the list reflects the
			// new order.
			getEntrustPage().initTable();
		} else if (834024 == response.getFunctionId()) {
			EntrustResultRequest resultRequest = new EntrustResultRequest(response.getBody());
			StringUtils.showMessage(getContext(), "委托成功，委托号：" + resultRequest.getEntrustNo());
			getEntrustPage().initTable();
		}
	}
}
