/*
 * Fills one financing list row with the product's full name and its description. It uses the same
 * early returns for a wrong view type, a null packet or an out-of-range position.
 */
package com.wellebex.winner.application.hsactivity.productstore.adapter;

import android.content.Context;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.application.hsactivity.base.binder.AbstractItemBinder;
import com.wellebex.winner.application.hsactivity.base.items.BaseListItemView;
import com.wellebex.winner.application.hsactivity.productstore.view.FinancingListItemView;

public final class FinancingItemAdapter extends AbstractItemBinder<FinancingListItemView> {
	public FinancingItemAdapter(Context context, Class<FinancingListItemView> viewClass) {
		super(context, viewClass);
	}

	@Override
	public final void bindView(BaseListItemView view, RecordPacket records, int position) {
		if (view == null || !(view instanceof FinancingListItemView)) {
			return;
		}
		
		if (records == null)
			return;
		
		if (position < 0 || position >= records.getRecordCount()) {
			return;
		}

		// The name and description read below come from the row set here.
		records.setPosition(position);
		
		// This binder reads prod_name, not the abbreviated name that the other binders use.
		String name = records.getField("prod_name");
		String desc = records.getField("prod_desc");

		FinancingListItemView itemView = (FinancingListItemView) view;
		itemView.setName(name);
		itemView.setExplanation(desc);
	}

}
