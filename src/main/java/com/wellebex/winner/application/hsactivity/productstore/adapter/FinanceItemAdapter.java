/*
 * Fills one row of a bank finance list from a record packet, through the same guard-then-position
 * flow as the other item binders. Both column labels are fixed: expected annual yield and starting
 * amount. The yield comes from the value field for the fixed mode "2", formatted to that field's
 * precision, with a unit added. The starting balance is formatted as an amount. The risk level is
 * shown by its name.
 */
package com.wellebex.winner.application.hsactivity.productstore.adapter;

import android.content.Context;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.application.hsactivity.base.binder.AbstractItemBinder;
import com.wellebex.winner.application.hsactivity.base.items.BaseListItemView;
import com.wellebex.winner.application.hsactivity.productstore.view.FinanceListItemView;
import com.wellebex.winner.crash.NumberFormatUtils;
import com.wellebex.winner.crash.StringUtils;

public final class FinanceItemAdapter extends AbstractItemBinder<FinanceListItemView> {
	public FinanceItemAdapter(Context context, Class<FinanceListItemView> viewClass) {
		super(context, viewClass);
	}

	@Override
	public final void bindView(BaseListItemView view, RecordPacket records, int position) {
		if (view == null || !(view instanceof FinanceListItemView)) {
			return;
		}
		
		if (records == null)
			return;
		
		if (position < 0 || position >= records.getRecordCount()) {
			return;
		}

		records.setPosition(position);
		
		FinanceListItemView itemView = (FinanceListItemView) view;
		
		// These labels are written on every bind, so every row shows the same two headings.
		itemView.setShowName1("预期年收益");
		itemView.setShowName2("起购金额");
		itemView.setName(records.getField("prod_abbrname"));
		itemView.setCode(records.getField("prod_code"));

		// The mode "2" is hard-coded instead of read from the record, so every row uses the same
		// value column and precision.
		String valueField = StringUtils.getValueField("2");
		int precision = StringUtils.getPrecision(valueField);
		String value = records.getField(valueField);
		value = NumberFormatUtils.formatDecimal(value, precision);
		// The unit is chosen from the field name and the formatted value, and it is appended after
		// the display string.
		value = StringUtils.toDisplayString(value) + StringUtils.appendUnit(StringUtils.getValueField("2"), value);
		itemView.setExpectRate(value);
		
		itemView.setBeginMoney(getStartBalance(records));
		itemView.setRisk(StringUtils.getRiskLevelName(records.getField("prod_risk_level")));
	}
	
	/**
	 * Reads prod_start_balance and runs it through toDisplayString, then tries to format it as an
	 * amount. If formatAmount throws anything, the unformatted display string is returned.
	 */
	private static String getStartBalance(RecordPacket recordPacket) {
		String balance = StringUtils.toDisplayString(recordPacket.getField("prod_start_balance"));
		try {
			balance = StringUtils.formatAmount(balance);
		} catch (Exception e) {
			
		}
		return balance;
	}
	
}
