/*
 * The bar is made in two steps. addTab and the setters only record titles, sizes, colours and
 * background ids, and build turns them into one FrameLayout per tab holding a Button and a hidden
 * ImageView; changes to the recorded lists reach the screen only at the next build or repaint.
 * selectTab keeps one selected index, repaints every tab through showSelection and then tells the
 * listener. Badge and click calls are posted, so they run later from the view's message queue.
 */
package com.wellebex.winner.application.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of joined tabs drawn with nine-patch backgrounds (left, middle and right pieces, each in a
 * normal and a selected form), each with a small icon in its corner for news. A tap selects the
 * tab and tells the TabSwitchListener.
 */
public class HsTabView4NinePatch extends LinearLayout {

	final List<Button> buttons = new ArrayList<Button>();
	final List<ImageView> iconViews = new ArrayList<ImageView>();
	private final List<String> titles = new ArrayList<String>();
	private final List<Float> textSizes = new ArrayList<Float>();
	private final List<Integer> textColors = new ArrayList<Integer>();
	/**
	 * These hold resource ids for the left, middle and right pieces; showSelection skips a zero
	 * id, so the button keeps the background it has.
	 */
	private int[] normalBackgrounds = new int[3];
	private int[] selectedBackgrounds = new int[3];
	/**
	 * A value of 0 means none: the selected tab then keeps its own colour from textColors.
	 */
	private int pressedTextColor;
	/**
	 * An index into buttons; build leaves it as it is, so a rebuild after selectTab keeps that tab
	 * selected, and only reset puts it back to 0.
	 */
	private int selected;
	private TabSwitchListener listener;

	public HsTabView4NinePatch(Context context) {
		super(context);
		setOrientation(HORIZONTAL);
	}

	public HsTabView4NinePatch(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
	}

	public final void addTab(String title, float textSize, int textColor) {
		titles.add(title);
		textSizes.add(textSize);
		textColors.add(textColor);
	}

	public final int getTabCount() {
		return titles.size();
	}

	public final void setNormalBackground(int left, int middle, int right) {
		normalBackgrounds = new int[] { left, middle, right };
	}

	public final void setSelectedBackground(int left, int middle, int right) {
		selectedBackgrounds = new int[] { left, middle, right };
	}

	/**
	 * Only tabs already added are changed; later addTab calls bring their own colour, and the
	 * buttons show it at the next showSelection.
	 */
	public final void setTabTextColor(int color) {
		for (int i = 0; i < textColors.size(); i++) {
			textColors.set(i, color);
		}
	}

	public final void setPressedTextColor(int color) {
		pressedTextColor = color;
	}

	public final void setTabSwitchListener(TabSwitchListener listener) {
		this.listener = listener;
	}

	/** Drops the tabs, to add them again. */
	public final void reset() {
		titles.clear();
		textSizes.clear();
		textColors.clear();
		// build runs here so the old buttons go at once, leaving an empty bar until tabs are added
		// and build is called again.
		selected = 0;
		build();
	}

	/** Lays the added tabs out, the first selected. */
	public final void build() {
		removeAllViews();
		buttons.clear();
		iconViews.clear();
		for (int i = 0; i < titles.size(); i++) {
			FrameLayout cell = new FrameLayout(getContext());
			Button button = new Button(getContext());
			button.setText(titles.get(i));
			button.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizes.get(i));
			// The listener needs a final copy of i, so each button selects its own tab.
			final int index = i;
			button.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					selectTab(index);
				}
			});
			cell.addView(button, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			ImageView icon = new ImageView(getContext());
			icon.setVisibility(View.GONE);
			// The icon sits over the button in the cell's top-right corner and starts hidden.
			cell.addView(icon, new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
					Gravity.TOP | Gravity.RIGHT));
			// A zero width with weight 1 splits the bar evenly, whatever the title lengths.
			addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
			buttons.add(button);
			iconViews.add(icon);
		}
		showSelection();
	}

	public final void selectTab(int index) {
		// Out-of-range indexes, including any before build, are ignored, with no repaint and no
		// listener call.
		if (index < 0 || index >= buttons.size()) {
			return;
		}
		selected = index;
		showSelection();
		// The listener is told after the repaint, and also when the tab tapped was already
		// selected.
		if (listener != null) {
			listener.onTabSwitched(index);
		}
	}

	/** Shows the news icon on a tab. */
	public final void showBadge(int index) {
		post(new SetResourceIconRunnable(this, index));
	}

	public final void hideBadge(int index) {
		post(new SetDrawableRunnable(this, index));
	}

	/** Taps a tab as the user would. */
	public final void performTabClick(int index) {
		// buttons.get runs now, so an index out of range throws here rather than in the posted
		// runnable.
		post(new ButtonClickRunnable(this, buttons.get(index)));
	}

	private void showSelection() {
		for (int i = 0; i < buttons.size(); i++) {
			// The first tab gets the left piece, the last the right, and the others the middle;
			// with three tabs that gives 0 left, 1 middle, 2 right, and a single tab takes the
			// left piece because i == 0 is tested first.
			int piece = i == 0 ? 0 : (i == buttons.size() - 1 ? 2 : 1);
			int[] backgrounds = i == selected ? selectedBackgrounds : normalBackgrounds;
			if (backgrounds[piece] != 0) {
				buttons.get(i).setBackgroundResource(backgrounds[piece]);
			}
			buttons.get(i).setTextColor(i == selected && pressedTextColor != 0 ? pressedTextColor : textColors.get(i));
			buttons.get(i).setSelected(i == selected);
		}
	}
}
