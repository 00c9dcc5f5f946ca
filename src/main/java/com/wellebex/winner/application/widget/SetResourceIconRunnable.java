/*
 * Runnable that puts the notification icon resource on the icon view at index in
 * HsTabView4NinePatch's iconViews. The view is hidden (GONE) only when resId is -1.
 */
package com.wellebex.winner.application.widget;

import android.widget.ImageView;

import com.wellebex.stockwinner.hazq.R;

final class SetResourceIconRunnable implements Runnable {
	final HsTabView4NinePatch patch;
	final int index;
	final int resId;

	SetResourceIconRunnable(HsTabView4NinePatch hsTabView4NinePatch, int index) {
		this.patch = hsTabView4NinePatch;
		this.index = index;
		this.resId = R.drawable.xy_notification_icon;
	}

	public final void run() {
		// 设置按钮的显示图标
		ImageView iv = patch.iconViews.get(this.index);
		iv.setVisibility(this.resId == -1 ? 8 : 0);
		iv.setImageResource(this.resId);
	}
}
