/*
 * Screen for a money ETF subscription order. On create it sets the layout and takes its entry view
 * from entrustView. createPacket copies that view's exchange, account, code and amount into an
 * EtfMoneyShengouPacket. handleResponse reports success with the entrust number when present, or
 * else the server's error; on success it clears the stock, queries positions and resets the form,
 * and in every case it re-enables the OK button.
 */
package com.wellebex.winner.application.hsactivity.trade.etf;

import android.os.Bundle;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.sdk.core.model.packet.trade.etf.EtfMoneyShengouPacket;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.trade.items.ETFMoneyshengouView;
import com.wellebex.winner.crash.StringUtils;

public class MoneyShenGouActivity extends ETFMainActivity {
	ETFMoneyshengouView shengouView;
	
	@Override
	public void onWellebexCreate(Bundle savedInstanceState) {
		// The layout has to be set before super.onWellebexCreate, which provides entrustView.
		setContentView(R.layout.trade_stock_money_shengou_activity);
		super.onWellebexCreate(savedInstanceState);
		tradeDirection = "申购";
		priceNotifyEnabled = false;
		// The cast requires the layout's entry view to be an ETFMoneyshengouView.
		shengouView = (ETFMoneyshengouView) entrustView;
	}

	@Override
	public final RecordPacket createPacket() {
		EtfMoneyShengouPacket packet = new EtfMoneyShengouPacket();
		packet.setExchangeType(shengouView.getExchangeType());
		packet.setStockAccount(shengouView.getStockAccount());
		packet.setStockCode(shengouView.getStockCode());
		// Unlike CrashRengouActivity, this packet gets no entrust code.
		packet.setAmount(shengouView.getAmount());
		return packet;
	}

	@Override
	protected final boolean handleResponse(ResponseMessage message) {
		dismissProgressDialog();

		EtfMoneyShengouPacket packet = new EtfMoneyShengouPacket(message.getData());
		String alertMsg = "";
		// An empty or "0" error number counts as success.
		if (StringUtils.isEmpty(packet.getErrorNo()) || "0".equals(packet.getErrorNo())) {
			alertMsg = "委托提交成功！";
			if (!StringUtils.isEmpty(getEntrustNo(message))) {
				alertMsg = "委托提交成功！ 委托号：" + getEntrustNo(message);
			}
			// Clears the stock before the position query and the reset, whereas the cash
			// subscription screen only resets.
			clearStock(true);
			onEntrustResume();
			resetEntrust();
		} else {
			// Uses the server's error text when there is any, and a generic failure message
			// otherwise; the input is kept.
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
