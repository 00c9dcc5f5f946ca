package com.wellebex.a.c.a.a.k.fundquery;

import com.wellebex.client.common.business.trade.product.BizPacket;

public final class EntrustPriceOrderRequest extends BizPacket {

	public EntrustPriceOrderRequest() {
		super(10491);
	}
	
	//构建对象传入数据
	public EntrustPriceOrderRequest(byte[] data) {
		// Function id 10491 replaces whatever id came with the incoming bytes.
		super(data);
		this.setFunctionId(10491);
	}
	
	public final void setEntrustPrice(String value) {
		if(this.packet != null){
			this.packet.addField("entrust_price");
			// The price is sent as a string, and one shared row holds every field.
			if(this.packet.getRowCount() == 0)
				this.packet.appendRow();
			this.packet.setValue("entrust_price", value);
		}
	}
	public final void setProdCode(String value) {
		if(this.packet != null){
			this.packet.addField("prod_code");
			if(this.packet.getRowCount() == 0)
				this.packet.appendRow();
			this.packet.setValue("prod_code", value);
		}
	}
	/**
	 * The buy amount is returned unparsed, or as an empty string with no packet.
	 */
	public final String getEnableBuyAmount() {
		return this.packet != null ? this.packet.getString("enable_buy_amount") : "";
	}
	public final void setProdProp(String value) {
		if(this.packet != null){
			this.packet.addField("prod_prop");
			if(this.packet.getRowCount() == 0)
				this.packet.appendRow();
			this.packet.setValue("prod_prop", value);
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
