/*
 * Forwards each chosen option index, unchanged, to handleOption on its
 * AbstractTradeOptionActivity.
 */
package com.wellebex.winner.application.hsactivity.trade.base.abstractclass;

import com.wellebex.winner.application.hsactivity.trade.base.items.OptionSelectListener;

final class TradeOptionCallback implements OptionSelectListener {
	
	final AbstractTradeOptionActivity activity;

	TradeOptionCallback(AbstractTradeOptionActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onOptionSelected(int which) {
		activity.handleOption(which);
	}

}
