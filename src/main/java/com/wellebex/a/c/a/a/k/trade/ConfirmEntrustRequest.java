/*
 * Builds a function 302 packet from twelve string fields, from stock account and code through
 * entrust price, amount and several flags, and reads one value, entrust_no, back. Every setter
 * declares its column, creates the first row if there is none, then writes, so the setters can run
 * in any order and all values go into the same packet.
 */
package com.wellebex.a.c.a.a.k.trade;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Function 302. Setters write into row 0, adding it when the packet has none; getters read the
 * current row. Both do nothing when records is null.
 */
public final class ConfirmEntrustRequest extends BizPacket {

	public ConfirmEntrustRequest() {
		super(302);
	}

	/**
	 * The id is set to 302 again after the superclass decodes the bytes, so it does not depend on
	 * what the data held.
	 */
	public ConfirmEntrustRequest(byte[] data) {
		super(data);
		setFunctionId(302);
	}

	public final String getEntrustNo() {
		return getField("entrust_no");
	}

	public final void setConfirmFlag(String value) {
		if (records != null) {
			records.addField("confirm_flag");
			// Only the first setter finds no rows; without this step setValue would have no row to
			// write into.
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("confirm_flag", value);
		}
	}

	public final void setEligRiskmatchFlag(String value) {
		if (records != null) {
			records.addField("elig_riskmatch_flag");
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("elig_riskmatch_flag", value);
		}
	}

	public final void setEntrustAmount(String value) {
		if (records != null) {
			records.addField("entrust_amount");
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("entrust_amount", value);
		}
	}

	public final void setEntrustBs(String value) {
		if (records != null) {
			records.addField("entrust_bs");
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("entrust_bs", value);
		}
	}

	/**
	 * This writes the same entrust_no key that getEntrustNo reads, so both work on one column.
	 */
	public final void setEntrustNo(String value) {
		if (records != null) {
			records.addField("entrust_no");
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("entrust_no", value);
		}
	}

	/**
	 * Price and amount are taken as strings and passed on unchanged; this class does no numeric
	 * parsing or rounding.
	 */
	public final void setEntrustPrice(String value) {
		if (records != null) {
			records.addField("entrust_price");
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("entrust_price", value);
		}
	}

	public final void setEntrustProp(String value) {
		if (records != null) {
			records.addField("entrust_prop");
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("entrust_prop", value);
		}
	}

	public final void setEntrustType(String value) {
		if (records != null) {
			records.addField("entrust_type");
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("entrust_type", value);
		}
	}

	public final void setRiskFlag(String value) {
		if (records != null) {
			records.addField("risk_flag");
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("risk_flag", value);
		}
	}

	/**
	 * seat_no is written like every other field; nothing here ties it to stock_account or checks
	 * that both are set.
	 */
	public final void setSeatNo(String value) {
		if (records != null) {
			records.addField("seat_no");
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("seat_no", value);
		}
	}

	public final void setStockAccount(String value) {
		if (records != null) {
			records.addField("stock_account");
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("stock_account", value);
		}
	}

	public final void setStockCode(String value) {
		if (records != null) {
			records.addField("stock_code");
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("stock_code", value);
		}
	}
}
