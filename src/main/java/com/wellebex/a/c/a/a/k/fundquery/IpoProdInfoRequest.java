package com.wellebex.a.c.a.a.k.fundquery;

import com.wellebex.client.common.business.trade.product.BizPacket;

/**
 * Request for function 10070; prod_type can be both written and read back from the same field.
 */
public final class IpoProdInfoRequest extends BizPacket {

	public IpoProdInfoRequest() {
		super(10070);
	}
	
	//构建对象传入数据
	public IpoProdInfoRequest(byte[] data) {
		// After the byte data is wrapped, the id is set to 10070.
		super(data);
		this.setFunctionId(10070);
	}
	
	/**
	 * Once setProdType has written a value, this reads that value, unless the packet is replaced
	 * by reply data.
	 */
	public final String getProdType() {
		return this.packet != null ? this.packet.getString("prod_type") : "";
	}
	public final void setProdCode(String value) {
		if(this.packet != null){
			this.packet.addField("prod_code");
			if(this.packet.getRowCount() == 0)
				this.packet.appendRow();
			this.packet.setValue("prod_code", value);
		}
	}
	public final void setProdType(String value) {
		if(this.packet != null){
			this.packet.addField("prod_type");
			// Uses the same row as prod_code; only the first setter appends it.
			if(this.packet.getRowCount() == 0)
				this.packet.appendRow();
			this.packet.setValue("prod_type", value);
		}
	}
	/**
	 * The IPO dates are returned as raw strings, and as empty strings with no packet.
	 */
	public final String getIpoBeginDate() {
		return this.packet != null ? this.packet.getString("ipo_begin_date") : "";
	}
	public final String getIpoEndDate() {
		return this.packet != null ? this.packet.getString("ipo_end_date") : "";
	}
	public final String getProdEndDate() {
		return this.packet != null ? this.packet.getString("prod_end_date") : "";
	}
	public final String getProdName() {
		return this.packet != null ? this.packet.getString("prod_name") : "";
	}
	public final String getProdpreRatio() {
		return this.packet != null ? this.packet.getString("prodpre_ratio") : "";
	}
	public final String getProdriskLevel() {
		return this.packet != null ? this.packet.getString("prodrisk_level") : "";
	}
	public final String getProdtaNo() {
		return this.packet != null ? this.packet.getString("prodta_no") : "";
	}
	
}
