package com.wellebex.winner.application.hsactivity.trade.option;

import com.wellebex.sdk.comm.biz.packet.realtime.QuoteRealtimePacket;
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
		// Only 101 realtime replies are read; each contract's call and put price is set only when
		// its key is in the packet.
		if (message.getFunctionId() == 101) {
			QuoteRealtimePacket reader = new QuoteRealtimePacket(message.getMessageBody());
			for (OptionContract contract : entrust.priceItems) {
				if (reader.locate(contract.getCallQuote())) {
					contract.setCallPrice(reader.getNewPrice());
				}
				if (reader.locate(contract.getPutQuote())) {
					contract.setPutPrice(reader.getNewPrice());
				}
			}
			((TradeTReportView) entrust.getEntrustPage().getFieldView(FieldName.treport)).refresh();
		}
	}
}
