/*
 * Declares no methods; AbstractSinglePageHListActivity only keeps a field of this type.
 */
package com.wellebex.winner.application.hsactivity.base.activity;

public interface SortCallback {
	
}
