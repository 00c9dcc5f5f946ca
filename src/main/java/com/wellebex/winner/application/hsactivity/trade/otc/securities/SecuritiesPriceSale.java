/*
 * Drives an over-the-counter sell order form that mirrors the buy page but uses the sell button
 * and the "OS0" type string. Selecting a product fills its name and, for codes of six or more
 * characters, asks for the sellable amount. Submit sends the order with the entered price and
 * amount, taking prodta_no from the selected table row. In handleEvent, two reply formats fill the
 * sellable amount and two report a placed order, after which the table reloads.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.sdk.common.biz.packet.ifs.otc.EntrustResultRequest;
import com.wellebex.trade.packet.fund.order.ProductQueryRequest;
import com.wellebex.trade.packet.fund.order.SellRequest;
import com.wellebex.a.c.a.a.k.fundquery.EnableAmountRequest;
import com.wellebex.a.c.a.a.k.fundquery.EntrustOrderRequest;
import com.wellebex.a.c.a.a.k.fundquery.ProdStatusRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustBusinessCallback;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.application.hsactivity.trade.items.ThridMarketSaleEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

public class SecuritiesPriceSale extends EntrustBusiness implements EntrustBusinessCallback {
	public SecuritiesPriceSale(WinnerTradeEntrustPage entrustPage) {
		super(entrustPage);
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		WinnerTradeEntrustPage page = getEntrustPage();
		// Button index 1 carries the sell label, where the buy page uses index 0.
		page.setSubmitButton(1, "卖出");
		return new ThridMarketSaleEntrustView(getContext());
	}

	@Override
	public RecordPacket onListQuery() {
		return WinnerApplication.getInstance().getConfigStore().getString("trade_otc_aisle").equals("ifs") ? new ProductQueryRequest() : new ProdStatusRequest();
	}

	@Override
	public String getListParam() {
		return "prod_code";
	}

	@Override
	public boolean checkEtcContract() {
		// Declines e-contract checking, as the buy page does.
		return false;
	}

	@Override
	public void onEntrustViewAction(int action) {
		WinnerTradeEntrustPage page = getEntrustPage();
		if (action == EntrustAction.PRODUCT_SELECTED) {
			page.setFieldText(FieldName.name, page.getTableData().getField("prod_name"));
			String code = page.getFieldValue(FieldName.code);
			// A null code or one shorter than six characters skips the query, so the
			// sellable-amount field keeps its previous value; a five-character code, for example,
			// sends nothing.
			if (code != null && code.length() >= 6) {
				String prodtaNo = page.getTableData().getField("prodta_no");
				String transType = "OS0";
				// Re-reads the code field rather than reusing the local variable; the "OS0" string
				// goes in the type slot.
				TradeRequests.queryEnableSaleAmount(page.getFieldValue(FieldName.code), prodtaNo, transType, getHandler());
			}
		}
	}

	@Override
	public void onSubmit() {
		WinnerTradeEntrustPage page = getEntrustPage();
		String code = page.getFieldValue(FieldName.code);
		String prodta_no = page.getTableData().getField("prodta_no");
		String amount = page.getFieldValue(FieldName.amount);
		String price = page.getFieldValue(FieldName.price);
		String priceType = "OS0";
		String customCode = "";
		String managerCode = "";
		String liquidCode = "";
		// Uses the same call shape as the buy page, with only the price-type string different.
		TradeRequests.sendOtcOrder(customCode, managerCode, price, amount, code, prodta_no, priceType, liquidCode, "", "", getHandler());
	}

	@Override
	public void handleEvent(ResponseMessage response) {
		// Ids 10490 and 834022 carry the sellable amount in different packet classes; any id not
		// matched here is ignored.
		if (10490 == response.getFunctionId()) {
			EnableAmountRequest amountRequest = new EnableAmountRequest(response.getBody());
			getEntrustPage().setFieldText(FieldName.available_sale_amount, amountRequest.getEnableAmount());
		} else if (834022 == response.getFunctionId()) {
			SellRequest sellRequest = new SellRequest(response.getBody());
			getEntrustPage().setFieldText(FieldName.available_sale_amount, sellRequest.getEnableAmount());
		} else if (10492 == response.getFunctionId()) {
			EntrustOrderRequest orderRequest = new EntrustOrderRequest(response.getBody());
			StringUtils.showMessage(getContext(), "委托成功，委托号：" + orderRequest.getEntrustNo());
			// Reloads the product list after showing the order number.
			getEntrustPage().initTable();
		} else if (834024 == response.getFunctionId()) {
			EntrustResultRequest resultRequest = new EntrustResultRequest(response.getBody());
			StringUtils.showMessage(getContext(), "委托成功，委托号：" + resultRequest.getEntrustNo());
			getEntrustPage().initTable();
		}
	}

	@Override
	public String getEntrustConfirmMsg() {
		// Returns null, as the buy page does, rather than a field summary.
		return null;
	}
}
