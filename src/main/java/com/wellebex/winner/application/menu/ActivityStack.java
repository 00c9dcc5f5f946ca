package com.wellebex.winner.application.menu;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open activities, in the order they were opened, so that all can be closed at logout or exit.
 */
public final class ActivityStack {

	private static final ActivityStack instance = new ActivityStack();

	private final List<Activity> activities = new ArrayList<Activity>();

	private ActivityStack() {
	}

	public static ActivityStack getInstance() {
		return instance;
	}

	public final synchronized void add(Activity activity) {
		activities.remove(activity);
		activities.add(activity);
	}

	public final synchronized void remove(Activity activity) {
		activities.remove(activity);
	}

	/** Finishes every open activity but the first, the main screen. */
	public final synchronized void clear() {
		for (int i = activities.size() - 1; i >= 1; i--) {
			activities.remove(i).finish();
		}
	}

	public final synchronized void clearAll() {
		for (int i = activities.size() - 1; i >= 0; i--) {
			activities.remove(i).finish();
		}
	}
}
