/*
 * Builds the request for function 7790 and reads the fee columns of its reply. Each setter writes
 * one named column into the packet's record set, and creates the first row when the set is still
 * empty, so every value lands in row one whatever order the setters run in. The two getters read
 * registration_fee and trade_fee back once a reply body has been parsed through the byte
 * constructor.
 */
package com.wellebex.protocol.model.packet.biz.trade.repurchase;

import com.wellebex.protocol.trade.TradePacket;

/**
 * Fees of a repurchase entrust, function 7790.
 */
public class RepurchaseFeeRequest extends TradePacket {

	/**
	 * Starts an outgoing request; the function number goes to TradePacket, which passes it on to
	 * BizPacket.
	 */
	public RepurchaseFeeRequest() {
		super(7790);
	}

	/**
	 * Decodes a received body; this is the path by which the fee getters see reply values.
	 */
	public RepurchaseFeeRequest(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(7790);
	}

	/**
	 * When records is null the value is dropped without any exception.
	 */
	public final void setBusinessType(String value) {
		if (null != records) {
			records.addField("business_type");
			// Only the first setter call appends a row; later calls find a row count of one and
			// write into that same row.
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("business_type", value);
		}
	}

	public final void setEntrustBalance(String value) {
		if (null != records) {
			records.addField("entrust_balance");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("entrust_balance", value);
		}
	}

	public final void setProductCode(String value) {
		if (null != records) {
			records.addField("product_code");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("product_code", value);
		}
	}

	public final void setProductId(String value) {
		if (null != records) {
			records.addField("product_id");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("product_id", value);
		}
	}

	public final void setRemark(String value) {
		if (null != records) {
			records.addField("remark");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("remark", value);
		}
	}

	public final void setRepurchaseDays(String value) {
		if (null != records) {
			records.addField("repurchase_days");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("repurchase_days", value);
		}
	}

	public final void setStockAccount(String value) {
		if (null != records) {
			records.addField("stock_account");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("stock_account", value);
		}
	}

	public final void setStockCode(String value) {
		if (null != records) {
			records.addField("stock_code");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("stock_code", value);
		}
	}

	public final void setTermKind(String value) {
		if (null != records) {
			records.addField("term_kind");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("term_kind", value);
		}
	}

	/**
	 * Yields an empty string when there is no record set; otherwise it returns whatever the record
	 * set holds for registration_fee.
	 */
	public final String getRegistrationFee() {
		return null != records ? records.getValue("registration_fee") : "";
	}

	public final String getTradeFee() {
		return null != records ? records.getValue("trade_fee") : "";
	}
}
