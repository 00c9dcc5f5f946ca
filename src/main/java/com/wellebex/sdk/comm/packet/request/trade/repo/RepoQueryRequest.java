package com.wellebex.sdk.comm.packet.request.trade.repo;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Repo records (function 7787) of a type on a code.
 */
public final class RepoQueryRequest extends BizPacket {

	public RepoQueryRequest() {
		super(7787);
	}

	public RepoQueryRequest(byte[] data) {
		super(data);
		setFunctionId(7787);
	}

	public final void setType(String value) {
		setField("query_type", value);
	}

	public final void setCode(String value) {
		setField("stock_code", value);
	}

	public final void setAccount(String value) {
		setField("stock_account", value);
	}
}
