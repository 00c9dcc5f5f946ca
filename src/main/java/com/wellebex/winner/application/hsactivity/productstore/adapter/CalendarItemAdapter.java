/*
 * Fills one row of a calendar product list from a record packet. It moves the packet to the
 * requested row, then reads the abbreviated name, code, risk level, status and upper date. The
 * coded values become display text through StringUtils, and each result goes into its own slot of
 * a CalendarListItemView. A wrong view type, a null packet or an out-of-range position returns at
 * once and leaves the view as it was.
 */
package com.wellebex.winner.application.hsactivity.productstore.adapter;

import android.content.Context;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.application.hsactivity.base.binder.AbstractItemBinder;
import com.wellebex.winner.application.hsactivity.base.items.BaseListItemView;
import com.wellebex.winner.application.hsactivity.productstore.view.CalendarListItemView;
import com.wellebex.winner.crash.StringUtils;

public final class CalendarItemAdapter extends AbstractItemBinder<CalendarListItemView> {
	public CalendarItemAdapter(Context context, Class<CalendarListItemView> viewClass) {
		super(context, viewClass);
	}
	
	@Override
	public final void bindView(BaseListItemView view, RecordPacket records, int position) {
		if (view == null || !(view instanceof CalendarListItemView)) {
			return;
		}
		
		if (records == null)
			return;
		
		// Valid rows run from 0 to getRecordCount() - 1, so an empty packet binds nothing.
		if (position < 0 || position >= records.getRecordCount()) {
			return;
		}

		// The getField reads below follow the row selected here, so this call has to come before
		// them.
		records.setPosition(position);
		
		String name = records.getField("prod_abbrname");
		String code = records.getField("prod_code");

		CalendarListItemView itemView = (CalendarListItemView) view;
		itemView.setName(name);
		itemView.setCode(code);

		//风险程度
		String risk = records.getField("prod_risk_level");
		risk = StringUtils.getRiskLevelName(risk);
		// The risk name gets "风险" as its suffix, with no prefix, and goes into the second line.
		risk = StringUtils.wrapText(risk, "", "风险");
		itemView.setLine2Text1(risk);
		
		//状态
		String status = records.getField("prod_status");
		status = StringUtils.getStatusName(status);
		itemView.setLine3Text1(status);
		
		// The upper date is passed through toDisplayString before it reaches the third line's
		// second slot.
		String period = records.getField("prod_upper_date");
		period = StringUtils.toDisplayString(period);
		itemView.setLine3Text2(period);

	}

}
