/*
 * Holds the settings of one business type: an enabled flag, an integer type, code, label and name
 * strings, a list of input items and a two-dimensional string table, all set and read through
 * plain accessors. getTypeName gives a fixed label for types 1 through 4 and null for any other
 * value. copy and clone return a shallow copy from Object.clone, so a copy shares the original's
 * items list and table array.
 */
package com.wellebex.winner.client;

import java.util.ArrayList;

public final class BusinessType implements Cloneable {
	private boolean enabled;
	private int type;
	private String code;
	private String label;
	private String name;
	private ArrayList<InputItem> items = null;
	private String[][] table = null;

	public static CharSequence getTypeName(int type) {
		// Stays null, because every listed case returns directly; only an unlisted type reaches
		// the final return.
		String str = null;
		switch (type) {
			case 1:
				return "普通交易";

			case 2:
				return "期货";

			case 3:
				return "融资融券";

			case 4:
				return "股票期权";
		}
		return str;
	}

	public final void setCode(String code) {
		this.code = code;
	}

	public final void setItems(ArrayList<InputItem> items) {
		this.items = items;
	}

	public final void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public final void setTable(String[][] table) {
		this.table = table;
	}

	public final boolean isEnabled() {
		return this.enabled;
	}

	public final String getCode() {
		return this.code;
	}

	public final void setType(int type) {
		this.type = type;
	}

	public final void setLabel(String label) {
		this.label = label;
	}

	public final String getLabel() {
		return this.label;
	}

	public final void setName(String name) {
		this.name = name;
	}

	@Override
	public final Object clone() {
		return copy();
	}

	public final ArrayList<InputItem> getItems() {
		return this.items;
	}

	public final String[][] getTable() {
		return this.table;
	}

	public final String getName() {
		return this.name;
	}

	public final int getType() {
		return this.type;
	}

	public final BusinessType copy() {
		try {
			return (BusinessType) super.clone();
		} catch (CloneNotSupportedException e) {
			e.printStackTrace();
		}
		return null;
	}

	public final int getTradeType() {
		return getType();
	}
}
