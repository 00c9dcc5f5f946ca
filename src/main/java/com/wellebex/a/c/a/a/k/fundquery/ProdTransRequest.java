package com.wellebex.a.c.a.a.k.fundquery;

import com.wellebex.client.common.business.trade.product.BizPacket;

/**
 * Request for function 397, sending prod_code, prod_type and trans_type and reading client_id.
 */
public final class ProdTransRequest extends BizPacket {

	public ProdTransRequest() {
		super(397);
	}
	
	public final void setProdCode(String value) {
		if(this.packet != null){
			this.packet.addField("prod_code");
			// Every setter writes into the first row; only the first call appends it.
			if(this.packet.getRowCount() == 0)
				this.packet.appendRow();
			this.packet.setValue("prod_code", value);
		}
	}
	public final void setProdType(String value) {
		if(this.packet != null){
			this.packet.addField("prod_type");
			if(this.packet.getRowCount() == 0)
				this.packet.appendRow();
			this.packet.setValue("prod_type", value);
		}
	}
	/**
	 * Reads client_id from this packet, or returns an empty string if there is none.
	 */
	@Override
	public final String getClientId() {
		return this.packet != null ? this.packet.getString("client_id") : "";
	}
	public final void setTransType(String value) {
		if(this.packet != null){
			this.packet.addField("trans_type");
			if(this.packet.getRowCount() == 0)
				this.packet.appendRow();
			this.packet.setValue("trans_type", value);
		}
	}
	
}
