package com.wellebex.sdk.core.packet.trade.stock.repurchase;

import com.wellebex.protocol.trade.TradePacket;

/**
 * Extension (展期) entrust of a pledge-repurchase contract, function 7791.
 */
public class ZhanqiSubmitRequest extends TradePacket {

	public ZhanqiSubmitRequest() {
		super(7791);
	}

	public ZhanqiSubmitRequest(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(7791);
	}

	public final void setContractId(String value) {
		if (null != records) {
			records.addField("contract_id");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("contract_id", value);
		}
	}

	public final void setEndDate(String value) {
		if (null != records) {
			records.addField("end_date");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("end_date", value);
		}
	}
}
