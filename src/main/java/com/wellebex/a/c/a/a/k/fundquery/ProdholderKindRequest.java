package com.wellebex.a.c.a.a.k.fundquery;

import com.wellebex.client.common.business.trade.product.BizPacket;

/**
 * Request for function 10420 sending prodholder_kind and prodta_no.
 */
public final class ProdholderKindRequest extends BizPacket {

	public ProdholderKindRequest() {
		super(10420);
	}
	
	//构建对象传入数据
	public ProdholderKindRequest(byte[] data) {
		// After wrapping received bytes the function id is set to 10420.
		super(data);
		this.setFunctionId(10420);
	}
	
	public final void setProdholderKind(String value) {
		if(this.packet != null){
			this.packet.addField("prodholder_kind");
			// The first setter call adds the single row that both fields share.
			if(this.packet.getRowCount() == 0)
				this.packet.appendRow();
			this.packet.setValue("prodholder_kind", value);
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
