package com.wellebex.winner.push;

import com.wellebex.protocol.SecurityKey;

import java.util.ArrayList;
import java.util.List;

/**
 * Brings a registered listener's subscriptions in line with what getKeys returns now: keys that
 * were dropped are removed and new keys are added.
 */
final class UnregisterTask implements Runnable {
	final PushListener listener;

	UnregisterTask(PushListener l) {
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
				// newKeys is copied into wantedKeys so that later changes to the listener's list do not
				// affect this pass.
				List<SecurityKey> newKeys = listener.getKeys();
				ArrayList<SecurityKey> wantedKeys = new ArrayList<SecurityKey>();
				if((newKeys != null)&&(newKeys.size()>0)){
					wantedKeys.addAll(newKeys);
				}
				
				if ((list != null) && (list.size() != 0)) {
					// Takes away keys that are no longer wanted, before any new keys are added.
					for (int i = 0; i < list.size(); i++) {
						SecurityKey key = list.get(i);
						if (!wantedKeys.contains(key)) {
							if (PushManager.removeListener(key, listener))
								dirty = true;
						}
					}

					// Adds keys that were not there before; null keys are skipped.
					for (int i = 0; i < wantedKeys.size() && i<= (wantedKeys.size() - 1); i++) {
						SecurityKey key = wantedKeys.get(i);
						if(key == null)
							continue;
						if (!list.contains(key)) {
							if (PushManager.addListener(key, listener))
								dirty = true;
						}
					}
				} else if (wantedKeys.size() != 0) {
					// The stored list was empty, so every new key is attached and the copy is
					// stored.
					PushManager.keysByListener.put(listener, PushManager.deepCopy(wantedKeys));
					for (int i=0; i < wantedKeys.size(); i++) {
						if (PushManager.addListener(wantedKeys.get(i), listener))
							dirty = true;
					}
				}
				
				// The stored copy is replaced on every pass, also when the map's key set stayed
				// the same, so a later pass or unregister starts from the listener's current keys.
				PushManager.keysByListener.put(listener, PushManager.deepCopy(wantedKeys));
				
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
