/*
 * Registers a listener once. It stores a deep copy of the listener's keys, adds the listener to
 * the list for each non-null key, and reschedules a non-forced KeySyncTask when any key is new to
 * listenersByKey.
 */
package com.wellebex.winner.push;

import com.wellebex.protocol.SecurityKey;

import java.util.LinkedList;
import java.util.List;

final class RegisterTask implements Runnable {
	final PushListener listener;

	RegisterTask(PushListener p) {
		listener = p;
	}

	@Override
	public final void run() {
		synchronized (PushManager.busy) {
			PushManager.busy = true;
			// Registering again without unregistering does nothing; key changes go through
			// updateListener.
			if (PushManager.keysByListener.containsKey(listener)) {
				// already registered
			} else {

				// A null or empty key list gives null, so the listener is recorded with no keys
				// and no send is scheduled.
				List<SecurityKey> keys = PushManager.deepCopy(listener.getKeys());
				PushManager.keysByListener.put((listener), keys);
				boolean dirty = false;
				if (keys != null)
				{									
					for (SecurityKey k : keys) {
						if(k == null)
							continue;
						LinkedList<PushListener> listeners;
						listeners = PushManager.listenersByKey.get(k);
						if (listeners != null) {
							// The contains check stops duplicates when the same key appears twice
							// in the listener's list.
							if(!listeners.contains(listener))
								listeners.add(listener);
						} else {
							listeners = new LinkedList<PushListener>();
							listeners.add(listener);
							PushManager.listenersByKey.put(k, listeners);
							// Only a key new to the map changes what is subscribed, so only that
							// triggers a send.
							dirty = true;
						}
					}
				}

				if (dirty) {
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
