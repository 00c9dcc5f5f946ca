/*
 * Receives the row position tapped in a TradeQueryListView list.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

public interface PositionCallback {

    void onPositionSelected(int i);
}
