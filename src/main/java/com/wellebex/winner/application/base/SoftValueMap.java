/*
 * Map whose values are held through soft references, so the collector may reclaim them under
 * memory pressure. Entries live in valueRefs, not in the inherited map storage. Reads first drain
 * the reference queue to drop keys whose values were cleared.
 */
package com.wellebex.winner.application.base;

import java.lang.ref.ReferenceQueue;
import java.util.HashMap;

public final class SoftValueMap<K, V> extends HashMap<K, V> {
	private HashMap valueRefs;
	private ReferenceQueue<V> queue;

	public SoftValueMap() {
		super();
		this.valueRefs = new HashMap();
		this.queue = new ReferenceQueue<V>();
	}

	private void purgeCleared() {
		SoftEntry ref = (SoftEntry) this.queue.poll();

		while (ref != null) {
			this.valueRefs.remove(ref.key);
			ref = (SoftEntry) this.queue.poll();
		}
	}

	@Override
	public final boolean containsKey(Object key) {
		this.purgeCleared();

		return this.valueRefs.containsKey(key);
	}

	@Override
	public final V get(Object key) {
		this.purgeCleared();

		SoftEntry ref = (SoftEntry) this.valueRefs.get(key);

		if (ref != null) {
			// Still returns null for a key whose value was cleared but not yet queued.
			return (V) ref.get();
		} else {
			return null;
		}
	}

	@Override
	public final V put(K key, V value) {
		SoftEntry ref = new SoftEntry(this, key, value, this.queue);
		this.valueRefs.put(key, ref);

		return null;
	}
}
