/*
 * Fills one service product row. It shows the abbreviated name, the code, a month period worked
 * out from the code, the term with a day suffix and the raw par value.
 */
package com.wellebex.winner.application.hsactivity.productstore.adapter;

import android.content.Context;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.application.hsactivity.base.binder.AbstractItemBinder;
import com.wellebex.winner.application.hsactivity.base.items.BaseListItemView;
import com.wellebex.winner.application.hsactivity.productstore.view.ServiceListItemView;
import com.wellebex.winner.crash.StringUtils;

public final class ServiceItemAdapter extends AbstractItemBinder<ServiceListItemView> {
	public ServiceItemAdapter(Context context, Class<ServiceListItemView> viewClass) {
		super(context, viewClass);
	}

	@Override
	public final void bindView(BaseListItemView view, RecordPacket records, int position) {
		if (view == null || !(view instanceof ServiceListItemView)) {
			return;
		}
		
		if (records == null)
			return;
		
		if (position < 0 || position >= records.getRecordCount()) {
			return;
		}
		
		records.setPosition(position);

		ServiceListItemView itemView = (ServiceListItemView) view;
	
		itemView.setName(records.getField("prod_abbrname"));
		
		String code = records.getField("prod_code");
		itemView.setCode(code);
		// The period in months is derived from the product code string, not from any field in the
		// record.
		itemView.setPeriodMonths(StringUtils.getPeriodMonths(code));

		String time = records.getField("prod_term");
		// The term gets "天" as its suffix, with no prefix.
		time = StringUtils.wrapText(time, "", "天");
		itemView.setTimeLimit(time);
		// The par value goes to the view exactly as it was received, with no formatting or
		// precision step.
		itemView.setPrice(records.getField("prod_parvalue"));

	}

}
