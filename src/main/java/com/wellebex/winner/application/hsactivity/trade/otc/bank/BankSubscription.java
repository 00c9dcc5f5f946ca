/*
 * Runs a subscription order form for a bank product. The view is built with a product code taken
 * from the launch intent, and view actions send a fund-asset query and a product lookup.
 * handleEvent writes each reply into page fields. The lookup clears prodta_no and the 10300 reply
 * sets it again, so onSubmit sends the TA number of the last code that returned exactly one
 * product. A 10311 reply shows the serial number and clears the input.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.bank;

import android.content.Intent;
import android.text.Selection;
import android.widget.EditText;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.client.common.business.trade.product.fundtrade.ProdInfoRequest;
import com.wellebex.client.common.business.trade.product.fundtrade.EntrustBalanceOrderRequest;
import com.wellebex.a.c.a.a.k.trade.AssetBalanceRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustBusinessCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.application.hsactivity.trade.items.FundOTCEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

public class BankSubscription extends EntrustBusiness implements
		EntrustBusinessCallback {

	public BankSubscription(WinnerTradeEntrustPage entrustPage) {
		super(entrustPage);
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		FundOTCEntrustView fundOTCEntrustView = new FundOTCEntrustView(this
				.getContext());

		// 从启动参数中带入产品代码
		Intent intent = this.getEntrustPage().getIntent();
		if (intent != null) {
			String code = intent.getStringExtra("finance_code");

			fundOTCEntrustView.getTextView(FieldName.code).setText(code);
			// setText runs even when the extra is absent. The cursor is moved only for a non-null
			// code: for example, "600001" puts it after the sixth character, so editing continues
			// at the end.
			if (code != null)
				Selection.setSelection(((EditText) fundOTCEntrustView
						.getTextView(FieldName.code)).getText(), code.length());
		}

		return fundOTCEntrustView;
	}

	@Override
	public void onEntrustViewAction(int actionId) {
		// 按动作映射到对应分支
		switch (SubscriptionActionMap.ACTION_CASES[actionId - 1]) {
		// An action that the map leaves at 0 lands in default and does nothing.
		case 1:// 查询资金
			TradeRequests.queryFundAsset(getHandler());
			// falls through: a code handed in (finance_code) was set before the page gave the view its
			// listener, so it is looked up here as a typed one
		case 2:// 查询产品信息
			String code = this.getEntrustPage().getFieldValue(FieldName.code);

			// Shorter codes send no lookup, so a partly typed code leaves the previous name and TA
			// number on screen.
			if (code != null && code.length() >= 6) {
				TradeRequests.queryBankProducts(code, getHandler());
				// The TA number is cleared before the reply arrives. A code that finds no single
				// product is then submitted without the previous product's TA number.
				getEntrustPage().setFieldValue(FieldName.prodta_no, null);
			}
			break;
		default:
			break;
		}

	}

	@Override
	public void handleEvent(ResponseMessage response) {
		// 产品信息查询返回
		if (response.getFunctionId() == 10300) {

			ProdInfoRequest packet = new ProdInfoRequest(response.getBody());
			// Zero or several records change nothing: the fields keep what they held and prodta_no
			// stays cleared.
			if (packet.getRecordCount() == 1) {
				String name = packet.getProdName();
				this.getEntrustPage().setFieldValue(FieldName.name, name);

				// 日期
				this.getEntrustPage().setFieldValue(FieldName.date,
						packet.getProdEndDate());

				// 当前预计年化收益率 rate
				this.getEntrustPage().setFieldValue(FieldName.yield,
						packet.getProdpreRatio());

				// 最少投资金额
				this.getEntrustPage().setFieldValue(
						FieldName.purchaseamountlable, packet.getMinShare2());

				// 风险等级
				this.getEntrustPage().setFieldValue(FieldName.prodrisk_level,
						packet.getProdriskLevel());

				// 是否签约协议提示
				this.getEntrustPage().setFieldValue(FieldName.econtract_flag,
						packet.getEcontractFlag());

				// 协议内容
				this.getEntrustPage().setFieldValue(
						FieldName.econtract_content,
						packet.getEcontractContent());

				// 产品TA编号
				this.getEntrustPage().setFieldValue(FieldName.prodta_no,
						packet.getProdtaNo());
			}

		}
		// 查询资产返回，更新可用资金
		else if (response.getFunctionId() == 405) {
			AssetBalanceRequest packet = new AssetBalanceRequest(response
					.getBody());
			// Available funds are updated only when the reply carries at least one record.
			if (packet.getRecordCount() > 0) {
				this.getEntrustPage().setFieldValue(
						FieldName.available_funds, packet.getEnableBalance());
			}
		}
		// 委托返回
		else if (10311 == response.getFunctionId()) {
			// 委托成功
			EntrustBalanceOrderRequest packet = new EntrustBalanceOrderRequest(response.getBody());

			StringUtils.showMessage(getContext(),
					"委托成功，委托号：" + packet.getSerialNo());

			this.getEntrustPage().clearEntrustInput();
		}

	}

	@Override
	public String getEntrustConfirmMsg() {
		// The confirmation text is built from the code, name, date, yield and amount fields, in
		// that order.
		return getEntrustPage().getFieldsText(new FieldName[] {
				FieldName.code, FieldName.name, FieldName.date,
				FieldName.yield, FieldName.mAmountLabel });
	}

	@Override
	public String getListParam() {
		return "";
	}

	@Override
	public RecordPacket onListQuery() {
		return null;
	}

	@Override
	public boolean checkEtcContract() {
		return true;
	}

	@Override
	public void onSubmit() {
		// 提交认购委托
		TradeRequests.submitBankSubscription(
				this.getEntrustPage().getFieldValue(FieldName.code),
				this.getEntrustPage().getFieldValue(FieldName.prodta_no),
				this.getEntrustPage().getFieldValue(FieldName.mAmountLabel),
				getHandler());
	}

}
