package com.wellebex.winner.application.hsactivity.base.activity;

import android.view.View;

import com.wellebex.stockwinner.hazq.R;

/**
 * The finance and info buttons of the title bar: the one tapped is marked and its data loaded.
 */
final class DoubleTitleClickListener implements View.OnClickListener {
	final AbstractDoubleTitleActivity activity;

	DoubleTitleClickListener(AbstractDoubleTitleActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		boolean finance = v == activity.financeButton;
		// marked as the main screen's product tabs are (ProductTabClickListener)
		int red = activity.getResources().getColor(R.color.product_store_text_red);
		int white = activity.getResources().getColor(R.color.white);
		activity.financeButton.setBackgroundResource(finance ? R.drawable.tape_bg_left_h : R.drawable.tape_bg_left);
		activity.financeButton.setTextColor(finance ? red : white);
		activity.infoButton.setBackgroundResource(finance ? R.drawable.tape_bg_right : R.drawable.tape_bg_right_h);
		activity.infoButton.setTextColor(finance ? white : red);
		if (finance) {
			activity.loadFinanceData();
		} else {
			activity.loadInfoData();
		}
	}
}
