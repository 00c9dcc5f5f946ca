package com.wellebex.winner.application.hsactivity.home.components;

/**
 * What an index row of the home page shows: the index, its texts and their colours, and the
 * previous close the changes are measured against.
 */
public class IndexItem {
	public String code;
	public String name;
	/** Previous close; loaded tells whether it has arrived. */
	public float lastPrice;
	public boolean loaded;
	public String priceText;
	public String percentText;
	public String changeText;
	public String volumeText;
	public int nameColor;
	public int volumeColor;
	public int changeColor;
}
