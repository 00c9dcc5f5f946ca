/*
 * Request packet with the same fields as the entrust_balance order packet, filed under function id
 * 10312. Its entrust_balance, prod_code and prodta_no go into one record row, and serial_no is
 * read back.
 */
package com.wellebex.client.common.business.trade.product.fundtrade;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class EntrustBalanceSubmitRequest extends BizPacket {

	public EntrustBalanceSubmitRequest() {
		super(10312);
	}
	
	//构建对象传入数据
	public EntrustBalanceSubmitRequest(byte[] data) {
		super(data);
		// Puts the byte-built packet under the same id as the no-argument constructor.
		this.setFunctionId(10312);
	}
	
	public final void setEntrustBalance(String value) {
		if(this.records != null){
			this.records.addField("entrust_balance");
			if(this.records.getRowCount() == 0)
				this.records.appendRow();
			this.records.setValue("entrust_balance", value);
		}
	}
	public final void setProdCode(String value) {
		if(this.records != null){
			this.records.addField("prod_code");
			if(this.records.getRowCount() == 0)
				this.records.appendRow();
			this.records.setValue("prod_code", value);
		}
	}
	public final String getSerialNo() {
		// Yields an empty string when there is no dataset.
		return this.records != null ? this.records.getString("serial_no") : "";
	}
	public final void setProdtaNo(String value) {
		if(this.records != null){
			this.records.addField("prodta_no");
			if(this.records.getRowCount() == 0)
				this.records.appendRow();
			this.records.setValue("prodta_no", value);
		}
	}
	
}
