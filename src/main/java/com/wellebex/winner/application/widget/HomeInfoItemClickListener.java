/*
 * Opens the news detail screen for a tapped HomeInfoListView row. In service mode the row comes
 * from infoRequest and is gated by lastTime, the lock flag that HomeInfoMessageHandler stores. An
 * empty flag or any value other than "1" shows a toast instead of opening the detail. Other modes
 * read the row from infoRequestTitle with no flag check.
 */
package com.wellebex.winner.application.widget;

import android.view.View;
import android.widget.AdapterView;

import com.wellebex.winner.common.constants.AccountConstants;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.StringUtils;

// 横版资讯列表项的点击事件掉用资讯详细页面
final class HomeInfoItemClickListener implements AdapterView.OnItemClickListener {
	final HomeInfoListView view;

	HomeInfoItemClickListener(HomeInfoListView homeInfoListView) {
		this.view = homeInfoListView;
	}

	public final void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
		if (itemView != null) {
			String PositionStr;
			String SendTime;
			String SendDate;
			String newsKey;
			String title;
			if (view.infoDataMode.equals(AccountConstants.SERVICE_INFO_MODE)) {
				if (view.infoRequest != null || view.infoRequestTitle != null) {
					if (view.lastTime.equals("")) {
						StringUtils.showToast(view.getContext(), "未获得权限！");
					} else if (view.lastTime.equals("1")) {
						// setPosition moves the request's record cursor, so the getters below read
						// the clicked row.
						view.infoRequest.setPosition(position);
						newsKey = view.infoRequest.getServiceNo();
						title = view.infoRequest.getTitle();
						PositionStr = view.infoRequest.getPositionStr();
						SendTime = view.infoRequest.getSendTime();
						SendDate = view.infoRequest.getSendDate();
						// The subtitle joins the position text and the send date with two spaces.
						PositionStr = PositionStr + "  " + SendDate;
						ActivityNavigator.openNewsDetail(view.getContext(), SendTime, title, PositionStr, newsKey,
								view.infoRequest.getServiceNo(), view.infoRequest.getSerialNo());
					} else {
						StringUtils.showToast(view.getContext(), "权限不足！");
					}
				}
			} else {
				view.infoRequestTitle.setPosition(position);
				newsKey = view.infoRequestTitle.getSerialNo();
				title = view.infoRequestTitle.getTitle();
				PositionStr = view.infoRequestTitle.getSendDate();
				SendTime = view.infoRequestTitle.getSendTime();
				// Here the key is the serial number. The send-time, service-number and serial
				// slots that service mode fills get "", "" and "0".
				PositionStr = PositionStr + "  " + SendTime;
				ActivityNavigator.openNewsDetail(view.getContext(), "", title, PositionStr, newsKey, "",
						"0");
			}
		}
	}
}
