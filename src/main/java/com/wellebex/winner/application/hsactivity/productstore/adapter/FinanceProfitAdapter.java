/*
 * Fills one finance list row whose labels and values depend on the record's prod_profit_mode. Mode
 * "0" labels the columns unit net value and accumulated net value. Mode "1" labels them seven-day
 * annualized yield and yield per ten thousand. The first value comes from the mode's primary value
 * field. The second comes from getProfitValue, which shows the starting balance for mode "2" and
 * the mode's second value field for every other mode.
 */
package com.wellebex.winner.application.hsactivity.productstore.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.application.hsactivity.base.binder.AbstractItemBinder;
import com.wellebex.winner.application.hsactivity.base.items.BaseListItemView;
import com.wellebex.winner.application.hsactivity.productstore.view.FinanceListItemView;
import com.wellebex.winner.crash.NumberFormatUtils;
import com.wellebex.winner.crash.StringUtils;

public final class FinanceProfitAdapter extends AbstractItemBinder<FinanceListItemView> {
	public FinanceProfitAdapter(Context context, Class<FinanceListItemView> viewClass) {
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
		
		// An empty mode, or any mode other than "0" or "1", leaves both labels as they already
		// were on this view.
		String profitMode = records.getField("prod_profit_mode");
		if (!TextUtils.isEmpty(profitMode)) {
			if (profitMode.equals("0")) {
				itemView.setShowName1("单位净值");
				itemView.setShowName2("累计净值");
			} else if (profitMode.equals("1")) {
				itemView.setShowName1("七日年化");
				itemView.setShowName2("万份收益");
			}
		}
		itemView.setName(records.getField("prod_abbrname"));
		itemView.setCode(records.getField("prod_code"));

		// The same mode string picks the field, and the field picks the precision. For example,
		// mode "1" leads to its own primary field and that field's decimal places.
		String valueField = StringUtils.getValueField(profitMode);
		int precision = StringUtils.getPrecision(valueField);
		String value = records.getField(valueField);
		value = NumberFormatUtils.formatDecimal(value, precision);
		value = StringUtils.toDisplayString(value) + StringUtils.appendUnit(StringUtils.getValueField(profitMode), value);
		itemView.setExpectRate(value);
		
		itemView.setBeginMoney(getProfitValue(profitMode, records));
		itemView.setRisk(StringUtils.getRiskLevelName(records.getField("prod_risk_level")));
	}
	
	/**
	 * For mode "2", returns the starting balance formatted as an amount, or the plain display
	 * string if formatAmount throws. For any other mode, reads the mode's second value field,
	 * formats it to that field's precision and adds the unit.
	 */
	private static String getProfitValue(String profitMode, RecordPacket recordPacket) {
		String ret = "";
		if (profitMode.equals("2")) {
			ret = StringUtils.toDisplayString(recordPacket.getField("prod_start_balance"));
			try {
				ret = StringUtils.formatAmount(ret);
			} catch (Exception e) {
				
			}
		} else {
			String valueField = StringUtils.getSecondValueField(profitMode);
			int precision = StringUtils.getPrecision(valueField);
			String value = recordPacket.getField(valueField);
			value = NumberFormatUtils.formatDecimal(value, precision);
			ret = StringUtils.toDisplayString(value) + StringUtils.appendUnit(valueField, value);
		}
		
		return ret;
	}
	
}
