package com.wellebex.winner.application.widget;

/**
 * 页码选择的代理接口
 *
 */
public interface OnIndexSelectedListener {

	/**
	 * 当前的页码
	 * 
	 * @param index
	 *            当前的页码
	 */
	public void onIndexChanged(int index);
}
