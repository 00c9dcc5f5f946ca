package com.wellebex.winner.application.base.viewImpl.TradeView;

import android.view.View;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.crash.ActivityNavigator;

/**
 * The trade title popup's buttons: the stock button only closes the popup, the more button closes
 * it and opens the trade function list ("1-21-32").
 */
final class TradeTitleClickListener implements View.OnClickListener {
	final TradeAbstractView view;

	TradeTitleClickListener(TradeAbstractView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		if (view.titlePopup != null && view.titlePopup.isShowing()) {
			view.titlePopup.dismiss();
		}
		if (v.getId() == R.id.trade_more_button) {
			ActivityNavigator.openPage(view.context, "1-21-32");
		}
	}
}
