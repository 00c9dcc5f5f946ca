package com.wellebex.winner.application.hsactivity.trade.base.items;

/**
 * 持仓项选中的监听者
 */
public interface ChiCangItemSelectListener {
}
