package com.wellebex.sdk.comm.packet.request.trade.stock;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Plan of a function (function 7730): its name, the day it runs and the account it runs for,
 * with the trade password; the futures, margin and option forms are the same packet on their
 * sub-systems.
 */
public class StockPlanRequest extends BizPacket {

	public StockPlanRequest() {
		super(103, 7730);
	}

	protected StockPlanRequest(int systemId) {
		super(systemId, 7730);
	}

	public StockPlanRequest(byte[] data) {
		super(data);
		setFunctionId(7730);
	}

	public final void setDay(String value) {
		setField("day", value);
	}

	public final void setFuncName(String value) {
		setField("func_name", value);
	}

	public final void setAccountId(String value) {
		setField("account_id", value);
	}

	public final void setConfirmPassword(String value) {
		setField("confirm_password", value);
	}
}
