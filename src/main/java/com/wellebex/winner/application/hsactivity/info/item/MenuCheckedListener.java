/*
 * Reacts to a tab being checked in the menu bar. It records the index and schedules an
 * IndicatorPreDrawListener to move the indicator once the tab is measured. It then notifies the
 * MenuSelectListener, scrolls the tab toward the screen center and recolors every tab.
 */
package com.wellebex.winner.application.hsactivity.info.item;

import android.widget.RadioButton;
import android.widget.RadioGroup;

final class MenuCheckedListener implements android.widget.RadioGroup.OnCheckedChangeListener {

	MenuCheckedListener(ScrollMenuBar scrollMenuBar) {
		bar = scrollMenuBar;
	}

	final ScrollMenuBar bar;

	public final void onCheckedChanged(RadioGroup group, int checkedId) {
		if (bar.buttons == null || bar.buttons.length < checkedId) {
			return;
		}
		// Button ids equal their array indices (set in createButton), so the checked id doubles as
		// the index.
		bar.selectedIndex = checkedId;
		if (bar.buttons[bar.selectedIndex] != null) {
			bar.viewTreeObserver = bar.buttons[bar.selectedIndex].getViewTreeObserver();
			bar.viewTreeObserver.addOnPreDrawListener(new IndicatorPreDrawListener(this));
		}
		if (bar.menuListener != null) {
			bar.menuListener.onItemSelected(checkedId);
		}
		// 将选中的按钮滚动到屏幕中间
		int buttonLeft = 0;
		for (int i = 0; i <= checkedId - 1; i++) {
			buttonLeft = buttonLeft + bar.buttons[i].getMeasuredWidth();
		}
		// Example: three tabs of 100 before it, this tab 100 wide and a 400 px screen give a
		// scroll to 300 - (400 - 100) / 2 = 150, which puts the tab at 150 to 250 on screen.
		bar.scrollView.smoothScrollTo(buttonLeft - (bar.screenWidth - bar.buttons[checkedId].getMeasuredWidth()) / 2, 0);
		//初始化文本色彩
		RadioButton[] buttons = bar.buttons;
		// Matching by id works because each id is also the tab's position.
		for (RadioButton button : buttons) {
			if(button.getId() == checkedId){
				button.setTextColor(bar.getResources().getColor(bar.selectedColor));
			}else{
				button.setTextColor(bar.getResources().getColor(bar.unselectedColor));
			}
		}
	}
}
