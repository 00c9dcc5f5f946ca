package com.wellebex.sdk.comm.packet.request.trade.repo;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Repo products for an account (function 7785).
 */
public final class RepoInfoRequest extends BizPacket {

	public RepoInfoRequest() {
		super(7785);
	}

	public RepoInfoRequest(byte[] data) {
		super(data);
		setFunctionId(7785);
	}

	public final void setAccount(String value) {
		setField("stock_account", value);
	}
}
