/*
 * Request packet whose ten setters each add their named field and write it into one shared record
 * row, and whose single getter reads entrust_no back. The first setter to run on an empty dataset
 * creates that row and the rest reuse it, so no setter has to come first. Both constructors end
 * with function id 10492.
 */
package com.wellebex.a.c.a.a.k.fundquery;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class EntrustOrderRequest extends BizPacket {

	public EntrustOrderRequest() {
		super(10492);
	}
	
	//构建对象传入数据
	public EntrustOrderRequest(byte[] data) {
		super(data);
		// Applies the same function id as the no-argument constructor after building from the
		// bytes, so both paths carry 10492.
		this.setFunctionId(10492);
	}
	
	public final void setEntrustAmount(String value) {
		// Each setter returns without effect when records is null, so values set on a packet
		// without a dataset are lost without error.
		if(this.records != null){
			this.records.addField("entrust_amount");
			// Adding the row only when the count is zero keeps every field in one row: once one
			// row is present, the next setter skips the append.
			if(this.records.getRowCount() == 0)
				this.records.appendRow();
			this.records.setValue("entrust_amount", value);
		}
	}
	public final void setEntrustPrice(String value) {
		if(this.records != null){
			this.records.addField("entrust_price");
			if(this.records.getRowCount() == 0)
				this.records.appendRow();
			this.records.setValue("entrust_price", value);
		}
	}
	public final String getEntrustNo() {
		// Returns an empty string rather than null when the packet has no dataset.
		return this.records != null ? this.records.getString("entrust_no") : "";
	}
	public final void setInvPromiseNo(String value) {
		if(this.records != null){
			this.records.addField("inv_promise_no");
			if(this.records.getRowCount() == 0)
				this.records.appendRow();
			this.records.setValue("inv_promise_no", value);
		}
	}
	public final void setOppoSeatno(String value) {
		if(this.records != null){
			this.records.addField("oppo_seatno");
			if(this.records.getRowCount() == 0)
				this.records.appendRow();
			this.records.setValue("oppo_seatno", value);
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
	public final void setProdProp(String value) {
		if(this.records != null){
			this.records.addField("prod_prop");
			if(this.records.getRowCount() == 0)
				this.records.appendRow();
			this.records.setValue("prod_prop", value);
		}
	}
	public final void setProdtaNo(String value) {
		if(this.records != null){
			this.records.addField("prodta_no");
			if(this.records.getRowCount() == 0)
				this.records.appendRow();
			this.records.setValue("prodta_no", value);
		}
	}
	public final void setRelationName(String value) {
		if(this.records != null){
			this.records.addField("relation_name");
			if(this.records.getRowCount() == 0)
				this.records.appendRow();
			this.records.setValue("relation_name", value);
		}
	}
	public final void setRelationTel(String value) {
		if(this.records != null){
			this.records.addField("relation_tel");
			if(this.records.getRowCount() == 0)
				this.records.appendRow();
			this.records.setValue("relation_tel", value);
		}
	}
	public final void setSecumAccount(String value) {
		if(this.records != null){
			this.records.addField("secum_account");
			if(this.records.getRowCount() == 0)
				this.records.appendRow();
			this.records.setValue("secum_account", value);
		}
	}
	
}
