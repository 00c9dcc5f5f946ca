package com.wellebex.winner.application.hsactivity.info.item;

final class GroupCollapseListener implements
		android.widget.ExpandableListView.OnGroupCollapseListener {

	GroupCollapseListener(InfoMainExpandView infoMainExpandView) {
		view = infoMainExpandView;
	}

	final InfoMainExpandView view;

	/**
	 * The list height shrinks back once a group's children are hidden.
	 */
	public final void onGroupCollapse(int groupPosition) {
		view.updateListHeight();
	}
}
