package com.wellebex.winner.application.hsactivity.info.activity;

import android.view.View;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.info.item.MenuSelectListener;
import com.wellebex.winner.application.hsactivity.info.model.InfoServiceEntry;
import com.wellebex.winner.crash.StringUtils;

/**
 * Switching the menu item: the services of the chosen item become the groups. With configured
 * titles the item's services are queried the first time, and an item whose code is "true" needs a
 * login first.
 */
final class InfoExpandMenuSelectListener implements MenuSelectListener {
	final InfoExpandMainActivity activity;

	InfoExpandMenuSelectListener(InfoExpandMainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(int index) {
		activity.currentKey = index;
		if (activity.serviceList == null || activity.serviceList.size() <= index) {
			return;
		}
		if (StringUtils.isEmpty(activity.titles)) {
			activity.refreshAdapter();
			return;
		}
		InfoServiceEntry entry = activity.serviceList.get(index);
		if ("true".equals(entry.getCode())
				&& !WinnerApplication.getInstance().getAccountStore().hasCurrentAccount()) {
			activity.expandView.setContentVisibility(View.GONE, View.VISIBLE);
			return;
		}
		activity.expandView.setContentVisibility(View.VISIBLE, View.GONE);
		if (entry.getChildren().size() <= 0) {
			InfoExpandMainActivity.requestServices(activity, entry.getServiceNo());
		} else {
			activity.refreshAdapter();
		}
	}
}
