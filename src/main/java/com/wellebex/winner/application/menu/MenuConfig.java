/*
 * Maps a numeric menu mode to a MenuLayout by choosing which MenuItems arrays fill each of its six
 * slots. getMenuLayout is static and builds a new MenuLayout on every call, so the singleton from
 * getInstance holds no state. The static menuMode field holds the mode that callers pass in.
 */
package com.wellebex.winner.application.menu;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.crash.BottomMenuConfig;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.client.MenuNode;

import java.util.ArrayList;

public final class MenuConfig {
	private static MenuConfig instance = null;

	private MenuConfig() {
	}

	public static MenuConfig getInstance() {
		if (instance == null) {
			instance = new MenuConfig();
		}

		return instance;
	}

	public static MenuLayout getMenuLayout(int menuMode) {
		MenuLayout layout = new MenuLayout();
		switch (menuMode) {
			case 1:
				layout.mainItems = MenuItems.tradeBarGroup;
				layout.portraitItems = MenuItems.navQuoteGroup;
				layout.landscapeItems = MenuItems.navMinimalGroup;
				layout.tabletItems = MenuItems.navTradeGroup;
				layout.wideItems = MenuItems.navBasicGroup;
				layout.extraItems = MenuItems.chartToolsGroup;
				break;
			case 2:
				// Mode 2 uses one array for five slots. When the bottom_menu_function config value
				// is non-empty, the BottomMenuConfig list replaces homeGroup, copied into an array
				// of exactly its size.
				MenuNode[] items = MenuItems.homeGroup;
				String value = WinnerApplication.getInstance().getConfigStore().getValue("bottom_menu_function");
				if (!StringUtils.isEmpty(value)){
					ArrayList<MenuNode> configure = BottomMenuConfig.getInstance().getMenuItems();
					items = new MenuNode[configure.size()];
					configure.toArray(items);
				}
				layout.mainItems = items;
				layout.portraitItems = items;
				layout.landscapeItems = items;
				layout.tabletItems = items;
				layout.wideItems = items;
				layout.extraItems = null;
				break;
			case 3:
				// Mode 3 leaves every slot null, so callers that read mainItems must handle null.
				layout.mainItems = null;
				layout.portraitItems = null;
				layout.landscapeItems = null;
				layout.tabletItems = null;
				layout.wideItems = null;
				layout.extraItems = null;
				break;
			// Any mode other than 1, 2 or 3 comes here.
			default:
				layout.mainItems = MenuItems.marketGroup;
				layout.portraitItems = MenuItems.marketGroup;
				layout.landscapeItems = MenuItems.marketGroup;
				layout.tabletItems = MenuItems.marketGroup;
				layout.wideItems = MenuItems.chartGroup;
				layout.extraItems = MenuItems.chartGroup;
				break;
		}
		return layout;
	}

	public static int menuMode = 2;

}
