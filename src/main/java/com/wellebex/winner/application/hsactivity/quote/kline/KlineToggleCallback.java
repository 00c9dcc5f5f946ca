/*
 * Implemented by the activity's toggle listener, which maps true to head mode 2.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

/**
 * 显示隐藏信息回调
 */
public interface KlineToggleCallback {

    void onToggle(boolean showBar);
}
