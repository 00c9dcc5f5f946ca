package com.wellebex.a.c.a.a.k.fundquery;

import com.wellebex.client.common.business.trade.product.BizPacket;

//产品状态信息查询

public final class ProdStatusRequest extends BizPacket {

	public ProdStatusRequest() {
		super(10400);
	}
	
	//构建对象传入数据
	public ProdStatusRequest(byte[] data) {
		// After the byte data is wrapped, the id is fixed at 10400.
		super(data);
		this.setFunctionId(10400);
	}
	
	public final void setEnProdStatus(String value) {
		if(this.packet != null){
			this.packet.addField("en_prod_status");
			// The first setter appends the row, and both filters then share it.
			if(this.packet.getRowCount() == 0)
				this.packet.appendRow();
			this.packet.setValue("en_prod_status", value);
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
