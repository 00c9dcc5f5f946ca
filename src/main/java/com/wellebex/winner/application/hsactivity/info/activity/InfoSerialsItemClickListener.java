/*
 * Handles row clicks on InfoSerialsActivity's list in one of two ways, chosen by the configured
 * app_type. For "xnzq" it opens a news detail from the arrays and pageData filled by
 * InfoSerialsHandler, gated by lockFlag. Otherwise it records the clicked row and passes the
 * arrays to InfoSerialsActivity.updateList.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.base.items.ColligateInfoTitleView;
import com.wellebex.winner.application.hsactivity.info.item.ExpandInfoTitleView;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.StringUtils;

final class InfoSerialsItemClickListener implements
		AdapterView.OnItemClickListener {
	final InfoSerialsActivity activity;

	InfoSerialsItemClickListener(InfoSerialsActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		String app_type = WinnerApplication.getInstance().getConfigStore().getString(
				"app_type");
		if (app_type.equals("xnzq")) {
			if (view == null || view instanceof ExpandInfoTitleView) {
				if (activity.pageData != null) {
					// Any lockFlag other than "1", including null, stops here with a toast.
					if (!"1".equals(activity.lockFlag)) {
						StringUtils.showToast(activity, "权限不足！");
					} else {
						// position indexes both pageData and the arrays, which the 730011 response
						// fills row for row, so pageData must be moved to the row before
						// getIndexNo and getAttachNum read it.
						activity.pageData.setPosition(position);
						ActivityNavigator.openNewsDetail(activity,
								activity.pageTitles[position],
								activity.serviceCodes[position],
								activity.serviceSites[position],
								activity.serviceNames[position],
								activity.pageData.getIndexNo(),
								activity.pageData.getAttachNum());
					}
				}
			}
		} else {
			if (view == null || view instanceof ColligateInfoTitleView) {
				activity.lastIndex = position;

				InfoSerialsActivity.updateList(activity, activity.serviceCodes,
						activity.serviceSites, activity.serviceNames,
						activity.lastIndex, activity.selectedIndex);
			}
		}
	}
}
