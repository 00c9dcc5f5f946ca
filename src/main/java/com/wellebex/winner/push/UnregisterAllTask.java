/*
 * Removes a registered listener from the list of each stored key and then from keysByListener.
 * When some key loses its entry, the pending send is replaced by a KeySyncTask, or by a
 * ClearCacheTask if no keys remain.
 */
package com.wellebex.winner.push;

import com.wellebex.protocol.SecurityKey;

import java.util.List;

final class UnregisterAllTask implements Runnable {
	final PushListener listener;

	UnregisterAllTask(PushListener l) {
		listener = l;
	}

	@Override
	public void run() {
		synchronized (PushManager.busy) {
			PushManager.busy = true;
			boolean dirty = false;
			if (PushManager.keysByListener.containsKey(listener)) {// listener is
																	// registered
				List<SecurityKey> list = PushManager.keysByListener.get(listener);
				// A null list, stored when the listener had no keys, skips removal, but the
				// listener is still dropped below.
				if ((list != null) && (list.size() != 0)) {
					for (int i = 0; i < list.size(); i++) {
						SecurityKey key = list.get(i);
						if (PushManager.removeListener(key, listener))
							dirty = (true);
					}
				}
				PushManager.keysByListener.remove(listener);
				// Example: A holds keys X and Y, and B holds Y. Unregistering A removes the X
				// entry (true) and takes A out of Y's list (false), so dirty is true and Y
				// remains, which leads to a KeySyncTask.
				if(dirty) {
					PushManager.handler.removeCallbacks(PushManager.pendingTask);
					if (PushManager.listenersByKey.keySet().size() == 0){
						PushManager.pendingTask = new ClearCacheTask();
					}
					else{
						PushManager.pendingTask = new KeySyncTask(false);
					}
					PushManager.handler.postDelayed(PushManager.pendingTask, PushManager.delayMillis);
				}
			}

			PushManager.busy = false;
		}

	}
}
