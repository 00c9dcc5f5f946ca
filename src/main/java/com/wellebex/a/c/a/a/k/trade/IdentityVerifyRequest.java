/*
 * Builds function 200 from six string fields, such as id_no, id_kind and mobiletelephone, each
 * written straight into the records table rather than through setField. Every setter runs the same
 * steps: register the column, make sure a row exists, then store the value, so the setters can be
 * called in any order.
 */
package com.wellebex.a.c.a.a.k.trade;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Function 200. Setters write into row 0, adding it when the packet has none; getters read the
 * current row. Both do nothing when records is null.
 */
public final class IdentityVerifyRequest extends BizPacket {

	public IdentityVerifyRequest() {
		super(200);
	}

	/**
	 * After the base constructor reads data, the id is set back to 200.
	 */
	public IdentityVerifyRequest(byte[] data) {
		super(data);
		setFunctionId(200);
	}

	/**
	 * addField runs first so the column exists before setValue writes to it; appendRow runs only
	 * on an empty table, so the first setter creates the row and later setters reuse it.
	 */
	public final void setAccountContent(String value) {
		if (records != null) {
			records.addField("account_content");
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("account_content", value);
		}
	}

	public final void setIdKind(String value) {
		if (records != null) {
			records.addField("id_kind");
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("id_kind", value);
		}
	}

	public final void setMobiletelephone(String value) {
		if (records != null) {
			records.addField("mobiletelephone");
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("mobiletelephone", value);
		}
	}

	public final void setIdNo(String value) {
		if (records != null) {
			records.addField("id_no");
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("id_no", value);
		}
	}

	public final void setInputContent(String value) {
		if (records != null) {
			records.addField("input_content");
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("input_content", value);
		}
	}

	public final void setContentType(String value) {
		if (records != null) {
			records.addField("content_type");
			if (records.getRowCount() == 0) {
				records.appendRow();
			}
			records.setValue("content_type", value);
		}
	}
}
