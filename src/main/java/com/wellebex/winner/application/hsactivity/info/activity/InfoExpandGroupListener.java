/*
 * Requests a group's news only when requestMap has nothing for that position yet. A group
 * therefore loads once, and expanding it again sends nothing.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.widget.ExpandableListView;

import com.wellebex.winner.application.hsactivity.info.model.InfoServiceEntry;

/**
 * Loads a group's news the first time it is expanded; the reply is stored under pendingKey.
 */
final class InfoExpandGroupListener implements ExpandableListView.OnGroupExpandListener {
	final InfoExpandMainActivity activity;

	InfoExpandGroupListener(InfoExpandMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onGroupExpand(int groupPosition) {
		if (activity.requestMap == null || activity.requestMap.get(groupPosition) != null
				|| activity.serviceList == null || activity.serviceList.size() <= activity.currentKey) {
			return;
		}
		InfoServiceEntry item = activity.serviceList.get(activity.currentKey);
		if (item.getChildren().size() > groupPosition) {
			// Set before sending, because the request names only the service and the item code,
			// not the group position.
			activity.pendingKey = groupPosition;
			activity.sendBranchRequest(activity.responseHandler,
					item.getChildren().get(groupPosition).getServiceNo(), String.valueOf(item.getCode()));
		}
	}
}
