package com.wellebex.winner.application.items;

import com.wellebex.protocol.SecurityKey;

/**
 * One stock in the keyboard's search list: its key, its name and the label shown
 * ("code,name,market", joined by MySoftKeyBoard.separator).
 */
final class StockEntry {
	final MySoftKeyBoard keyboard;
	SecurityKey key;
	String name;
	String label;

	StockEntry(MySoftKeyBoard keyboard) {
		this.keyboard = keyboard;
	}
}
