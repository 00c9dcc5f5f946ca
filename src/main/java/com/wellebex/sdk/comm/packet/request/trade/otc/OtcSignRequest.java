/*
 * Builds the function 7911 request; like the contract query and transfer requests, it names the
 * contract by contract_type, contract_no and prod_code, and differs from them only in function id.
 */
package com.wellebex.sdk.comm.packet.request.trade.otc;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Signs an OTC contract (function 7911).
 */
public final class OtcSignRequest extends BizPacket {

	public OtcSignRequest() {
		super(7911);
	}

	public OtcSignRequest(byte[] data) {
		super(data);
		setFunctionId(7911);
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
