/*
 * Extends the title list row with one untyped value that the combined adapter compares between
 * neighboring rows to place group headers.
 */
package com.wellebex.winner.trade.bus.ipo.views;

import com.wellebex.winner.trade.views.listview.TitleListItem;

/**
 * 双tabLayout的title，item格式
 */
public final class CombineTitleItem extends TitleListItem {
	private Object data;
	
	/**
	 * 获取当前Item中但不属于表格中布局的数据。<br />
	 * 可以为任意类型的数据。
	 *
	 * @return the data
	 */
	public Object getData() {
		return data;
	}
	
}
