/*
 * Runs the redemption form: entering a code requests product info and available shares, their
 * replies fill the form, and submit sends a redeem order from the page's fields. The product-info
 * reply (10070) fills name, end date, yield and prodta_no. For a six-character code it then chains
 * a status lookup (10400) that sets hope_date. The shares reply (10451) fills available shares,
 * and the order reply (10073) shows the entrust number and clears the input.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import android.text.TextUtils;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.a.c.a.a.k.fundquery.EnableAmountFundRequest;
import com.wellebex.a.c.a.a.k.fundquery.FundAccountInfoQuery;
import com.wellebex.a.c.a.a.k.fundquery.FundEntrustAmountRequest;
import com.wellebex.a.c.a.a.k.fundquery.IpoProdInfoRequest;
import com.wellebex.a.c.a.a.k.fundquery.ProdStatusRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustBusinessCallback;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.application.hsactivity.trade.items.FundOTCSubEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.NumberFormatUtils;
import com.wellebex.winner.crash.StringUtils;

/**
 * 证券公司申购 - 赎回
 * 
 */
public class SecuritiesSubscribeRedeem extends EntrustBusiness implements EntrustBusinessCallback {

	public SecuritiesSubscribeRedeem(WinnerTradeEntrustPage page) {
		super(page);
	}

	@Override
	public void onEntrustViewAction(int menuId) {
		// Only mapped case 1 is handled. menuId indexes RedeemActionCases.caseNumbers at menuId -
		// 1.
		switch (RedeemActionCases.caseNumbers[menuId - 1]) {
		case 1:
			String code = getEntrustPage().getFieldValue(FieldName.code);
			// A code of six or more characters starts two queries, product info and available
			// shares. Each reply writes its own fields, so neither handler depends on the other.
			// prodta_no is cleared until the 10070 reply refills it.
			if (code != null && code.length() >= 6) {
				TradeRequests.queryProdInfo(code, getHandler());
				TradeRequests.queryAvailableShares(code, getHandler());
				getEntrustPage().setFieldValue(FieldName.prodta_no, (String) null);
			}
			break;
		}

	}

	@Override
	public void onSubmit() {
		// prodta_no and hope_date are sent as the 10070 and 10400 replies left them. Both are read
		// at submit time.
		TradeRequests.submitRedeem(getEntrustPage().getFieldValue(FieldName.code),
				getEntrustPage().getFieldValue(FieldName.prodta_no),
				getEntrustPage().getFieldValue(FieldName.amount),
				getEntrustPage().getFieldValue(FieldName.hope_date), getHandler());
	}

	@Override
	public void handleEvent(ResponseMessage msg) {
		if (msg.getFunctionId() == 10070) {
			IpoProdInfoRequest pkt = new IpoProdInfoRequest(msg.getBody());
			if (pkt.getRowCount() == 1) {
				getEntrustPage().setFieldValue(FieldName.name, pkt.getProdName());
				getEntrustPage().setFieldValue(FieldName.date, pkt.getProdEndDate());

				// A blank ratio gives 0.00%. Otherwise 0.02 becomes 2 before formatMoney and gains
				// a % suffix.
				String strYield = pkt.getProdpreRatio().trim();
				strYield = StringUtils.isEmpty(strYield) ? "0.00%" : NumberFormatUtils
						.formatMoney((Object) Double.valueOf(Double.parseDouble(strYield) * 100))
						+ "%";
				getEntrustPage().setFieldValue(FieldName.yield, strYield);
				getEntrustPage().setFieldValue(FieldName.prodta_no, pkt.getProdtaNo());

				// 查询产品状态
				String code = getEntrustPage().getFieldValue(FieldName.code);
				// The status lookup runs only for a code of exactly six characters, though the
				// action itself accepts longer codes.
				if (code != null && code.length() == 6)
					TradeRequests.sendOtcLookup(code, getHandler());
			}
		} else if (msg.getFunctionId() == 10400) {
			// 产品状态
			ProdStatusRequest pkt = new ProdStatusRequest(msg.getBody());
			if (pkt.getRowCount() == 1) {
				String openDate = pkt.getString("prod_open_date");
				// An open date of null or "0" means none is set: a notice is shown, hope_date
				// becomes "--", and in both branches the field is disabled.
				if (openDate != null && !openDate.equals("0")) {
					getEntrustPage().setFieldValue(FieldName.hope_date, openDate);
					getEntrustPage().getValueView(FieldName.hope_date).setEnabled(false);
				} else {
					StringUtils.showToast(getEntrustPage(), "此产品没有设置开放日");
					getEntrustPage().setFieldValue(FieldName.hope_date, "--");
					getEntrustPage().getValueView(FieldName.hope_date).setEnabled(false);
				}
			} else {
				// With other than one status row, a notice and "--" are shown, and the field's
				// enabled state is left unchanged.
				StringUtils.showToast(getEntrustPage(), "此产品没有设置开放日");
				getEntrustPage().setFieldValue(FieldName.hope_date, "--");
			}

		} else if (10451 == msg.getFunctionId()) {
			// 可用份额
			EnableAmountFundRequest req = new EnableAmountFundRequest(msg.getBody());
			String balance = req.getEnableAmount();
			// An empty or null enable amount shows as "0" rather than a blank field.
			String amount = TextUtils.isEmpty(balance) ? "0" : balance;
			getEntrustPage().setFieldValue(FieldName.available_shares, amount);
		} else if (10073 == msg.getFunctionId()) {
			// 委托确认
			FundEntrustAmountRequest req = new FundEntrustAmountRequest(
					msg.getBody());
			String entrustno = req.getEntrustNo();
			StringUtils.showToast(getContext(), "委托成功，委托号：" + entrustno);
			getEntrustPage().clearEntrustInput();
		}
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		// The amount field gets the redeem label and the input type applied by setInputTypeFor.
		// Available shares gets its own label, and hope_date is not preset here.
		FundOTCSubEntrustView mainView = new FundOTCSubEntrustView(getContext());
		// 可用份额
		mainView.setTextById(FieldName.available_shares, R.string.available_share);
		mainView.setTextById(FieldName.amount, R.string.redeem_amount);
		mainView.setInputTypeFor(FieldName.amount);
		return mainView;
	}

	@Override
	public String getListParam() {
		return "prod_code";
	}

	@Override
	public RecordPacket onListQuery() {
		// The redemption list comes from a FundAccountInfoQuery, not from the product-info query
		// with request type "5".
		return new FundAccountInfoQuery();
	}

	@Override
	public String getEntrustConfirmMsg() {
		return getEntrustPage().getFieldsText(new FieldName[] { FieldName.code, FieldName.name,
				FieldName.date, FieldName.yield, FieldName.amount, FieldName.hope_date });
	}

	@Override
	public boolean checkEtcContract() {

		return false;
	}

}
