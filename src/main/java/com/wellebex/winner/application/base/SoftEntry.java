/*
 * Soft reference to a value that also keeps its key, letting SoftValueMap remove the entry once
 * the value is collected.
 */
package com.wellebex.winner.application.base;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.SoftReference;

final class SoftEntry<K, V> extends SoftReference<V> {
	final SoftValueMap owner;
	K key;

	public SoftEntry(SoftValueMap owner, K key, V value, ReferenceQueue queue) {
		super(value, queue);
		this.owner = owner;
		this.key = key;
	}
}
