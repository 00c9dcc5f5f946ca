/*
 * Keeps the app's named configuration settings in one map of ConfigItem objects and layers their
 * values from several sources. initDefaults must run first: it registers every key with a built-in
 * default, lets the bundled winner_config properties override those defaults, then applies values
 * saved in preferences, then the account database, then LocalStore, so the later source wins for a
 * key. setValue and persistAll write values back to the database, preferences or LocalStore
 * according to each item's storage type and persist flag. requestConfig asks the server for newer
 * settings, and handleResponse stores the 204 and 300 replies and reloads the map.
 */
package com.wellebex.winner.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.fund.request.ClientConfigRequest;
import com.wellebex.comm.protocol.packet.biz.system.VersionInfoPacket;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.config.item.ConfigItem;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.AccountDbHelper;
import com.wellebex.winner.crash.ConfigChangeNotifier;
import com.wellebex.winner.crash.LocalStore;
import com.wellebex.winner.crash.PrefStore;
import com.wellebex.winner.crash.ResourceUtils;
import com.wellebex.winner.crash.SiteSelector;
import com.wellebex.winner.crash.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * 配置管理器
 */
 public final class ConfigManager {

	/**
	 * Maps each setting key to its item; a key that was never registered in initDefaults is
	 * ignored by every loader and by setValue, so a new setting must be registered here before any
	 * store or server value for it can take effect.
	 */
	private HashMap<String, ConfigItem> configEntries = new HashMap<String, ConfigItem>();// 参数列表
	/**
	 * Receives the replies to the file downloads that handleResponse starts for the trade-function
	 * and quote-item config URLs.
	 */
	Handler handler = new ConfigHandler(this);
	/**
	 * Used to reach the account database, the preference stores, the raw config resource and the
	 * telephony service; every store access in this class goes through it.
	 */
	Context context;

	/**
	 * 需要将回车和换行替换掉的参数
	 */
	private HashMap<String, String> multiLineKeys = new HashMap<String, String>();

	/**
	 * Becomes true once a 300 reply has been handled; nothing in this class sets it back to false.
	 */
	private boolean configUpdated;

	/**
	 * Builds an empty manager; until initDefaults has run, the map is empty, so getValue returns
	 * null and setValue ignores every key.
	 */
	public ConfigManager(Context context) {
		super();
		this.context = context;
	}

	/**
	 * Insert-or-update of a grouped record: the lookup uses key, group and type together, so the
	 * same key with a different group or type becomes a separate row, while the value, market type
	 * and enable flag are overwritten on a match.
	 */
	static void saveRecord(AccountDbHelper db, String key, String value,
			int group, String type, String marketType, String enable) {
		if (db.findRecord(key, group, type) == null) {
			db.insertRecord(key, group, value, type, marketType, enable);
		} else {
			db.updateRecord(key, group, value, type, marketType, enable);
		}
	}

	/**
	 * Writes a plain key/value row; both branches make the same saveValue call, so the result is a
	 * write by key whether or not a row for it already exists.
	 */
	static void saveSimpleRecord(AccountDbHelper db, String key, String value,
			String dummy) {
		if (db.findSimple(key) == null) {
			db.saveValue(key, value, dummy);
		} else {
			db.saveValue(key, value, dummy);
		}
	}

	/**
	 * 加载本地存储参数
	 */
	private void loadStoredValues() {
		// Applies saved values in two passes, preferences first and the account database second,
		// so when both hold a key the database value is the one left in the item; keys not in the
		// map are skipped in both passes.
		PrefStore prefs = PrefStore.getInstance(context);
		// 读取preference中的保存值
		Map<String, ?> prefKeys = prefs.getAll();
		for (String key : prefKeys.keySet()) {
			if (configEntries.containsKey(key)) {
				String value = prefs.get(key);
				if (value != null) {
					// Keys listed in multiLineKeys lose every carriage return and line feed, so a
					// saved value such as "A-0x1,\nB-0x2" becomes "A-0x1,B-0x2" before it reaches
					// the item.
					if (multiLineKeys.containsKey(key)) {
						value = value.replace("\r", "");
						value = value.replace("\n", "");
					}
					ConfigItem item = configEntries.get(key);
					item.setValue(value);
				}
			}
		}

		// 读取数据库中的保存值
		Cursor cursor = AccountDbHelper.getInstance(context).queryAll();
		// moveToFirst returns false on an empty cursor; the count and column checks below stop the
		// do-while from reading a row that does not exist.
		cursor.moveToFirst();
		if (cursor.getCount() > 0 && cursor.getColumnCount() > 0) {
			do {
				// Column 0 holds the key and column 1 the value; rows whose key is not registered
				// are passed over without being read further.
				String key = cursor.getString(0);
				if (configEntries.containsKey(key)) {
					String value = cursor.getString(1);
					// Same stripping as for preference values, so a multi-line key reads the same
					// whichever store supplied it.
					if (multiLineKeys.containsKey(key)) {
						value = value.replace("\r", "");
						value = value.replace("\n", "");
					}
					ConfigItem item = configEntries.get(key);
					item.setValue(value);
				}
			} while (cursor.moveToNext());
		}
		// Closed after the loop, including when no row was read.
		cursor.close();
	}

	/**
	 * 读取本地配置文件
	 */
	private void loadExtraValues() {
		// 读取本地存储
		Map<String, String> nativeKeys = LocalStore.getInstance().getAll();
		// Runs after loadStoredValues in initDefaults, so a value present in LocalStore replaces
		// one loaded from preferences or the database; null values in LocalStore are skipped and
		// leave the earlier value in place.
		for (String key : nativeKeys.keySet()) {
			if (configEntries.containsKey(key)) {
				String value = nativeKeys.get(key);
				if (value != null) {
					ConfigItem item = configEntries.get(key);
					item.setValue(value);
				}
			}
		}
	}

	/**
	 * 获取配置项目当前值
	 */
	public final String getValue(String key) {
		// Returns null both for an unregistered key and for a registered item whose current value
		// is null, so callers cannot tell the two apart from the result.
		ConfigItem item = configEntries.get(key);
		if (item != null && item.getCurrentValue() != null) {
			String _str = item.getCurrentValue();
			// The stripping is applied again on read, which also covers values that reached the
			// item through setValue or a default rather than through a loader.
			if (multiLineKeys.containsKey(key)) {
				_str = _str.replace("\r", "");
				_str = _str.replace("\n", "");
			}
			return _str;
		}
		return null;
	}

	/**
	 * 发送参数项目升级请求
	 */
	public final void requestConfig(Handler handler) {
		// Settings 3 and 4 hold the configuration version and the site version that the server is
		// asked to compare against.
		String tmpVersion = AccountDbHelper.getInstance(context).getSetting(3);
		String tmpSiteVersion = AccountDbHelper.getInstance(context).getSetting(4);
		String configApart = "";
		String galaxyAppid = WinnerApplication.getInstance().getStationConfig().getStationType();

		// Builds the product-kind code from the station type: "stock" adds "s" and "future" adds
		// "f", so a type containing both yields "sf" and one containing only "future" yields "f".
		if (galaxyAppid.indexOf("stock") != -1) {
			configApart = configApart + "s";
		}
		if (galaxyAppid.indexOf("future") != -1) {
			configApart = configApart + "f";
		}
		// A station type with neither word still asks for the stock set, giving "s".
		if (configApart.length() == 0) {
			configApart = "s";
		}
		SharedPreferences pref = PreferenceManager
				.getDefaultSharedPreferences(context);
		// Compares the hard-coded client version with the one last recorded in default
		// preferences; on first start the stored value is "0", so the comparison is positive and
		// the first branch runs.
		if (StringUtils.compareVersion(
				"5.6.1.2",
				pref.getString("clientversion", "0")) > 0) {
			// The new client version is committed before the query is sent, so later calls take
			// the else branch until the hard-coded version rises again.
			pref.edit()
					.putString("clientversion",
							"5.6.1.2")
					.commit();
			// Sending "0" for both the program and configuration versions makes the request look
			// like one from a client with no configuration; only the site version is still taken
			// from setting 4.
			TradeRequests.sendHistoryQuery("0", "0", tmpSiteVersion,
					configApart, handler);
		} else
			TradeRequests.sendHistoryQuery(getValue("version"), tmpVersion,
					tmpSiteVersion, configApart, handler);
	}

	/**
	 * 处理204、300返回协议
	 */
	public final void handleResponse(ResponseMessage response) {
		// A 204 reply only updates version_server; every other function id except 300 is ignored
		// by this method.
		if (204 == response.getFunctionId()) {
			VersionInfoPacket packet = new VersionInfoPacket(response.getBody());
			packet.reset();
			// Stops at the first record with a non-empty version, so later records in the same
			// reply are never read; setValue also writes it through to its store.
			while (packet.moveNext()) {
				String value = packet.getCurrentRecord().getField("version");
				if (value != null && value.length() > 0) {
					setValue("version_server", value);
					break;
				}
			}
		} else if (300 == response.getFunctionId()) {
			// Set before parsing, so it is true even if the packet turns out to hold no records.
			configUpdated = true;
			ClientConfigRequest packet = new ClientConfigRequest(
					response.getBody());
			packet.reset();
			AccountDbHelper db = AccountDbHelper.getInstance(context);
			// Collects the writes of version records so they run only after every other record of
			// the reply has been stored and the config-file requests have been issued.
			ArrayList<Runnable> tasks = new ArrayList<Runnable>();
			boolean changedSite = false;
			// Records are split by group: 1 and 2 hold plain key/value settings, 3 holds grouped
			// records, and any other group value is skipped.
			while (packet.moveNext()) {
				long group = packet.getGroup();
				if (group == 1) {
					// Keys are trimmed and lower-cased before use, so a server key " Version " is
					// treated as "version" and stored under its lower-case form.
					String key = packet.getKey().trim().toLowerCase();
					if ("version".equals(key)) {
						String value = packet.getValue();
						// The group 1 version value is handed to a VersionTask instead of being
						// written here.
						tasks.add(new VersionTask(this, db, value));
					} else {
						// Non-version keys in group 1 are written at once with an empty third
						// argument.
						saveSimpleRecord(db, key, packet.getValue(), "");
					}
				} else if (group == 2) {
					String key = packet.getKey().trim().toLowerCase();
					if ("version".equals(key)) {
						String value = packet.getValue();
						// The group 2 version value goes to a VersionSiteTask, deferred like the
						// group 1 version.
						tasks.add(new VersionSiteTask(this, db, value));
					} else {
						saveSimpleRecord(db, key, packet.getValue(), "");
					}
					// Any change to one of the three site keys marks the site list as changed,
					// which later calls disable on the SiteSelector.
					if (key.equals("site_cm")
							|| key.equals("site_ct")
							|| key.equals("site_un"))
						changedSite = true;
				} else if (group == 3) {
					String key = packet.getKey().trim().toLowerCase();
					// In group 3 any key that begins with "version", such as "version" or
					// "versionx", is deferred; for these the packet value is passed in the enable
					// position and the show name in the value position.
					if (key.startsWith("version")) {
						String showName = packet.getShowName();
						String type = packet.getType();
						String marketType = packet.getMarketType();
						String enable = packet.getValue();
						tasks.add(new ConfigItemTask(this, db, showName,
								(int) group, type, marketType, enable));
					} else {
						// Other group 3 records are stored at once with the show name as the value
						// and the packet's own enable flag.
						saveRecord(db, key, packet.getShowName(), (int) group,
								packet.getType(), packet.getMarketType(),
								packet.getEnable());
					}
				}
			}

			// 缓存二级菜单配置文件
			String tradeUrl = db
					.findSimple("url_trade_function_config");
			// The file request is only sent when the stored URL is non-empty; its reply is
			// delivered to this manager's own handler, not to the one passed into requestConfig.
			if (!TextUtils.isEmpty(tradeUrl)) {
				TradeRequests.requestFile(tradeUrl, handler);
			}

			// 更多行情查询
			String quoteUrl = db
					.findSimple("url_quote_moreitem_config");
			// Without a more-items URL the app falls back to its default quote configuration right
			// away.
			if (!TextUtils.isEmpty(quoteUrl)) {
				TradeRequests.requestFile(quoteUrl, handler);
			} else {
				WinnerApplication.getInstance().loadDefaultQuoteConfig();
			}

			// 首页接口文件列表
			String strUrlCpscFile = db.findSimple("url_cpsc_home_file");
			// The home file refresh is only triggered when the stored URL is non-empty, with false
			// as its argument.
			if (!TextUtils.isEmpty(strUrlCpscFile)) {
				WinnerApplication.getInstance().refreshHomeFile(false);
			}

			// The deferred version writes run here, after all other records of the packet are in
			// the database.
			for (Runnable task : tasks) {
				task.run();
			}
			// Site disabling follows the version writes so it sees the final state of this reply.
			if (changedSite)
				SiteSelector.getInstance().disable();
			// Reloads the map from preferences and the database so that items reflect the records
			// just written; LocalStore is not re-read here.
			loadStoredValues();
			// Station config reload, cache save and the change notification follow the reload, so
			// each of them sees the refreshed values.
			WinnerApplication.getInstance().getStationConfig().reload();
			WinnerApplication.getInstance().getCacheManager().saveAllValues();
			ConfigChangeNotifier.onConfigUpdated(context);
		}
	}

	/**
	 * 修改参数值
	 */
	public final void setValue(String key, String value) {
		// A null or unregistered key is ignored silently, with no store touched.
		if (key == null || !configEntries.containsKey(key))
			return;
		ConfigItem item = configEntries.get(key);
		item.setValue(value);
		// Storage type 0 writes to the account database and type 1 to PrefStore; any other type
		// keeps the new value in memory only, so it is lost on restart unless the persist flag is
		// set.
		if (item.getStorageType() == 0)
			ConfigManager.saveSimpleRecord(AccountDbHelper.getInstance(context),
					item.getKey(), item.getSavedValue(), "");
		else if (item.getStorageType() == 1)
			PrefStore.getInstance(context).put(item.getKey(),
					item.getSavedValue());
		// With persist flag 1 the value also goes to LocalStore, which is saved immediately on
		// every call.
		if (item.getPersistFlag() == 1) {
			LocalStore store = LocalStore.getInstance();
			store.put(item.getKey(), item.getSavedValue());
			store.save();
		}
	}

	/**
	 * 是否参数已经更新
	 */
	public final boolean isConfigUpdated() {
		// True from the first handled 300 reply until this object is discarded.
		return configUpdated;
	}

	/**
	 * 获取时间值
	 */
	public final int getTimeout(String key) {
		// Keys listed below are stored in seconds and turned into milliseconds; every other key is
		// returned as stored.
		int factor = 1;
		if (key.equals("network_timeout")
				|| key.equals("network_ssl_timeout")
				|| key.equals("refresh_time")
				|| key.equals("trade_timeinterval")
				|| key.equals("dtk_heartbeart_time")
				|| key.equals("message_center_t2heart_time"))
			factor = 1000;
		// The key must be registered and have a current value. Example: network_timeout at its
		// default "15" gives 15 * 1000 = 15000; splash_out_time at "30" gives 30; text that does
		// not parse gives 0 whatever the factor.
		return StringUtils.parseInt(
				configEntries.get(key).getCurrentValue().trim(),
				0) * factor;
	}

	/**
	 * 初始化配置参数和默认值
	 */
	public final void initDefaults() {
		// Kept outside the try so the finally block can close it.
		InputStream in = null;
		// Only the keys of this map matter; the empty values are never read. These five hold long
		// market lists whose saved text may contain line breaks.
		multiLineKeys.put("sort_market", "");
		multiLineKeys.put("hk_market", "");
		multiLineKeys.put("futures_market", "");
		multiLineKeys.put("dde_market_type", "");
		multiLineKeys.put("block_market_type", "");

		// Each put registers a key with its built-in default; the two numbers after the default
		// are passed to ConfigItem, and the storage type and persist flag that setValue and
		// persistAll read come from the item.
		configEntries.put("today_profit_loss_value_visibility", new ConfigItem(
				"today_profit_loss_value_visibility", "true",
				0, 1));// 是否显示今日盈亏查询
		configEntries.put("newstock_subscribe_remind_content",
				new ConfigItem(
						"newstock_subscribe_remind_content", "",
						0, 1));
		configEntries.put(
				"newstock_luckynum_remind_content",
				new ConfigItem("newstock_luckynum_remind_content",
						"", 0, 1));
		// Registered again further down with default "1"; the later put replaces this item, so "1"
		// is the default in effect.
		configEntries.put("counter_type", new ConfigItem(
		        "counter_type", "",
		        0, 1));
		// 放弃中签: the rows of the payment query (IPOLuckyQueryGDZQActivity) may be given up
		configEntries.put("waive_payment", new ConfigItem(
		        "waive_payment", "0",
		        0, 1));

		configEntries.put(
				"trade_newthridmarket_fix_limit_price_quote_type",
				new ConfigItem(
						"trade_newthridmarket_fix_limit_price_quote_type",
						"", 0, 1));

		configEntries.put("option_hold_detail_pingcang", new ConfigItem(
		        "option_hold_detail_pingcang", "0",
		        0, 0));

		configEntries.put("new_stock_calendar_quote_url", new ConfigItem(
		        "new_stock_calendar_quote_url", "",
		        0, 1));

		configEntries.put("site_use_load_balance_protocol",
                new ConfigItem("site_use_load_balance_protocol", "false",
                        0, 0));// 是否使用均衡协议连接
        configEntries.put("balance_address_type", new ConfigItem(
                "balance_address_type", "1", 0,
                0));// 网关获取地址的方式
		// Default "0" is what requestConfig sends as the program version when the stored client
		// version is current.
		configEntries.put("version", new ConfigItem(
				"version",
				"0", 0,
				0));// 程序版本号
		// Stays null until a 204 reply supplies a server version.
		configEntries.put("version_server", new ConfigItem(
				"version_server",
				null, 0,
				0));// 服务器版本号 (204)
		configEntries.put("home_info_no", new ConfigItem(
				"home_info_no",
				"\u6211\u7684\u81ea\u9009-8,\u4f17\u5bb6\u8bba\u5e02-4050,\u5168\u7403\u80a1\u6307-4060", 0,
				0));// 信息频道区域
		configEntries.put("marquee", new ConfigItem(
				"marquee",
				null, 0,
				0));// 跑马灯位置

		configEntries.put("keyboard_futures", new ConfigItem(
				"keyboard_futures",
				"0:A-B-M-Y-C-L-P-V-J,1:SR-TA-CF-WS-WT-ER-RO-ME,2:CU-AL-ZN-RU-FU-AU-RB-WR-PB,3:IF",
				0, 0));// 软键盘快捷键项
		configEntries.put("zhigu_server", new ConfigItem(
				"zhigu_server",
				"", 0,
				0));// 智股通协议服务器
		// handleResponse reads this key from the database after a 300 reply and downloads the file
		// when it is set.
		configEntries.put("url_trade_function_config", new ConfigItem(
				"url_trade_function_config", null,
				0, 0));// 更多模块二级菜单配置信息
		// When this key is empty after a 300 reply, handleResponse loads the default quote
		// configuration instead of downloading.
		configEntries.put("url_quote_moreitem_config",
				new ConfigItem("url_quote_moreitem_config", null,
						0, 0));// 更多模块二级菜单行情区域配置信息
		configEntries.put("trade_config_str", new ConfigItem(
				"trade_config_str", null,
				0, 0));// 交易页面配置信息
		configEntries.put("quote_config_str", new ConfigItem(
				"quote_config_str", null,
				0, 0));// 行情页面配置信息
		configEntries.put("xnrealtime_market_type", new ConfigItem(
				"xnrealtime_market_type",
				"\u91d1\u70b9\u5b50\u63d0\u9192-200101,\u91d1\u70b9\u5b50\u4f18\u9009-200105", 0,
				0));// 实时提醒区域标题类型ID和名
		configEntries.put("xninfo_market_type", new ConfigItem(
				"xninfo_market_type",
				"\u91d1\u70b9\u5b50\u54a8\u8be2-2001,\u8425\u4e1a\u90e8\u91d1\u70b9\u5b50-2002,\u897f\u5357\u7814\u7a76-2003",
				0, 0));// 信息频道和名
		configEntries.put("xnhome_info_no", new ConfigItem(
				"xnhome_info_no",
				"2001-200101,2001-200105", 0,
				0));// 类型id和名
		configEntries.put("info_data_mode", new ConfigItem(
				"info_data_mode",
				"1", 0,
				0));// 信息正文模式

		configEntries.put("trade_login_show_security_info",
				new ConfigItem("trade_login_show_security_info",
						"true",
						0, 0)); // 交易登录界面是否显示防钓鱼等安全信息

		configEntries.put("version_client", new ConfigItem(
		        "version_client", "5.6.1.2",
		        0, 0));// 客户端版本号
		configEntries.put("c_update_sug_ver", new ConfigItem(
				"c_update_sug_ver",
				"1.0.0.0", 0,
				0));
		configEntries.put("c_update_force_ver", new ConfigItem(
				"c_update_force_ver",
				null, 0,
				0));
		configEntries.put("c_update_url", new ConfigItem(
				"c_update_url",
				"http://www.client-portal.example/client/tzyj5.0.apk", 0,
				0));
		configEntries.put("c_update_str", new ConfigItem(
				"c_update_str",
				"\u6709\u7248\u672c\u66f4\u65b0", 0,
				0));
		// Stored in seconds; getTimeout turns the default "15" into 15000.
		configEntries.put("network_timeout", new ConfigItem(
				"network_timeout",
				"15", 0,
				0));// 网络超时时间

		configEntries.put("pdf_reader_apk", new ConfigItem(
				"pdf_reader_apk",
				"com.adobe.reader-http://wap.shouji.com.cn/wap/wdown/softversion?id=63085", 0,
				0));// PDF 阅读器下载地址

		// Site version item; a group 2 version record in a 300 reply is handed to VersionSiteTask.
		configEntries.put("version_site", new ConfigItem(
				"version_site",
				"0",
				0, 0));

		// The three site keys are joined into site_current further down, and a 300 reply that
		// touches any of them disables the site selector.
		configEntries.put("site_cm", new ConfigItem(
				"site_cm",
				"", 0,
				0));
		configEntries.put("site_ct", new ConfigItem(
				"site_ct",
				"", 0,
				0));
		configEntries.put("site_un", new ConfigItem(
				"site_un",
				"", 0,
				0));
		configEntries.put("site_random_count", new ConfigItem(
				"site_random_count",
				"0", 0,
				0));
		configEntries.put("sale_department_available",
				new ConfigItem("sale_department_available",
						"true",
						0, 0));

		configEntries.put("homeaffiche", new ConfigItem(
				"homeaffiche",
				"2013-08-16,N,11,http://www.baidu.com", 0,
				0));
		configEntries.put("homeaffiche_ex", new ConfigItem(
				"homeaffiche_ex",
				"", 0,
				0));
		// Same key, default and numbers as the earlier put, so this item simply replaces the first
		// one.
		configEntries.put("sale_department_available",
				new ConfigItem("sale_department_available",
						"true",
						0, 0));
		configEntries.put(
				"show_mystock_info",
				new ConfigItem("show_mystock_info",
						"true", 0,
						0));// 桌面是否显示自选股
		configEntries.put("desktop_function", new ConfigItem(
				"desktop_function",
				"", 0,
				0));// 桌面功能区域
		configEntries.put("source_of_information", new ConfigItem(
				"source_of_information",
				"true", 0,
				0));
		configEntries.put("home_model", new ConfigItem(
				"home_model",
				null, 0,
				0));
		configEntries.put("composite_index", new ConfigItem(
				"composite_index",
				"4352-1A0001,4608-2A01", 0,
				0));//大盘指数
		configEntries.put("bottom_menu_function",
				new ConfigItem("bottom_menu_function",
						"", 0,
						0));
		configEntries.put("about", new ConfigItem(
				"about",
				"\u672c\u4ea7\u54c1\u7531\u793a\u4f8b\u79d1\u6280\u516c\u53f8\u63d0\u4f9b\u6280\u672f\u652f\u6301\u548c\u5ba2\u670d\u70ed\u7ebf\u3002\u6b22\u8fce\u4f7f\u7528\u8005\u8bbf\u95ee\u672c\u7f51\u7ad9\uff1awww.vendor.example\uff0c\u5e76\u63d0\u51fa\u4ea7\u54c1\u7684\u6539\u8fdb\u5efa\u8bae\uff0c\u4ee5\u53ca\u83b7\u53d6\u672c\u4ea7\u54c1\u7684\u6700\u65b0\u4fe1\u606f\u53ca\u5176\u4ed6\u4ea7\u54c1\u4fe1\u606f.",
				0, 0));
		configEntries.put("page_indexs", new ConfigItem(
				"page_indexs",
				"4352-1B0010,4352-1B0016,4352-1B0009,4352-1A0001,4608-2A01,4352-1B0012,4352-1B0011,4352-1B0013,4352-1A0002,4608-2C01,4352-1A0003,4608-399006,4608-2C02,4608-2C03,4352-1B0300,4352-1B0007,4608-399004,4352-1B0905,4608-399009,4608-399010,4608-399344,4608-399011,4608-399628,4608-399630,4608-399629,4608-399631",
				0, 0));//首页配置项
		configEntries.put("zz_indexs", new ConfigItem(
				"zz_indexs",
				"4352-1B0300,4352-1B0903,4352-1B0905,4352-1B0906,4352-1B0914,4352-1B0902,4352-1B0922", 0,
				0));//中证指数配置项
		configEntries.put("sz_indexs", new ConfigItem(
				"sz_indexs",
				"4352-1B0010,4352-1B0016,4352-1B0009,4352-1A0001,4352-1B0012,4352-1B0011,4352-1B0013", 0,
				0));
		configEntries.put("reg_help", new ConfigItem(
				"reg_help",
				"\u83b7\u53d6\u9a8c\u8bc1\u7801\u540e,\u60a8\u5c06\u6536\u5230\u4e00\u6761\u5305\u542b\u9a8c\u8bc1\u7801\u7684\u77ed\u4fe1,\u8be5\u4fe1\u606f\u514d\u8d39.",
				0, 0));
		configEntries.put("reg_help_sms", new ConfigItem(
				"reg_help_sms",
				"\u83b7\u53d6\u9a8c\u8bc1\u7801\u540e,\u60a8\u5c06\u6536\u5230\u4e00\u6761\u5305\u542b\u9a8c\u8bc1\u7801\u7684\u77ed\u4fe1,\u8be5\u4fe1\u606f\u514d\u8d39.",
				0, 0));
		configEntries.put("reg_help_onekey", new ConfigItem(
				"reg_help_onekey",
				"", 0,
				0));
		configEntries.put("reg_recommend", new ConfigItem(
				"reg_recommend",
				"true", 0,
				0));
		configEntries.put("reg_no", new ConfigItem(
				"reg_no", "1:10086:11,2:10010:11,3:10000:11",
				0, 0));
		configEntries.put("reg_support", new ConfigItem(
				"reg_support",
				"2", 0,
				0));
		configEntries.put("cert_verify_error_no", new ConfigItem(
				"cert_verify_error_no",
				"20215008", 0,
				0));

		configEntries.put("reg_support_with_title", new ConfigItem(
				"reg_support_with_title",
				null, 0,
				0));

		configEntries.put("reg_protect_time", new ConfigItem(
				"reg_protect_time",
				"0", 0,
				0));
		configEntries.put("sercices_telephone", new ConfigItem(
				"sercices_telephone",
				"0000-00000000", 0,
				0));
		configEntries.put("serveices_help", new ConfigItem(
				"serveices_help",
				"\u6b22\u8fce\u62e8\u6253\u5ba2\u670d\uff0c\u9009\u62e9\u4ee5\u4e0b\u5ba2\u670d\u70ed\u7ebf\u6211\u4eec\u5c06\u5e2e\u60a8\u62e8\u6253\u81f3\u5ba2\u670d\u4e2d\u5fc3\uff0c\u82e5\u62e8\u6253\u65e0\u6cd5\u6210\u529f\uff0c\u8bf7\u60a8\u624b\u52a8\u62e8\u6253\u8be5\u70ed\u7ebf\uff0c\u611f\u8c22\u60a8\u7684\u5408\u4f5c\uff01",
				0, 0));
		configEntries.put("copy_right", new ConfigItem(
				"copy_right",
				"\u793a\u4f8b\u79d1\u6280\u516c\u53f8", 0,
				0));
		configEntries.put("disclaimer", new ConfigItem(
				"disclaimer",
				"\t\t\t\u672c\u7740\u5bf9\u6295\u8d44\u8005\u8d1f\u8d23\u7684\u6001\u5ea6\uff0c\u672c\u8f6f\u4ef6\u5728\u6b64\u90d1\u91cd\u63d0\u9192\u6295\u8d44\u8005\uff0c\u672c\u8f6f\u4ef6\u662f\u6307\u7528\u6237\u901a\u8fc7\u65e0\u7ebf\u4e92\u8054\u7f51\u7edc\uff0c\u7528\u624b\u673a\u7b49\u65e0\u7ebf\u7ec8\u7aef\u8fdb\u884c\u884c\u60c5\u6d4f\u89c8\uff0c\u81ea\u884c\u4e0b\u8fbe\u4ea4\u6613\u6307\u4ee4\u3001\u83b7\u53d6\u6210\u4ea4\u7ed3\u679c\u53ca\u5176\u4ed6\u76f8\u5173\u8d44\u8baf\u7684\u4e00\u79cd\u670d\u52a1\u65b9\u5f0f\u3002\n\n\t\t\t\u6295\u8d44\u8005\u5728\u5f97\u5230\u670d\u52a1\u7684\u540c\u65f6\u5b58\u5728\u7740\u4ee5\u4e0b\u98ce\u9669\uff1a\u7531\u4e8e\u65e0\u7ebf\u901a\u4fe1\u7f51\u3001\u4e92\u8054\u7f51\u4e0a\u5b58\u5728\u88ab\u6076\u610f\u653b\u51fb\u3001\u611f\u67d3\u75c5\u6bd2\u7684\u53ef\u80fd\u6027\uff0c\u65e0\u7ebf\u901a\u4fe1\u7f51\u3001\u4e92\u8054\u7f51\u670d\u52a1\u5668\u53ef\u80fd\u4f1a\u51fa\u73b0\u6545\u969c\u53ca\u5176\u4ed6\u4e0d\u53ef\u9884\u6d4b\u56e0\u7d20\uff0c\u4ea4\u6613\u6307\u4ee4\u53ef\u80fd\u4f1a\u51fa\u73b0\u4e2d\u65ad\u3001\u505c\u987f\u3001\u5ef6\u8fdf\u3001\u6570\u636e\u9519\u8bef\u7b49\u60c5\u51b5\uff1b\u884c\u60c5\u4fe1\u606f\u53ca\u5176\u4ed6\u4fe1\u606f\u53ef\u80fd\u4f1a\u51fa\u73b0\u9519\u8bef\u6216\u8005\u5ef6\u8fdf\uff1b\u624b\u673a\u5185\u7684\u4ea4\u6613\u3001\u8d44\u8baf\u4fe1\u606f\u53ca\u76f8\u5173\u4fe1\u606f\u53ef\u4ee5\u80fd\u88ab\u4ed6\u4eba\u83b7\u77e5\uff0c\u6295\u8d44\u8005\u5fc5\u987b\u8c28\u614e\u3002",
				0, 0));
		configEntries.put("perfect_user_info", new ConfigItem(
				"perfect_user_info",
				"false", 0,
				0));
		configEntries.put("list_size", new ConfigItem(
				"list_size",
				"20", 0,
				0));
		configEntries.put("is_forbidden_reg", new ConfigItem(
				"is_forbidden_reg",
				"false", 0,
				0));
		configEntries.put("splash_out_time", new ConfigItem(
				"splash_out_time",
				"30", 0,
				0));
		// Listed in getTimeout, so the default "5" is returned as 5000.
		configEntries
				.put("refresh_time", new ConfigItem(
						"refresh_time",
						"5", 0,
						0));
		configEntries.put("advertisement", new ConfigItem(
				"advertisement",
				"2,http://www.client-portal.example,\u6295\u8d44\u8d62\u5bb6", 0,
				0));
		configEntries.put("desktop_weburl", new ConfigItem(
				"desktop_weburl",
				"http://wap.qq.com", 0,
				0));
		configEntries.put("splash_text_color",
				new ConfigItem("splash_text_color",
						"ffffff",
						0, 0));
		configEntries.put("home_index_show_mode",
				new ConfigItem("home_index_show_mode",
						"0", 0,
						0));
		configEntries.put("platfrom_full_name", new ConfigItem(
				"platfrom_full_name",
				null, 0,
				0));
		configEntries.put("info_attachments_download_adds", new ConfigItem(
				"info_attachments_download_adds",
				"http://203.0.113.10/front/info/getInfoAtattchContent.action",
				0, 0));
		configEntries.put("encrypt_for_tel", new ConfigItem(
				"encrypt_for_tel",
				"0", 0,
				0));
		configEntries.put("sort_option_type", new ConfigItem(
				"sort_option_type",
				"0", 0,
				0));

		configEntries.put("message_center_server", new ConfigItem(
				"message_center_server",
				"203.0.113.20:7001",
				0, 0));

		configEntries.put("message_center_mode", new ConfigItem(
				"message_center_mode",
				"1",
				0, 0));

		// T2心跳时间(消息中心连接后用)
		configEntries.put("message_center_t2heart_time",
		        new ConfigItem("message_center_t2heart_time",
		                "30", 0,
		                0));

		// 迷你版首页指数/股指期货配置
		configEntries.put("home_indexs", new ConfigItem(
		        "home_indexs",
		        "4352-1A0001,4608-2A01,4352-1A0002,4608-399005,4608-399006,4352-1B0300,17665-IF0001", 0,
		        0));

		configEntries
				.put("my_stocks", new ConfigItem(
						"my_stocks",
						"4352-1A0001,4608-2A01", 0,
						1));// 我的自选股
		configEntries.put("entrust_way_secu", new ConfigItem(
				"entrust_way_secu",
				"8", 0,
				1));
		configEntries.put("entrust_way_futs", new ConfigItem(
				"entrust_way_futs",
				"8", 0,
				1));
		configEntries.put("unified_ismiss_value", new ConfigItem(
				"unified_ismiss_value",
						"true",
						0, 1));

		configEntries.put("is_need_safety_info_margin", new ConfigItem(
				"is_need_safety_info_margin",
						"false",
						0, 1));

		configEntries.put("entrust_way_margin", new ConfigItem(
				"entrust_way_margin",
						"8",
						0, 1));

		// Listed in getTimeout, so the default "10" becomes 10000.
		configEntries.put("network_ssl_timeout", new ConfigItem(
				"network_ssl_timeout",
				"10", 0,
				1));
		// Listed in getTimeout, so the default "600" becomes 600000.
		configEntries.put("trade_timeinterval", new ConfigItem(
				"trade_timeinterval",
				"600", 0,
				1));
		configEntries.put("trade_secu_safety", new ConfigItem(
				"trade_secu_safety",
				"1", 0,
				1));
		configEntries.put("trade_futs_safety", new ConfigItem(
				"trade_futs_safety",
				"1", 0,
				1));
		// 融资融券交易登录安全控制
		configEntries.put("trade_margin_safety", new ConfigItem(
				"trade_margin_safety",
				"1", 0,
				1));

		configEntries.put("trade_option_safety", new ConfigItem(
				"trade_option_safety",
				"1", 0,
				1));

		configEntries.put("trade_secu_logininput", new ConfigItem(
				"trade_secu_logininput",
				"\u8d44\u91d1\u8d26\u53f7:1:0,\u5ba2\u6237\u7f16\u53f7:6:0,\u6df1\u8bc1A\u80a1:5:2,\u4e0a\u8bc1A\u80a1:5:1,\u6df1\u8bc1B\u80a1:5:H,\u4e0a\u8bc1B\u80a1:5:D,\u7528\u6237\u8d26\u53f7:1:0,\u4ea4\u6613\u5e10\u53f7:1:1",
				0, 1));
		configEntries.put("trade_futs_logininput", new ConfigItem(
				"trade_futs_logininput",
				"\u8d44\u91d1\u8d26\u53f7:1:0", 0,
				1));
		// 融资融券交易登录输入项目
		configEntries.put("trade_margin_logininput", new ConfigItem(
				"trade_margin_logininput",
				"\u8d44\u91d1\u8d26\u53f7:1:0,\u5ba2\u6237\u7f16\u53f7:6:0,\u6df1\u8bc1A\u80a1:5:2,\u4e0a\u8bc1A\u80a1:5:1,\u6df1\u8bc1B\u80a1:5:H,\u4e0a\u8bc1B\u80a1:5:D",
				0, 1));

		configEntries.put("trade_secu_centertrade", new ConfigItem(
				"trade_secu_centertrade",
				"true", 0,
				1));
		configEntries.put("trade_futs_centertrade", new ConfigItem(
				"trade_futs_centertrade",
				"true", 0,
				1));
		// 融资融券交易登录中间交易
		configEntries.put("trade_margin_centertrade", new ConfigItem(
				"trade_margin_centertrade",
				"true",
				0, 1));

		configEntries.put("trade_electronic_contract", new ConfigItem(
                "trade_electronic_contract",
                null,
                0, 0));

		//现金理财签约
		configEntries.put("trade_cash_financial_contract", new ConfigItem(
                "trade_cash_financial_contract",
                null,
                0, 0));

		//开放式基金撤单前风险提示语接口
		configEntries.put("econtract_cancel_prompt", new ConfigItem(
                "econtract_cancel_prompt",
                "",
                0, 0));

		//开放式基金现金理财签约前风险提示语接口
		configEntries.put("econtract_prefund_prompt", new ConfigItem(
                "econtract_prefund_prompt",
                "",
                0, 0));

		//证券交易-高风险
		configEntries.put("fund_super_danger_prompt", new ConfigItem(
                "fund_super_danger_prompt",
                "",
                0, 0));

		configEntries.put("trade_enable_delist", new ConfigItem(
				"trade_enable_delist",
				"false", 0,
				0));
		configEntries.put("trade_forbidden_sign", new ConfigItem(
				"trade_forbidden_sign",
				"", 0,
				0));

		// 开放式基金风险评测url、测试结果显示类型、分红方式
		configEntries.put("fund_riskevaluation_url", new ConfigItem(
				"fund_riskevaluation_url",
				"https://www.broker.example/web/jy/tzzyd/ipfxcp/login.jsp",
				0, 0));
		configEntries.put("fund_riskevaluation_type", new ConfigItem(
				"fund_riskevaluation_type",
				"0",
				0, 0));
		configEntries.put("fund_dividend_flag", new ConfigItem(
				"fund_dividend_flag",
				"0",
				0, 0));

		configEntries.put("trade_bjhg_entrust_mode", new ConfigItem(
				"trade_bjhg_entrust_mode",
				Integer.toString(0),
				0, 0));

		configEntries.put("trade_more_seat", new ConfigItem(
				"trade_more_seat",
				"false", 0,
				0));

		configEntries.put("fundrule_clientlevel", new ConfigItem(
				"fundrule_clientlevel",
				"",
				0, 0));

		configEntries.put("fund_risk_never_done", new ConfigItem(
				"fund_risk_never_done",
				"0", 0,
				0));

		configEntries.put("bjhg_history_query_time_show",
				new ConfigItem("bjhg_history_query_time_show",
						"false",
						0, 0));

		configEntries.put("bjhg_entrust_date", new ConfigItem(
				"bjhg_entrust_date",
				"",
				0, 0));

		configEntries.put("menu_etf_name", new ConfigItem(
				"menu_etf_name",
				"\u8d27\u5e01\u57fa\u91d1", 0,
				0));

		configEntries.put("trade_safe_info", new ConfigItem(
				"trade_safe_info",
				"\t\t\t1. \u4ec0\u4e48\u662f\u9884\u7559\u4fe1\u606f\uff1f\u9884\u7559\u4fe1\u606f\u6709\u4ec0\u4e48\u4f5c\u7528\uff1f\r\n\t\t\t \u7b54\uff1a\u9884\u7559\u4fe1\u606f\u5373\u60a8\u5728\u6211\u516c\u53f8\u7f51\u4e0a\u4ea4\u6613\u8f6f\u4ef6\u4e2d\u9884\u5148\u8bbe\u7f6e\u7684\u4e00\u6bb5\u6587\u5b57\u4fe1\u606f\u3002\u5f53\u60a8\u767b\u5f55\u6211\u516c\u53f8\u7f51\u4e0a\u4ea4\u6613\u8f6f\u4ef6\u65f6\uff0c\u8f6f\u4ef6\u4f1a\u663e\u793a\u8be5\u6bb5\u6587\u5b57\u4fe1\u606f\uff0c\u4ee5\u786e\u8ba4\u60a8\u767b\u5f55\u7684\u662f\u6211\u516c\u53f8\u5b89\u5168\u7684\u4ea4\u6613\u7ad9\u70b9\uff0c\u9632\u8303\u4e0d\u6cd5\u5206\u5b50\u5229\u7528\u975e\u6cd5\u7ad9\u70b9\u8fdb\u884c\u7f51\u4e0a\u8bc8\u9a97\u3002\u5982\u679c\u8f6f\u4ef6\u672a\u663e\u793a\u201c\u9884\u7559\u4fe1\u606f\u201d\u6216\u663e\u793a\u4fe1\u606f\u4e0e\u60a8\u9884\u7559\u7684\u4fe1\u606f\u4e0d\u7b26\uff0c\u8bf7\u4e0e\u6211\u516c\u53f8\u5168\u56fd\u7edf\u4e00\u5ba2\u670d\u7535\u8bdd00000\u8054\u7cfb\u3002\r\n\t\t\t2. \u5982\u4f55\u8bbe\u7f6e\u9884\u7559\u4fe1\u606f\uff1f\r\n\t\t\t\u7b54\uff1a\u767b\u5f55\u7f51\u4e0a\u4ea4\u6613\u8f6f\u4ef6\u540e\uff0c\u521d\u59cb\u9884\u7559\u4fe1\u606f\u4e3a\u7a7a\uff0c\u8bf7\u60a8\u70b9\u51fb\u201c\u5b89\u5168\u201d-\u201c\u8bbe\u7f6e\u9884\u7559\u4fe1\u606f\u201d\u83dc\u5355\uff0c\u8f93\u5165\u9884\u7559\u4fe1\u606f\uff0c\u70b9\u51fb\u201c\u786e\u5b9a\u4fee\u6539\u201d\u5373\u53ef\u3002\r\n\t\t\t3. \u5982\u4f55\u4fee\u6539\u9884\u7559\u4fe1\u606f\uff1f\r\n\t\t\t\u7b54\uff1a\u767b\u5f55\u7f51\u4e0a\u4ea4\u6613\u8f6f\u4ef6\u540e\uff0c\u201c\u5f53\u524d\u9884\u7559\u4fe1\u606f\u201d\u4f1a\u663e\u793a\u4f60\u6700\u8fd1\u4e00\u6b21\u8bbe\u7f6e\u7684\u9884\u7559\u4fe1\u606f\uff0c\u8bf7\u60a8\u70b9\u51fb\u201c\u5b89\u5168\u201d-\u201c\u8bbe\u7f6e\u9884\u7559\u4fe1\u606f\u201d\u83dc\u5355\uff0c\u8f93\u5165\u9884\u7559\u4fe1\u606f\uff0c\u70b9\u51fb\u201c\u786e\u5b9a\u4fee\u6539\u201d\u5373\u53ef\u3002",
				0, 0));// 预留信息设置帮助

		configEntries.put("etc_agreement_right_tag",
		        new ConfigItem("etc_agreement_right_tag",
		                "e", 0,
		                0));// ETF申赎权转让协议右上角标识（0:无任何标志；1:无右上角标识；非0或1:普通文本）
		configEntries.put("etc_agreement_doc_details",
            new ConfigItem("etc_agreement_doc_details",
                    "", 0,
                    0));// ETF申赎权转让声明
		configEntries.put("fund_open_account_doc_details",
            new ConfigItem("fund_open_account_doc_details",
                    "", 0,
                    0));// 开通开放式基金账户文档阅读确认信息

		configEntries.put("terminal_way",
		        new ConfigItem("terminal_way",
		                null, 0,
		                0));// 提交交易终端({"mac_address":mac,"imei"：imei,"ip_address":ip})
		configEntries.put("ttlc_agreement_url",
		        new ConfigItem("ttlc_agreement_url",
		                null, 0,
		                0));

		configEntries.put("xyr_agreement_url",
		        new ConfigItem("xyr_agreement_url",
		                null, 0,
		                0));

		configEntries.put("kyr_agreement_url",
		        new ConfigItem("kyr_agreement_url",
		                null, 0,
		                0));

		// 代理渠道业务类型协议出处
		configEntries
				.put("url_agency_business_protocol",
						new ConfigItem(
								"url_agency_business_protocol",
								null,
								0, 0));
		// 代理渠道风险协议
		configEntries.put("url_agency_risk", new ConfigItem(
		        "url_agency_risk",
		                null, 0,
		                        0));
		// 电子合同协议
		configEntries.put("url_agency_protocol",
            new ConfigItem("url_agency_protocol",
                    null, 0,
                    0));
		// 多银行转账银行选择页是否显示历史银行列表
		configEntries
				.put("multibank_transfer_ishistory",
						new ConfigItem(
								"multibank_transfer_ishistory",
								"false",
								0, 0));

		//交易历史查询是查当天还是 现在往前的一年
		configEntries.put("trade_history_query_time_type",
		        new ConfigItem("trade_history_query_time_type",
		                "0", 0,
		                0));

		//开户地址
		configEntries.put("trade_open_account_url_normal",
		        new ConfigItem("trade_open_account_url_normal",
		                "", 0,
		                0));
		//第三方开户地址
		configEntries.put("trade_open_account_url_third",
		        new ConfigItem("trade_open_account_url_third",
		                "", 0,
		                0));
		//数据库名
		configEntries.put("trade_schema_name",
		        new ConfigItem("trade_schema_name",
		                "", 0,
		                0));
		//现金理财-开户协议内容
		configEntries.put("cash_register_protocol_content",
		        new ConfigItem("cash_register_protocol_content",
		                "", 0,
		                0));

		configEntries.put("etf_available_redemption_entrust_prop",
		        new ConfigItem("etf_available_redemption_entrust_prop",
		                "N", 0,
		                0));
		// ETC申赎合同交易模式
		configEntries
		        .put("trade_etc_contract_sign_type",
		                new ConfigItem(
		                        "trade_etc_contract_sign_type",
		                        "0",
		                        0, 0));

		configEntries.put("otc_service_products",
				new ConfigItem(
                        "otc_service_products",
                        "tg0002-2,tg0001-2,tg0005-2,tg0004-1,tg0003-1,tg0006-2,tg0007-2,tg0009-1",
                        0, 0));

		// 登录处是否开启多个股东代码查询股东代码
		configEntries
				.put("trade_dbw_one_stockaccount",
				        new ConfigItem(
										"trade_dbw_one_stockaccount",
										"0",
										0, 0));

		// 现金理财产品类型
		configEntries
		        .put("trade_cash_product_type",
		                new ConfigItem(
		                                 "trade_cash_product_type",
		                                 "0",
		                                 0, 0));

		//交易通道配置
		configEntries
		        .put("trade_otc_aisle",
		                new ConfigItem(
		                                 "trade_otc_aisle",
		                                 "adapter",
		                                 0, 0));

		//默认交易界面
		configEntries
		        .put("hs_setting_default_trade_type",
		                new ConfigItem(
		                        "hs_setting_default_trade_type",
		                        "1",
		                        0, 0));

		//风险等级名称对应关系
		configEntries
        .put("risk_level_name_relationship",
                new ConfigItem(
                        "risk_level_name_relationship",
                        "0=\u4fdd\u5b88\u578b;1=\u76f8\u5bf9\u4fdd\u5b88\u578b;2=\u7a33\u5065\u578b;3=\u76f8\u5bf9\u79ef\u6781\u578b;4=\u79ef\u6781\u578b",
                        0, 0));
		//风险测评问卷
		configEntries
		        .put("risk_test_questions",
		                new ConfigItem(
		                        "risk_test_questions",
		                        "",
		                        0, 0));

		configEntries
        .put("trade_default_tab_page",
                new ConfigItem(
                        "trade_default_tab_page",
                        "0",
                        0, 0));

		configEntries.put("margin_guarantee_submit", new ConfigItem(
				"margin_guarantee_submit",
				Integer.toString(0), 0,
				0));// 是否支持担保品分析提交 1 支持，0不支持
		configEntries.put("margin_guarantee_back", new ConfigItem(
				"margin_guarantee_back",
				Integer.toString(0), 0,
				0));// 是否支持担保品划转 1 支持，0不支持
		configEntries.put("margin_moneydebit_detail",
				new ConfigItem("margin_moneydebit_detail",
						Integer.toString(0), 0,
						0));// 是否需要明细查询 1 需要，0不需要
		configEntries.put("margin_stockdebit_detail",
				new ConfigItem("margin_stockdebit_detail",
						Integer.toString(0), 0,
						0));// 是否维护负债标的券 1 维护，0不维护
		configEntries.put("margin_money_pay_back_way",
				new ConfigItem("margin_money_pay_back_way",
						"0,0,0,0", 0,
						0));// 到账方式选项

		configEntries.put("fund_new_rule", new ConfigItem(
				"fund_new_rule",
				Integer.toString(0), 0,
				0));// 开放式基金新规 新规状态
		configEntries.put("bond_repo_circuit", new ConfigItem(
				"bond_repo_circuit",
				"0", 0,
				0));// 债券质押式回购每日累计交易量(融资方累计交易量) 融资/融券

		configEntries.put("trade_margin_debt_code_query", new ConfigItem(
		        "trade_margin_debt_code_query",
		        "0", 0,
		        0));//  创新融资可划入负债证券标的及上限

		configEntries.put("trade_net_vote_type", new ConfigItem(
		        "trade_net_vote_type",
		        "0", 0,
		        0));// 网络投票显示方式

		configEntries.put("trade_hold_to_histroy_deal", new ConfigItem(
		        "trade_hold_to_histroy_deal",
		        "0", 0,
		        0));// 持仓查询显示成交查询

		configEntries.put("trade_thirdmarket_entrust_show_quote_type", new ConfigItem(
		        "trade_thirdmarket_entrust_show_quote_type",
		        "0", 0,
		        0));// 股转普通股票委托显示行情

		configEntries.put("trade_repurchase_repair_query_type", new ConfigItem(
		        "trade_repurchase_repair_query_type",
		        "0", 0,
		        0));// 购回、补回套入套出方向是否查询

		configEntries.put("trade_net_vote_router_system_id", new ConfigItem(
		        "trade_net_vote_router_system_id",
		        "9", 0,
		        0));// 网络投票路由系统代码

		// Replaces the counter_type item registered near the top with default "", so lookups see
		// "1" unless a file or store overrides it.
		configEntries.put("counter_type", new ConfigItem(
        "counter_type",
        "1", 0,
        0));// 柜台类型

		// One of the multiLineKeys, so carriage returns and line feeds are removed from this value
		// when it is loaded or read.
		configEntries.put("sort_market", new ConfigItem(
				"sort_market",
				"\u6caa\u6df1A\u80a1-0x1301,\u521b\u4e1a\u677f-0x120d,\u4e2d\u5c0f\u677f-0x1206,\u4e0a\u8bc1\u6307\u6570-0x1100,\u4e0a\u8bc1B\u80a1-0x1102,\u4e0a\u8bc1\u503a\u5238-0x1103,\u4e0a\u8bc1\u57fa\u91d1-0x1104,\u4e0a\u8bc1ETF-0x1109,\u4e0a\u8bc1\u5176\u4ed6-0x110f,\u6df1\u8bc1\u6307\u6570-0x1200,\u6df1\u8bc1B\u80a1-0x1202,\u6df1\u8bc1\u503a\u5238-0x1203,\u6df1\u8bc1\u57fa\u91d1-0x1204,LOF\u57fa\u91d1-0x1208,\u6df1\u8bc1ETF-0x1209,\u6df1\u8bc1\u5176\u4ed6-0x120f",
				0, 1));// 股市排序的市场区域类型ID
		configEntries
				.put("futures_market", new ConfigItem(
						"futures_market",
						"\u80a1\u6307\u671f\u8d27:\u80a1\u6307\u671f\u8d27-0x4501,\u56fd\u503a\u671f\u8d27-0x4504#\u4e0a\u6d77:\u4e0a\u6d77\u5e02\u573a-0x4200,\u4e0a\u6d77\u91d1\u5c5e-0x4201,\u4e0a\u6d77\u6a61\u80f6-0x4202,\u4e0a\u6d77\u80fd\u6e90-0x4203,\u87ba\u7eb9\u94a2-0x4204,\u4e0a\u6d77\u9ec4\u91d1-0x4205,\u94c5\u671f\u8d27-0x4206,\u767d\u94f6\u671f\u8d27-0x4207,\u4e0a\u6d77\u5176\u4ed6-0x420f#\u5927\u8fde:\u5927\u8fde\u5e02\u573a-0x4100,\u5927\u8fde\u8c46\u7c7b-0x4101,\u5927\u8fde\u7389\u7c73-0x4102,\u5927\u8fde\u8c46\u6cb9-0x4106,\u805a\u4e59\u70ef-0x4107,\u68d5\u6988\u6cb9-0x4108,\u805a\u6c2f\u4e59\u70ef-0x4109,\u7126\u70ad-0x410b#\u90d1\u5dde:\u90d1\u5dde\u5e02\u573a-0x4300,\u90d1\u5dde\u5c0f\u9ea6-0x4301,\u90d1\u5dde\u68c9\u82b1-0x4302,\u90d1\u5dde\u767d\u7cd6-0x4303,PTA-0x4304,\u83dc\u7c7d\u6cb9-0x4305,\u65e9\u7c7c\u7a3b-0x4306,\u7532\u9187-0x4307,\u65b0\u9ea6-0x4308",
						0, 1));// 期货市场类型ID
		configEntries.put("hk_market", new ConfigItem(
				"hk_market",
				"\u6e2f\u6307-0x2300,\u4e3b\u677f-0x2103,\u521b\u4e1a\u677f-0x2200,A/H\u5bf9\u7167-0x0001,\u503a\u5238-0x2101,\u80a1\u7968-0x2103,\u4fe1\u6258-0x2104,Warrant-0x2105,ETS-0x2500,NTSD-0x2400",
				0, 1));// 港股市场
		configEntries.put("dde_market_type", new ConfigItem(
				"dde_market_type",
				"\u81ea\u9009\u80a1-0x00,\u6caa\u6df1A\u80a1-0x1301,\u4e0a\u8bc1A\u80a1-0x1101,\u6df1\u8bc1A\u80a1-0x1201,\u521b\u4e1a\u677f-0x120d,\u4e2d\u5c0f\u677f-0x1206",
				0, 1));// dde列表股票类型ID
		configEntries.put("block_market_type", new ConfigItem(
				"block_market_type",
				"\u5730\u57df\u677f\u5757-0xa501,\u6982\u5ff5\u677f\u5757-0xa502,\u8bc1\u76d1\u4f1a\u884c\u4e1a\u677f\u5757-0xa503,\u884c\u4e1a\u677f\u5757-0xa504,\u6307\u6570\u677f\u5757-0xa505",
				0, 1));// 板块类型ID
		configEntries.put("exit_market_type", new ConfigItem(
				"exit_market_type",
				"\u4e0a\u8bc1\u9000\u5e02-\u4e0a\u8bc1\u9000\u5e02\u6574\u7406\u677f,\u4e0a\u8bc1\u98ce\u9669-\u4e0a\u8bc1\u98ce\u9669\u8b66\u793a\u677f,\u6df1\u8bc1\u9000\u5e02-\u6df1\u8bc1\u9000\u5e02\u6574\u7406\u677f",
				0, 1));// 退市整理类型ID
		configEntries.put("foreign_exchange_data_source",
				new ConfigItem("foreign_exchange_data_source",
						Integer.toString(0),
						0, 1));// 外汇期货分笔图的数据源
		configEntries.put("outer_disc_futures_data_source",
				new ConfigItem("outer_disc_futures_data_source",
						Integer.toString(1),
						0, 1));// 外盘期货分笔图的数据源(外汇期货/全球行情标志位区分)

		configEntries.put("szmarket_contain_sanban", new ConfigItem(
				"szmarket_contain_sanban",
				"false", 0,
				1));// 沪深A股行情是否包含三板
		configEntries.put("share_transfer_market", new ConfigItem(
		        "share_transfer_market",
		        "\u534f\u8bae\u8f6c\u8ba9-0x1C05,\u505a\u5e02\u8f6c\u8ba9-0x1C06,\u4e24\u7f51\u53ca\u9000\u5e02-0x1C07,\u5176\u5b83\u8f6c\u8ba9\u65b9\u5f0f-0x1C0F",
		        0, 1)); // 行情中股转下的二级市场

		configEntries.put("share_transfer_layer_index", new ConfigItem(
		        "share_transfer_layer_index",
		        "3", 0,
		        1)); // 行情中转让类型和证券分层的索引

		configEntries.put("web_url_home", new ConfigItem(
				"web_url_home",
				"file:///android_asset/www/fzzq/ANDROID/index/index.html", 0,
				0));//首页URL
		configEntries.put("web_url_info", new ConfigItem(
				"web_url_info",
				"file:///android_asset/www/fzzq/ANDROID/info/index.html", 0,
				0));//资讯URL
		configEntries.put("information_source_url", new ConfigItem(
		        "information_source_url",
		        "f10_url=http://192.168.44.160/trade_web/stock/stocks_business_app.html?stock_code={full_stock_code}&prod=tzyjhtml5&chnl=html5app&user_impType={app_type}&openid={openid},stock_info_url=http://192.168.44.160/trade_web/stock/news_app.html?stock_code={full_stock_code}&prod=tzyjhtml5&chnl=html5app&user_impType={app_type}&openid={openid},capital_url=http://192.168.44.160/trade_web/stock/capital_pie_chart_app.html?stock_code={full_stock_code}&prod=tzyjhtml5&chnl=html5app&user_impType={app_type}&openid={openid}",
		        0, 0));//资讯url信息源
		configEntries.put("show_type_home", new ConfigItem(
				"show_type_home",
				"0", 0,
				0));//资讯中首页的显示类型
		configEntries.put("show_type_info", new ConfigItem(
				"show_type_info",
				"0", 0,
				0));//资讯中资讯的显示类型
		configEntries.put("web_server_addrs", new ConfigItem(
				"web_server_addrs",
				"http://203.0.113.20:11351/Info_Center", 0,
				0));//网页接口请求地址
		configEntries.put("web_evaluation_url", new ConfigItem(
		        "web_evaluation_url",
		        "", 0,
		        0));//web评价中心链接地址
		configEntries.put("advertisement_web", new ConfigItem(
		        "advertisement_web",
		        "", 0,
		        0));//web广告业务
		configEntries.put("app_type", new ConfigItem(
        "app_type",
        "tzyj", 0,
        0));//app类型

		configEntries.put("setting_tradesite_show", new ConfigItem(
		        "setting_tradesite_show",
		        "false", 0,
		        0));//交易显示自定义地址

		configEntries.put("setting_quotesite_show", new ConfigItem(
		        "setting_quotesite_show",
		        "false", 0,
		        0));//行情显示自定义地址

		configEntries.put("special_block_sh_s", new ConfigItem(
		        "special_block_sh_s",
		        "\u7b7e\u7f72\u534f\u8bae\u8bf7\u70b9 \u201c\u786e\u5b9a\u201d\uff0c\u4e0d\u7b7e\u8bf7\u70b9\u201c\u53d6\u6d88\u201d\u3002",
		        0, 0));

		configEntries.put("special_block_sh_z", new ConfigItem(
		        "special_block_sh_z",
		        "\u7b7e\u7f72\u534f\u8bae\u8bf7\u70b9 \u201c\u786e\u5b9a\u201d\uff0c\u4e0d\u7b7e\u8bf7\u70b9\u201c\u53d6\u6d88\u201d\u3002",
		        0, 0));

		configEntries.put("special_block_sz_s", new ConfigItem(
		        "special_block_sz_s",
		        "\u7b7e\u7f72\u534f\u8bae\u8bf7\u70b9 \u201c\u786e\u5b9a\u201d\uff0c\u4e0d\u7b7e\u8bf7\u70b9\u201c\u53d6\u6d88\u201d\u3002",
		        0, 0));

		configEntries.put("special_block_sz_z", new ConfigItem(
		        "special_block_sz_z",
		        "\u7b7e\u7f72\u534f\u8bae\u8bf7\u70b9 \u201c\u786e\u5b9a\u201d\uff0c\u4e0d\u7b7e\u8bf7\u70b9\u201c\u53d6\u6d88\u201d\u3002",
		        0, 0));

		configEntries.put("margin_credit_debt_ishistory", new ConfigItem(
		        "margin_credit_debt_ishistory",
		        "true", 0,
		        0));//融资融券负债查询是否加入历史功能

		configEntries.put("margin_finish_contract_ishistory", new ConfigItem(
				"margin_finish_contract_ishistory",
				"false", 0,
				0));//融资融券已平仓查询是否查询历史

		configEntries.put("quote_init_date", new ConfigItem(
				"quote_init_date",
				null, 0, 0));

		configEntries.put("quote_init_data", new ConfigItem(
		        "quote_init_data",
		        null, 0,
		        0));//行情初始化数据

		// Listed in getTimeout, so the default "600" seconds becomes 600000.
		configEntries.put("dtk_heartbeart_time", new ConfigItem(
		        "dtk_heartbeart_time",
		        "600", 0,
		        0));//心跳时长（秒）

		configEntries.put("file_golden_idea", new ConfigItem(
		        "file_golden_idea",
		        null, 0,
		        0)); // 第三方开通信用账户协议
		configEntries.put("margin_rate_charge", new ConfigItem(
		        "margin_rate_charge",
		        "true", 0,
		        0));//融资买入是否收取利率

		configEntries.put("hk_aisle_trade_overnight_increase_enable",
				new ConfigItem(
						"hk_aisle_trade_overnight_increase_enable",
						"false",
						0, 0));

		configEntries.put("product_fund_type", new ConfigItem(
				"product_fund_type",
				"\u80a1\u7968\u578b-3,\u503a\u5238\u578b-6,\u8d27\u5e01\u578b-5,\u6df7\u5408\u578b-4,", 0,
				1));// 基金产品类型

		configEntries.put("product_finance_type", new ConfigItem(
				"product_finance_type",
				"\u5c0f\u96c6\u5408-1,\u5927\u96c6\u5408-2,\u4e13\u9879\u8ba1\u5212-3,\u5b9a\u5411\u7406\u8d22-4,\u62a5\u4ef7\u56de\u8d2d-5,",
				0, 1));// 理财产品类型

		// handleResponse refreshes the home file only when this key has a non-empty value in the
		// database.
		configEntries.put("url_cpsc_home_file", new ConfigItem(
           	 "url_cpsc_home_file", null,
           	 0, 0));// 首页接口文件列表

		configEntries.put("products_mall_mode", new ConfigItem(
				"products_mall_mode", "1:\u9f99\u70b9\u91d1",
				0, 0));// 产品超市模式

		configEntries.put("url_qyh_shbank_fund", new ConfigItem(
				"url_qyh_shbank_fund", null,
				0, 0));// 基金产品和基金开户下载地址

		configEntries.put("app_url_shbank", new ConfigItem(
				"app_url_shbank", null,
				0, 0));

		//软键盘
		configEntries.put("softkeyboard_type", new ConfigItem(
				"softkeyboard_type", "0|1",
				0, 0));// 点阵软键盘样式

		configEntries.put("dtk_log_packet_debug",
				new ConfigItem(
						"dtk_log_packet_debug",
						"false", 0,
						0));// 协议包日志调试开关

		configEntries.put("trade_thirdmarket_quote_search",
		        new ConfigItem(
		                        "trade_thirdmarket_quote_search",
		                        "0",
											0, 0));//"委托界面行情点击"类型

		configEntries.put("need_system_keyboard",
				new ConfigItem(
						"need_system_keyboard",
						"false",
						0, 0)); //是否要系统键盘

		//行情多窗口
		configEntries.put("key_is_show_quote_cross_screen",
				new ConfigItem(
						"key_is_show_quote_cross_screen",
						"false",
						0, 1)); //是否开启横竖屏功能

		configEntries.put("host_white_address",
				new ConfigItem(
						"host_white_address",
						"",
						0, 0)); //设置 dns免解析地址

		// Values from the bundled winner_config file override the built-in defaults; a load
		// failure is printed and leaves the properties empty, so the built-in defaults stay.
		Properties mProperty = new Properties();
		try {
			in = ResourceUtils.openRaw(context, R.raw.winner_config);
			// Properties.load reads the stream as ISO 8859-1, which the re-decoding below undoes
			// for UTF-8 content.
			mProperty.load(in);
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			// Closed whether or not loading succeeded; a close failure is only printed.
			if(in != null){
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		Enumeration<Object> rawKeys = mProperty.keys();
		while (rawKeys.hasMoreElements()) {
			Object key = rawKeys.nextElement();
			// Properties keys that are not registered settings are ignored.
			if (configEntries.containsKey(key)) {
				try {
					// The ISO 8859-1 bytes are turned back into the original bytes and decoded as
					// UTF-8, so multi-byte text in the file comes out correctly.
					String value = new String(mProperty
							.getProperty(key.toString().trim()).getBytes(
									"ISO8859-1"), "UTF-8");
					// Only the default is replaced and the value is trimmed; values from the
					// stores loaded afterwards still take precedence.
					configEntries.get(key).setDefaultValue(value.trim());
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
		}
		try {
			// Any exception, including a missing permission, is swallowed here, so initialisation
			// continues without a device id.
			String deviceid = ((TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE))
					.getDeviceId();
			if (deviceid != null && deviceid.length() > 0)
				configEntries.get("phone_imei").setDefaultValue(deviceid);
		} catch (Exception e) {
		}

		// Joins the string forms of site_un, site_cm and site_ct with commas, adding a comma only
		// once text is present; parts rendering as "A", "", "C" give "A,C".
		String currentSite = "";

		if (configEntries.get("site_un").toString() != null)
			currentSite = currentSite
					+ configEntries.get("site_un").toString();
		if (configEntries.get("site_cm").toString() != null) {
			if (currentSite.length() > 0)
				currentSite = currentSite
						+ ","
						+ configEntries.get("site_cm")
								.toString();
			else
				currentSite = currentSite
						+ configEntries.get("site_cm")
								.toString();
		}
		if (configEntries.get("site_ct").toString() != null) {
			if (currentSite.length() > 0)
				currentSite = currentSite
						+ ","
						+ configEntries.get("site_ct")
								.toString();
			else
				currentSite = currentSite
						+ configEntries.get("site_ct")
								.toString();
		}

		// Stored in the private runtime_config preferences as site_current and committed
		// synchronously before the stored values are loaded.
		SharedPreferences settings = context.getSharedPreferences(
				"runtime_config", 0);
		SharedPreferences.Editor config = settings.edit();
		config.putString("site_current", currentSite);
		config.commit();

		// Order matters: preferences, then database, then LocalStore, so the last source holding a
		// key wins.
		loadStoredValues();
		loadExtraValues();
	}

	/**
	 * 保存所有配置参数
	 */
	public final void persistAll() {
		// Writes every item with a non-null saved value back to its store, using the same
		// storage-type and persist-flag rules as setValue.
		AccountDbHelper db = AccountDbHelper.getInstance(context);
		PrefStore prefs = PrefStore.getInstance(context);
		LocalStore store = LocalStore.getInstance();
		for (ConfigItem item : configEntries.values()) {
			// Items whose saved value is null are skipped entirely, so whatever those stores hold
			// for them is kept.
			if (item.getSavedValue() != null) {
				if (item.getStorageType() == 0)
					ConfigManager.saveSimpleRecord(db, item.getKey(),
							item.getSavedValue(), "");
				else if (item.getStorageType() == 1)
					prefs.put(item.getKey(), item.getSavedValue());
				if (item.getPersistFlag() == 1)
					store.put(item.getKey(), item.getSavedValue());
			}
		}
		// LocalStore is saved once after the loop instead of once per item as setValue does.
		store.save();
	}

	// The screens read and write config values under these names too.

	public final String getString(String key) {
		// Alias of getValue, with the same null result and line-break stripping.
		return getValue(key);
	}

	public final String getConfig(String key) {
		// Alias of getValue.
		return getValue(key);
	}

	public final String get(String key) {
		// Alias of getValue.
		return getValue(key);
	}

	/** The value as a number, 0 when it is not one. */
	public final int getInt(String key) {
		// Reads through getValue, so a multi-line key is stripped before parsing, and an unknown
		// key or null value gives 0.
		return StringUtils.parseInt(getValue(key), 0);
	}

	public final void put(String key, String value) {
		// Alias of setValue, with the same silent skip for unregistered keys.
		setValue(key, value);
	}

	/**
	 * 获取参数项目的boolean值
	 */
	public final boolean getBoolean(String key) {
		// Reads the item directly, so the key must be registered and have a current value;
		// Boolean.parseBoolean yields true only for "true" in any letter case, so "1" or "yes"
		// give false.
		String value = configEntries.get(key)
				.getCurrentValue().trim();
		if (value == null)
			return false;
		return Boolean.parseBoolean(value);
	}

	// 清除本地保存的配置
	public final void clearCaches() {
		// Clears the account database and PrefStore but leaves LocalStore and the in-memory items
		// untouched, then sets the runtime cache flag use_macs_mystocks to "true".
		AccountDbHelper.getInstance(context).clearAll();
		PrefStore.getInstance(context).clear();
		WinnerApplication.getInstance().getRuntimeCache().putCache("use_macs_mystocks", "true");
	}
}
