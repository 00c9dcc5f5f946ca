/*
 * Compares the key set of listenersByKey with cachedKeys. When the call is forced or the keys
 * changed, it sends the formatted key list through TradeConnection, with PushCallback as the
 * callback and PushManager's handler.
 */
package com.wellebex.winner.push;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.trade.market.MarketCodes;
import com.wellebex.winner.connection.TradeConnection;

final class KeySyncTask implements Runnable {
	final boolean forceRefresh;

	KeySyncTask(boolean forceRefresh) {
		 this.forceRefresh = forceRefresh;
	}

	@Override
	public final void run() {
		SecurityKey[] keys = PushManager.listenersByKey.keySet().toArray(new SecurityKey[0]);
		// When forceRefresh is true, the comparison below is skipped and the keys are always sent.
		boolean dirty = forceRefresh;
		
		if (!dirty) {
			// An empty cache counts as a change only if some keys exist now; with none on either
			// side, nothing is sent.
			if (PushManager.cachedKeys == null || PushManager.cachedKeys.length == 0) {
				if(keys.length != 0){
					PushManager.cachedKeys = keys;
					dirty = true;
				}
			} else {
				// A different count is a change; for example, 3 current keys against 2 cached
				// ones.
				if (keys.length != PushManager.cachedKeys.length) {
					PushManager.cachedKeys = keys;
					dirty = true;
				} else {
					// With equal lengths, keys are compared pair by pair, and the first pair whose
					// matches call returns false marks a change and ends both loops.
					for (SecurityKey key1 : keys) {
						for (SecurityKey key2 : PushManager.cachedKeys) {
							if (!key2.matches(key1)) {
								PushManager.cachedKeys = keys;
								dirty = true;
								break;
							}
						}
						if (dirty)
							break;
					}
				}
			}
		}
		if (dirty){
			// cachedKeys is rebuilt from keys before it is sent, also when forceRefresh is set.
			PushManager.cachedKeys = keys;
			String msg = MarketCodes.formatSecurities(PushManager.cachedKeys);
			TradeConnection.sendWithCallback(PushManager.callback, msg, PushManager.handler);
		}
	}
}
