package com.wellebex.trade.srp;

import com.wellebex.protocol.trade.TradePacket;

/**
 * Buy-back (还款解质) of a stock-pledge contract, function 7798.
 */
public class ContractRequest extends TradePacket {

	public ContractRequest() {
		super(7798);
	}

	public ContractRequest(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(7798);
	}

	public final void setDateBack(String value) {
		if (null != records) {
			records.addField("date_back");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("date_back", value);
		}
	}

	public final void setJoinContractId(String value) {
		if (null != records) {
			records.addField("join_contract_id");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("join_contract_id", value);
		}
	}

	public final String getReturnCode() {
		return null != records ? records.getValue("return_code") : "";
	}
}
