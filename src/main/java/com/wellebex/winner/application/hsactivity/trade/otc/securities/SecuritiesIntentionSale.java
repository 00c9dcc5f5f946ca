/*
 * Drives the sell side of an over-the-counter securities intention order page and mirrors the buy
 * page, with "HS0" in place of "HB0". onCreateEntrustMain builds the sell form with the shared
 * contact-field focus listener. A code change fills the product name and, for codes of six or more
 * characters, queries the sellable amount. onSubmit sends the order. handleEvent routes replies by
 * function id, either to fill available_sale_amount or to report the entrust number and clear the
 * form. Only CODE_CHANGED is acted on; INIT and price changes send nothing here.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import android.view.View;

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
import com.wellebex.winner.application.hsactivity.trade.items.OtcSecuSellEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

/**
 * 场外证券 意向协议 卖出
 * 
 */
public class SecuritiesIntentionSale extends EntrustBusiness implements EntrustBusinessCallback {

	public SecuritiesIntentionSale(WinnerTradeEntrustPage tradePage) {
		super(tradePage);
	}

	/**
	 * A single listener serves both the contact name field and the contact phone field attached in
	 * onCreateEntrustMain.
	 */
	View.OnFocusChangeListener relationFocusListener = new SaleFocusListener(this);

	@Override
	public View onCreateEntrustViews() {
		return null;
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		// The submit button is labelled before the sell form is built.
		getEntrustPage().setSubmitButton(1, "卖出");
		OtcSecuSellEntrustView ssev = new OtcSecuSellEntrustView(getContext());

		View view = ssev.getTextView(FieldName.relationName);
		view.setOnFocusChangeListener(relationFocusListener);

		View relationTelView = ssev.getTextView(FieldName.relationTel);
		relationTelView.setOnFocusChangeListener(relationFocusListener);
		return ssev;
	}

	@Override
	public void onSubmit() {
		String code = getEntrustPage().getFieldValue(FieldName.code);
		// The TA number comes from the selected product row, not from a form field.
		String ptoNo = getEntrustPage().getTableData().getField("prodta_no");
		String relationName = getEntrustPage().getFieldValue(FieldName.relationName);
		String relationTel = getEntrustPage().getFieldValue(FieldName.relationTel);
		String entrustAmount = getEntrustPage().getFieldValue(FieldName.amount);
		String price = getEntrustPage().getFieldValue(FieldName.price);
		String validDate = "";
		String allotNo = "";
		// handleEvent treats replies with id 10492 or 834024 as the result of this order.
		TradeRequests.sendOtcOrder(validDate, allotNo, price, entrustAmount, code, ptoNo, "HS0",
				relationName, relationTel, allotNo, getHandler());
	}

	@Override
	public void onEntrustViewAction(int action) {
		if (action == EntrustAction.CODE_CHANGED) {
			getEntrustPage().setFieldText(FieldName.name, getEntrustPage().getTableData().getField("prod_name"));
			String code = getEntrustPage().getFieldValue(FieldName.code);
			// Guards the amount query. A null code, or one shorter than six characters, stops
			// after the name is filled; for example, "60051" fills the name but sends nothing.
			if (code == null || code.length() < 6) {
				return;
			}
			// The reply comes back as id 10490 or 834022, and handleEvent writes it into
			// available_sale_amount.
			TradeRequests.queryEnableSaleAmount(getEntrustPage().getFieldValue(FieldName.code),
					getEntrustPage().getTableData().getField("prodta_no"), "HS0", getHandler());
		}

	}


	@Override
	public void handleEvent(ResponseMessage msg) {
		// The two amount ids and the two order ids are each handled the same way, so either reply
		// format updates the form; any other id is ignored.
		if (10490 == msg.getFunctionId()) {
			EnableAmountRequest packet = new EnableAmountRequest(msg.getBody());
			getEntrustPage().setFieldText(FieldName.available_sale_amount,
					packet.getEnableAmount());

		} else if (834022 == msg.getFunctionId()) {
			SellRequest packet = new SellRequest(msg.getBody());
			getEntrustPage().setFieldText(FieldName.available_sale_amount,
					packet.getEnableAmount());

		} else if (10492 == msg.getFunctionId()) {
			EntrustOrderRequest packet = new EntrustOrderRequest(msg.getBody());
			StringUtils.showToast(getContext(), "委托成功，委托号：" + packet.getEntrustNo());
			getEntrustPage().clearEntrustInput();
		} else if (834024 == msg.getFunctionId()) {
			EntrustResultRequest packet = new EntrustResultRequest(msg.getBody());
			StringUtils.showToast(getContext(), "委托成功，委托号：" + packet.getEntrustNo());
			getEntrustPage().clearEntrustInput();
		}
	}

	@Override
	public String getEntrustConfirmMsg() {
		return null;
	}
	
	@Override
	public boolean checkEtcContract() {
		return false;
	}

	@Override
	public RecordPacket onListQuery() {
		String trade_otc_aisle = WinnerApplication.getInstance().getConfigStore()
				.getConfig("trade_otc_aisle");
		// The "ifs" channel gets ProductQueryRequest; any other configured value gets
		// ProdStatusRequest.
		return trade_otc_aisle.equals("ifs") ? new ProductQueryRequest() : new ProdStatusRequest();
	}

	@Override
	public String getListParam() {
		return "prod_code";
	}
	
}
