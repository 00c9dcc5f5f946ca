/*
 * Screen for an ETF cash subscription order. On create it sets the layout and takes its entry view
 * from entrustView. createPacket copies that view's exchange, account, code and amount, plus the
 * entrust code looked up by activity id, into an EtfCashSubscribePacket. handleResponse reports
 * success with the entrust number when one is present, or else the server's error, and then
 * re-enables the OK button.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import android.os.Bundle;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.sdk.core.model.packet.trade.etf.EtfCashSubscribePacket;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.items.TradeETFxianjinrengouView;
import com.wellebex.winner.crash.StringUtils;

public class CrashRengouActivity extends ETFMainActivity {

	TradeETFxianjinrengouView rengouView;

	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// The layout has to be set before super.onWellebexCreate, which provides entrustView.
		setContentView(R.layout.trade_stock_xianjinrengou_activity);
		super.onWellebexCreate(savedInstanceState);
		tradeDirection = "现金认购";
		priceNotifyEnabled = false;
		// The cast requires the layout's entry view to be a TradeETFxianjinrengouView.
		rengouView = (TradeETFxianjinrengouView) entrustView;
	}

	@Override
	public final RecordPacket createPacket() {
		EtfCashSubscribePacket packet = new EtfCashSubscribePacket();
		packet.setExchangeType(rengouView.getExchangeType());
		packet.setStockAccount(rengouView.getStockAccount());
		packet.setStockCode(rengouView.getStockCode());
		// Comes from ETFMainActivity's map, and is null for an activity id that the map lacks.
		packet.setEntrustCode(getEntrustCode());
		packet.setAmount(rengouView.getAmount());
		return packet;
	}

	@Override
	protected final void clearStock(boolean showError) {
		super.clearStock(showError);
		// Cleared after super, so the entry view is reset last.
		rengouView.reset(true);
	}

	@Override
	public final void resetEntrust() {
		super.resetEntrust();
		rengouView.reset(true);
	}

	@Override
	protected final boolean handleResponse(ResponseMessage message) {
		dismissProgressDialog();

		EtfCashSubscribePacket packet = new EtfCashSubscribePacket(message
				.getData());
		String alertMsg = "";
		// An empty or "0" error number counts as success.
		if (StringUtils.isEmpty(packet.getErrorNo()) || "0".equals(packet.getErrorNo())) {
			alertMsg = "委托提交成功！";
			if (!StringUtils.isEmpty(getEntrustNo(message))) {
				// The entrust number is added only when the reply carries one.
				alertMsg = "委托提交成功！ 委托号：" + getEntrustNo(message);
			}
			// On success, positions are queried again and the form is reset; on failure, the input
			// is kept for another try.
			onEntrustResume();
			resetEntrust();
		} else {
			if (!StringUtils.isEmpty(packet.getErrorInfo())) {
				alertMsg = packet.getErrorInfo();
			} else {
				alertMsg = "委托失败！";
			}
		}
		showMessage(alertMsg);
		setOkButtonEnabled(true);
		return super.handleResponse(message);
	}

}
