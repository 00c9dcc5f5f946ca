package com.tencent.mm.sdk.storage;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of listeners; an event hands its data to each of them through processEvent.
 */
public abstract class MStorageEvent {

	private final List<Object> listeners = new ArrayList<Object>();

	public synchronized void add(Object listener) {
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public synchronized void remove(Object listener) {
		listeners.remove(listener);
	}

	public void event(Object data) {
		Object[] current;
		synchronized (this) {
			current = listeners.toArray();
		}
		for (Object listener : current) {
			processEvent(listener, data);
		}
	}

	protected abstract void processEvent(Object listener, Object data);
}
