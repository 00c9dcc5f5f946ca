package com.wellebex.protocol.model.packet.biz.trade.repurchase;

import com.wellebex.protocol.trade.TradePacket;

/**
 * Stock-pledge repurchase entrust, function 7789.
 */
public class RepurchaseEntrustRequest extends TradePacket {

	public RepurchaseEntrustRequest() {
		super(7789);
	}

	public RepurchaseEntrustRequest(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(7789);
	}

	public final void setBusinessType(String value) {
		if (null != records) {
			records.addField("business_type");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("business_type", value);
		}
	}

	public final void setEntrustBalance(String value) {
		if (null != records) {
			records.addField("entrust_balance");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("entrust_balance", value);
		}
	}

	public final void setExtraInfo(String value) {
		if (null != records) {
			records.addField("extra_info");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("extra_info", value);
		}
	}

	public final void setProductId(String value) {
		if (null != records) {
			records.addField("product_id");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("product_id", value);
		}
	}
}
