package com.wellebex.winner.application.base.viewImpl;

import android.view.View;
import android.widget.TextView;

import com.wellebex.winner.application.menu.bar.TitleBarManager;

/**
 * A header tap sorts by that column: the same column again flips the order, another column starts
 * descending. Columns with id -1 cannot be sorted. The list then reloads from its first row.
 */
final class SinglePageSortClickListener implements View.OnClickListener {

	final AbstractSinglePageHListView owner;

	SinglePageSortClickListener(AbstractSinglePageHListView owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(View v) {
		if (!(v instanceof TextView) || v.getTag() == null) {
			return;
		}
		int index = (Integer) v.getTag();
		if (owner.columnIds == null || owner.columnIds[index] == -1) {
			return;
		}
		int oldField = owner.sortField;
		// The previous sort column gets its plain title back before the new one takes the arrow.
		if (owner.columnMap.get(owner.sortField) != null) {
			owner.listView.setColumnText(owner.titleColumn, owner.columnMap.get(owner.sortField));
		}
		owner.titleColumn = index;
		owner.sortField = owner.columnIds[index];
		owner.sortOrder = oldField == owner.sortField ? (byte) (owner.sortOrder ^ 1) : 1;
		owner.startIndex = 0;
		owner.firstRow = 0;
		owner.firstColumn = 0;
		owner.refreshPending = false;
		owner.headerTitle = owner.columnMap.get(owner.sortField);
		TitleBarManager.getInstance().setTitle(owner.updateSortTitle());
		owner.requestData();
	}
}
