/*
 * Opens a news detail page when a child row of the expandable list is tapped. It reads the row
 * from the news reply cached for its group, and reads the group's permission from the selected
 * market's children.
 */
package com.wellebex.winner.application.base.viewImpl.InfoMainView;

import android.view.View;
import android.widget.ExpandableListView;

import com.wellebex.info.request.NewsListRequest;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.StringUtils;

final class ChildClickListener implements ExpandableListView.OnChildClickListener{
	final InfoExpandMainView mainView;
	ChildClickListener(InfoExpandMainView mainView){this.mainView = mainView;}
	@Override
	public final boolean onChildClick(ExpandableListView listView, View view, 
			int groupPosition, int childPosition, long id) {
		// Returning false leaves the click unhandled when there is no reply cache yet or the group
		// index is outside the selected market's children.
		if(mainView.childCache == null)
			return false;

		if( mainView.marketList.get(mainView.selectedIndex) == null 
				|| mainView.marketList.get(mainView.selectedIndex).getChildren()==null
				|| mainView.marketList.get(mainView.selectedIndex).getChildren().size() <= groupPosition)
			return false;
		String lockFlag = mainView.marketList.get(mainView.selectedIndex).getChildren().get(groupPosition).getPermission();
		NewsListRequest recvPacket = mainView.childCache.get(groupPosition);
		if (recvPacket == null)
			return false;
		// Only a permission of exactly "1" opens the item; any other value shows a toast and still
		// consumes the click.
		if(!lockFlag.equals("1")){
			StringUtils.showToast(mainView.context, "权限不足！");
			return true;
		}
		// Moves the cached reply's cursor to the tapped child so the getters below read that row.
		recvPacket.setPosition(childPosition);
		ActivityNavigator.openNewsDetail(mainView.context,//
				recvPacket.getSummary(), //
				recvPacket.getTitle(), //
				recvPacket.getSendDate() + "  " + recvPacket.getSendTime(),//
				recvPacket.getIndexNo(), //
				recvPacket.getIndexNo(),
				recvPacket.getAttachNum());

		return true;
	}
}
