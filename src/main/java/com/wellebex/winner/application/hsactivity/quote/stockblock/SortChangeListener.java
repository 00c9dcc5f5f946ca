package com.wellebex.winner.application.hsactivity.quote.stockblock;

/**
 * Told when a header click changed the sort column or order of a BaseHList.
 */
public interface SortChangeListener {
   void onSortChanged();
}
