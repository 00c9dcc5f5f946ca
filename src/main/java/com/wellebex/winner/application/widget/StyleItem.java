package com.wellebex.winner.application.widget;

/**
 * One entry of the AEStyle list: its title, description and icon resources, and what it opens
 * (a menu id such as "1-18", or a web address).
 */
final class StyleItem {
	final AEStyle style;
	int titleRes;
	int descriptionRes;
	int iconRes;
	String url;

	StyleItem(AEStyle style) {
		this.style = style;
	}
}
