/*
 * Mutable public name paired with a count that starts at zero.
 */
package com.wellebex.winner.client;

public final class NameCount {
	public String name;
	public int count = 0;
}
