/*
 * Builds and reads a request packet for function id 7423 on top of BizPacket, keeping every field
 * as a named string column in the inherited records table. Each setter adds its column, appends a
 * first row if the table is still empty, then writes the value, so setters can be called in any
 * order without adding extra rows. Getters read error_info, enable_flag and risk_flag from that
 * table. When records is null, getters return an empty string and setters drop the value.
 */
package com.wellebex.trade.fund;

import com.wellebex.a.c.a.a.request.BizPacket;

public final class FundSessionRequest extends BizPacket {

	public FundSessionRequest() {
		// Passes the function id to the superclass constructor, and the bytes constructor below
		// sets the same id afterwards, so either path reports 7423.
		super(7423);
	}

	public FundSessionRequest(byte[] bytes) {
		super(bytes);
		// Set after super(bytes) returns, so the packet carries 7423 regardless of what
		// super(bytes) set.
		setFunctionId(7423);
	}

	@Override
	public final void setClientId(String value) {
		if (records != null) {
			records.addColumn("client_id");
			// Writing by column name needs at least one row. A first row is appended only when
			// none exists, so later setters reuse it instead of adding rows.
			if (records.getRowCount() == 0)
				records.appendRow();
			records.setStringByName("client_id", value);
		}
	}

	@Override
	public final void setSessionNo(String value) {
		if (records != null) {
			// The column key is spelled SessionNo, unlike the lower-case underscore keys of the
			// other fields, and readers must match it exactly.
			records.addColumn("SessionNo");
			if (records.getRowCount() == 0)
				records.appendRow();
			records.setStringByName("SessionNo", value);
		}
	}

	@Override
	public final void setFundAccount(String value) {
		if (records != null) {
			records.addColumn("fund_account");
			if (records.getRowCount() == 0)
				records.appendRow();
			records.setStringByName("fund_account", value);
		}
	}

	@Override
	public final void setOpEntrustWay(String value) {
		if (records != null) {
			records.addColumn("op_entrust_way");
			if (records.getRowCount() == 0)
				records.appendRow();
			records.setStringByName("op_entrust_way", value);
		}
	}

	@Override
    public final String getErrorInfo() {
		return records != null ? records.getString("error_info") : "";
	}

	public final void setBusinessFlag(String value) {
		if (records != null) {
			records.addColumn("business_flag");
			if (records.getRowCount() == 0)
				records.appendRow();
			records.setStringByName("business_flag", value);
		}
	}

	@Override
	public final void setOpStation(String value) {
		if (records != null) {
			records.addColumn("op_station");
			if (records.getRowCount() == 0)
				records.appendRow();
			records.setStringByName("op_station", value);
		}
	}

	@Override
	public final void setPassword(String value) {
		if (records != null) {
			records.addColumn("password");
			if (records.getRowCount() == 0)
				records.appendRow();
			records.setStringByName("password", value);
		}
	}

	public final void setFundCode(String value) {
		if (records != null) {
			records.addColumn("fund_code");
			if (records.getRowCount() == 0)
				records.appendRow();
			records.setStringByName("fund_code", value);
		}
	}

	@Override
	public final void setBranchNo(String value) {
		if (records != null) {
			records.addColumn("branch_no");
			if (records.getRowCount() == 0)
				records.appendRow();
			records.setStringByName("branch_no", value);
		}
	}

	@Override
	public final void setEntrustSafety(String value) {
		if (records != null) {
			records.addColumn("entrust_safety");
			if (records.getRowCount() == 0)
				records.appendRow();
			records.setStringByName("entrust_safety", value);
		}
	}

	public final String getEnableFlag() {
		return records != null ? records.getString("enable_flag") : "";
	}

	public final void setFundCompany(String value) {
		if (records != null) {
			records.addColumn("fund_company");
			if (records.getRowCount() == 0)
				records.appendRow();
			records.setStringByName("fund_company", value);
		}
	}

	public final String getRiskFlag() {
		return records != null ? records.getString("risk_flag") : "";
	}

}
