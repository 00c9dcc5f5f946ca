package com.wellebex.winner.application.hsactivity.base.adapter;

import android.view.View;

import com.wellebex.winner.client.MenuNode;

/**
 * Callback that receives the clicked MenuNode and its button view.
 */
public interface ItemClickListener {
	/**
	 * 菜单项监听器
	 * @param item  点击项
	 * @param view  view对像
	 */
	void onItemClick(MenuNode item, View view);
}
