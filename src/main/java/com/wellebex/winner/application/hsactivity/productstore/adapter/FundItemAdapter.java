/*
 * Fills one fund list row, with two value columns whose source fields, precision and labels all
 * come from the record's prod_profit_mode. Each value is read from its mode-specific field,
 * formatted to that field's precision, turned into display text and given a unit. The two column
 * labels are the mode's name and description, so the same view slots show different meanings for
 * different modes.
 */
package com.wellebex.winner.application.hsactivity.productstore.adapter;

import android.content.Context;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.application.hsactivity.base.binder.AbstractItemBinder;
import com.wellebex.winner.application.hsactivity.base.items.BaseListItemView;
import com.wellebex.winner.application.hsactivity.productstore.view.FundListItemView;
import com.wellebex.winner.crash.NumberFormatUtils;
import com.wellebex.winner.crash.StringUtils;

public final class FundItemAdapter extends AbstractItemBinder<FundListItemView> {
	public FundItemAdapter(Context context, Class<FundListItemView> viewClass) {
		super(context, viewClass);
	}

	@Override
	public final void bindView(BaseListItemView view, RecordPacket records, int position) {
		if (view == null || !(view instanceof FundListItemView)) {
			return;
		}
		
		if (records == null)
			return;
		
		if (position < 0 || position >= records.getRecordCount()) {
			return;
		}
		
		records.setPosition(position);

		FundListItemView itemView = (FundListItemView) view;
		
		String name = records.getField("prod_abbrname");
		String risk = records.getField("prod_risk_level");
		risk = StringUtils.getRiskLevelName(risk);
		String profitMode = records.getField("prod_profit_mode");
		// One mode gives two different fields, and each one keeps its own precision all the way
		// through formatting and the unit lookup.
		String valueField1 = StringUtils.getValueField(profitMode);
		String valueField2 = StringUtils.getSecondValueField(profitMode);
		
		int precision1 = StringUtils.getPrecision(valueField1);
		int precision2 = StringUtils.getPrecision(valueField2);
		
		String value1 = records.getField(valueField1);
		String value2 = records.getField(valueField2);
		
		value1 = NumberFormatUtils.formatDecimal(value1, precision1);
		value2 = NumberFormatUtils.formatDecimal(value2, precision2);

		// The unit is appended to the display string, not to the raw value, and each value is
		// paired with its own field name.
		value1 = StringUtils.toDisplayString(value1) + StringUtils.appendUnit(valueField1, value1);
		value2 = StringUtils.toDisplayString(value2) + StringUtils.appendUnit(valueField2, value2);

		itemView.setCode(records.getField("prod_code"));
		// Whatever the mode, its name goes into the seven-day slot and its description into the
		// ten-thousand slot. The slot names do not limit what is shown.
		itemView.setSevenDayRate(StringUtils.profitModeName(profitMode));
		itemView.setTenThousandRate(StringUtils.profitModeDescription(profitMode));
		itemView.setName(name);
		itemView.setRisk(risk);
		itemView.setSevenDayValue(value1);
		itemView.setTenThousandValue(value2);
	}

}
