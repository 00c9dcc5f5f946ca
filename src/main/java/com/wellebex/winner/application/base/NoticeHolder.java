/*
 * Mutable holder for the stock position list the application stores through setNotices.
 */
package com.wellebex.winner.application.base;

import com.wellebex.winner.client.StockPosition;

import java.util.List;

public final class NoticeHolder {
	public List<StockPosition> stockPositions;
}
