/*
 * Contract for copying one row of a RecordPacket into a list item view, given that row's index.
 */
package com.wellebex.winner.application.hsactivity.base.binder;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.application.hsactivity.base.items.BaseListItemView;

public interface ItemBinder {
	/**
	 * 将指定的数据集绑定到列表项视图上,viewPosition表示了该视图在调用绑定方法时所处的位置
	 */
	void bind(BaseListItemView view, RecordPacket dataset, int viewPosition);
}
