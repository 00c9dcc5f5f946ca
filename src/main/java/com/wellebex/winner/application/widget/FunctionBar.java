package com.wellebex.winner.application.widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellebex.winner.application.hsactivity.base.interfaces.FunctionBarConfig;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The row of function titles above a list; a click selects a title when the screen's
 * FunctionBarConfig accepts it (BarClickListener). Item tags are their indexes.
 */
public class FunctionBar extends LinearLayout {

	View clickedView;
	View selectedView;
	final Set<Integer> repeatClickTags = new HashSet<Integer>();
	FunctionBarConfig clickListener;

	private final List<TextView> items = new ArrayList<TextView>();
	private int titleStyle;
	private int selectedIndex;

	public FunctionBar(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
	}

	public final void setTitleStyle(int titleStyle) {
		this.titleStyle = titleStyle;
	}

	/** One title a column; widths are weights (null: equal). */
	public final void setItems(String[] titles, FunctionBarConfig config, List<Integer> widths) {
		this.clickListener = config;
		removeAllViews();
		items.clear();
		selectedView = null;
		for (int i = 0; i < titles.length; i++) {
			TextView item = new TextView(getContext());
			item.setText(titles[i]);
			item.setTag(i);
			item.setGravity(Gravity.CENTER);
			item.setPadding(0, 12, 0, 12);
			item.setOnClickListener(new BarClickListener(this));
			float weight = widths != null && i < widths.size() ? widths.get(i) : 1;
			addView(item, new LayoutParams(0, LayoutParams.WRAP_CONTENT, weight));
			items.add(item);
		}
		refresh();
	}

	public final void setSelectedIndex(int index) {
		selectedIndex = index;
		refresh();
	}

	/** Marks the selected title again, as after the titles changed. */
	public final void refresh() {
		unselectItem(selectedView);
		selectedView = selectedIndex >= 0 && selectedIndex < items.size() ? items.get(selectedIndex) : null;
		selectItem(selectedView);
	}

	/** Closes the menu opened from the bar, leaving the selection as it is. */
	public final void dismiss() {
		clickedView = null;
	}

	final void selectItem(View view) {
		if (view != null) {
			view.setSelected(true);
			((TextView) view).setTextColor(titleStyle == 0 ? Color.RED : Color.WHITE);
			selectedIndex = items.indexOf(view);
		}
	}

	final void unselectItem(View view) {
		if (view != null) {
			view.setSelected(false);
			((TextView) view).setTextColor(Color.GRAY);
		}
	}
}
