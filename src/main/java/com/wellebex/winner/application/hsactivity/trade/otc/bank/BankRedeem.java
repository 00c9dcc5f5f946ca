/*
 * Form-based redemption of bank products. Entering a code of six or more characters sends two
 * queries: a product query (10300) that fills the name, end date, yield and prodta_no, and an
 * enable-amount query (10351) that fills the available shares. onSubmit sends code, prodta_no,
 * allot_no and amount through submitBankRedeem. The 10313 reply shows the serial number and clears
 * the input. There is no list query.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.bank;

import android.text.TextUtils;

import com.wellebex.client.common.business.trade.product.fundtrade.AllotAmountRequest;
import com.wellebex.client.common.business.trade.product.fundtrade.EnableAmountRequest;
import com.wellebex.client.common.business.trade.product.fundtrade.ProdInfoRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.stockwinner.hazq.R;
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
 * 赎回
 * 
 */
public class BankRedeem extends EntrustBusiness implements EntrustBusinessCallback {

	public BankRedeem(WinnerTradeEntrustPage page) {
		super(page);
	}

	@Override
	public String getEntrustConfirmMsg() {
		// The confirmation text uses five fields in order: code, name, date, yield and amount.
		return getEntrustPage().getFieldsText(
				new FieldName[] { FieldName.code, FieldName.name,
						FieldName.date, FieldName.yield, FieldName.amount });
	}

	@Override
	public void handleEvent(ResponseMessage message) {
		// super.handleEvent is not called, so only the three ids below are handled.
		if (message.getFunctionId() == 10300) {
			ProdInfoRequest req = new ProdInfoRequest(message.getData());
			// The fields are filled only when exactly one product matches. Otherwise the name,
			// date, yield and prodta_no keep their previous values.
			if (req.getRowCount() == 1) {
				getEntrustPage().setFieldValue(FieldName.name, req.getProdName());
				getEntrustPage().setFieldValue(FieldName.date, req.getProdEndDate());
				getEntrustPage().setFieldValue(FieldName.yield, req.getProdpreRatio());
				getEntrustPage().setFieldValue(FieldName.prodta_no, req.getProdtaNo());
			}
		}  else if (10351 == message.getFunctionId()) {
			EnableAmountRequest req = new EnableAmountRequest(message.getData());
			String shares = req.getEnableAmount();
			// A null or empty amount is shown as "0". For example, a reply with no enable amount
			// makes available_shares read 0 rather than blank.
			if (TextUtils.isEmpty(shares))
				shares = "0";
			getEntrustPage().setFieldValue(FieldName.available_shares, shares);
		} else if (10313 == message.getFunctionId()) {
			// 10313 is the same id BankEarmarkRedeem handles, since both send submitBankRedeem.
			AllotAmountRequest req = new AllotAmountRequest(message.getData());
			// The toast reads "委托成功，委托号：" followed by the serial number, and the inputs are
			// cleared afterwards.
			StringUtils.showToast(getContext(), "委托成功，委托号：" + req.getSerialNo());
			getEntrustPage().clearEntrustInput();
		}
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		// The view is built here rather than taken from a parent, and two labels are replaced:
		// available shares and redeem amount.
		FundOTCEntrustView view = new FundOTCEntrustView(getContext());
		view.setTextById(FieldName.available_shares, R.string.available_share);
		view.setTextById(FieldName.amount, R.string.redeem_amount);
		return view;
	}

	@Override
	public void onEntrustViewAction(int action) {
		// the action arrives as enum ordinal + 1 and is mapped to its case
		switch (FillNameActionMap.ACTION_CASES[action - 1]) {
		case 1: {
			String code = getEntrustPage().getFieldValue(FieldName.code);
			// Codes shorter than six characters, or null, send nothing. For example, "000123"
			// triggers both queries, while "12345" does not.
			if (code != null && code.length() >= 6) {
				TradeRequests.queryBankProducts(code, getHandler());
				// The two queries run independently, so their replies may arrive in either order.
				// Each reply fills only its own fields.
				TradeRequests.queryBankEnableAmount(code, getHandler());
				// prodta_no is cleared after the queries are sent, so a TA number left from an
				// earlier code is not shown until the 10300 reply sets it again.
				getEntrustPage().setFieldValue(FieldName.prodta_no, (String)null);
			}
			break;
		}
		}

	}

	@Override
	public RecordPacket onListQuery() {
		// With no list packet, the page has no list to show for this form.
		return null;
	}

	@Override
	public void onSubmit() {
		// Four values are read from the page at submit time: code, prodta_no, allot_no and amount.
		// Whatever each field holds at that moment is what gets sent.
		TradeRequests.submitBankRedeem(getEntrustPage().getFieldValue(FieldName.code),
				getEntrustPage().getFieldValue(FieldName.prodta_no),
				getEntrustPage().getFieldValue(FieldName.allot_no),
				getEntrustPage().getFieldValue(FieldName.amount), getHandler());
	}

	@Override
	public String getListParam() {
		// An empty list parameter, consistent with there being no list query above.
		return "";
	}

	@Override
	public boolean checkEtcContract() {
		return false;
	}

}
