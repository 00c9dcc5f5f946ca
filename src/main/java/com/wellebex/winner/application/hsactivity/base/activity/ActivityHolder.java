package com.wellebex.winner.application.hsactivity.base.activity;

import android.app.Activity;

import java.util.List;

/**
 * One group of market categories a list screen switches between: their names and ids, in the
 * same order, and how many there are.
 */
public class ActivityHolder {

	public final Activity activity;

	public final String[] names;

	public final int[] ids;

	public final int count;

	public ActivityHolder(Activity activity, List<String> names, List<Integer> ids) {
		this.activity = activity;
		this.count = Math.min(names.size(), ids.size());
		this.names = new String[count];
		this.ids = new int[count];
		for (int i = 0; i < count; i++) {
			this.names[i] = names.get(i);
			this.ids[i] = ids.get(i);
		}
	}
}
