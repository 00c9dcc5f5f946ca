/*
 * Container that creates an AnnouncementComponent when it is shown and tears it down when it is
 * hidden. setActivity must be called before the view becomes visible, otherwise nothing is
 * created.
 */
package com.wellebex.winner.application.hsactivity.base.items;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.wellebex.winner.application.hsactivity.home.components.AnnouncementComponent;

public class MarqueeView extends LinearLayout {

	AnnouncementComponent announcement;
	private Activity activity;
	private Handler handler = new MarqueeHandler(this);

	public MarqueeView(Context context) {
		super(context);
	}

	public MarqueeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public final void setActivity(Activity activity) {
		this.activity = activity;
	}

	@Override
	public void setVisibility(int visibility) {
		if (visibility == View.VISIBLE) {
			// Created at most once while visible; repeated VISIBLE calls keep the existing
			// component.
			if (announcement == null && activity != null) {
				announcement = new AnnouncementComponent(activity, handler);
				announcement.createView(this);
				announcement.loadData();
			}
		} else if (announcement != null) {
			// INVISIBLE and GONE both destroy the component and its child views, so the next show
			// builds it again and reloads its data.
			announcement.onDestroy();
			removeAllViews();
			announcement = null;
		}

		super.setVisibility(visibility);
	}
}
