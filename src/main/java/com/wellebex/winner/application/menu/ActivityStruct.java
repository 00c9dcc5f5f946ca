/*
 * Holds a display name, an Android Activity class and an icon resource id for one menu entry.
 * getTitle returns the same value as getName, and setDefaultIcon overwrites whatever icon the
 * three-argument constructor stored.
 */
package com.wellebex.winner.application.menu;

import android.app.Activity;

import com.wellebex.stockwinner.hazq.R;

/**
 * activity 数据结构
 */
public class ActivityStruct {

	private String name;
	private Class<? extends Activity> activityClass;
	private int iconRes;

	public final Class<? extends Activity> getActivityClass() {
		return activityClass;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getTitle() {
		return getName();
	}

	public final String getName() {
		return name;
	}

	/**
	 * This constructor leaves iconRes at 0 until setDefaultIcon is called.
	 */
	public ActivityStruct(String name,
			Class<? extends Activity> activityClass) {
		this.name = name;
		this.activityClass = activityClass;
	}

	public ActivityStruct(String name,
			Class<? extends Activity> activityClass, int iconRes) {
		this.name = name;
		this.activityClass = activityClass;
		this.iconRes = iconRes;
	}

	public final void setDefaultIcon() {
		iconRes = R.drawable.li_trade_search;
	}
}
