/*
 * Gives each request an id from a shared static counter, kept within 100 to 499, plus a usage
 * count.
 */
package com.wellebex.winner.connection.http;

public final class RequestCounter {
	private static int nextId = 100;
	
	private int id;
	private int usage;
	
	public RequestCounter() {
		id = nextId++;
		
		if (id >= 500) {
			nextId = 100;
			id = nextId;
		}
	}
	
	public final void resetUsage() {
		usage = 100;
	}
	
	public final int getId() {
		return id;
	}

	public final int getUsageCount() {
		return usage;
	}
}
