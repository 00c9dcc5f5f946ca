/*
 * Holds one cell's text, an optional color and an optional size; -1 for either means bindText
 * leaves that property of the text view as it is.
 */
package com.wellebex.winner.trade.views.listview;

public final class CellText {

	private String text;
	private int color = -1;
	private int size = -1;

	public CellText(String text) {
		this.text = text;
	}

	public CellText(String text, int color) {
		this.text = text;
		this.color = color;
	}

	public final String getText() {
		return text;
	}

	public final void setColor(int color) {
		this.color = color;
	}

	public final int getColor() {
		return color;
	}

	public final int getSize() {
		return size;
	}

}
