package com.wellebex.winner.application.hsactivity.quote.stockblock;

/**
 * Told when a BaseHList moved to another page and its rows must be fetched again.
 */
public interface RefreshListener {
   void onRefresh();
}
