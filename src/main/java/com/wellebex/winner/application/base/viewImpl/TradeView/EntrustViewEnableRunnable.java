/*
 * Runnable that sets the EntrustView OK button's enabled state to the value fixed at construction,
 * so the change can be posted as a task.
 */
package com.wellebex.winner.application.base.viewImpl.TradeView;

final class EntrustViewEnableRunnable implements Runnable {
		
		final EntrustView entrustView;
		final boolean enabled;
		
		EntrustViewEnableRunnable(EntrustView entrustView, boolean enabled) {
			this.entrustView = entrustView;
			this.enabled = enabled;
		}

		@Override
		public void run() {
			entrustView.tradeOkButton.setEnabled(enabled);
		}
	}
