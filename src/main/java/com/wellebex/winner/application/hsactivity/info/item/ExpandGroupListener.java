/*
 * Forwards a group expansion to the listener set on InfoMainExpandView, if one is set, and then
 * recomputes the list height so the newly shown children fit.
 */
package com.wellebex.winner.application.hsactivity.info.item;

final class ExpandGroupListener implements
		android.widget.ExpandableListView.OnGroupExpandListener {

	ExpandGroupListener(InfoMainExpandView infoMainExpandView) {
		view = infoMainExpandView;
	}

	final InfoMainExpandView view;

	public final void onGroupExpand(int groupPosition) {
		if (view.groupExpandListener != null) {
			view.groupExpandListener.onGroupExpand(groupPosition);
		}
		view.updateListHeight();
	}
}
