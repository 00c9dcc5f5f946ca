/*
 * Drives the OTC service subscription: it supplies OTCServiceEntrustView as the form, turns
 * entrust page actions into fund and product queries, and submits the entrust request. Responses
 * arrive through handleEvent, which fills product details, available funds and the tip. After a
 * successful entrust, it shows the batch number, clears input and refocuses the code field. The
 * minimum purchase count comes from the otc_service_products config entry, not the response, and
 * is stored in the buytime field that the view's validation reads.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.service;

import android.content.Intent;
import android.text.Selection;
import android.text.TextUtils;
import android.widget.EditText;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.a.c.a.a.k.prodquery.ConsumeDetailRequest;
import com.wellebex.a.c.a.a.k.prodquery.ProdDetailRequest;
import com.wellebex.a.c.a.a.k.trade.AssetBalanceRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustBusinessCallback;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

public class ServiceEntrust extends EntrustBusiness implements EntrustBusinessCallback {

	public ServiceEntrust(WinnerTradeEntrustPage entrustPage) {
		super(entrustPage);
	}

	@Override
	public String getListParam() {
		return "";
	}

	@Override
	public void onEntrustViewAction(int action) {
		// the action number is mapped to its case through the enum switch table
		switch (EntrustActionMap.caseIndex[action - 1]) {
		case 1:
			onInit();
			break;
		case 2:
			TradeRequests.queryFundAsset(getHandler());
			break;
		case 3:
			// The product lookup starts only once the code has at least six characters. prodta_no
			// is cleared so a previous product's value is not submitted before the new product
			// response sets it.
			String prodCode = getEntrustPage().getFieldValue(FieldName.code);
			if (prodCode != null && prodCode.length() >= 6) {
				TradeRequests.queryProduct(prodCode, getHandler());
				getEntrustPage().setFieldValue(FieldName.prodta_no, (String) null);
			}
			break;
		}
	}

	@Override
	public RecordPacket onListQuery() {
		return null;
	}

	@Override
	public void onSubmit() {
		// Sends field values as they stand; the dates are the ones the view's isValid derived from
		// the amount.
		TradeRequests.entrustService(getEntrustPage().getFieldValue(FieldName.code), getEntrustPage().getFieldValue(FieldName.prodta_no), getEntrustPage()
				.getFieldValue(FieldName.begindate), getEntrustPage().getFieldValue(FieldName.enddate), getEntrustPage().getFieldValue(FieldName.amount),
				getHandler());
	}

	@Override
	public boolean checkEtcContract() {
		return true;
	}

	@Override
	public void handleEvent(ResponseMessage msg) {
		// Product detail response: fields are filled only when exactly one row comes back, so zero
		// or several rows leave the form unchanged.
		if (msg.getFunctionId() == 10000) {
			ProdDetailRequest request = new ProdDetailRequest(msg.getBody());
			if (request.getRowCount() == 1) {
				String prodEname = request.getProdName();
				getEntrustPage().setFieldValue(FieldName.name, prodEname);
				getEntrustPage().setFieldValue(FieldName.prodta_no, request.getProdtaNo());

				String buytime = getBuyTime(request, getEntrustPage().getFieldValue(FieldName.code));
				String price = request.getIssuePrice();

				getEntrustPage().setFieldValue(FieldName.price, price);
				getEntrustPage().setFieldValue(FieldName.term, request.getProdTerm());
				getEntrustPage().setFieldValue(FieldName.buytime, buytime);
				getEntrustPage().setFieldValue(FieldName.econtract_flag, request.getEcontractFlag());
				getEntrustPage().setFieldValue(FieldName.econtract_content, request.getEcontractContent());
				getEntrustPage().setFieldValue(FieldName.tip, "本产品至少购买" + buytime + "个月,请输入" + buytime + "或" + buytime + "以上整数倍产品单价的金额。");
			}
		}else if(msg.getFunctionId() == 405){
			// Available funds are updated only when the balance response has at least one row;
			// otherwise the previous value stays.
			AssetBalanceRequest bondBankTransRequest = new AssetBalanceRequest(msg.getBody());
			if (bondBankTransRequest.getRowCount() > 0) {
				String balance = bondBankTransRequest.getAvailableFunds();
				getEntrustPage().setFieldValue(FieldName.available_funds, balance);
			}
		}else if(10010 == msg.getFunctionId()){
			// After a successful entrust, clearing input and refocusing the code field readies the
			// form for the next product.
			ConsumeDetailRequest consumeDetailRequest = new ConsumeDetailRequest(msg.getBody());
			StringUtils.showAlert(getContext(), "委托成功，委托号："+ consumeDetailRequest.getBatchNo());
			getEntrustPage().clearEntrustInput();
			
			EditText codeView = (EditText) getEntrustPage().getValueView(FieldName.code);
			if(codeView != null) codeView.requestFocus();
		}
	}

	/**
	 * Prefills the code from the serv_code intent extra and moves the cursor after it; nothing
	 * changes when the intent or extra is missing or empty.
	 */
	private void onInit() {

		Intent intent = getEntrustPage().getIntent();
		if (intent != null) {
			String code = intent.getStringExtra("serv_code");
			if (!TextUtils.isEmpty(code)) {
				getEntrustPage().setFieldValue(FieldName.code, code);
				Selection.setSelection(((EditText) getEntrustPage().getValueView(FieldName.code)).getText(), code.length());
			}
		}
	}

	@Override
	public String getEntrustConfirmMsg() {
		return getEntrustPage().getFieldsText(
				new FieldName[] { FieldName.code, FieldName.name, FieldName.begindate, FieldName.enddate,
						FieldName.amount });
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		return new OTCServiceEntrustView(getContext(), this);
	}

	/**
	 * Config is read as comma-separated code-count pairs joined by a hyphen. It returns the count
	 * of the first entry whose code matches prodCode ignoring case, or "1" when the config or code
	 * is empty or nothing matches. For "P001-3,P002-6" and code p002 it returns "6".
	 */
	private String getBuyTime(ProdDetailRequest request, String prodCode) {

		String buyCount = "1";
		String kkftOtcProd = WinnerApplication.getInstance().getConfigStore().getConfig("otc_service_products");
		if (!TextUtils.isEmpty(kkftOtcProd) && !TextUtils.isEmpty(prodCode)) {
			String[] kkftOtc = kkftOtcProd.split(",");
			for (int i = 0; i < kkftOtc.length; i++) {
				String[] kkftOtcRow = kkftOtc[i].split("-");
				String code = kkftOtcRow[0];
				String time = kkftOtcRow[1];
				if (!TextUtils.isEmpty(code) && code.equalsIgnoreCase(prodCode) && !TextUtils.isEmpty(time)) {
					buyCount = time;
					break;
				}
			}
		}
		return buyCount;
	}

}
