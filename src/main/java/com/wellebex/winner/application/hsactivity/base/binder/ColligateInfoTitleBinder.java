/*
 * Fills a ColligateInfoTitleView row from one record of a RecordPacket. bind moves the packet's
 * cursor to the row position and reads the l_serial_no, l_send_date and vc_title fields into the
 * view's setters. It then applies a title colour if one was stored.
 */
package com.wellebex.winner.application.hsactivity.base.binder;

import android.content.Context;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.application.hsactivity.base.items.BaseListItemView;
import com.wellebex.winner.application.hsactivity.base.items.ColligateInfoTitleView;

public final class ColligateInfoTitleBinder extends AbstractItemBinder<ColligateInfoTitleView> {
	
	private int colorRes;

	private int titleColor;
	
	public ColligateInfoTitleBinder(Context context,
			Class<ColligateInfoTitleView> itemViewClass) {
		super(context, itemViewClass);
	}

	/**
	 * 将指定的数据集数据赋值到listview中。
	 */
	@Override
	public final void bind(BaseListItemView view, RecordPacket rs, int position) {
		// A null view or a view of any other type returns without changes.
		if(view==null||!(view instanceof ColligateInfoTitleView)){
			return;
		}
		// A null packet or an out-of-range position does nothing; setPosition moves the packet's
		// cursor so that getField reads this row.
		if(rs!=null && position>=0 && position<rs.getRecordCount()){
			rs.setPosition(position);
			String l_serial_no = rs.getField("l_serial_no");
			String l_send_date = rs.getField("l_send_date");
			String vc_title  = rs.getField("vc_title");
			ColligateInfoTitleView itemView = (ColligateInfoTitleView)view;
			itemView.setSerialNo(l_serial_no);
			itemView.setDate(l_send_date);
			itemView.setTitle(vc_title);
			
			// colorRes is never assigned here, so it stays 0; a colour given with setTitleColor
			// is applied, otherwise the title keeps its current color.
			if (colorRes != 0) {
				itemView.setTitleColorRes(colorRes);
			}
			// Zero counts as unset, so setTitleColor(0) leaves the view's current colour in place.
			if (titleColor != 0) {
				itemView.setTitleColor(titleColor);
			}
		}
	}

	/**
	 * Only stored here; the colour reaches a view the next time bind runs for that row.
	 */
	public final void setTitleColor(int color) {
		this.titleColor = color;
	}
}
