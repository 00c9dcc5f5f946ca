/*
 * Routes clicks on the expand button to HsExpandTextView.toggleExpanded, which switches that view
 * between its collapsed and expanded heights.
 */
package com.wellebex.winner.application.items;

import android.view.View;

final class ExpandClickListener implements View.OnClickListener {
	final HsExpandTextView expandView;

	ExpandClickListener(HsExpandTextView expandableTextView) {
		this.expandView = expandableTextView;
	}

	@Override
	public final void onClick(View v) {
		HsExpandTextView.toggleExpanded(expandView);
	}
}
