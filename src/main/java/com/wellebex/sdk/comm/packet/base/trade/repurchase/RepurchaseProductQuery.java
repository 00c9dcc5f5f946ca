/*
 * Builds the function 7785 request and reads its reply through the inherited records table.
 * setQueryType writes the one request field into the table's first row, creating that row if
 * needed. Each getter reads one column back from a parsed reply. Every getter returns an empty
 * string without touching the table when records is null.
 */
package com.wellebex.sdk.comm.packet.base.trade.repurchase;

import com.wellebex.protocol.trade.TradePacket;

/**
 * Repurchase product list, function 7785; query_type picks normal or personal products.
 */
public class RepurchaseProductQuery extends TradePacket {

	/**
	 * Outgoing form: the superclass gets only the function id, and the request field is added
	 * afterwards through setQueryType.
	 */
	public RepurchaseProductQuery() {
		super(7785);
	}

	/**
	 * Incoming form: the superclass parses the raw reply body, and the getters below read from it.
	 */
	public RepurchaseProductQuery(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(7785);
	}

	/**
	 * Writes query_type in three steps: declare the column, make sure a row exists for setValue to
	 * write into, then set the value. When records is null the call does nothing and the value is
	 * dropped.
	 */
	public final void setQueryType(String value) {
		if (null != records) {
			records.addField("query_type");
			// A row is appended only when the table is empty, so calling this setter twice does
			// not add a second row.
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("query_type", value);
		}
	}

	/**
	 * Every getter below follows this pattern: the named column from records, or an empty string
	 * when there is no table.
	 */
	public final String getCompensationRate() {
		return null != records ? records.getValue("compensation_rate") : "";
	}

	public final String getDateBack() {
		return null != records ? records.getValue("date_back") : "";
	}

	public final String getDownLimitDate() {
		return null != records ? records.getValue("down_limit_date") : "";
	}

	public final String getEarlyBreachRate() {
		return null != records ? records.getValue("early_breach_rate") : "";
	}

	public final String getEarlyRepayFlag() {
		return null != records ? records.getValue("early_repay_flag") : "";
	}

	public final String getEarlyReturnFlag() {
		return null != records ? records.getValue("early_return_flag") : "";
	}

	public final String getEndDate() {
		return null != records ? records.getValue("end_date") : "";
	}

	public final String getEntrustDate() {
		return null != records ? records.getValue("entrust_date") : "";
	}

	public final String getExchangeType() {
		return null != records ? records.getValue("exchange_type") : "";
	}

	public final String getExtensionFlag() {
		return null != records ? records.getValue("extension_flag") : "";
	}

	public final String getFinancingStep() {
		return null != records ? records.getValue("financing_step") : "";
	}

	public final String getFunderNo() {
		return null != records ? records.getValue("funder_no") : "";
	}

	public final String getInterestMode() {
		return null != records ? records.getValue("interest_mode") : "";
	}

	public final String getKindCode() {
		return null != records ? records.getValue("kind_code") : "";
	}

	/**
	 * kind_days and repurchase_days come back as text, like every other column; nothing here
	 * parses them into numbers.
	 */
	public final String getKindDays() {
		return null != records ? records.getValue("kind_days") : "";
	}

	public final String getKindName() {
		return null != records ? records.getValue("kind_name") : "";
	}

	public final String getMarket() {
		return null != records ? records.getValue("market") : "";
	}

	public final String getMaxCompensationDays() {
		return null != records ? records.getValue("max_compensation_days") : "";
	}

	/**
	 * Amounts and rates such as min_financing and rate are returned unparsed, so a caller doing
	 * arithmetic must parse them and handle the empty-string fallback itself.
	 */
	public final String getMinFinancing() {
		return null != records ? records.getValue("min_financing") : "";
	}

	public final String getPrincipalBreachRate() {
		return null != records ? records.getValue("principal_breach_rate") : "";
	}

	public final String getProductCode() {
		return null != records ? records.getValue("product_code") : "";
	}

	public final String getProductId() {
		return null != records ? records.getValue("product_id") : "";
	}

	public final String getProductName() {
		return null != records ? records.getValue("product_name") : "";
	}

	public final String getRate() {
		return null != records ? records.getValue("rate") : "";
	}

	public final String getReferenceRate() {
		return null != records ? records.getValue("reference_rate") : "";
	}

	public final String getRepurchaseDays() {
		return null != records ? records.getValue("repurchase_days") : "";
	}

	public final String getShareholderCode() {
		return null != records ? records.getValue("shareholder_code") : "";
	}

	public final String getStartDate() {
		return null != records ? records.getValue("start_date") : "";
	}

	public final String getTermKind() {
		return null != records ? records.getValue("term_kind") : "";
	}

	public final String getUpLimitDate() {
		return null != records ? records.getValue("up_limit_date") : "";
	}
}
