/*
 * Reads state kept by the activity's menu and group listeners: currentKey picks the menu entry in
 * serviceList, and requestMap holds a loaded news list for each group position. A child click is
 * checked against both, then against the lock flag, and only then opens the detail of the chosen
 * item. Returning false leaves the click to the list view.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.view.View;
import android.widget.ExpandableListView;

import com.wellebex.info.request.NewsListRequest;
import com.wellebex.winner.application.hsactivity.info.model.InfoServiceEntry;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.StringUtils;

/**
 * Opens a news item once its group's list has loaded, unless the service's lock flag forbids it.
 */
final class InfoExpandChildClickListener implements ExpandableListView.OnChildClickListener {
	final InfoExpandMainActivity activity;

	InfoExpandChildClickListener(InfoExpandMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
			int childPosition, long id) {
		if (activity.requestMap == null || activity.serviceList == null
				|| activity.serviceList.size() <= activity.currentKey) {
			return false;
		}
		InfoServiceEntry item = activity.serviceList.get(activity.currentKey);
		if (item.getChildren().size() <= groupPosition) {
			return false;
		}
		NewsListRequest news = activity.requestMap.get(groupPosition);
		// A group whose list has not come back yet has no entry, so the click is ignored.
		if (news == null) {
			return false;
		}
		String lockFlag = item.getChildren().get(groupPosition).getPermission();
		// A missing flag lets the item open; any value other than "1" refuses it and consumes the
		// click.
		if (lockFlag != null && !lockFlag.equals("1")) {
			StringUtils.showToast(activity, "权限不足！");
			return true;
		}
		news.setPosition(childPosition);
		ActivityNavigator.openNewsDetail(activity, news.getSummary(), news.getTitle(),
				news.getSendDate() + "  " + news.getSendTime(), news.getIndexNo(),
				news.getIndexNo(), news.getAttachNum());
		return true;
	}
}
