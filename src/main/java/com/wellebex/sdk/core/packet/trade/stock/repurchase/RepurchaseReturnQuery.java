package com.wellebex.sdk.core.packet.trade.stock.repurchase;

import com.wellebex.protocol.trade.TradePacket;

/**
 * Rate and amount due of a contract at the chosen end date, function 7792.
 */
public class RepurchaseReturnQuery extends TradePacket {

	public RepurchaseReturnQuery() {
		super(7792);
	}

	public RepurchaseReturnQuery(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(7792);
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

	public final String getBalance() {
		return null != records ? records.getValue("balance") : "";
	}

	public final String getRate() {
		return null != records ? records.getValue("rate") : "";
	}
}
