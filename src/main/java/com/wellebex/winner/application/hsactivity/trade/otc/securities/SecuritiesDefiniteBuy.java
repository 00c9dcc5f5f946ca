/*
 * Runs a fixed-price buy order form for OTC products, with 买入 on its submit button. View actions
 * fill the name from the launch intent, query funds and query how much can be bought, and
 * handleEvent copies each reply into the matching field. The product code comes from the form,
 * while the TA number always comes from the intent extra prodta_no, in the queries and in onSubmit
 * alike. The trade_otc_aisle setting decides which product-list packet is used.
 */
package com.wellebex.winner.application.hsactivity.trade.otc.securities;

import android.view.View;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.trade.packet.fund.order.BuyRequest;
import com.wellebex.sdk.common.biz.packet.ifs.otc.EntrustResultRequest;
import com.wellebex.trade.packet.fund.order.ProductQueryRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.k.fundquery.EntrustPriceOrderRequest;
import com.wellebex.a.c.a.a.k.fundquery.EntrustOrderRequest;
import com.wellebex.a.c.a.a.k.fundquery.ProdStatusRequest;
import com.wellebex.a.c.a.a.k.trade.AssetBalanceRequest;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.trade.base.callback.EntrustBusinessCallback;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.EntrustBusiness;
import com.wellebex.winner.application.hsactivity.trade.base.abstractclass.WinnerTradeEntrustPage;
import com.wellebex.winner.application.hsactivity.trade.base.support.EntrustAction;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.application.hsactivity.trade.items.ThridMarketDefiniteBuyEntrustView;
import com.wellebex.winner.application.hsactivity.trade.items.TradeEntrustMainView;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.StringUtils;

public class SecuritiesDefiniteBuy extends EntrustBusiness implements
		EntrustBusinessCallback {

	public SecuritiesDefiniteBuy(WinnerTradeEntrustPage entrustPage) {
		super(entrustPage);
	}

	@Override
	public TradeEntrustMainView onCreateEntrustMain() {
		// 定单买入界面
		this.getEntrustPage().setSubmitButton(0, "买入");

		return new ThridMarketDefiniteBuyEntrustView(getContext());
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

		} else if (actionId == EntrustAction.QUERY_ACCOUNT) {
			// 查询可用资金
			TradeRequests.queryFundAsset(getHandler());

		} else if (actionId == EntrustAction.QUERY_PRICE) {
			// 查询可买数量
			String code = this.getEntrustPage().getFieldValue(FieldName.code);
			// prodta_no is read from the intent, not from a form field, so it stays the one the
			// page was launched with even if the code is edited.
			String otcno = this.getEntrustPage().getIntent().getStringExtra(
					"prodta_no");
			String price = this.getEntrustPage().getFieldValue(FieldName.price);
			// The price the user typed is part of the query, so the buyable amount reflects that
			// price. "1B0" is the same string that onSubmit sends.
			TradeRequests.queryEnableBuyAmount(price,
					code, otcno, "1B0", getHandler());

		}

	}

	@Override
	public void handleEvent(ResponseMessage response) {
		// 查询资产返回，获取可用资金
		if (405 == response.getFunctionId()) {
			AssetBalanceRequest packet = new AssetBalanceRequest(
					response.getBody());

			// 资金
			this.getEntrustPage().setFieldText(FieldName.available_funds,
					packet.getEnableBalance());
		}
		// 返回可买数量
		else if (10491 == response.getFunctionId()) {

			// 可买数量
			EntrustPriceOrderRequest packet = new EntrustPriceOrderRequest(
					response.getBody());

			// Replies 10491 and 834023 are parsed by different packet classes but fill the same
			// field, so the amount shown is whichever reply arrives.
			this.getEntrustPage().setFieldText(FieldName.available_buy_amount,
					packet.getEnableBuyAmount());
		}
		// 返回可买数量
		else if (834023 == response.getFunctionId()) {

			// 可买数量
			BuyRequest packet = new BuyRequest(
					response.getBody());

			this.getEntrustPage().setFieldText(FieldName.available_buy_amount,
					packet.getEnableBuyAmount());
		}
		// 买入成功后要做的动作
		else if (10492 == response.getFunctionId()) {
			// 委托成功
			EntrustOrderRequest packet = new EntrustOrderRequest(
					response.getBody());
			// As with the amounts, replies 10492 and 834024 both end in the same message and a
			// cleared form, each read through its own packet class.
			StringUtils.showMessage(getContext(),
					"委托成功，委托号：" + packet.getEntrustNo());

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
		// Only the exact value "ifs" selects ProductQueryRequest; any other setting gets
		// ProdStatusRequest. SecuritiesInfo and SecuritiesDefiniteSale make the same choice.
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
		String code = this.getEntrustPage().getFieldValue(FieldName.code);
		String otcno = this.getEntrustPage().getIntent().getStringExtra(
				"prodta_no");
		String amount = this.getEntrustPage().getFieldValue(FieldName.amount);

		// The arguments go in the order seat, protocol, price, amount, code, TA number and the
		// "1B0" string, then three empty strings. The order price is therefore whatever the price
		// field holds at submit time.
		TradeRequests.sendOtcOrder(
				this.getEntrustPage().getFieldValue(FieldName.seat),
				this.getEntrustPage().getFieldValue(FieldName.protocol),
				this.getEntrustPage().getFieldValue(FieldName.price), amount,
				code, otcno, "1B0", "", "", "", getHandler());
	}

}
