package com.wellebex.winner.application.hsactivity.info.item;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

final class IndicatorPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

	IndicatorPreDrawListener(MenuCheckedListener menucheckedlistener) {
		owner = menucheckedlistener;
	}

	final MenuCheckedListener owner;

	public final boolean onPreDraw() {
		// Width of the selected button's text area: measured width minus the left and right
		// padding.
		int i = (owner.bar.buttons[owner.bar.selectedIndex].getMeasuredWidth()
				- owner.bar.buttons[owner.bar.selectedIndex].getPaddingLeft() - owner.bar.buttons[owner.bar.selectedIndex]
				.getPaddingRight());
		ViewGroup.LayoutParams layoutparams = owner.bar.indexBar.getLayoutParams();
		// The indicator is half the text width and is offset by a quarter of it, so it sits
		// centred under the text. Example: 100px of text gives a 50px bar starting 25px in.
		layoutparams.width = i / 2;
		owner.bar.indexBar.setLayoutParams(layoutparams);
		// 将指示条移到选中按钮下方
		android.widget.LinearLayout.LayoutParams layoutparams1 = (android.widget.LinearLayout.LayoutParams) owner.bar.indexLayout
				.getLayoutParams();
		int temp = 0;
		for (int i1 = 0; i1 <= owner.bar.selectedIndex - 1; i1++) {
			temp = temp + owner.bar.buttons[i1].getMeasuredWidth();
		}
		temp = temp + owner.bar.buttons[owner.bar.selectedIndex].getPaddingLeft();
		layoutparams1.setMargins(temp + i / 4, 0, 0, 0);
		owner.bar.indexLayout.setLayoutParams(layoutparams1);
		// Returns true so the draw goes ahead; the listener runs on this predraw only (each
		// check adds a new one).
		owner.bar.buttons[owner.bar.selectedIndex].getViewTreeObserver().removeOnPreDrawListener(this);
		return true;
	}
}
