/*
 * Completion callback for the account load that IpoPurchaseDialog starts; it calls loadAccounts
 * again at most once, guarded by the dialog's loaded flag.
 */
package com.wellebex.winner.trade.bus.ipo.purchase;

import com.wellebex.winner.crash.CompletionCallback;

final class IpoPurchaseReloadListener implements CompletionCallback {
	final IpoPurchaseDialog dialog;

	IpoPurchaseReloadListener(IpoPurchaseDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void run() {
		// 仅重新加载一次账户
		if (!dialog.loaded) {
			// Set before the call, so a callback from this second load does not start another.
			dialog.loaded = true;
			dialog.loadAccounts();
		}
	}

}
