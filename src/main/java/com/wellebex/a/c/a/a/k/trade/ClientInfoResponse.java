package com.wellebex.a.c.a.a.k.trade;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Function 200. Setters write into row 0, adding it when the packet has none; getters read the
 * current row. Both do nothing when records is null.
 */
public final class ClientInfoResponse extends BizPacket {

	public ClientInfoResponse() {
		super(200);
	}

	public ClientInfoResponse(byte[] data) {
		super(data);
		setFunctionId(200);
	}

	public final String getBranchNo() {
		return getField("branch_no");
	}

	public final String getClientName() {
		return getField("client_name");
	}

	public final String getClientRights() {
		return getField("client_rights");
	}

	public final String getCorpValidFlag() {
		return getField("corp_valid_flag");
	}

	public final String getFullName() {
		return getField("full_name");
	}

	public final String getLoginDate() {
		return getField("login_date");
	}

	public final String getLoginTime() {
		return getField("login_time");
	}

	public final String getSecondaryId() {
		return getField("secondary_id");
	}

	public final String getSessionId() {
		return getField("session_id");
	}

	public final void setAccount(String value) {
		if (records != null) {
			records.addField("account");
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("account", value);
		}
	}

	public final void setCommPassword(String value) {
		if (records != null) {
			records.addField("comm_password");
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("comm_password", value);
		}
	}

	public final void setDynamicCode(String value) {
		if (records != null) {
			records.addField("dynamic_code");
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("dynamic_code", value);
		}
	}

	public final void setEntrustWay(String value) {
		if (records != null) {
			records.addField("entrust_way");
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("entrust_way", value);
		}
	}

	public final void setInputType(String value) {
		if (records != null) {
			records.addField("input_type");
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("input_type", value);
		}
	}

	public final void setLoginFlag(String value) {
		if (records != null) {
			records.addField("login_flag");
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("login_flag", value);
		}
	}

	public final void setLoginType(String value) {
		if (records != null) {
			records.addField("login_type");
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("login_type", value);
		}
	}

	public final void setOption(String value) {
		if (records != null) {
			records.addField("option");
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("option", value);
		}
	}

	public final void setSafetyPassword(String value) {
		if (records != null) {
			records.addField("safety_password");
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("safety_password", value);
		}
	}

	public final void setSafetyType(String value) {
		if (records != null) {
			records.addField("safety_type");
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("safety_type", value);
		}
	}
}
