/*
 * Applies the activity's period-button selection logic to KlineViewMain. The tapped toggle becomes
 * periodButton with black text, the previous one is unchecked and turned white, and setPeriod
 * sends a new request.
 */
package com.wellebex.winner.application.hsactivity.quote.kline;

import android.graphics.Color;
import android.view.View;
import android.widget.ToggleButton;

final class KlineViewMainButtonListener implements View.OnClickListener {
	final KlineViewMain main;

	KlineViewMainButtonListener(KlineViewMain klineViewMain) {
		this.main = klineViewMain;
	}

	public final void onClick(View view) {
		ToggleButton button = (ToggleButton) view;
		if (this.main.periodButton != null) {
			// ToggleButton flips its state before this runs, so a tap on the selected button
			// re-checks it. The request is still sent again.
			if (this.main.periodButton.getId() == view.getId()) { // 按钮已选中
				button.setChecked(true);
			} else {
				this.main.periodButton.setChecked(false);
				this.main.periodButton.setTextColor(Color.WHITE);
			}
		}
		this.main.periodButton = button;
		this.main.periodButton.setTextColor(Color.BLACK);
		this.main.setPeriod(view.getId());
	}
}
