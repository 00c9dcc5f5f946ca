/*
 * Makes the tapped period toggle the activity's selected button with black text, unchecks the
 * previous one and turns it white, then asks the activity to switch the period by the tapped
 * view's id.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import android.graphics.Color;
import android.view.View;
import android.widget.ToggleButton;

final class KlineActivityPeriodButtonListener implements View.OnClickListener {
	final KlineActivity activity;

	KlineActivityPeriodButtonListener(KlineActivity cKLineActivity) {
		this.activity = cKLineActivity;
	}

	public final void onClick(View view) {
		ToggleButton button = (ToggleButton) view;
		if (this.activity.selectedButton != null) {
			// ToggleButton flips its state before the listener runs, so a tap on the selected
			// button is re-checked. The period is still requested again.
			if (this.activity.selectedButton.getId() == view.getId()) { // 按钮已选中
				button.setChecked(true);
			} else {
				this.activity.selectedButton.setChecked(false);
				this.activity.selectedButton.setTextColor(Color.WHITE);
			}
		}
		this.activity.selectedButton = button;
		this.activity.selectedButton.setTextColor(Color.BLACK);
		KlineActivity.changePeriod(this.activity, view.getId());
	}
}
