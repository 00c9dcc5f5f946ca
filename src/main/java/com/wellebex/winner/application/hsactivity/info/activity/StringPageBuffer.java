/*
 * Growable list of strings by position that starts, and after clear restarts, with one
 * empty-string entry. It also holds a fixed page size of 20, a position counter that reset sets to
 * 0, and a pending flag set by callers.
 */
package com.wellebex.winner.application.hsactivity.info.activity;

import java.util.ArrayList;

public final class StringPageBuffer {
	private int index;
	private int pageSize;
	private boolean pending;
	private ArrayList<String> items;

	public StringPageBuffer() {
		this.index = 0;
		this.pageSize = 20;
		this.pending = false;
		items = new ArrayList<String>();
		items.add("");
	}

	public final String get(int position) {
		// Positions outside the list return null rather than throwing an exception.
		if (position >= 0 && position < items.size())
			return items.get(position);
		return null;
	}

	public final void reset() {
		index = 0;
	}

	public final void set(int position, String value) {
		if (position >= 0) {
			// Writing past the end first pads the list with new empty strings; with size 1, for
			// example, set(3, "x") grows it to 4 with entries 1 and 2 empty. Negative positions
			// are ignored.
			if (position >= items.size()) {
				int size = position + 1;
				if (size > items.size()) {
					int originalSize = items.size();
					ArrayList<String> newItems = new ArrayList<String>(size);
					newItems.addAll(items);
					int difference = size - originalSize;
					for(int i=0; i< difference; i++){
						newItems.add(new String());
					}
					items = newItems;
				}
			}
			items.set(position, value);
		}
	}

	public final void setPending(boolean pending) {
		this.pending = pending;
	}

	public final int getPageSize() {
		return pageSize;
	}

	public final boolean isPending() {
		return pending;
	}

	public final void clear() {
		items.clear();
		items.add("");
	}
}
