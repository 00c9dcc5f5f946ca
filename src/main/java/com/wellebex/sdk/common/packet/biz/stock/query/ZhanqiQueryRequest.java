/*
 * Builds a 7786 request in a single-row record set and reads reply values from the same records
 * field. Setters are no-ops when records is null; otherwise each adds its column, appends the one
 * row only while the set is empty, and writes the value, so any setter may come first. Getters
 * return the named column's value, or an empty string when there is no record set, so they never
 * throw on a missing record set.
 */
package com.wellebex.sdk.common.packet.biz.stock.query;

import com.wellebex.protocol.trade.TradePacket;

/**
 * Pledge-repurchase contract query (function 7786); query_type picks the list: current contracts, extension dates, finished business.
 */
public class ZhanqiQueryRequest extends TradePacket {

	public ZhanqiQueryRequest() {
		super(7786);
	}

	public ZhanqiQueryRequest(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(7786);
	}

	public final void setBeginDate(String value) {
		if (null != records) {
			records.addField("begin_date");
			// Example: setQueryType then setContractId; the first call finds 0 rows and appends
			// one, the second finds 1 and appends none.
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("begin_date", value);
		}
	}

	public final void setBusinessType(String value) {
		if (null != records) {
			records.addField("business_type");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("business_type", value);
		}
	}

	public final void setContractId(String value) {
		if (null != records) {
			records.addField("contract_id");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("contract_id", value);
		}
	}

	public final void setEndDate(String value) {
		if (null != records) {
			records.addField("end_date");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("end_date", value);
		}
	}

	/**
	 * position_str and request_num are passed through as strings; nothing here checks or parses
	 * them.
	 */
	public final void setPositionStr(String value) {
		if (null != records) {
			records.addField("position_str");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("position_str", value);
		}
	}

	public final void setQueryFlag(String value) {
		if (null != records) {
			records.addField("query_flag");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("query_flag", value);
		}
	}

	public final void setQueryType(String value) {
		if (null != records) {
			records.addField("query_type");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("query_type", value);
		}
	}

	public final void setRequestNum(String value) {
		if (null != records) {
			records.addField("request_num");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("request_num", value);
		}
	}

	public final void setRequestType(String value) {
		if (null != records) {
			records.addField("request_type");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("request_type", value);
		}
	}

	/**
	 * start_date is its own column, separate from begin_date, so setting one does not fill the
	 * other.
	 */
	public final void setStartDate(String value) {
		if (null != records) {
			records.addField("start_date");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("start_date", value);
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

	/**
	 * Reply getters start here; when records is null each returns an empty string rather than
	 * null.
	 */
	public final String getAgreementNo() {
		return null != records ? records.getValue("agreement_no") : "";
	}

	/**
	 * contract_id is the same column setContractId writes, so request and reply share the name.
	 */
	public final String getContractId() {
		return null != records ? records.getValue("contract_id") : "";
	}

	public final String getCurrentGuarantee() {
		return null != records ? records.getValue("current_guarantee") : "";
	}

	/**
	 * Reads a column named date, distinct from entrust_date and date_back.
	 */
	public final String getDate() {
		return null != records ? records.getValue("date") : "";
	}

	public final String getDateBack() {
		return null != records ? records.getValue("date_back") : "";
	}

	public final String getEntrustAmount() {
		return null != records ? records.getValue("entrust_amount") : "";
	}

	public final String getEntrustDate() {
		return null != records ? records.getValue("entrust_date") : "";
	}

	public final String getEntrustNo() {
		return null != records ? records.getValue("entrust_no") : "";
	}

	public final String getExchangeType() {
		return null != records ? records.getValue("exchange_type") : "";
	}

	public final String getFunderNo() {
		return null != records ? records.getValue("funder_no") : "";
	}

	public final String getJoinContractId() {
		return null != records ? records.getValue("join_contract_id") : "";
	}

	public final String getMarketType() {
		return null != records ? records.getValue("market_type") : "";
	}

	public final String getMarketValue() {
		return null != records ? records.getValue("market_value") : "";
	}

	public final String getReferenceValue() {
		return null != records ? records.getValue("reference_value") : "";
	}

	/**
	 * Both guarantee values come back as strings; no arithmetic is done here.
	 */
	public final String getRequiredGuarantee() {
		return null != records ? records.getValue("required_guarantee") : "";
	}

	public final String getSerialNo() {
		return null != records ? records.getValue("serial_no") : "";
	}

	public final String getSrpKind() {
		return null != records ? records.getValue("srp_kind") : "";
	}

	public final String getSrpKindCode() {
		return null != records ? records.getValue("srp_kind_code") : "";
	}

	public final String getStockAccount() {
		return null != records ? records.getValue("stock_account") : "";
	}

	public final String getStockCode() {
		return null != records ? records.getValue("stock_code") : "";
	}

	public final String getStockName() {
		return null != records ? records.getValue("stock_name") : "";
	}
}
