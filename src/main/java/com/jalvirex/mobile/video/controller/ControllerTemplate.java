/*
 * Skeleton click controller. register attaches this listener to one view id. onClick casts the
 * context to the base activity, reads the clicked view's id and then returns.
 */
package com.jalvirex.mobile.video.controller;

import android.view.View;

import com.jalvirex.adf.activitys.BasicActivity;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;

public class ControllerTemplate extends ListenerControllerAdapter implements View.OnClickListener{

	private BasicActivity activity;
	private MemberCache memberCache = DataCache.getInstance().getCache();
	@Override
	public void onClick(View v) {
		activity = (BasicActivity)getContext();
		
		v.getId();
	}

	@Override
	public void register(int viewId, View view) {
		switch (viewId) {
			case 7974913:
				view.setOnClickListener(this);
				break;
			default:
				break;
		}
	}
}
