/*
 * Opens the notice page for a tapped flipper line. It uses the index stored in the view's tag to
 * pick the title, date and serial number from the component's parallel lists.
 */
package com.wellebex.winner.application.hsactivity.home.components;

import android.content.Intent;
import android.view.View;

import com.wellebex.winner.crash.ActivityNavigator;

final class AnnouncementItemClickListener implements View.OnClickListener {
	
	final AnnouncementComponent component;
	
	/**
	 * @param component 父控件
	 */
	AnnouncementItemClickListener(AnnouncementComponent component) {
		this.component = component;
	}
	
	/**
	 * 点击activity上方公告flipper的单击事件监听类，对flipper中的每个item的操作都在此处进行判断
	 * 目前公告flipper只支持跳转到资讯页面
	 */
	@Override
	public final void onClick(View v) {
		// The tag is the Integer index set by AnnouncementRefreshTask, and it matches positions in
		// all three lists.
		int id = (Integer) v.getTag();
		// 跳转到资讯sub-activity
		Intent intent = new Intent();
		intent.putExtra("content_title_key", component.titles.get(id));
		intent.putExtra("info_date", component.dates.get(id));
		intent.putExtra("content_key", "");
		intent.putExtra("info_serial", component.serials.get(id));
		ActivityNavigator.openPageWithIntent(component.activity, "1-18-2",
				intent);
	}
}
