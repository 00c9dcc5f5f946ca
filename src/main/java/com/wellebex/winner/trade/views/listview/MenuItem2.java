/*
 * Holds the label and top icon for one button in a row's expandable menu.
 */
package com.wellebex.winner.trade.views.listview;

import android.graphics.drawable.Drawable;

public final class MenuItem2 {
	
	private String text;
	private Drawable icon;

	public MenuItem2(String text, Drawable icon) {
		this.text = text;
		this.icon = icon;
	}
	
	public final String getText() {
		return text;
	}
	
	public final Drawable getIcon() {
		return icon;
	}

}
