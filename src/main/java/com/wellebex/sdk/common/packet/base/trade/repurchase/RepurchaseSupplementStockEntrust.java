/*
 * Builds a single-row 7789 request. It uses the same column names as the 7790 fee query, plus
 * entrust_prop, remark, srp_kind and srp_kind_code. Each setter is a no-op when records is null;
 * otherwise it adds its column, appends a row only while the record set is empty, and writes the
 * value. Because of that check, the first setter called creates the row whatever its field, and
 * the rest never add another.
 */
package com.wellebex.sdk.common.packet.base.trade.repurchase;

import com.wellebex.protocol.trade.TradePacket;

/**
 * Top-up (补仓) of a contract with stock, function 7789.
 */
public class RepurchaseSupplementStockEntrust extends TradePacket {

	public RepurchaseSupplementStockEntrust() {
		super(7789);
	}

	public RepurchaseSupplementStockEntrust(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(7789);
	}

	public final void setContractId(String value) {
		if (null != records) {
			records.addField("contract_id");
			// With twelve setters called, the count is 0 only on the first call, so exactly one
			// appendRow happens and the row count ends at 1.
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("contract_id", value);
		}
	}

	public final void setDateBack(String value) {
		if (null != records) {
			records.addField("date_back");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("date_back", value);
		}
	}

	public final void setEntrustAmount(String value) {
		if (null != records) {
			records.addField("entrust_amount");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("entrust_amount", value);
		}
	}

	public final void setEntrustDate(String value) {
		if (null != records) {
			records.addField("entrust_date");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("entrust_date", value);
		}
	}

	public final void setEntrustProp(String value) {
		if (null != records) {
			records.addField("entrust_prop");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("entrust_prop", value);
		}
	}

	public final void setFunderNo(String value) {
		if (null != records) {
			records.addField("funder_no");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("funder_no", value);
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

	public final void setSerialNo(String value) {
		if (null != records) {
			records.addField("serial_no");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("serial_no", value);
		}
	}

	/**
	 * srp_kind and srp_kind_code are two separate columns; setting one leaves the other unset.
	 */
	public final void setSrpKind(String value) {
		if (null != records) {
			records.addField("srp_kind");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("srp_kind", value);
		}
	}

	public final void setSrpKindCode(String value) {
		if (null != records) {
			records.addField("srp_kind_code");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("srp_kind_code", value);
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
}
