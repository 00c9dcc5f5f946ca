package com.wellebex.winner.application.base.viewImpl.TradeView;

import com.wellebex.winner.application.hsactivity.trade.base.items.ItemListener;

/**
 * Price click listener that copies a tapped price into the EntrustView input, but only once a
 * stock is loaded.
 */
final class EntrustViewPriceWatcher implements ItemListener {
	
	final EntrustView entrustView;
	
	EntrustViewPriceWatcher(EntrustView entrustView) {
		this.entrustView = entrustView;
	}

	@Override
	public void onPriceClick(String value, int position) {
		if (entrustView.stockInfo == null) {
			return;
		}
		// The parse only checks the text: anything non-numeric, such as "--", throws and leaves
		// the price as it was.
		try {
			Double.parseDouble(value);
			entrustView.entrustInputView.setPrice(value);
		} catch (Exception e) {
		}
	}

}
