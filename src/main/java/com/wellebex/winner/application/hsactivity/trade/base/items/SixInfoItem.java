/*
 * Holds one entry of SixInfoSectionAdapter: header text, plus a packet row, or -1 for a date
 * header.
 */
package com.wellebex.winner.application.hsactivity.trade.base.items;

public final class SixInfoItem {
	final SixInfoSectionAdapter owner;
	String text;
	int position;

	public SixInfoItem(SixInfoSectionAdapter owner,String text, int position) {
		this.owner = owner;
		this.text = text;
		this.position = position;
	}
}
