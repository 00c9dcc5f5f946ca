/*
 * Query under function id 28364 that sets exchange_type and reads client_id through the inherited
 * records. When records is null, the setter does nothing and the getter returns an empty string.
 */
package com.wellebex.client.protocol.biz.packet.request.refinance;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class ClientQuery extends BizPacket {

	public ClientQuery() {
		super(28364);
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
