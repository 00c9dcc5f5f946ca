/*
 * Positions the selection indicator once the newly checked tab has been measured. The bar gets
 * half the tab's text width and is shifted so it sits centered under that text.
 */
package com.wellebex.winner.application.hsactivity.info.item;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

final class IndicatorPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

	IndicatorPreDrawListener(MenuCheckedListener listener) {
		owner = listener;
	}

	final MenuCheckedListener owner;

	public final boolean onPreDraw() {
		int textWidth = (owner.bar.buttons[owner.bar.selectedIndex].getMeasuredWidth()
				- owner.bar.buttons[owner.bar.selectedIndex].getPaddingLeft() - owner.bar.buttons[owner.bar.selectedIndex]
				.getPaddingRight());
		ViewGroup.LayoutParams layoutparams = owner.bar.indexBar.getLayoutParams();
		layoutparams.width = textWidth / 2;
		owner.bar.indexBar.setLayoutParams(layoutparams);
		// 将指示条移到选中按钮下方
		android.widget.LinearLayout.LayoutParams indexLayoutParams = (android.widget.LinearLayout.LayoutParams) owner.bar.indexLayout
				.getLayoutParams();
		// Example: the tabs before it are 120 + 120, and the selected tab is 140 wide with 20
		// padding on each side. That gives text 100, bar 50 and margin 240 + 20 + 25 = 285, which
		// centers the bar under text spanning 260 to 360.
		int leftMargin = 0;
		for (int j = 0; j <= owner.bar.selectedIndex - 1; j++) {
			leftMargin = leftMargin + owner.bar.buttons[j].getMeasuredWidth();
		}
		leftMargin = leftMargin + owner.bar.buttons[owner.bar.selectedIndex].getPaddingLeft();
		indexLayoutParams.setMargins(leftMargin + textWidth / 4, 0, 0, 0);
		owner.bar.indexLayout.setLayoutParams(indexLayoutParams);
		// Returns true so the draw goes ahead; the listener runs on this predraw only (each
		// check adds a new one).
		owner.bar.buttons[owner.bar.selectedIndex].getViewTreeObserver().removeOnPreDrawListener(this);
		return true;
	}
}
