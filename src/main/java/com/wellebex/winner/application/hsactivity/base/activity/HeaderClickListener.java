package com.wellebex.winner.application.hsactivity.base.activity;

import android.view.View;
import android.widget.TextView;

/**
 * Sorts the list by a tapped header (its tag holds the column index): the same column again
 * flips the order, a new column starts descending; the list reloads from its first row. Columns
 * with id -1 are not sortable.
 */
final class HeaderClickListener implements View.OnClickListener {
	final AbstractBaseHListActivity activity;

	HeaderClickListener(AbstractBaseHListActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		if (!(view instanceof TextView) || view.getTag() == null || activity.headerColumnIds == null) {
			return;
		}
		int column = ((Integer) view.getTag()).intValue();
		if (column < 0 || column >= activity.headerColumnIds.length || activity.headerColumnIds[column] == -1) {
			return;
		}
		int columnId = activity.headerColumnIds[column];
		if (columnId == activity.sortColumnId) {
			activity.sortOrder = (byte) (activity.sortOrder ^ 1);
		} else {
			activity.sortColumnId = columnId;
			activity.sortOrder = 1;
		}
		activity.pageStart = 0;
		activity.sortField = 0;
		activity.initAdapter();
		activity.setCustomeTitle(activity.updateTitle());
		activity.requestData();
	}
}
