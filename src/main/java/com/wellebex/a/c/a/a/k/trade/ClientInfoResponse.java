package com.wellebex.a.c.a.a.k.trade;

import com.wellebex.sdk.common.business.packet.trade.stock.StockLoginRequest;

/**
 * Function 200, the stock trade login, with the members that only its callers here use. Setters
 * write into row 0, adding it when the packet has none; getters read the current row. Both do
 * nothing when records is null.
 */
public final class ClientInfoResponse extends StockLoginRequest {

	public ClientInfoResponse() {
		super();
	}

	public ClientInfoResponse(byte[] data) {
		super(data);
	}

	public final String getSessionId() {
		return getField("session_id");
	}

	public final void setDynamicCode(String value) {
		if (records != null) {
			records.addField("dynamic_code");
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("dynamic_code", value);
		}
	}

	public final void setLoginType(String value) {
		if (records != null) {
			records.addField("login_type");
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("login_type", value);
		}
	}

	public final void setOption(String value) {
		if (records != null) {
			records.addField("option");
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("option", value);
		}
	}

	public final void setSafetyPassword(String value) {
		if (records != null) {
			records.addField("safety_password");
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("safety_password", value);
		}
	}

	public final void setTerminalInfo(String value) {
		setField("terminal_info", value);
	}
}
