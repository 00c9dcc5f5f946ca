package com.wellebex.winner.application.hsactivity.trade.items;

import android.view.View;

/**
 * Tapping the total row shows the next money type, wrapping round after the last.
 */
final class TotalClickListener implements View.OnClickListener {
	final TradeHKZiChanView view;

	TotalClickListener(TradeHKZiChanView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		if (view.unitTexts != null && view.unitTexts.length > 0) {
			view.unitIndex = (view.unitIndex + 1) % view.unitTexts.length;
			TradeHKZiChanView.updateAssetView(view, view.unitTexts[view.unitIndex]);
		}
	}
}
