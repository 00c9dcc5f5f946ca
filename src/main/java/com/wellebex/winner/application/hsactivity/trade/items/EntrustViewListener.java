/*
 * One-method listener through which an entrust panel reports its mode changes.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

/**
 * 委托面板的模式变化回调，mode见EntrustAction
 */
public interface EntrustViewListener {

	void onPanelModeChanged(int mode);
}
