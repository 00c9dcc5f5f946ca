package com.wellebex.winner.client;

import android.graphics.Bitmap;

/**
 * Menu entry
 */
public final class MenuEntry{

	/**
	 * id
	 */
	private int code;
	
	/**
	 * Title
	 */
	private String title;
	
	/**
	 * Icon
	 */
	private Bitmap icon;
	
	/**
	 * Subtitle
	 */
	private String subtitle;
	
	/**
	 * Extra data
	 */
	private String extra;
	
	/**
	 * Fields are stored as given; no argument is checked for null.
	 */
	public MenuEntry(int code , String title ,Bitmap icon , String subtitle ,String extra){
		this.code = code;
		this.title = title;
		this.icon = icon;
		this.subtitle = subtitle;
		this.extra = extra;
	}
	
	/**
	 * Returns icon
	 */
	public Bitmap getIcon() {
		return icon;
	}

	/**
	 * Sets icon
	 */
	public void setIcon(Bitmap icon) {
		// The only mutable field after construction; code and extra have no getter here.
		this.icon = icon;
	}

	/**
	 * Returns subtitle
	 */
	public String getSubtitle() {
		return subtitle;
	}

	/**
	 * Returns title
	 */
	public String getTitle() {
		return title;
	}
	
}
