package com.wellebex.sdk.core.biz.packet.trade.query;

import com.wellebex.sdk.core.model.packet.trade.TablePacket;

/**
 * Stock-pledge kinds with their days and rates, function 7785: a table, as the list page of the
 * same request (融资利率查询, TableRow2) reads it, whose two header rows the readers of the terms skip.
 */
public class SrpKindPacket extends TablePacket {

	public SrpKindPacket() {
		super(103, 7785);
	}

	public SrpKindPacket(byte[] body) {
		super(body);
		// The function id is set again after parsing, as the other trade packets do.
		setFunctionId(7785);
	}

	public final void setQueryMode(String value) {
		if (null != records) {
			records.addField("query_mode");
			if (0 == records.getRowCount()) {
				records.appendRow();
			}
			records.setValue("query_mode", value);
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

	public final String getFinanceRate() {
		return null != records ? records.getValue("finance_rate") : "";
	}

	public final String getKindDays() {
		return null != records ? records.getValue("kind_days") : "";
	}

	public final String getKindName() {
		return null != records ? records.getValue("kind_name") : "";
	}
}
