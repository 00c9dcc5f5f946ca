/*
 * Receives quote packets for the entrust page. For function id 101 it reads the realtime body and
 * writes the last price of each contract's call and put into the price items whenever the body
 * holds that key. It then redraws the T-report view.
 */
package com.wellebex.winner.application.hsactivity.trade.option;

import com.wellebex.protocol.message.quote.RealtimeMessage;
import com.wellebex.net.connection2.Request;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.trade.base.support.FieldName;
import com.wellebex.winner.application.hsactivity.trade.base.support.OptionContract;
import com.wellebex.winner.application.hsactivity.trade.items.TradeTReportView;

/**
 * 委托界面的行情数据接收
 */
final class OptionEntrustReceiver extends Request {
	final OptionEntrust entrust;

	OptionEntrustReceiver(OptionEntrust e) {
		entrust = e;
	}

	@Override
	public final void onPacketReceived(ResponseMessage message) {
		// Packets with any other function id are ignored.
		if (message.getFunctionId() == 101) {
			RealtimeMessage reader = new RealtimeMessage(message.getMessageBody());
			for (OptionContract contract : entrust.priceItems) {
				// loadStockInfo reports whether this packet carries the key, so contracts missing
				// from the packet keep their earlier price.
				if (reader.loadStockInfo(contract.getCallQuote())) {
					contract.setCallPrice(reader.formatLastPrice());
				}
				if (reader.loadStockInfo(contract.getPutQuote())) {
					contract.setPutPrice(reader.formatLastPrice());
				}
			}
			((TradeTReportView) entrust.getEntrustPage().getLayout(FieldName.treport)).refresh();
		}
	}
}
