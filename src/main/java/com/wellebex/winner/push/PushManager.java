/*
 * Static registry of push listeners, kept as two maps: key to listeners, and listener to keys. The
 * public methods only queue tasks on a single-thread executor, so map changes run one at a time in
 * the order they were submitted. Each task that changes the key set removes the pending send from
 * the background handler and posts a new one after delayMillis, so a burst of changes leads to a
 * single send. Responses come back through PushCallback as DispatchTasks on the same executor.
 */
package com.wellebex.winner.push;

import android.os.Handler;
import android.os.HandlerThread;

import com.wellebex.net.connection2.Request;
import com.wellebex.protocol.SecurityKey;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class PushManager {

	/**
	 * Its key set is exactly what KeySyncTask sends.
	 */
	static HashMap<SecurityKey, LinkedList<PushListener>> listenersByKey = new HashMap<SecurityKey, LinkedList<PushListener>>();
	/**
	 * Each listener maps to a deep copy of its keys; DispatchTask delivers to every listener in
	 * this map.
	 */
	static HashMap<PushListener, List<SecurityKey>> keysByListener = new HashMap<PushListener, List<SecurityKey>>();

	/**
	 * The key array last sent; null or empty means nothing is subscribed.
	 */
	static SecurityKey[] cachedKeys;
	static ThreadPoolExecutor executor;

	/**
	 * Debounce delay: changes at 0 ms and 1500 ms give one send at about 3500 ms, because the
	 * second change removes the first pending task.
	 */
	static int delayMillis = 2000;
	static Handler handler;
	static Runnable pendingTask;
	static Boolean busy = false;
	static {
		// One worker thread and a queue of 20; when the queue is full, CallerRunsPolicy runs the
		// task on the calling thread, and after shutdown it discards the task.
		executor = new ThreadPoolExecutor(1, 1, 2, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(20), new ThreadPoolExecutor.CallerRunsPolicy());
		// Delayed sends run on this thread's own looper, off the caller's thread.
		HandlerThread ht = new HandlerThread("autopush");
		ht.start();
		handler = new Handler(ht.getLooper());
	}

	static Request callback = new PushCallback();

	public static void shutdown() {
		executor.shutdown();
	}

	public static synchronized void register(PushListener listener) {
		executor.execute(new RegisterTask(listener));
	}

	@SuppressWarnings("rawtypes")
	static List deepCopy(List src) {
		List dest = null;
		if ((src == null) || (src.size() == 0)) {
			return null;
		} else {
			try {
				ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
				ObjectOutputStream out = new ObjectOutputStream(byteOut);
				out.writeObject(src);
				ByteArrayInputStream byteIn = new ByteArrayInputStream(byteOut
						.toByteArray());
				ObjectInputStream in = new ObjectInputStream(byteIn);
				dest = (List) in.readObject();
			} catch (Exception e) {

			}
			return dest;
		}
	}

	public static synchronized void refreshAll() {
		executor.execute(new RefreshTask());
	}

	/**
	 * Runs UnregisterTask, which reads getKeys again and applies only the difference.
	 */
	public static synchronized void updateListener(PushListener listener) {
		executor.execute(new UnregisterTask(listener));
	}

	/**
	 * Returns true only when the key's entry leaves listenersByKey. An entry with a single
	 * listener is removed whole; otherwise l is removed from the list.
	 */
	static boolean removeListener(SecurityKey k, PushListener l) {
		LinkedList<PushListener> listeners;
		listeners = listenersByKey.get(k);
		if (listeners != null) {
			if (listeners.size() == 1) {
				listenersByKey.remove(k);
				return true;
			} else {
				listeners.remove(l);
			}
		}
		return false;
	}

	public static synchronized void unregister(PushListener listener) {
		executor.execute(new UnregisterAllTask(listener));
	}

	/**
	 * Returns true only when k is new to the map; a null k is ignored, and l is appended even if
	 * it is already in the list.
	 */
	static boolean addListener(SecurityKey k, PushListener l) {
		if (k == null)
			return false;
		LinkedList<PushListener> listeners;
		listeners = listenersByKey.get(k);
		if (listeners != null) {
			listeners.add(l);
			return false;
		} else {
			listeners = new LinkedList<PushListener>();
			listeners.add(l);
			listenersByKey.put(k, listeners);
			return true;
		}
	}

}
