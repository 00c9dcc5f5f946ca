/*
 * Routes title-bar clicks by view id. Back and search go to the activity's home-button handlers,
 * and the left and right arrows step to the previous or next stock in the shared list.
 */
package com.wellebex.winner.application.hsactivity.quote.base.activity;

import android.view.View;

import com.wellebex.stockwinner.hazq.R;

final class TitleClickListener implements View.OnClickListener {
	private final AbstractStockActivity activity;

	TitleClickListener(AbstractStockActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View view) {
		switch (view.getId()) {
		case R.id.left_back_button:
			activity.handleLeftHomeButton();
			break;
		case R.id.search_button:
			activity.handleRightHomeButton();
			break;
		case R.id.left_button:
			activity.goToPrevStock();
			break;
		case R.id.right_button:
			activity.goToNextStock();
			break;
		default:
			break;
		}
	}
}
