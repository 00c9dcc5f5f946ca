/*
 * Builds the date-setting maintenance request with function id 834032 from client, fund account,
 * entrust way and a date range, all in one request row. There are two ways to set dates.
 * setBeginDate and setEndDate write begin_date and end_date with the add-column and add-row steps.
 * setStartDate and setFinishDate write start_date and finish_date through setField.
 */
package com.wellebex.trade.packet.fund.order;

import com.wellebex.trade.packet.fund.FundRequest;

/**
 * 日期设置维护请求报文
 * 
 */
public final class DateRangeUpdateRequest extends FundRequest {
	
	/**
	 * 构造函数
	 */
	public DateRangeUpdateRequest() {
		super(834032);
	}
	
	/**
	 * 设置客户代码
	 * 
	 * @param client_id
	 *            客户代码
	 */
	@Override
	public final void setClientId(String client_id) {
		if (records != null) {
			records.addStringColumn("client_id");
			
			// The row is added only when the dataset is empty, so every setter writes into the
			// same first row.
			if (records.getRowCount() == 0) {
				records.addRow();
			}

			records.setStringByName("client_id", client_id);
		}
	}
	
	/**
	 * 设置基金账号
	 * 
	 * @param fund_account
	 *            基金账号
	 */
	@Override
	public final void setFundAccount(String fund_account) {
		if (records != null) {
			records.addStringColumn("fund_account");
			
			if (records.getRowCount() == 0) {
				records.addRow();
			}

			records.setStringByName("fund_account", fund_account);
		}
	}
	
	/**
	 * 设置操作方式
	 * 
	 * @param op_entrust_way
	 *            操作方式
	 */
	@Override
	public final void setOpEntrustWay(String op_entrust_way) {
		if (records != null) {
			records.addStringColumn("op_entrust_way");
			
			if (records.getRowCount() == 0) {
				records.addRow();
			}

			records.setStringByName("op_entrust_way", op_entrust_way);
		}
	}
	
	/**
	 * 设置起始日期
	 * 
	 * @param begin_date
	 *            起始日期
	 */
	public final void setBeginDate(String begin_date) {
		if (records != null) {
			records.addStringColumn("begin_date");
			
			if (records.getRowCount() == 0) {
				records.addRow();
			}

			records.setStringByName("begin_date", begin_date);
		}
	}
	
	/**
	 * 设置终止日期
	 * 
	 * @param end_date
	 *            终止日期
	 */
	public final void setEndDate(String end_date) {
		if (records != null) {
			records.addStringColumn("end_date");
			
			if (records.getRowCount() == 0) {
				records.addRow();
			}

			records.setStringByName("end_date", end_date);
		}
	}

	/**
	 * Writes finish_date, a column separate from end_date, so setting one leaves the other
	 * unchanged.
	 */
	public final void setFinishDate(String value) {
		setField("finish_date", value);
	}

	/**
	 * Writes start_date, which is a different column from the begin_date set by setBeginDate.
	 */
	public final void setStartDate(String value) {
		setField("start_date", value);
	}
}
