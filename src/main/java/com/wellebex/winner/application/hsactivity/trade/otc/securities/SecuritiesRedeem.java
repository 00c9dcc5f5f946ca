/*
 * Runs an over-the-counter redemption form. A code of six or more characters sends two requests
 * together, a product lookup and a held-share query, and clears prodta_no. The replies may arrive
 * in either order, since each fills separate fields. The lookup, the share query and the order
 * result each have two reply formats, parsed by different packet classes and routed by function
 * id. Submit sends the code, the prodta_no filled by the lookup and the entered amount.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import android.text.TextUtils;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.trade.packet.fund.order.AmountQueryRequest;
import com.wellebex.sdk.common.biz.packet.ifs.otc.FundRedeemRequest;
import com.wellebex.trade.packet.fund.order.ProductQueryRequest;
import com.wellebex.a.c.a.a.k.fundquery.AmountOrderRequest;
import com.wellebex.a.c.a.a.k.fundquery.EnableAmountFundRequest;
import com.wellebex.a.c.a.a.k.fundquery.ProdStatusRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustBusinessCallback;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.application.hsactivity.trade.items.FundOTCEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.NumberFormatUtils;
import com.wellebex.winner.crash.StringUtils;

public class SecuritiesRedeem extends EntrustBusiness implements EntrustBusinessCallback {

	public SecuritiesRedeem(WinnerTradeEntrustPage entrustPage) {
		super(entrustPage);
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		FundOTCEntrustView entrustView = new FundOTCEntrustView(getContext());
		// Relabels the available-funds field and the amount label with the share and redemption
		// strings.
		entrustView.setTextById(FieldName.available_funds, R.string.available_share);
		entrustView.setTextById(FieldName.mAmountLabel, R.string.redeem_amount);
		return entrustView;
	}

	@Override
	public boolean checkEtcContract() {
		// Declines e-contract checking, unlike the purchase page.
		return false;
	}

	@Override
	public void onEntrustViewAction(int action) {
		WinnerTradeEntrustPage page = getEntrustPage();
		// Maps the action through RedeemActionCases.caseNumbers; action minus one must be a valid
		// index, and only case 1 acts.
		switch (RedeemActionCases.caseNumbers[action - 1]) {
		case 1: {
			String code = page.getFieldValue(FieldName.code);
			if (code != null && code.length() >= 6) {
				TradeRequests.sendOtcLookup(code, getHandler());
				// Both requests share the same handler, and nothing orders their replies.
				TradeRequests.queryEnableShares(code, getHandler());
				// Cleared so that submit cannot pair the new code with a prodta_no from an earlier
				// lookup; either lookup reply refills it.
				page.setFieldValue(FieldName.prodta_no, (String) null);
			}
			break;
		}
		default:
			break;
		}
	}

	@Override
	public RecordPacket onListQuery() {
		// A setting equal to "ifs" selects AmountQueryRequest; any other value selects
		// EnableAmountFundRequest.
		return WinnerApplication.getInstance().getConfigStore().getString("trade_otc_aisle").equals("ifs") ? new AmountQueryRequest() : new EnableAmountFundRequest();// 基金余额查询
	}

	@Override
	public String getListParam() {
		return "prod_code";
	}

	@Override
	public void onSubmit() {
		WinnerTradeEntrustPage page = getEntrustPage();
		String code = page.getFieldValue(FieldName.code);
		String prodta_no = page.getFieldValue(FieldName.prodta_no);
		String amount = page.getFieldValue(FieldName.amount);
		TradeRequests.sendRedeem(code, prodta_no, amount, getHandler());
	}

	@Override
	public void handleEvent(ResponseMessage response) {

		if (response.getFunctionId() == 10400) {
			ProdStatusRequest statusRequest = new ProdStatusRequest(response.getBody());
			// Only a reply with exactly one record updates the form; zero or several matches leave
			// the previous values in place.
			if (statusRequest.getRecordCount() == 1) {
				WinnerTradeEntrustPage page = getEntrustPage();
				page.setFieldValue(FieldName.name, statusRequest.getProdName());
				page.setFieldValue(FieldName.date, statusRequest.getProdEndDate());
				// A blank ratio becomes "0.00%"; otherwise it is scaled by 100 before formatting,
				// so "0.042" gives 4.2 and then gets a "%" suffix.
				String yield = statusRequest.getProdpreRatio().trim();
				if (StringUtils.isBlank(yield)) {
					yield = "0.00%";
				} else {
					yield = NumberFormatUtils.formatMoney((Object) Double.valueOf(Double.parseDouble(yield) * 100)) + "%";
				}
				page.setFieldValue(FieldName.yield, yield);
				page.setFieldValue(FieldName.prodta_no, statusRequest.getProdtaNo());
			}
		} else if (response.getFunctionId() == 834007) {
			ProductQueryRequest queryRequest = new ProductQueryRequest(response.getBody());
			if (queryRequest.getRecordCount() == 1) {
				WinnerTradeEntrustPage page = getEntrustPage();
				page.setFieldValue(FieldName.name, queryRequest.getProdName());
				page.setFieldValue(FieldName.date, queryRequest.getProdEndDate());
				// This reply's yield is written as received, without the percent scaling applied
				// to the 10400 reply.
				page.setFieldValue(FieldName.yield, queryRequest.getProdYield());
				page.setFieldValue(FieldName.prodta_no, queryRequest.getProdtaNo());
			}
		} else if (10451 == response.getFunctionId()) {
			EnableAmountFundRequest amountQueryRequest = new EnableAmountFundRequest(response.getBody());
			String amount = amountQueryRequest.getEnableAmount();
			// A null or empty share count is shown as "0" rather than left blank; the 834018
			// branch applies the same rule.
			if (TextUtils.isEmpty(amount)) {
				amount = "0";
			}
			getEntrustPage().setFieldValue(FieldName.available_shares, amount);
		} else if (834018 == response.getFunctionId()) {
			AmountQueryRequest amountQueryRequest = new AmountQueryRequest(response.getBody());
			String amount = amountQueryRequest.getEnableShares();
			if (TextUtils.isEmpty(amount)) {
				amount = "0";
			}
			getEntrustPage().setFieldValue(FieldName.available_shares, amount);
		} else if (10413 == response.getFunctionId()) {
			AmountOrderRequest orderRequest = new AmountOrderRequest(response.getBody());
			// Reports a serial number here and an entrust number in the 834012 branch, and both
			// branches then reload the table.
			StringUtils.showMessage(getContext(), "委托成功，委托号：" + orderRequest.getSerialNo());
			getEntrustPage().initTable();
		} else if (834012 == response.getFunctionId()) {
			FundRedeemRequest redeemRequest = new FundRedeemRequest(response.getBody());
			StringUtils.showMessage(getContext(), "委托成功，委托号：" + redeemRequest.getEntrustNo());
			getEntrustPage().initTable();
		}
	}

	@Override
	public String getEntrustConfirmMsg() {
		// Joins the code, name, end date, yield and amount fields, matching the purchase page's
		// confirmation text.
		return getEntrustPage().getFieldsText(new FieldName[]{FieldName.code, FieldName.name, FieldName.date, FieldName.yield, FieldName.amount});
	}
}
