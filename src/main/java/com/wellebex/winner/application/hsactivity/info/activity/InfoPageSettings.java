package com.wellebex.winner.application.hsactivity.info.activity;

import android.content.Context;
import android.content.Intent;

import com.wellebex.winner.crash.ActivityNavigator;

/**
 * Carries a page of information items (serial numbers, titles and dates) to the detail page
 * "1-18-2" (DisplayContent), which shows the item at the given position and pages through the
 * others. A content set here is shown as it is instead of being fetched.
 */
public class InfoPageSettings {
	/** Text size of the information content; below 0 until the settings page loads it. */
	public static int textSize = -1;

	private final Context context;
	private String[] serials;
	private String[] titles;
	private String[] dates;
	private int position;
	private int total;
	private String content;

	public InfoPageSettings(Context context) {
		this.context = context;
	}

	public final void setSerials(String[] serials) {
		this.serials = serials;
	}

	public final void setTitles(String[] titles) {
		this.titles = titles;
	}

	public final void setDates(String[] dates) {
		this.dates = dates;
	}

	public final void setPosition(int position) {
		this.position = position;
	}

	public final void setTotal(int total) {
		this.total = total;
	}

	public final void setContent(String content) {
		this.content = content;
	}

	/** Forgets the items and content of the previous show. */
	public final void clear() {
		serials = null;
		dates = null;
		content = null;
		position = 0;
		total = 0;
	}

	public final void show() {
		Intent intent = new Intent();
		intent.putExtra(DisplayContent.SERIALS_KEY, serials);
		intent.putExtra(DisplayContent.TITLES_KEY, titles);
		intent.putExtra(DisplayContent.DATES_KEY, dates);
		intent.putExtra(DisplayContent.POSITION_KEY, position);
		intent.putExtra(DisplayContent.TOTAL_KEY, total);
		if (content != null) {
			intent.putExtra("content_key", content);
		}
		ActivityNavigator.openPageWithIntent(context, "1-18-2", intent);
	}
}
