package com.wellebex.client.common.business.trade.product.fundtrade;

import com.wellebex.client.common.business.trade.product.BizPacket;

/**
 * Request for function 10313 carrying allot_no, amount, prod_code and prodta_no; serial_no is read
 * back.
 */
public final class AllotAmountRequest extends BizPacket {

	public AllotAmountRequest() {
		super(10313);
	}
	
	//构建对象传入数据
	public AllotAmountRequest(byte[] data) {
		// The function id is reapplied as 10313 after the byte data is loaded.
		super(data);
		this.setFunctionId(10313);
	}
	
	public final void setAllotNo(String value) {
		if(this.packet != null){
			this.packet.addField("allot_no");
			if(this.packet.getRowCount() == 0)
				this.packet.appendRow();
			this.packet.setValue("allot_no", value);
		}
	}
	/**
	 * Amount is passed as a string and reaches the packet without validation.
	 */
	public final void setAmount(String value) {
		if(this.packet != null){
			this.packet.addField("amount");
			// A row is appended only when none exists, so every field lands in row one.
			if(this.packet.getRowCount() == 0)
				this.packet.appendRow();
			this.packet.setValue("amount", value);
		}
	}
	public final String getSerialNo() {
		return this.packet != null ? this.packet.getString("serial_no") : "";
	}
	public final void setProdCode(String value) {
		if(this.packet != null){
			this.packet.addField("prod_code");
			if(this.packet.getRowCount() == 0)
				this.packet.appendRow();
			this.packet.setValue("prod_code", value);
		}
	}
	public final void setProdtaNo(String value) {
		if(this.packet != null){
			this.packet.addField("prodta_no");
			if(this.packet.getRowCount() == 0)
				this.packet.appendRow();
			this.packet.setValue("prodta_no", value);
		}
	}
	
}
