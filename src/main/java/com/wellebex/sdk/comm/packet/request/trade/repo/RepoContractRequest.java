package com.wellebex.sdk.comm.packet.request.trade.repo;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Repo contracts of an account (function 7797).
 */
public final class RepoContractRequest extends BizPacket {

	public RepoContractRequest() {
		super(7797);
	}

	public RepoContractRequest(byte[] data) {
		super(data);
		setFunctionId(7797);
	}

	public final void setAccount(String value) {
		setField("stock_account", value);
	}
}
