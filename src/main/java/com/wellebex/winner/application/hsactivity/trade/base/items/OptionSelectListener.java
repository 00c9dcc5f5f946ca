/*
 * Callback that receives the row index of a clicked option button.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

/**
 * 操作项被点击时回调的监听
 */
public interface OptionSelectListener {
    void onOptionSelected(int position);
}
