package com.wellebex.client.protocol.biz.packet.request.refinance;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Function id 9052. Unlike the other classes, it has no setExchangeType override and it writes
 * entrust_no.
 */
public final class AllotEntrustRequest extends BizPacket {

	public AllotEntrustRequest() {
		super(9052);
	}

	public final void setAllotNo(String allotNo) {
		if (this.packet != null) {
			this.packet.checkField("allot_no");

			if (this.packet.getCount() == 0)
				this.packet.addRecord();
			this.packet.setField("allot_no", allotNo);
		}
	}

	public final void setEntrustNo(String entrustNo) {
		if (this.packet != null) {
			this.packet.checkField("entrust_no");

			if (this.packet.getCount() == 0)
				this.packet.addRecord();
			this.packet.setField("entrust_no", entrustNo);
		}
	}

}
