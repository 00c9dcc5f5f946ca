/*
 * Builds one equal-width TextView per title and keeps the selected index. A tap or a call to
 * selectTab restyles every title, but the listener hears of the index only when it differs from
 * the last selection, so selecting the same tab again is silent.
 */
package com.wellebex.winner.views.tab;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A row of equal-width tab titles; the selected one is marked. A tap selects the tab and tells
 * the listener (the bound TabViewPager).
 */
public class TabView extends LinearLayout {

	private TabChangeListener listener;

	private int selected = -1;

	public TabView(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
	}

	public TabView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	public final void setTitles(List<String> titles) {
		removeAllViews();
		// The reset to -1 makes the selectTab(0) below count as a change, so tab 0 is reported
		// even if it was selected before the titles were replaced.
		selected = -1;
		if (titles == null) {
			return;
		}
		for (int i = 0; i < titles.size(); i++) {
			TextView tab = new TextView(getContext());
			tab.setText(titles.get(i));
			tab.setGravity(Gravity.CENTER);
			tab.setPadding(0, 16, 0, 16);
			final int index = i;
			tab.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					selectTab(index);
				}
			});
			// A width of 0 with a weight of 1 splits the row equally among the titles.
			addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
		}
		selectTab(0);
	}

	public final int getSelectedIndex() {
		return selected;
	}

	public final void selectTab(int index) {
		// Indexes out of range are ignored and leave the selection as it was; with no titles,
		// every index is out of range.
		if (index < 0 || index >= getChildCount()) {
			return;
		}
		for (int i = 0; i < getChildCount(); i++) {
			View tab = getChildAt(i);
			tab.setSelected(i == index);
			onTabStyle((TextView) tab, i == index);
		}
		boolean changed = selected != index;
		selected = index;
		if (changed && listener != null) {
			listener.onTabSelected(index);
		}
	}

	/** Marks the selected title; subclasses draw their own mark. */
	protected void onTabStyle(TextView tab, boolean selected) {
		tab.setTextColor(selected ? Color.RED : Color.GRAY);
	}

	final void setTabChangeListener(TabChangeListener listener) {
		this.listener = listener;
	}
}
