/*
 * Runs a fixed-price sell order form for OTC products, with 卖出 on its submit button. Filling the
 * product name also asks for the sellable amount once the code has at least six characters. For
 * each result, replies from either of two function ids fill the same field. As in the buy form,
 * the TA number comes from the launch intent's prodta_no in both the query and the order, and the
 * trade_otc_aisle setting picks the product-list packet.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import android.view.View;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.sdk.common.biz.packet.ifs.otc.EntrustResultRequest;
import com.wellebex.trade.packet.fund.order.ProductQueryRequest;
import com.wellebex.trade.packet.fund.order.SellRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.k.fundquery.EntrustOrderRequest;
import com.wellebex.a.c.a.a.k.fundquery.ProdStatusRequest;
import com.wellebex.a.c.a.a.k.fundquery.EnableAmountRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustBusinessCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.application.hsactivity.trade.items.ThridMarketDefiniteSaleEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

public class SecuritiesDefiniteSale extends EntrustBusiness implements
		EntrustBusinessCallback {

	public SecuritiesDefiniteSale(WinnerTradeEntrustPage entrustPage) {
		super(entrustPage);
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		// 定单卖出界面
		this.getEntrustPage().setSubmitButton(1, "卖出");

		return new ThridMarketDefiniteSaleEntrustView(getContext());
	}

	@Override
	public View onCreateEntrustViews() {
		return null;
	}

	@Override
	public void onEntrustViewAction(int actionId) {
		if (actionId == EntrustAction.FILL_NAME) {
			// 填充名称
			this.getEntrustPage().setFieldText(FieldName.name,
					this.getEntrustPage().getIntent().getStringExtra("prod_name"));
			// 填充可卖数量
			String code = this.getEntrustPage().getFieldValue(FieldName.code);
			// A code shorter than six characters still gets its name filled but sends no
			// sellable-amount query.
			if (code != null && code.length() >= 6) {

				// This query uses the TA number from the intent and "1S0", the same values that
				// onSubmit sends, so the amount check and the order use matching arguments.
				TradeRequests.queryEnableSaleAmount(this.getEntrustPage().getFieldValue(
						FieldName.code), this.getEntrustPage().getIntent().getStringExtra(
						"prodta_no"), "1S0", getHandler());
			}
		} else if (actionId == EntrustAction.QUERY_ACCOUNT) {
			// 查询可用资金
			TradeRequests.queryFundAsset(getHandler());
		}
	}

	@Override
	public void handleEvent(ResponseMessage response) {
		// 查询可卖数量
		if (10490 == response.getFunctionId()) {
			// 可卖数量
			EnableAmountRequest packet = new EnableAmountRequest(
					response.getBody());

			// Replies 10490 and 834022 are parsed by different packet classes, yet both set
			// available_sale_amount, so the amount shown is whichever reply arrives.
			this.getEntrustPage().setFieldText(
					FieldName.available_sale_amount, packet.getEnableAmount());
		}
		// 返回可卖数量
		else if (834022 == response.getFunctionId()) {
			// 可卖数量
			SellRequest packet = new SellRequest(
					response.getBody());
			this.getEntrustPage().setFieldText(
					FieldName.available_sale_amount, packet.getEnableAmount());
		}
		// 卖出成功要做的动作
		else if (10492 == response.getFunctionId()) {
			// 委托成功
			EntrustOrderRequest packet = new EntrustOrderRequest(
					response.getBody());

			StringUtils.showMessage(getContext(),
					"委托成功，委托号：" + packet.getEntrustNo());

			// Both success replies, 10492 and 834024, show the entrust number and then clear the
			// form.
			this.getEntrustPage().clearEntrustInput();
		} else if (834024 == response.getFunctionId()) {
			// 委托成功
			EntrustResultRequest packet = new EntrustResultRequest(
					response.getBody());

			StringUtils.showMessage(getContext(),
					"委托成功，委托号：" + packet.getEntrustNo());

			this.getEntrustPage().clearEntrustInput();
		}

	}

	@Override
	public String getEntrustConfirmMsg() {
		return null;
	}

	@Override
	public String getListParam() {
		return "prod_code";
	}

	@Override
	public RecordPacket onListQuery() {
		// Only the exact value "ifs" selects ProductQueryRequest; any other setting falls back to
		// ProdStatusRequest.
		if (WinnerApplication.getInstance().getConfigStore()
				.getString("trade_otc_aisle").equals("ifs")) {

			return new ProductQueryRequest();
		}
		return new ProdStatusRequest();
	}

	@Override
	public boolean checkEtcContract() {
		return false;
	}

	@Override
	public void onSubmit() {

		// 提交
		String code = this.getEntrustPage().getFieldValue(FieldName.code);
		String otcno = this.getEntrustPage().getIntent().getStringExtra(
				"prodta_no");
		String amount = this.getEntrustPage().getFieldValue(FieldName.amount);

		// The order carries seat, protocol, price and amount from the form, plus the code, the
		// intent's TA number and "1S0", followed by three empty strings.
		TradeRequests.sendOtcOrder(
				this.getEntrustPage().getFieldValue(FieldName.seat),
				this.getEntrustPage().getFieldValue(FieldName.protocol),
				this.getEntrustPage().getFieldValue(FieldName.price), amount,
				code, otcno, "1S0", "", "", "", getHandler());
	}

}
