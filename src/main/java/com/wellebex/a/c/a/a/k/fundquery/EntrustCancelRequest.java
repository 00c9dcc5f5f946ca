/*
 * Request packet with one setter, which places entrust_no into the packet's record row and adds
 * that row when the dataset is empty.
 */
package com.wellebex.a.c.a.a.k.fundquery;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class EntrustCancelRequest extends BizPacket {

	public EntrustCancelRequest() {
		super(10493);
	}
	
	public final void setEntrustNo(String value) {
		if(this.records != null){
			this.records.addField("entrust_no");
			if(this.records.getRowCount() == 0)
				this.records.appendRow();
			this.records.setValue("entrust_no", value);
		}
	}
	
}
