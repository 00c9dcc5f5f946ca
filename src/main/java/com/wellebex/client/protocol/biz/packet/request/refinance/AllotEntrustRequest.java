/*
 * Request for function id 9052 carrying allot_no and entrust_no. Each setter checks the field
 * name, adds a record if there is none, then writes the value, and does nothing when records is
 * null.
 */
package com.wellebex.client.protocol.biz.packet.request.refinance;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class AllotEntrustRequest extends BizPacket {

	public AllotEntrustRequest() {
		super(9052);
	}

	public final void setAllotNo(String allotNo) {
		if (this.records != null) {
			this.records.checkField("allot_no");

			if (this.records.getCount() == 0)
				this.records.addRecord();
			this.records.setStringByName("allot_no", allotNo);
		}
	}

	public final void setEntrustNo(String entrustNo) {
		if (this.records != null) {
			this.records.checkField("entrust_no");

			if (this.records.getCount() == 0)
				this.records.addRecord();
			this.records.setStringByName("entrust_no", entrustNo);
		}
	}

}
