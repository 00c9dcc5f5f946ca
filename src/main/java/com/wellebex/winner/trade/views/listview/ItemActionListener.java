package com.wellebex.winner.trade.views.listview;

/**
 * 标题列表的点击回调
 */
public interface ItemActionListener {

	/**
	 * 没有菜单的行被点击
	 */
	void onItemClick(int index);

	/**
	 * 第itemIndex行的第menuIndex个菜单项被点击
	 */
	void onMenuItemClick(int itemIndex, int menuIndex);
}
