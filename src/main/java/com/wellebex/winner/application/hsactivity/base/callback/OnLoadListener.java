package com.wellebex.winner.application.hsactivity.base.callback;

/**
 * Asked by a chart for more data once it is scrolled to the oldest it holds; position is how many
 * items it holds.
 */
public interface OnLoadListener {

	void onLoad(int position);
}
