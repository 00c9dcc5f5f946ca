/*
 * Holds one displayed trade row: preformatted time, price and volume strings, two colour values,
 * and a highlight flag that can only be switched on. The copy constructor copies only the three
 * strings, so a copy keeps the initializer's 0xFFFFFFFF colours and starts unhighlighted.
 */
package com.wellebex.winner.application.hsactivity.quote.tick;

import java.text.DecimalFormat;

public final class MingXiItem {

	private boolean highlighted;
	private String volume;
	private String price;
	private String time;
	private int index;
	private int color;
	private int ratio;
	
	{
		index = 0;
		color = 0xFFFFFFFF;
		ratio = 0xFFFFFFFF;
	}
	
	public MingXiItem(int timeOffset, String price, String volume, int color, int ratio) {
		DecimalFormat formatter = new DecimalFormat("00");
		
		formatter.setMaximumIntegerDigits(2);
		// The offset is split into quotient and remainder of 60, and each part is zero-padded to
		// two digits with at most two integer digits kept. Example: 605 gives "10:05".
		this.time = formatter.format((short) (timeOffset / 60)) + ":" + formatter.format((short) (timeOffset % 60));
		this.price = price;
		this.volume = volume;
		this.color = color;
		this.ratio = ratio;
	}
	
	public MingXiItem(MingXiItem item) {
		this.time = item.time;
		this.price = item.price;
		this.volume = item.volume;
	}
	
	public final String getTime() {
		return this.time;
	}
	
	public final String getPrice() {
		return this.price;
	}
	
	public final String getVolume() {
		return this.volume;
	}
	
	public final int getColor() {
		return this.color;
	}
	
	public final int getRatio() {
		return this.ratio;
	}

	public final boolean isHighlighted() {
		return highlighted;
	}

	public final void highlight() {
		this.highlighted = true;
	}

}
