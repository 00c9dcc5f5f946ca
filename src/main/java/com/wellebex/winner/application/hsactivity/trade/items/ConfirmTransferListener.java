/*
 * Forwards each input as a string to the page listener's onCodeChanged. Nothing is forwarded while
 * the view's updating flag is set or when no listener is attached.
 */
package com.wellebex.winner.application.hsactivity.trade.items;

import com.wellebex.winner.application.hsactivity.base.interfaces.InputCallback;

/**
 * Hands each typed amount on to the entrust page.
 */
final class ConfirmTransferListener implements InputCallback {
	final TradeNormalEntrustView view;

	ConfirmTransferListener(TradeNormalEntrustView view) {
		this.view = view;
	}

	@Override
	public final void onInput(CharSequence text) {
		if (!view.updating && view.listener != null) {
			// String.valueOf turns a null text into "null" instead of failing.
			view.listener.onCodeChanged(String.valueOf(text));
		}
	}
}
