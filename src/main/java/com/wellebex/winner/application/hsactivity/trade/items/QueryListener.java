package com.wellebex.winner.application.hsactivity.trade.items;

/**
 * Told by the margin entrust form when the chosen repayment way needs the contracts queried, or
 * no longer needs them.
 */
public interface QueryListener {

	void onQueryRequested();

	void onQueryCancelled();
}
