/*
 * Int constants that name entrust form actions, numbered 1 to 36 with no gaps; values() returns a
 * fresh array of every id.
 */
package com.wellebex.winner.application.hsactivity.trade.base.support;

/**
 * Ids of the actions an entrust form reports to its business plugin; ids start at 1, so
 * id - 1 indexes an array of values().length entries.
 */
public final class EntrustAction {

	public static final int BUY = 1;
	public static final int CODE_CHANGED = 2;
	public static final int CODE_ENTERED = 3;
	public static final int CODE_QUERY = 4;
	public static final int CONTRACT_CHANGED = 5;
	public static final int CONTRACT_QUERY = 6;
	public static final int DATA_READY = 7;
	public static final int DATE_SELECTED = 8;
	public static final int DEFAULT_MODE = 9;
	public static final int DEFAULT_QUERY = 10;
	public static final int EXTENSION = 11;
	public static final int FILL_NAME = 12;
	public static final int INIT = 13;
	public static final int ITEM_SELECTED = 14;
	public static final int LOAD_BANK = 15;
	public static final int LOAD_DATA = 16;
	public static final int NORMAL = 17;
	public static final int PRICE_CHANGED = 18;
	public static final int PRICE_TYPE_CHANGED = 19;
	public static final int PRODUCT_LOADED = 20;
	public static final int PRODUCT_SELECTED = 21;
	public static final int QUERY_ACCOUNT = 22;
	public static final int QUERY_FUNDS = 23;
	public static final int QUERY_PRICE = 24;
	public static final int REFRESH = 25;
	public static final int RESET = 26;
	public static final int SECONDARY_ACTION = 27;
	public static final int SUBMIT_EX = 28;
	public static final int SWITCH_TAB = 29;
	public static final int TAB_CHANGED = 30;
	public static final int TYPE_SELECTED = 31;
	public static final int VIEW_INIT = 32;
	/**
	 * The lowercase ids continue the same numbering after VIEW_INIT.
	 */
	public static final int confirm = 33;
	public static final int date_changed = 34;
	public static final int submit = 35;
	public static final int type_changed = 36;

	/**
	 * The length must equal the number of constants; adding an action means raising it, or
	 * values() would leave the new id out.
	 */
	private static final int[] VALUES = new int[36];

	static {
		for (int i = 0; i < VALUES.length; i++) {
			// Ids are filled in order, so VALUES[0] is BUY (1) and VALUES[35] is type_changed
			// (36).
			VALUES[i] = i + 1;
		}
	}

	private EntrustAction() {
	}

	/**
	 * 所有动作编号
	 */
	public static int[] values() {
		// Each call returns a clone, so a caller changing the array cannot alter the table.
		return VALUES.clone();
	}
}
