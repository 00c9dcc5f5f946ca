package com.wellebex.sdk.common.packet.biz.trade.session;

import com.wellebex.protocol.trade.TradePacket;

/**
 * Cancels a quoted repurchase entrust, function 7706.
 */
public class CancelEntrustRequest extends TradePacket {

	public CancelEntrustRequest() {
		super(7706);
	}

	public CancelEntrustRequest(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(7706);
	}

	public final void setEntrustNo(String value) {
		if (null != records) {
			records.addField("entrust_no");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("entrust_no", value);
		}
	}

	public final void setStockAccount(String value) {
		if (null != records) {
			records.addField("stock_account");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("stock_account", value);
		}
	}
}
