/*
 * Callback for menu tab selection; index is the position of the checked tab in the item list.
 */
package com.wellebex.winner.application.hsactivity.info.item;

public interface MenuSelectListener {
	public void onItemSelected(int index);
}
