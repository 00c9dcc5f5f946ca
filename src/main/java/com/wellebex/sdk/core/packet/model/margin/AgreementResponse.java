package com.wellebex.sdk.core.packet.model.margin;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Shareholder accounts of the margin login with their agreement states (function 407 on
 * sub-system 112): exchange type, account, holder status, delist_agreement_status and
 * risk_agreement_status per row.
 */
public final class AgreementResponse extends BizPacket {

	public AgreementResponse() {
		super(112, 407);
	}

	public AgreementResponse(byte[] data) {
		super(data);
		setFunctionId(407);
	}

	public final String getExchangeType() {
		return getField("exchange_type");
	}

	public final String getStockAccount() {
		return getField("stock_account");
	}

	public final String getHolderStatus() {
		return getField("holder_status");
	}
}
