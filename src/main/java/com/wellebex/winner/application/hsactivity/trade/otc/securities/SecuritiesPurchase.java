/*
 * Runs an over-the-counter subscription form in which the page looks up the product from the typed
 * code. A code of six or more characters sends a lookup and clears prodta_no. The lookup reply is
 * accepted only with exactly one record, and it fills name, end date, yield, prodta_no, the
 * e-contract fields and the risk level. Submit reads prodta_no from the form field, so it depends
 * on that lookup reply having arrived. Unlike the buy and sell pages, this page requests
 * e-contract checking and builds a confirmation text.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.a.c.a.a.k.trade.AssetBalanceRequest;
import com.wellebex.a.c.a.a.k.fundquery.EntrustBalanceOrderCRequest;
import com.wellebex.a.c.a.a.k.fundquery.ProdStatusRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustBusinessCallback;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.application.hsactivity.trade.items.FundOTCEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.NumberFormatUtils;
import com.wellebex.winner.crash.StringUtils;

public class SecuritiesPurchase extends EntrustBusiness implements EntrustBusinessCallback {

	public SecuritiesPurchase(WinnerTradeEntrustPage fragment) {
		super(fragment);
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		FundOTCEntrustView entrustView = new FundOTCEntrustView(getContext());
		// Relabels the amount field with the purchase-amount string.
		entrustView.setTextById(FieldName.amount, R.string.purchase_amount);
		return entrustView;
	}

	@Override
	public RecordPacket onListQuery() {
		ProdStatusRequest statusRequest = new ProdStatusRequest();
		// Only the status filter is set; all other query fields keep the packet defaults.
		statusRequest.setEnProdStatus("1");
		return statusRequest;
	}

	@Override
	public String getListParam() {
		return "prod_code";
	}

	@Override
	public boolean checkEtcContract() {
		return true;
	}

	@Override
	public String getEntrustConfirmMsg() {
		// Joins the text of the code, name, end date, yield and amount fields, in that order, as
		// the confirmation message.
		return getEntrustPage().getFieldsText(new FieldName[]{FieldName.code, FieldName.name, FieldName.date, FieldName.yield, FieldName.amount});
	}

	@Override
	public void onEntrustViewAction(int action) {
		// Maps the action through PurchaseActionCases.caseNumbers, so action minus one must be a
		// valid index or the array access throws; case numbers other than 1 and 2 do nothing.
		switch (PurchaseActionCases.caseNumbers[action - 1]) {
		case 1:
			TradeRequests.queryFundAsset(getHandler());
			break;
		case 2: {
			String code = getEntrustPage().getFieldValue(FieldName.code);
			if (code != null && code.length() >= 6) {
				TradeRequests.sendOtcLookup(code, getHandler());
				// Clears prodta_no until the lookup reply refills it, so a value from an earlier
				// product is not submitted with the new code.
				getEntrustPage().setFieldValue(FieldName.prodta_no, (String) null);
			}
			break;
		}
		default:
			break;
		}
	}

	@Override
	public void onSubmit() {
		WinnerTradeEntrustPage fragment = getEntrustPage();
		String code = fragment.getFieldValue(FieldName.code);
		String prodta_no = fragment.getFieldValue(FieldName.prodta_no);
		String amount = fragment.getFieldValue(FieldName.amount);
		TradeRequests.sendPurchase(code, prodta_no, amount, getHandler());
	}

	@Override
	public void handleEvent(ResponseMessage response) {
		if (response.getFunctionId() == 10400) {
			ProdStatusRequest statusRequest = new ProdStatusRequest(response.getBody());
			if (statusRequest.getRecordCount() == 1) {
				getEntrustPage().setFieldValue(FieldName.name, statusRequest.getProdName());
				getEntrustPage().setFieldValue(FieldName.date, statusRequest.getProdEndDate());
				// A blank ratio shows "0.00%". Otherwise the decimal is scaled by 100 (for
				// example, "0.035" becomes 3.5), formatted with formatMoney and given a "%"
				// suffix. A non-numeric ratio makes parseDouble throw.
				String yield = statusRequest.getProdpreRatio().trim();
				if (StringUtils.isBlank(yield)) {
					yield = "0.00%";
				} else {
					yield = NumberFormatUtils.formatMoney((Object) Double.valueOf(Double.parseDouble(yield) * 100)) + "%";
				}
				getEntrustPage().setFieldValue(FieldName.yield, yield);
				getEntrustPage().setFieldValue(FieldName.prodta_no, statusRequest.getProdtaNo());
				getEntrustPage().setFieldValue(FieldName.econtract_flag, statusRequest.getField("econtract_flag"));
				getEntrustPage().setFieldValue(FieldName.econtract_content, statusRequest.getField("econtract_content"));
				getEntrustPage().setFieldValue(FieldName.prodrisk_level, statusRequest.getProdriskLevel());
			}
		} else if (response.getFunctionId() == 405) {
			AssetBalanceRequest assetRequest = new AssetBalanceRequest(response.getBody());
			// A reply with no records leaves the available-funds field unchanged.
			if (assetRequest.getRecordCount() > 0) {
				getEntrustPage().setFieldValue(FieldName.available_funds, assetRequest.getEnableBalance());
			}
		} else if (10412 == response.getFunctionId()) {
			EntrustBalanceOrderCRequest orderCRequest = new EntrustBalanceOrderCRequest(response.getBody());
			// This reply reports a serial number rather than the entrust number shown by the buy
			// and sell pages.
			StringUtils.showMessage(getContext(), "委托成功，委托号：" + orderCRequest.getSerialNo());
			getEntrustPage().initTable();
		}
	}

}
