/*
 * Request for function id 1005 on TradeRequest that writes entrust_no into the records table,
 * creating the first row if needed, and reads error_info back as an empty string when records is
 * null.
 */
package com.wellebex.trade.request;

public final class EntrustCancelRequest extends TradeRequest {

	public EntrustCancelRequest() {
		super(1005);
	}

	public EntrustCancelRequest(byte[] bytes) {
		super(bytes);
		setFunctionId(1005);
	}

	public final void setEntrustNo(String value) {
		if (records != null) {
			records.addColumn("entrust_no");
			if (records.getRowCount() == 0)
				records.appendRow();
			records.setStringByName("entrust_no", value);
		}
	}

	@Override
    public final String getErrorInfo() {
		return records != null ? records.getString("error_info") : "";
	}

}
