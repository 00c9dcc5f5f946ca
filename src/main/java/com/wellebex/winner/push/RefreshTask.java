/*
 * Forces a resend of all keys. It replaces the pending task with a forced KeySyncTask, or with a
 * ClearCacheTask when no keys are registered, and posts it after delayMillis while busy is held
 * true.
 */
package com.wellebex.winner.push;

final class RefreshTask implements Runnable {
	@Override
	public final void run() {
		synchronized (PushManager.busy) {
			PushManager.busy = true;
			PushManager.handler.removeCallbacks(PushManager.pendingTask);
			if (PushManager.listenersByKey.keySet().size() == 0){
				PushManager.pendingTask = new ClearCacheTask();
			}
			else{
				PushManager.pendingTask = new KeySyncTask(true);
			}
			PushManager.handler.postDelayed(PushManager.pendingTask, PushManager.delayMillis);
			PushManager.busy = false;
		}
	}
}
