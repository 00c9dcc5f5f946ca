package com.wellebex.sdk.common.packet.base.trade.repurchase;

import com.wellebex.protocol.trade.TradePacket;

/**
 * Top-up (补仓) of a contract with stock, function 7789.
 */
public class RepurchaseSupplementStockEntrust extends TradePacket {

	public RepurchaseSupplementStockEntrust() {
		super(7789);
	}

	public RepurchaseSupplementStockEntrust(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(7789);
	}

	public final void setEntrustAmount(String value) {
		if (null != records) {
			records.addField("entrust_amount");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("entrust_amount", value);
		}
	}

	public final void setEntrustProp(String value) {
		if (null != records) {
			records.addField("entrust_prop");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("entrust_prop", value);
		}
	}

	public final void setRemark(String value) {
		if (null != records) {
			records.addField("remark");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("remark", value);
		}
	}
}
