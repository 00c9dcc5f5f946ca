package com.wellebex.winner.config.module;

import android.content.Context;
import android.database.Cursor;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.config.item.ConfigItem;
import com.wellebex.winner.crash.AccountDbHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Set;

/**
 * The function modules of the app ("1-17", "1-21-4", ...): the group 3 records of the functions
 * table that the server's config reply (ConfigManager) writes, with the product and start mode.
 * A module whose enable flag is "0" is hidden; one that has no record is not offered.
 */
public class ModuleConfig {

	private static boolean amountFormatEnabled;

	private final Context context;

	private final LinkedHashMap<String, ConfigItem> items = new LinkedHashMap<String, ConfigItem>();

	private String mode;

	private String activityId;

	public ModuleConfig(Context context) {
		this.context = context;
	}

	/** Money columns of the quote lists are shown as amounts. */
	public static boolean isEnabled() {
		return amountFormatEnabled;
	}

	public final synchronized void load() {
		items.clear();
		Cursor cursor = AccountDbHelper.getInstance(context).getDatabase().query("functions",
				new String[] { "f_id", "f_name", "f_type", "f_market", "f_enable" }, "f_group=?", new String[] { "3" },
				null, null, null);
		try {
			while (cursor.moveToNext()) {
				String id = cursor.getString(0);
				items.put(id, new ConfigItem(id, cursor.getString(1), cursor.getString(2), cursor.getString(3),
						cursor.getString(4)));
			}
		} finally {
			cursor.close();
		}
	}

	/** Takes the start mode and product type from the config. */
	public final void start() {
		if (mode == null) {
			mode = getAppType();
		}
		amountFormatEnabled = "true".equals(config("quote_amount_format"));
	}

	private static String config(String key) {
		WinnerApplication app = WinnerApplication.getInstance();
		return app == null || app.getConfigStore() == null ? null : app.getConfigStore().getValue(key);
	}

	private static String nonNull(String s, String def) {
		return s == null || s.length() == 0 ? def : s;
	}

	public final HashMap<String, ConfigItem> getItems() {
		return items;
	}

	public final HashMap<String, ConfigItem> getConfigItems() {
		return items;
	}

	public final HashMap<String, ConfigItem> getFunctionItems() {
		return items;
	}

	public final HashMap<String, ConfigItem> getMenuItems() {
		return items;
	}

	public final HashMap<String, ConfigItem> getModules() {
		return items;
	}

	public final HashMap<String, ConfigItem> getPageMap() {
		return items;
	}

	public final HashMap<String, ConfigItem> getNavigationMap() {
		return items;
	}

	/**
	 * The functions shown on the home page: the "1-" modules one level below the root, the trade module (1-21) under
	 * the id of its page, "trade", as BottomMenuConfig reads it.
	 */
	public final HashMap<String, ConfigItem> getHomeFunctions() {
		LinkedHashMap<String, ConfigItem> map = new LinkedHashMap<String, ConfigItem>();
		for (ConfigItem item : items.values()) {
			if (item.getKey().split("-").length == 2 && isEnabled(item.getKey())) {
				map.put("1-21".equals(item.getKey()) ? "trade" : item.getKey(), item);
			}
		}
		return map;
	}

	public final HashMap<String, String> getFunctionMap() {
		HashMap<String, String> map = new HashMap<String, String>();
		for (ConfigItem item : items.values()) {
			map.put(item.getKey(), item.getName());
		}
		return map;
	}

	public final Set<String> getHiddenCodes() {
		Set<String> set = new HashSet<String>();
		for (ConfigItem item : items.values()) {
			if ("0".equals(item.getEnable())) {
				set.add(item.getKey());
			}
		}
		return set;
	}

	/** Hidden codes whose page is still opened from elsewhere, by their type. */
	public final HashMap<String, String> getHiddenMap() {
		HashMap<String, String> map = new HashMap<String, String>();
		for (ConfigItem item : items.values()) {
			if ("0".equals(item.getEnable()) && "1".equals(item.getType())) {
				map.put(item.getKey(), item.getName());
			}
		}
		return map;
	}

	/** The name of a function, the title of its screen. */
	public final String getTitle(String id) {
		ConfigItem item = items.get(id);
		return item == null ? null : item.getName();
	}

	/** The search button of a screen's title bar is hidden when the search function (1-13) is. */
	public final boolean isSearchHidden() {
		return isHidden("1-13");
	}

	public final boolean contains(String id) {
		return items.containsKey(id);
	}

	public final boolean containsItem(String id) {
		return items.containsKey(id);
	}

	public final boolean isEnabled(String id) {
		ConfigItem item = items.get(id);
		return item != null && !"0".equals(item.getEnable());
	}

	public final boolean isFunctionEnabled(String id) {
		return isEnabled(id);
	}

	public final boolean isDisabled(String id) {
		return !isEnabled(id);
	}

	public final boolean isHidden(String id) {
		ConfigItem item = items.get(id);
		return item != null && "0".equals(item.getEnable());
	}

	/** "stock", "future" or both ("stock_future"), from the config key app_type. */
	public final String getAppType() {
		return nonNull(config("app_type"), "stock");
	}

	public final String getProductType() {
		return getAppType().contains("stock") ? "stock" : "future";
	}

	/** app_type names the app ("tzyj"), not only its trades: stock trade is on unless the app is futures-only */
	public final boolean isStockTradeEnabled() {
		return !"future".equals(getAppType()) && isEnabled("1-21");
	}

	public final boolean isFuturesTradeEnabled() {
		return getAppType().contains("future");
	}

	public final boolean isSecuritiesTrade() {
		return "1-21-4".equals(activityId) || isEnabled("1-21-4");
	}

	public final boolean isLockEnabled() {
		return isEnabled("1-21-19");
	}

	public final void setMode(String mode) {
		this.mode = mode;
	}

	/** The app starts on the trade page rather than home. */
	public final boolean isTradeMode() {
		return "trade".equals(mode);
	}

	public final void setActivityId(String activityId) {
		this.activityId = activityId;
	}
}
