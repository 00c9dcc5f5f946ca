/*
 * Builds the bottom menu once from the comma-separated bottom_menu_function config value, mapping
 * each code to a MenuItems node. getMenuItems reads a static list that only the private
 * constructor fills, so it returns null until getInstance has run, or if the config value is
 * empty.
 */
package com.wellebex.winner.crash;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.menu.MenuItems;
import com.wellebex.winner.client.MenuNode;

import java.util.ArrayList;

/**
 * 底部菜单配置类
 * 
 * 配置底部菜单显示信息
 * 
 */
public final class BottomMenuConfig {
	private static BottomMenuConfig instance;
	private static ArrayList<MenuNode> items;

	private BottomMenuConfig() {

		String configString = WinnerApplication.getInstance().getConfigStore().getConfig("bottom_menu_function");
		if (!StringUtils.isEmpty((CharSequence) configString)) {
			String[] array = configString.split(",");
			items = new ArrayList<MenuNode>();
			for (String item : array) {
				if (item.equals("1-4")) {
					items.add(MenuItems.home);
				} else if (item.equals("1-7")) {
					items.add(MenuItems.watchlist);
				} else if (item.equals("1-21-31")) {
					items.add(MenuItems.quote);
				} else if (item.equals("1-21")) {
					items.add(MenuItems.trade);
				} else if (item.equals("1-18")) {
					items.add(MenuItems.news);
				} else if (item.equals("1-50")) {
					items.add(MenuItems.productStore);
				} else if (item.equals("1-52")) {
					items.add(MenuItems.privilegeMenu);
				} else if (item.equals("1-53")) {
					items.add(MenuItems.accountMine);
				} else {
					items.add(null);
				}

			}

		}
	}

	public static BottomMenuConfig getInstance() {
		if (instance == null) {
			instance = new BottomMenuConfig();
		}
		return instance;
	}

	public static ArrayList<MenuNode> getMenuItems() {
		return items;
	}
}
