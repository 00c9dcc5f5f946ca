/*
 * Subscription entry for affiance products on an entrust page. A code of six or more characters in
 * the code field triggers a product query. The 8100 reply fills in the name, end date, yield and
 * prodta_no fields. The fund-asset action's 405 reply fills in the available funds. onSubmit sends
 * code, prodta_no and amount, and the 8111 reply shows the serial number and clears the input.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.affiance;

import com.wellebex.a.c.a.a.k.accountquery.ProdEndDateRequest;
import com.wellebex.a.c.a.a.k.accountquery.ProdSerialRequest;
import com.wellebex.a.c.a.a.k.trade.AssetBalanceRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustBusinessCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.application.hsactivity.trade.items.FundOTCEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

/**
 * 业务说明： 认购申报
 */
public class AffianceSubscription extends EntrustBusiness implements	EntrustBusinessCallback {

	public AffianceSubscription(WinnerTradeEntrustPage page) {
		super(page);
	}

	@Override
	public String getEntrustConfirmMsg() {
		// The confirmation text is built from five fields in this order: code, name, date, yield
		// and amount.
		return getEntrustPage().getFieldsText(new FieldName[] { FieldName.code,
				FieldName.name, FieldName.date, FieldName.yield,
				FieldName.amount });
	}

	@Override
	public void handleEvent(ResponseMessage message) {
		// super.handleEvent is not called, so only the three function ids below are acted on here.
		if (message.getFunctionId() == 8100) {
			ProdEndDateRequest req = new ProdEndDateRequest(message.getData());
			// The fields are filled only when exactly one product comes back. With zero or several
			// rows, the name, date, yield and prodta_no keep whatever they held before.
			if (req.getRowCount() == 1) {
				getEntrustPage().setFieldValue(FieldName.name, req.getProdName());
				getEntrustPage().setFieldValue(FieldName.date, req.getProdEndDate());
				getEntrustPage().setFieldValue(FieldName.yield, req.getProdpreRatio());
				getEntrustPage().setFieldValue(FieldName.prodta_no, req.getProdtaNo());
			}
		} else if (message.getFunctionId() == 405) {
			AssetBalanceRequest req = new AssetBalanceRequest(message.getData());
			// Any non-empty reply updates the available funds. The value is read through the
			// reply's accessor without choosing a row here.
			if (req.getRowCount() > 0) {
				getEntrustPage().setFieldValue(FieldName.available_funds,
						req.getEnableBalance());
			}
		} else if (8111 == message.getFunctionId()) {
			ProdSerialRequest req = new ProdSerialRequest(message.getData());
			// The toast reads "委托成功，委托号：" followed by the serial number, and the inputs are
			// cleared afterwards so the same order is not sent again by mistake.
			StringUtils.showToast(getContext(), "委托成功，委托号：" + req.getSerialNo());
			getEntrustPage().clearEntrustInput();
		}
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		// The form is a plain FundOTCEntrustView with no relabelled fields.
		return new FundOTCEntrustView(getContext());
	}

	@Override
	public void onEntrustViewAction(int action) {
		// the action arrives as enum ordinal + 1 and is mapped to its case
		switch (SubscriptionActionMap.cases[action - 1]) {
		case 1:
			// Asks for the fund asset, whose 405 reply sets available_funds.
			TradeRequests.queryFundAsset(getHandler());
			break;
		case 2:
			String code = getEntrustPage().getFieldValue(FieldName.code);
			// Short or missing codes are skipped. For example, "000123" (six characters) sends the
			// query, while "12345" sends nothing.
			if (code != null && code.length() >= 6) {
				TradeRequests.queryAffianceProducts(code, getHandler());
				// prodta_no is cleared once the query is sent. Until the 8100 reply arrives, a TA
				// number left over from an earlier code is not shown against the new one.
				getEntrustPage().setFieldValue(FieldName.prodta_no,
						(String)null);
			}
			break;

		}

	}

	@Override
	public RecordPacket onListQuery() {
		// The product list for the page is queried with the same ProdEndDateRequest type, keyed by
		// the "prod_code" parameter below.
		return new ProdEndDateRequest();
	}

	@Override
	public void onSubmit() {
		// All three values are read from the page at submit time, so prodta_no is whatever the
		// last single-row 8100 reply set, or null after a code change with no reply yet.
		TradeRequests.submitAffianceSubscription(getEntrustPage().getFieldValue(FieldName.code), getEntrustPage()
				.getFieldValue(FieldName.prodta_no), getEntrustPage().getFieldValue(FieldName.amount), getHandler());
	}

	@Override
	public String getListParam() {
		return "prod_code";
	}

	@Override
	public boolean checkEtcContract() {
		return false;
	}

}
