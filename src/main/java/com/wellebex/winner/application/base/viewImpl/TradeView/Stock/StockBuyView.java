/*
 * Stock buy entrust page built on BuyEntrustView. It inflates its layout, warns when the price is
 * outside the limits, queries positions on resume, and builds the buy request on submit. Submit
 * fills one ConfirmEntrustRequest from the input view, with extra fields that depend on the
 * account type and on feature switches. It then hands the request to showConfirmDialog, and the
 * entrust number is later read back from the response body.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView.Stock;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Toast;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.a.c.a.a.request.BizPacket;
import com.wellebex.a.c.a.a.k.trade.ConfirmEntrustRequest;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.TradeView.BuyEntrustView;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.TradeConfigHelper;

public class StockBuyView extends BuyEntrustView {
	public StockBuyView(Context ctx, String menuCode, Bundle arguments) {
		super(ctx, menuCode, arguments);
		initViews();
	}

	@Override
	protected final void initViews() {
		// contentView is set before super.initViews() so that the base setup works on this layout.
		contentView = (ViewGroup) inflater.inflate(
				R.layout.trade_stock_buystock_activity, null);
		super.initViews();
	}

	@Override
	protected final boolean handleOtherResponse(ResponseMessage msg) {
		super.handleOtherResponse(msg);
		return false;
	}

	@Override
	protected final String getEntrustNo(ResponseMessage msg) {
		String request = null;
		ConfirmEntrustRequest confirmEntrustRequest = new ConfirmEntrustRequest(
				msg.getBody());
		request = confirmEntrustRequest.getEntrustNo();
		return request;
	}

	@Override
	protected final String getEntrustTypeText(String price) {
		String msg = "";
		// A zero upper or lower limit skips the check and returns "". With limits 11.0 and 9.0,
		// price "11.5" gives the above-limit warning, "8.8" gives the below-limit one, and "10"
		// gives "". Float.valueOf throws on a non-numeric price.
		if (priceLimit != null && priceLimit.getUpperLimit() != 0.0f
				&& priceLimit.getLowerLimit() != 0.0f) {
			final float p = Float.valueOf(price);
			if (p > priceLimit.getUpperLimit())
				msg = "委托价格高于涨停价，交易可能不会成功";
			else if (p < priceLimit.getLowerLimit())
				msg = "委托价格低于跌停价，交易可能不会成功";
		}
		return msg;
	}

	@Override
	protected final void onResumeView() {
		TradeRequests.sendPositionQuery(responseCallback, null, TradeConfigHelper.isTypeThree());
	}

	@Override
	protected final void submitOrder() {
		if (checkInput()) {
			// Risk tips are flagged only when feature "1-27" is on and stockPlate is "Z" or "S".
			// In that case either branch sets confirm flag "1".
			boolean showRiskTips = false;
			if (WinnerApplication.getInstance().getFeatureConfig()
					.isEnabled("1-27")
					&& ("Z".equals(stockPlate) || "S"
							.equals(stockPlate)))
				showRiskTips = true;

			// 组装交易请求包
			BizPacket request = null;
			if (TradeConfigHelper.isTypeThree()) {
				// The credit account sends the same 302 entrust on its own system (112).
				ConfirmEntrustRequest confirmRequest = new ConfirmEntrustRequest();
				confirmRequest.setPacketType(112);
				confirmRequest.setExchangeType(entrustInputView.getExchangeType());
				confirmRequest
						.setStockCode(entrustInputView.getStockCode());
				confirmRequest
						.setEntrustAmount(entrustInputView.getEntrustAmount());
				confirmRequest
						.setEntrustPrice(entrustInputView.getEntrustPrice());
				confirmRequest.setEntrustBs("1");// 买入方向
				confirmRequest.setEntrustProp("0");
				confirmRequest
						.setStockAccount(entrustInputView.getStockAccount());
				if (showRiskTips) {
					confirmRequest.setConfirmFlag("1");
				}
				request = confirmRequest;
			} else {
				// Both branches fill the same input fields, with buy direction "1" and entrust
				// prop "0". Only this branch can add the risk-match flag, only when feature
				// "1-21-4-27" is on, and it uses entrustNumber as the value.
				ConfirmEntrustRequest confirmRequest = new ConfirmEntrustRequest();

				confirmRequest.setExchangeType(entrustInputView.getExchangeType());
				confirmRequest
						.setStockCode(entrustInputView
								.getStockCode());
				confirmRequest
						.setEntrustAmount(entrustInputView.getEntrustAmount());
				confirmRequest
						.setEntrustPrice(entrustInputView.getEntrustPrice());
				confirmRequest.setEntrustBs("1");// 买入方向
				confirmRequest.setEntrustProp("0");
				confirmRequest
						.setStockAccount(entrustInputView.getStockAccount());
				if (WinnerApplication.getInstance().getFeatureConfig().isEnabled("1-21-4-27"))
					confirmRequest.setEligRiskmatchFlag(entrustNumber);
				if (showRiskTips) {
					confirmRequest.setConfirmFlag("1");
				}
				request = confirmRequest;
			}

			// 发送交易请求
			showConfirmDialog(request);
		} else
			Toast.makeText(context, "输入有误~", Toast.LENGTH_SHORT).show();
	}
}
