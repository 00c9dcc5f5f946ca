/*
 * Builds the function 7912 request with the same contract_type, contract_no and prod_code fields
 * as the signing request, so only the function id tells a transfer from a signing.
 */
package com.wellebex.sdk.comm.packet.request.trade.otc;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Transfers an OTC contract (function 7912).
 */
public final class OtcTransferRequest extends BizPacket {

	public OtcTransferRequest() {
		super(7912);
	}

	public OtcTransferRequest(byte[] data) {
		super(data);
		setFunctionId(7912);
	}

	public final void setContractType(String value) {
		setField("contract_type", value);
	}

	public final void setContractNo(String value) {
		setField("contract_no", value);
	}

	public final void setProductCode(String value) {
		setField("prod_code", value);
	}
}
