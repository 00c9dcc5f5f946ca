/*
 * A single-method callback interface with no arguments and no result.
 */
package com.wellebex.winner.application.hsactivity.trade.base.support;

/**
 * 批量委托中每一笔委托成功后的回调
 */
public interface TradeCallback {

	void onComplete();
}
