/*
 * Query under function id 9057 that sets exchange_type and reads fund_account and client_id. With
 * null records, the setter does nothing and each getter returns an empty string.
 */
package com.wellebex.client.protocol.biz.packet.request.refinance;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class FundAccountQuery extends BizPacket {

	public FundAccountQuery() {
		super(9057);
	}

	@Override
	public final String getFundAccount() {
		return this.records != null ? this.records.getField("fund_account") : "";
	}

	@Override
	public final String getClientId() {
		return this.records != null ? this.records.getField("client_id") : "";
	}

	@Override
	public final void setExchangeType(String exchangeType) {
		if (this.records != null) {
			this.records.checkField("exchange_type");

			if (this.records.getCount() == 0)
				this.records.addRecord();
			this.records.setStringByName("exchange_type", exchangeType);
		}
	}

}
