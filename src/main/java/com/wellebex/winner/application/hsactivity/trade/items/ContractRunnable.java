package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.trade.packet.RecordPacket;

/**
 * Puts the queried contract numbers into the contract spinner, on the view's thread.
 */
final class ContractRunnable implements Runnable {
	final TradeMarginEntrustView view;
	final RecordPacket record;

	ContractRunnable(TradeMarginEntrustView view, RecordPacket record) {
		this.view = view;
		this.record = record;
	}

	@Override
	public final void run() {
		view.contractSpinner.setAdapter(view.contractAdapter);
		view.contractSpinner.setEnabled(view.contractAdapter.getCount() > 0);
	}
}
