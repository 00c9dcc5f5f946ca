/*
 * Fetches the news list for a group only while its position has no cached reply, so expanding it
 * again reuses the stored reply.
 */
package com.wellebex.winner.application.base.viewImpl.InfoMainView;

import android.widget.ExpandableListView;

final class GroupExpandListener implements ExpandableListView.OnGroupExpandListener{
	final InfoExpandMainView mainView;
	GroupExpandListener(InfoExpandMainView mainView){
		this.mainView = mainView;
	}
	@Override
	public final void onGroupExpand(int groupPosition) {
		// Recorded before the request because the news reply is stored in the cache under
		// whichever group was expanded last.
		mainView.expandedGroup = groupPosition;

		if (mainView.childCache.get(groupPosition) == null && mainView.marketList.get(mainView.selectedIndex) != null 
				&& mainView.marketList.get(mainView.selectedIndex).getChildren() != null 
				&& mainView.marketList.get(mainView.selectedIndex).getChildren().size() > groupPosition) {
			mainView.requestWithBranch(mainView.handler, mainView.marketList.get(mainView.selectedIndex).getChildren().get(
					groupPosition).getServiceNo(), mainView.marketList.get(mainView.selectedIndex).getBranchFlag());
		}

	}
}
