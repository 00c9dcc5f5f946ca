/*
 * Clears cachedKeys and sends one cancel request, but only when some keys were cached; otherwise
 * it does nothing.
 */
package com.wellebex.winner.push;

import com.wellebex.winner.connection.TradeRequests;

final class ClearCacheTask implements Runnable {
	@Override
	public final void run() {
		if (PushManager.cachedKeys == null || PushManager.cachedKeys.length == 0)
			return;
		else {
			PushManager.cachedKeys = null;
			TradeRequests.sendCancelRequest();
		}
	}
}
