/*
 * Builds the function 7903 request, which identifies one contract by contract_type and contract_no
 * for a product under prod_code; the signing and transfer requests write the same three fields.
 */
package com.wellebex.sdk.comm.packet.request.trade.otc;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * OTC contract (function 7903) of a type for a product.
 */
public final class OtcContractRequest extends BizPacket {

	public OtcContractRequest() {
		super(7903);
	}

	public OtcContractRequest(byte[] data) {
		super(data);
		setFunctionId(7903);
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
