/*
 * Holds the six MenuNode arrays filled by MenuConfig.getMenuLayout; any of them may be null.
 */
package com.wellebex.winner.application.menu;

import com.wellebex.winner.client.MenuNode;

public final class MenuLayout {
	public MenuNode[] mainItems;
	
	public MenuNode[] portraitItems;
	public MenuNode[] landscapeItems;

	public MenuNode[] tabletItems;
	
	public MenuNode[] wideItems;
	public MenuNode[] extraItems;
}
