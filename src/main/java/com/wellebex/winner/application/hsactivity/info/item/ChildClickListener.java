package com.wellebex.winner.application.hsactivity.info.item;

import android.view.View;
import android.widget.ExpandableListView;

final class ChildClickListener implements
		ExpandableListView.OnChildClickListener {

	ChildClickListener(InfoMainExpandView infoMainExpandView) {
		view = infoMainExpandView;
	}

	final InfoMainExpandView view;

	/**
	 * Hands the click to the outer listener; without one the click is not handled.
	 */
	public final boolean onChildClick(ExpandableListView parent, View v,
			int groupPosition, int childPosition, long id) {
		if (view.childClickListener != null) {
			return view.childClickListener.onChildClick(parent, v, groupPosition, childPosition, id);
		}
		return false;
	}
}
