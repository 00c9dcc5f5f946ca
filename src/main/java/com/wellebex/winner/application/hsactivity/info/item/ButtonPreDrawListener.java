/*
 * Sizes one menu-bar tab once, just before its first draw. If all tabs at this tab's width would
 * overflow the screen, the tab gets fixed side padding so the bar scrolls; otherwise it takes an
 * equal share of the screen width. It then unregisters itself.
 */
package com.wellebex.winner.application.hsactivity.info.item;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RadioButton;

final class ButtonPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

	ButtonPreDrawListener(ScrollMenuBar bar,
			RadioButton button) {
		this.bar = bar;
		this.button = button;
	}

	final ScrollMenuBar bar;
	final RadioButton button;

	public final boolean onPreDraw() {
		int buttonWidth = button.getMeasuredWidth();
		// Example: with a 1080 px screen and 4 tabs measuring 200 each, 800 fits, so each tab is
		// set to 1080/4 = 270 px.
		if (bar.screenWidth < buttonWidth * bar.buttonCount) {
			button.setPadding(ScrollMenuBar.getPaddingPx(bar.context),
					0, ScrollMenuBar.getPaddingPx(bar.context),
					0);
		} else {
			LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
					android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
			button.setWidth(bar.screenWidth / bar.buttonCount);
			button.setLayoutParams(layoutParams);
		}
		button.getViewTreeObserver().removeOnPreDrawListener(this);
		return true;
	}
}
