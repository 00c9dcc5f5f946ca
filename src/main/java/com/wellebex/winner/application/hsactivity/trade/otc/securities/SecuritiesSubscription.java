/*
 * Drives the subscription entrust form for over-the-counter products. A code of six or more
 * characters triggers a product lookup whose reply fills the form, and a NORMAL view action
 * requests the fund asset for the available balance. Submitting sends code, TA number and amount;
 * a successful entrust reply shows its serial number and clears the form.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.a.c.a.a.k.fundquery.ProdEntrustBalanceRequest;
import com.wellebex.a.c.a.a.k.fundquery.ProdStatusRequest;
import com.wellebex.a.c.a.a.k.trade.AssetBalanceRequest;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustBusinessCallback;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.application.hsactivity.trade.items.FundOTCEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.NumberFormatUtils;
import com.wellebex.winner.crash.StringUtils;

/**
 * 场外产品申购委托
 */
public class SecuritiesSubscription extends EntrustBusiness implements EntrustBusinessCallback {

	public SecuritiesSubscription(WinnerTradeEntrustPage context) {
		super(context);
	}

	@Override
	public boolean checkEtcContract() {
		return true;
	}

	@Override
	public String getEntrustConfirmMsg() {
		return getEntrustPage().getFieldsText(new FieldName[] { FieldName.code, FieldName.name, FieldName.date, FieldName.yield,
				FieldName.amount });
	}

	@Override
	public void handleEvent(ResponseMessage message) {
		// Replies are routed by function id; any other id is ignored.
		if (message.getFunctionId() == 10400) {
			ProdStatusRequest prodStatus = new ProdStatusRequest(message.getData());

			// Fields are filled only when the lookup matched exactly one product; zero or several
			// matches leave the form as it was.
			if (prodStatus.getRecordCount() == 1) {
				getEntrustPage().setFieldValue(FieldName.name, prodStatus.getProdName());
				getEntrustPage().setFieldValue(FieldName.date, prodStatus.getProdEndDate());
				// The ratio is a fraction: an empty value shows 0.00%, otherwise it is scaled by
				// 100 and formatted, so "0.045" becomes 4.5 passed to formatMoney, followed by a
				// percent sign.
				String prodpreRatio = prodStatus.getProdpreRatio().trim();
				String dYield = StringUtils.isEmpty(prodpreRatio) ? "0.00%" : NumberFormatUtils.formatMoney(
						(Object) Double.valueOf(Double.parseDouble(prodpreRatio) * 100)) + "%";
				getEntrustPage().setFieldValue(FieldName.yield, dYield);
				getEntrustPage().setFieldValue(FieldName.purchaseamountlable, prodStatus.getField("min_share"));

				// The TA number stored here is what onSubmit later sends, so it has to come from
				// the current product's lookup.
				getEntrustPage().setFieldValue(FieldName.prodta_no, prodStatus.getProdtaNo());

				getEntrustPage().setFieldValue(FieldName.econtract_flag, prodStatus.getField("econtract_flag"));
				getEntrustPage().setFieldValue(FieldName.econtract_content, prodStatus.getField("econtract_content"));

				getEntrustPage().setFieldValue(FieldName.prodrisk_level,
				prodStatus.getProdriskLevel());
			}

		} else if (message.getFunctionId() == 405) {
			AssetBalanceRequest balance = new AssetBalanceRequest(message.getData());
			// Available funds are updated only when the balance reply carries at least one record.
			if (balance.getRecordCount() > 0) {
				getEntrustPage().setFieldValue(FieldName.available_funds, balance.getEnableBalance());
			}

		} else if (10411 == message.getFunctionId()) {
			ProdEntrustBalanceRequest request = new ProdEntrustBalanceRequest(message.getData());

			StringUtils.showToast(getContext(), "委托成功，委托号：" + request.getSerialNo());

			getEntrustPage().clearEntrustInput();
		}

	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		return new FundOTCEntrustView(getContext());
	}

	@Override
	public void onEntrustViewAction(int actionIn) {
		if (actionIn == EntrustAction.CODE_ENTERED) {
			String code = getEntrustPage().getFieldValue(FieldName.code);
			// Codes shorter than six characters send nothing, so partial input does not start
			// lookups.
			if (code != null && code.length() >= 6) {
				TradeRequests.sendOtcLookup(code, getHandler());
				// Clearing the TA number right after sending keeps a previous product's value from
				// being submitted with the new code before its reply arrives.
				getEntrustPage().setFieldValue(FieldName.prodta_no, (String) null);
			}
		} else if (actionIn == EntrustAction.NORMAL) {
			TradeRequests.queryFundAsset(getHandler());
		}
	}

	@Override
	public String getListParam() {
		return "prod_code";
	}

	@Override
	public RecordPacket onListQuery() {
		ProdStatusRequest request = new ProdStatusRequest();
		// The product list offered for selection comes from a status query filtered on status "2".
		request.setEnProdStatus("2");
		return request;
	}

	@Override
	public void onSubmit() {
		TradeRequests.sendOtcQuery(getEntrustPage().getFieldValue(FieldName.code),
				getEntrustPage().getFieldValue(FieldName.prodta_no),
				getEntrustPage().getFieldValue(FieldName.mAmountLabel), getHandler());
	}
}
