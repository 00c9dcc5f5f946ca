/*
 * Runnable that sets the text of one HListView header cell. Index 0 is the cell in titleLayout,
 * and higher indices map to child index minus 1 in secondaryLayout. For a secondary cell it moves
 * the sorted-column highlight there and stores index in displayMode. A negative index or null text
 * does nothing.
 */
package com.wellebex.winner.application.widget;

import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.crash.ColorTheme;

final class ListHeaderUpdater implements Runnable {
	final HListView view;
	final int index;
	final String text;

	ListHeaderUpdater(HListView hListViewm, int index, String s) {
		this.view = hListViewm;
		this.index = index;
		this.text = s;
	}

	public void run() {
		if (index >= 0 && text != null) {
			if (index == 0) {
				// Masking with -9, which is ~8, clears Paint.UNDERLINE_TEXT_FLAG, so the cell is
				// drawn without an underline.
				int flag = ((TextView) view.titleLayout.getChildAt(index)).getPaintFlags() & -9;
				((TextView) view.titleLayout.getChildAt(index)).setText(text);
				((TextView) view.titleLayout.getChildAt(index)).setPaintFlags(flag);
			} else {
				int flag = ((TextView) view.secondaryLayout.getChildAt(index - 1)).getPaintFlags() & -9;
				((TextView) view.secondaryLayout.getChildAt(index - 1)).setText(text);
				// For example, with displayMode 2 and index 3, child 1 returns to the sortable
				// colour and child 2 gets the highlight.
				if (view.displayMode != index) {
					((TextView) view.secondaryLayout.getChildAt(view.displayMode - 1))
							.setTextColor(ColorTheme.getColor2(R.color.quote_title_sortable_color));
				}
				((TextView) view.secondaryLayout.getChildAt(index - 1)).setTextColor(0xfff24957);
				((TextView) view.secondaryLayout.getChildAt(index - 1)).setPaintFlags(flag);
				view.displayMode = index;
			}
		}
	}
}
