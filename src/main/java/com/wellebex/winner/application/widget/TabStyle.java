package com.wellebex.winner.application.widget;

/**
 * The background styles of MyTabView's tabs.
 */
public final class TabStyle {

	public static final int DEFAULT = 0;
	public static final int NORMAL = 1;
	/** Joined tabs with rounded ends (left, right pieces). */
	public static final int SEGMENTED = 2;

	private TabStyle() {
	}
}
