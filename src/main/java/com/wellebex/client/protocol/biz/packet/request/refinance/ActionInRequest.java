/*
 * Builds a request under function id 9055. Setters write action_in and exchange_type into the
 * inherited records by field name, and getters read fund_account and client_id. When records is
 * null, setters do nothing and getters return an empty string.
 */
package com.wellebex.client.protocol.biz.packet.request.refinance;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class ActionInRequest extends BizPacket {

	public ActionInRequest() {
		super(9055);
	}

	public final void setActionIn(String actionIn) {
		if (this.records != null) {
			this.records.checkField("action_in");

			// The first setter call on an empty record set adds a record; later calls skip this
			// step.
			if (this.records.getCount() == 0)
				this.records.addRecord();
			this.records.setStringByName("action_in", actionIn);
		}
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
