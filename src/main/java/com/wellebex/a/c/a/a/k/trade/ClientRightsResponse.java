/*
 * Builds a function 207 packet whose only field, client_rights, is written through the inherited
 * setField.
 */
package com.wellebex.a.c.a.a.k.trade;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Client rights setting (function 207), used to sign agreements.
 */
public final class ClientRightsResponse extends BizPacket {

	public ClientRightsResponse() {
		super(207);
	}

	public ClientRightsResponse(byte[] data) {
		super(data);
		setFunctionId(207);
	}

	public final void setClientRights(String value) {
		setField("client_rights", value);
	}
}
