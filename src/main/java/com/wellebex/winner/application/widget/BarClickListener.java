/*
 * Routes a FunctionBar item click to the bar's listener, and moves the selection highlight to that
 * item when the listener returns true.
 */
package com.wellebex.winner.application.widget;

import android.view.View;

final class BarClickListener implements View.OnClickListener {
	final FunctionBar bar;

	BarClickListener(FunctionBar functionBar) {
		this.bar = functionBar;
	}

	public final void onClick(View v) {
		bar.clickedView = v;
		// Clicking the item that is already selected goes through only when its Integer tag is in
		// repeatClickTags.
		if (v != bar.selectedView || bar.repeatClickTags.contains((Integer) v.getTag())) {
			if (bar.clickListener.onTabClick(v)) {
				bar.unselectItem(bar.selectedView);
				bar.selectedView = v;
				bar.selectItem(bar.selectedView);
			}
		}
	}
}
