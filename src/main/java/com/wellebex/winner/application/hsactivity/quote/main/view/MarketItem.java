/*
 * Mutable holder for one market entry: code, display name, type and a selected flag.
 * MarketItemClickListener reads the code, name and type to build its navigation parameters.
 */
package com.wellebex.winner.application.hsactivity.quote.main.view;

public final class MarketItem {
	private String code;

	private String name;

	private int type;

	/**
	 * Not read by MarketItemClickListener, which uses only code, name and type.
	 */
	private boolean selected;

	public final String getCode() {
		return this.code;
	}

	public final String getName() {
		return this.name;
	}

	public final int getType() {
		return this.type;
	}

	public final boolean isSelected() {
		return this.selected;
	}

	public final void setCode(String code) {
		this.code = code;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final void setSelected(boolean selected) {
		this.selected = selected;
	}

	public final void setType(int type) {
		this.type = type;
	}
}
