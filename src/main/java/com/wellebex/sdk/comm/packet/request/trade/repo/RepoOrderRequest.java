package com.wellebex.sdk.comm.packet.request.trade.repo;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Repo order (function 7789) of a type on a code.
 */
public final class RepoOrderRequest extends BizPacket {

	public RepoOrderRequest() {
		super(7789);
	}

	public RepoOrderRequest(byte[] data) {
		super(data);
		setFunctionId(7789);
	}

	public final void setType(String value) {
		setField("entrust_type", value);
	}

	public final void setCode(String value) {
		setField("stock_code", value);
	}

	public final void setAccount(String value) {
		setField("stock_account", value);
	}
}
