/*
 * The contract between an entrust page and a quota panel it can show and query.
 */
package com.wellebex.winner.application.hsactivity.trade.base.panel;

/**
 * 可委托额度面板：显示面板并查询当前可申购的额度
 */
public interface EnableEntrustQuery {

	/**
	 * 发出额度查询，返回是否已发出
	 */
	boolean queryEnableEntrust();

	void showView();
}
