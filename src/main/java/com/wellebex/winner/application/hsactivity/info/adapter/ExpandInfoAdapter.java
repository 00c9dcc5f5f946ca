/*
 * Fills a news title row from one record of a RecordPacket, moving the packet's cursor to the
 * row's position before reading fields.
 */
package com.wellebex.winner.application.hsactivity.info.adapter;

import android.content.Context;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.application.hsactivity.base.binder.AbstractItemBinder;
import com.wellebex.winner.application.hsactivity.base.items.BaseListItemView;
import com.wellebex.winner.application.hsactivity.info.item.ExpandInfoTitleView;

/**
 * Binds one news record (title, send date and time) to an ExpandInfoTitleView.
 */
public final class ExpandInfoAdapter extends AbstractItemBinder<ExpandInfoTitleView> {

	public ExpandInfoAdapter(Context context, Class<ExpandInfoTitleView> itemViewClass) {
		super(context, itemViewClass);
	}

	@Override
	public final void bind(BaseListItemView view, RecordPacket rs, int position) {
		if (view == null || !(view instanceof ExpandInfoTitleView)) {
			return;
		}
		// A null packet or an out-of-range position, such as position 5 in a 5-record packet,
		// leaves the view as it was.
		if (rs != null && position >= 0 && position < rs.getRecordCount()) {
			rs.setPosition(position);
			ExpandInfoTitleView itemView = (ExpandInfoTitleView) view;
			itemView.setTitle(rs.getField("title"));
			String date = rs.getField("send_date");
			String time = rs.getField("send_time");
			// A missing or empty send time shows the date alone; otherwise the date and time are
			// joined by two spaces.
			itemView.setBody(time == null || time.length() == 0 ? date : date + "  " + time);
		}
	}
}
