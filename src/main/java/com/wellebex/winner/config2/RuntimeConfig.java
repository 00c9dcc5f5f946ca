/*
 * Holds the app's runtime settings as named ConfigItem entries in an in-memory map and mirrors
 * them to the private "runtime_config" SharedPreferences file. initDefaults must run first. It
 * registers every known key with a built-in default, overlays defaults from the bundled
 * winner_config properties, then applies stored preference values and rebuilds the browsing
 * history. The watchlist is one comma-separated "market-code" string under "my_stocks". Each edit
 * rewrites it through setValue, raises "mystock_change_jug" and re-parses it into the cached
 * SecurityKey list. getValue and getBoolean give null or false for unregistered keys, and setValue
 * drops writes to them.
 */
package com.wellebex.winner.config2;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.client.LabelSet;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.config.item.ConfigItem;
import com.wellebex.winner.config.ConfigManager;
import com.wellebex.winner.crash.ResourceUtils;
import com.wellebex.winner.crash.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;

public final class RuntimeConfig {

	/**
	 * The application context, used here to open the preferences file, reach the telephony service
	 * and read display metrics.
	 */
	private Context context;

	/**
	 * Keyed by setting name and filled only by initDefaults, so every lookup misses until that has
	 * run.
	 */
	private HashMap<String, ConfigItem> configItems = new HashMap<String, ConfigItem>();

	private ConfigManager settings;

	/**
	 * Recently viewed entries as "type-name" strings, oldest first; addHistoryStock caps them at
	 * 20, and saveHistoryStocks is the only step that writes them back to "histroy_stocks".
	 */
	private ArrayList<String> historyStocks = new ArrayList<String>();
	/**
	 * Parsed copy of the "my_stocks" string, rebuilt from scratch by each loadMyStocks call.
	 */
	private ArrayList<SecurityKey> myStocks = new ArrayList<SecurityKey>();

	public RuntimeConfig(WinnerApplication application) {
		context = application;
		settings = application.getConfigStore();
	}

	/**
	 * Reads the application's cache and config stores rather than this object. When "is_registed"
	 * is anything but exactly "true" (including missing), the "perfect_user_info" boolean decides;
	 * a registered user never needs it.
	 */
	public static boolean needsUserInfo() {
		WinnerApplication application = WinnerApplication.getInstance();
		String registed = application.getCacheStore().getValue("is_registed");
		if (!"true".equals(registed)) {
			return application.getConfigStore().getBoolean(
					"perfect_user_info");
		}
		return false;
	}

	/**
	 * 加载最近浏览历史
	 */
	private void loadHistoryStocks() {
		// Clearing first lets a reload replace the list rather than append duplicates.
		historyStocks.clear();
		String stockStr = getValue("histroy_stocks");
		// The guard keeps an empty value from becoming a single empty entry; "1-600000,2-000001"
		// yields two entries in stored order.
		if (stockStr != null && !stockStr.equals("")) {
			String[] stks = stockStr.split(",");
			for (int i = 0; i < stks.length; i++) {
				historyStocks.add(stks[i]);
			}
		}
	}

	/**
	 * 加载先前保存的配置信息
	 */
	private void loadSavedValues() {
		// Mode 0 is Context.MODE_PRIVATE. Stored keys with no registered item are skipped. Values
		// go straight to the items, so they override defaults without being written back.
		SharedPreferences prefs = context.getSharedPreferences("runtime_config", 0);
		Set<String> ck = prefs.getAll().keySet();
		Iterator<String> i = ck.iterator();
		while (i.hasNext()) {
			String k = i.next();
			if (configItems.containsKey(k)) {
				String value = prefs.getString(k, null);
				if (value != null) {
					configItems.get(k).setValue(value);
				}
			}
		}
	}

	/**
	 * 加载自选股, 混合成 SecurityKey 对象
	 */
	private void loadMyStocks() {
		// Each entry splits on '-' into market then code, e.g. "1-600000" becomes
		// SecurityKey("600000", (short) 1). An entry that fails to parse, including the single
		// empty entry an empty string gives, is logged and skipped.
		myStocks.clear();
		String value = getValue("my_stocks");
		String[] stocks = value.split(",");
		for (int i = 0; i < stocks.length; i++) {
			String[] temp = stocks[i].split("-");
			try {
				myStocks.add(new SecurityKey(temp[1], Integer.valueOf(temp[0]).shortValue()));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 清空历史浏览记录
	 */
	public final void clearHistoryStocks() {
		if (historyStocks == null || historyStocks.size() == 0) {
			return;
		}
		historyStocks.clear();
	}

	/**
	 * 添加历史浏览记录，最多保存20条。
	 * @param s
	 */
	public final void addHistoryStock(StockPosition s) {
		// An entry already present is removed and re-added, so it moves to the end instead of
		// being duplicated. Past 20 entries the oldest, at index 0, is dropped, so the newest is
		// always last.
		String val = s.getProductType() + "-" + s.getProductName();
		if (historyStocks.contains(val)) {
			historyStocks.remove(val);
		}
		historyStocks.add(val);
		if (historyStocks.size() > 20) {
			historyStocks.remove(0);
		}
	}

	/**
	 * 设置值
	 * @param key
	 * @param value
	 */
	public final void setValue(String key, String value) {
		// Null or unregistered keys change nothing. Only an item whose save mode is 1 is written
		// through, and commit() writes synchronously. Other items stay in memory only, since
		// saveAllValues skips them as well.
		if (key != null && configItems.containsKey(key)) {
			ConfigItem item = configItems.get(key);
			item.setValue(value);
			int status = item.getSaveMode();
			if (status == 1) {
				SharedPreferences prefs = context.getSharedPreferences("runtime_config", 0);
				SharedPreferences.Editor editor = prefs.edit();
				editor.putString(key, value);
				editor.commit();
			}
		}
	}

	/**
	 * 设置自选股列表
	 * @param stocks
	 */
	public final void setMyStocks(ArrayList<SecurityKey> stocks) {
		// Replaces only the cached list; "my_stocks" is untouched, so the next loadMyStocks, e.g.
		// via getMyStocks, overwrites it.
		myStocks = stocks;
	}

	/**
	 * 保存自选股
	 * @param stockList
	 */
	public final void saveMyStocks(List<StockPosition> stockList) {
		String localValue = getValue("my_stocks"); // 本地原有自选股

		String enc = "";
		// Joins positions as "type-name" with commas and no trailing comma, e.g. (1, "600000") and
		// (2, "000001") give "1-600000,2-000001"; an empty list gives "". The cached list is not
		// reloaded here.
		for (int i = 0; i < stockList.size(); i++) {
			if (i == stockList.size() - 1) {
				enc = enc + stockList.get(i).getProductType()
						+ "-" + stockList.get(i).getProductName();
			} else {
				enc = enc + stockList.get(i).getProductType()
						+ "-" + stockList.get(i).getProductName() + ",";
			}
		}

		// 更新本地缓存
		setValue("my_stocks", enc);

		// 标记自选股已变更
		setValue("mystock_change_jug", "true");
	}

	/**
	 * 置顶自选股
	 * @param position
	 * @return
	 */
	public final boolean moveStockToTop(int position) {
		// Splits the stored string, moves the entry at position to the front and rejoins. Position
		// 2 of "1-600000,2-000001,1-600036" gives "1-600036,1-600000,2-000001". A position outside
		// the entries throws ArrayIndexOutOfBoundsException; otherwise the result is always true.
		String s = getValue("my_stocks");
		String[] myStocks = s.split(",");
		String temp = myStocks[position];
		List<String> list = new ArrayList<String>();
		for (int i = 0; i < myStocks.length; i++) {
			list.add(myStocks[i]);
		}
		list.remove(position);
		list.add(0, temp);
		String value = "";
		for (int i = 0; i < list.size(); i++) {
			value += list.get(i) + ",";
		}
		// Drops the trailing comma the joining loop leaves.
		setValue("my_stocks", value.substring(0, value.length() - 1));
		setValue("mystock_change_jug", "true");
		loadMyStocks();
		return true;
	}

	/**
	 * 添加一支自选股
	 * @param nsd
	 * @return
	 */
	public final boolean addMyStock(SecurityKey nsd) {
		boolean b = false;
		if (nsd != null) {
			b = true;
			// Removing any existing copy first means re-adding a stock moves it to the end rather
			// than listing it twice.
			removeMyStock(nsd);
			String value = getValue("my_stocks");
			Log.e("add", "before--"+value);
			// A value of length 0 or 1 is treated as empty and replaced outright. Otherwise
			// trailing commas are trimmed before appending, so "1-600000," plus market 2, code
			// "000001" gives "1-600000,2-000001".
			if (value.length() > 1) {
				while(value.endsWith(",")){
					value = value.substring(0, value.length() - 1);
				}
				value = value + "," + nsd.getMarket() + "-" + nsd.getCode();
			} else {
				value = nsd.getMarket() + "-" + nsd.getCode();
			}
			Log.e("add", "after--"+value);
			// 更新本地
			setValue("my_stocks", value); 

			// 标记自选股已变更
			setValue("mystock_change_jug", "true");
			loadMyStocks();
		}
		return b;
	}

	/**
	 * 根据 stockCode 删除一支自选股
	 * @param code
	 * @return
	 */
	public final boolean removeStockByCode(String code) {
		String value = getValue("my_stocks");
		// Matches only a whole "market-code" entry, as getStockCodes gives it.
		int i = ("," + value + ",").indexOf("," + code + ",");
		if (i != -1) {
			// ls and ns bound the matched entry by the commas around it; the removed span includes
			// the preceding comma, or the following one when the entry is first, e.g. removing
			// "1-600000" from "1-600000,2-000001" leaves "2-000001".
			int ls = value.lastIndexOf(",", i);
			int ns = value.indexOf(",", i);
			String encodeValue = "";

			if (ls != -1)
				encodeValue = encodeValue + value.substring(0, ls);
			if (ns != -1)
				encodeValue = encodeValue + value.substring(ls == -1 ? ns + 1 : ns);

			// Drops the first cached key with that code; loadMyStocks below then rebuilds the
			// whole cache from the updated string anyway.
			for (int j = 0; j < myStocks.size(); j++) {
				if (myStocks.get(j).getCode().equals(code)) {
					myStocks.remove(j);
					break;
				}
			}

			setValue("my_stocks", encodeValue);

			// 标记自选股已变更
			setValue("mystock_change_jug", "true");
			loadMyStocks();
			return true;
		}
		return i != -1;
	}

	/**
	 * 根据 key 取值
	 * @param key
	 * @return
	 */
	public final String getValue(String key) {
		// Returns whatever the registered item reports, or null when no item is registered under
		// that key.
		ConfigItem item = configItems.get(key);
		if (item != null) {
			return item.getValue();
		} else
			return null;
	}

	// The screens read and write these values under these names too.

	public final String get(String key) {
		return getValue(key);
	}

	public final void put(String key, String value) {
		setValue(key, value);
	}

	public final void putCache(String key, String value) {
		setValue(key, value);
	}

	public final boolean hasTelephone() {
		// True when "user_telephone" is non-empty by StringUtils.isEmpty.
		return !StringUtils.isEmpty(getUserTelephone());
	}

	public final String getStationInfo() {
		return getUserTelephone();
	}

	public final String[] getStockCodes() {
		return getMyStockCodes();
	}

	/**
	 * 清空保存的信息
	 */
	public final void clearAllValues() {
		// Nulls every registered item in memory and wipes the entire preferences file, including
		// keys no item claims. Registrations remain, so later setValue calls still work.
		SharedPreferences prefs = context.getSharedPreferences("runtime_config", 0);
		Set<String> keySet = configItems.keySet();
		Iterator<String> it = keySet.iterator();

		while (it.hasNext()) {
			String key = it.next();
			configItems.get(key).setValue(null);
		}

		SharedPreferences.Editor editor = prefs.edit();
		editor.clear();
		editor.commit();
	}

	/**
	 * 删除一支自选股
	 * @param nsd
	 * @return
	 */
	public final boolean removeMyStock(SecurityKey nsd) {
		boolean b = false;
		String value = getValue("my_stocks");
		String entry = StringUtils.toStockString(nsd);
		// Same whole-entry match and comma splicing as removeStockByCode, using the "market-code"
		// form.
		int i = ("," + value + ",").indexOf("," + entry + ",");
		// An absent entry writes nothing, so the change flag is not raised either.
		if (i == -1) {
			return false;
		} else {
			b = true;
			int ls = value.lastIndexOf(",", i);
			int ns = value.indexOf(",", i);
			String encodeValue = "";

			if (ls != -1)
				encodeValue = encodeValue + value.substring(0, ls);
			if (ns != -1)
				encodeValue = encodeValue + value.substring(ls == -1 ? ns + 1 : ns);

			setValue("my_stocks", encodeValue);

			// 标记自选股已变更
			setValue("mystock_change_jug", "true");
			loadMyStocks();
		}
		return b;
	}

	/**
	 * 获得历史浏览记录
	 * @return
	 */
	public final ArrayList<String> getHistoryStocks() {
		// Returns the live list, so callers' edits are what saveHistoryStocks later writes.
		return historyStocks;
	}

	/**
	 * 判断是否包含了指定的自选股
	 * @param nsd
	 * @return
	 */
	public final boolean containsMyStock(SecurityKey nsd) {
		boolean b = false;
		String value = getValue("my_stocks");
		// Only entries that split into exactly two parts on '-' are compared, verbatim, against
		// the toStockString form of the key.
		if (value.trim().length() != 0) {
			String[] stockArr = value.split(",");
			for (String s : stockArr) {
				String[] temp = s.split("-");
				if (temp.length == 2) {
					if (s.equals(StringUtils.toStockString(nsd))) {
						b = true;
						break;
					}
				}
			}
		}
		return b;
	}

	/**
	 * 取 bool 值
	 * @param key
	 * @return
	 */
	public final boolean getBoolean(String key) {
		ConfigItem item = configItems.get(key);
		// A missing or empty value is false; otherwise Boolean.parseBoolean on the trimmed text
		// makes only "true", in any case, true.
		if (item != null && !StringUtils.isEmpty(item.getValue())) {
			return Boolean.parseBoolean(item.getValue().trim());
		}
		return false;
	}

	/**
	 * 取 int 值, 特殊：如果 key = "trade_timeinterval" 时，则取 X 1000
	 * @param key
	 * @return
	 */
	public final int getInt(String key) {
		// Only "trade_timeinterval" is scaled by 1000, so its default "60" yields 60000; text
		// StringUtils.parseInt cannot read falls back to 0 before scaling.
		int unit = 1;
		if (key.equals("trade_timeinterval")) {
			unit = 1000;
		}
		int value = StringUtils.parseInt(configItems.get(key).getValue().trim(), 0);
		return unit * value;
	}

	public final String getPhoneImei() {
		return getValue("phone_imei");
	}

	/**
	 * 设置自选股
	 * @param stocksValue
	 */
	public final void setMyStockString(String stocksValue) {
		// Replaces the whole watchlist string, flags the change and re-parses the cache.
		setValue("my_stocks", stocksValue);
		setValue("mystock_change_jug", "true");
		loadMyStocks();
	}

	/**
	 * 取所有自选股代码， 返回String数组
	 * @return
	 */
	public final String[] getMyStockCodes() {
		String s = getValue("my_stocks");
		// Null when the key has no value. An empty string splits to a one-element array holding
		// "".
		if (s == null) {
			return null;
		} else {
			return s.split(",");
		}
	}

	/**
	 * 取自选股列表（SecurityKey对像）
	 * @return
	 */
	public final ArrayList<SecurityKey> getMyStockList() {
		String[] stockCodes = getMyStockCodes();
		Log.d("RuntimeConfig", "MyStocks==null : " + (stockCodes == null));

		ArrayList<SecurityKey> stockList = new ArrayList<SecurityKey>();
		// Codes StringUtils.parseSecurityKey turns into null, such as the empty entry of an empty
		// watchlist, are left out.
		for (String code : stockCodes) {
			SecurityKey nsd = StringUtils.parseSecurityKey(code);
			if (nsd != null) {
				stockList.add(nsd);
			}
		}

		return stockList;
	}

	public final String getUserTelephone() {
		return getValue("user_telephone");
	}

	/**
	 * 判断用户是否绑定
	 * @return
	 */
	public final boolean isUserBound() {
		boolean isUserTelephoneExist = false;
		String telephone = getValue("user_telephone");
		String user_cert = getValue("user_cert");
		// Both phone and certificate must be non-null; empty strings still count as bound.
		isUserTelephoneExist = telephone != null;
		return isUserTelephoneExist && user_cert != null;
	}

	/**
	 * 把配置项 存到 configItems 中
	 */
	public final void initDefaults() {
		InputStream in = null;

		// Every key any other method reads or writes must be registered here, because setValue and
		// loadSavedValues ignore unregistered keys.
		configItems.put("site_tcp_list", new ConfigItem("site_tcp_list", null, 0, 1));
		configItems.put("site_ssl_list", new ConfigItem("site_ssl_list", null, 0, 1));
		configItems.put("site_tcp_push_list", new ConfigItem("site_tcp_push_list", null, 0, 1));
		configItems.put("site_market", new ConfigItem("site_market", null, 0, 1));
		configItems.put("site_trade", new ConfigItem("site_trade", null, 0, 1));
		configItems.put("site_is_use_set", new ConfigItem("site_is_use_set", "0", 0, 1));
		configItems.put("site_tcp_set", new ConfigItem("site_tcp_set", null, 0, 1));
		configItems.put("site_ssl_set", new ConfigItem("site_ssl_set", null, 0, 1));

		configItems.put("first_time", new ConfigItem("first_time", "true", 0, 1));
		configItems.put("use_macs_mystocks", new ConfigItem("use_macs_mystocks", "true", 0, 1));
		configItems.put("mystock_change_jug", new ConfigItem("mystock_change_jug", "false", 0, 1));
		configItems.put("mystock_download_suc_flag", new ConfigItem("mystock_download_suc_flag", "false", 0, 1));
		configItems.put("my_stocks", new ConfigItem("my_stocks", "", 0, 1));
		configItems.put("my_accounts", new ConfigItem("my_accounts", null, 0, 1));

		configItems.put("flow_history", new ConfigItem("flow_history", "0", 0, 1));
		configItems.put("flow_reset_time", new ConfigItem("flow_reset_time", "无数据!", 0, 1));

		configItems.put("user_telephone", new ConfigItem("user_telephone", null, 0, 1));
		configItems.put("user_cert", new ConfigItem("user_cert", null, 0, 1));
		configItems.put("is_registed", new ConfigItem("is_registed", null, 0, 1));
		configItems.put("phone_imei", new ConfigItem("phone_imei", "000000000000", 0, 1));

		configItems.put("histroy_stocks", new ConfigItem("histroy_stocks", "", 0, 1));
		configItems.put("network_type", new ConfigItem("network_type", "tcp", 0, 1));

		// 营业部
		configItems.put("site_current", new ConfigItem("site_current", "", 0, 1));
		configItems.put("site_type", new ConfigItem("site_type", "1", 0, 1));
		configItems.put("site_select_show", new ConfigItem("site_select_show", "true", 0, 1));
		configItems.put("my_sale_department", new ConfigItem("my_sale_department", null, 0, 1));

		configItems.put("kline_set_ma1", new ConfigItem("kline_set_ma1", "5", 0, 1));
		configItems.put("kline_set_ma2", new ConfigItem("kline_set_ma2", "10", 0, 1));
		configItems.put("kline_set_ma3", new ConfigItem("kline_set_ma3", "30", 0, 1));
		configItems.put("kline_index_macd1", new ConfigItem("kline_index_macd1", "12", 0, 1));
		configItems.put("kline_index_macd2", new ConfigItem("kline_index_macd2", "26", 0, 1));
		configItems.put("kline_index_macd3", new ConfigItem("kline_index_macd3", "9", 0, 1));
		configItems.put("kline_index_rsi1", new ConfigItem("kline_index_rsi1", "6", 0, 1));
		configItems.put("kline_index_rsi2", new ConfigItem("kline_index_rsi2", "12", 0, 1));
		configItems.put("kline_index_rsi3", new ConfigItem("kline_index_rsi3", "24", 0, 1));
		configItems.put("kline_index_wr1", new ConfigItem("kline_index_wr1", "14", 0, 1));
		configItems.put("kline_index_wr2", new ConfigItem("kline_index_wr2", "28", 0, 1));
		configItems.put("kline_index_kdj1", new ConfigItem("kline_index_kdj1", "9", 0, 1));
		configItems.put("kline_index_kdj2", new ConfigItem("kline_index_kdj2", "3", 0, 1));
		configItems.put("kline_index_kdj3", new ConfigItem("kline_index_kdj3", "3", 0, 1));
		configItems.put("kline_index_psy1", new ConfigItem("kline_index_psy1", "12", 0, 1));
		configItems.put("kline_index_psy2", new ConfigItem("kline_index_psy2", "6", 0, 1));

		// 公用公告推送
		configItems.put("is_common_notice_switch_open", new ConfigItem("is_common_notice_switch_open", "true", 0, 1));
		configItems.put("previous_notice_day", new ConfigItem("previous_notice_day", null, 0, 1));

		configItems.put("key_home_notice_indexs", new ConfigItem("key_home_notice_indexs", "", 0, 1));// 记录哪些的公告条目被点击过

		configItems.put("disable_message_service", new ConfigItem("disable_message_service", "false", 0, 1)); // 禁用推送消息服务

		configItems.put("key_system_text_size", new ConfigItem("key_system_text_size", "", 0, 1)); // 系统字体大小

		// 指标保存值
		configItems.put("kline_index_bias1", new ConfigItem("kline_index_bias1", "6", 0, 1));
		configItems.put("kline_index_bias2", new ConfigItem("kline_index_bias2", "12", 0, 1));
		configItems.put("kline_index_bias3", new ConfigItem("kline_index_bias3", "24", 0, 1));
		configItems.put("kline_index_volhs1", new ConfigItem("kline_index_volhs1", "5", 0, 1));
		configItems.put("kline_index_volhs2", new ConfigItem("kline_index_volhs2", "10", 0, 1));
		configItems.put("kline_index_volhs3", new ConfigItem("kline_index_volhs3", "20", 0, 1));
		configItems.put("kline_index_boll1", new ConfigItem("kline_index_boll1", "26", 0, 1));
		configItems.put("kline_index_boll2", new ConfigItem("kline_index_boll2", "2", 0, 1));
		configItems.put("kline_index_dma1", new ConfigItem("kline_index_dma1", "10", 0, 1));
		configItems.put("kline_index_dma2", new ConfigItem("kline_index_dma2",  "50", 0, 1));
		configItems.put("kline_index_dma3", new ConfigItem("kline_index_dma3",  "10", 0, 1));
		configItems.put("kline_index_vr1", new ConfigItem("kline_index_vr1", "26", 0, 1));
		configItems.put("kline_index_dmi1", new ConfigItem("kline_index_dmi1", "14", 0, 1));
		configItems.put("kline_index_dmi2", new ConfigItem("kline_index_dmi2", "6", 0, 1));
		configItems.put("kline_index_cci1", new ConfigItem("kline_index_cci1", "14", 0, 1));

		// 消息中心 手机号保存值
		configItems.put("messagecenter_bind_mobile", new ConfigItem("messagecenter_bind_mobile", "", 0, 1));

		// 交易 间隔时间保存值
		configItems.put("trade_timeinterval", new ConfigItem("trade_timeinterval", "60", 0, 1));

		configItems.put("key_kline_type", new ConfigItem("key_kline_type", "0", 1, 1)); // K线类型

		// 设置本机手机IMEI值
		try {
			// Any failure while reading the device id is swallowed, such as the SecurityException
			// Android throws without phone-state permission, leaving the built-in default.
			TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			String imei = tm.getDeviceId();
			if (imei != null && imei.length() > 0) {
				configItems.get("phone_imei").setDefaultValue(imei);
			}
		} catch (Exception ignored) {
		}

		// 调用二维码
		configItems.put("last_sacnner_time", new ConfigItem("last_sacnner_time", null, 0, 1));

		configItems.put("trade_available_amount", new ConfigItem("trade_available_amount", null, 0, 1));

		// The properties overlay runs after the IMEI lookup, so a phone_imei entry in the resource
		// takes precedence over the device value.
		Properties properties = new Properties();
		try {
			in = ResourceUtils.openRawResource(context, R.raw.winner_config);
			properties.load(in);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		Enumeration<Object> enumeration = properties.keys();
		while (enumeration.hasMoreElements()) {
			Object keyObject = enumeration.nextElement();
			// Only keys already registered take a default from the resource; unknown property
			// names are ignored.
			if (configItems.containsKey(keyObject)) {
				try {
					// Properties.load decodes bytes as ISO-8859-1. Turning the text back into
					// those bytes and decoding them as UTF-8 recovers UTF-8 text stored in the
					// resource.
					String value = new String(properties.getProperty(keyObject.toString().trim()).getBytes("ISO8859-1"), "UTF-8");
					configItems.get(keyObject).setDefaultValue(value.trim());
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				}
			}
		}

		// Saved values are applied last, so they win over both built-in and resource defaults;
		// history is then parsed from the resulting "histroy_stocks".
		loadSavedValues();
		// 最近浏览
		loadHistoryStocks();
		// Resets the change flag on every initialisation, writing it through when its save mode is
		// 1.
		setValue("mystock_change_jug", "false");
	}

	/**
	 * 保存所有信息
	 */
	public final void saveAllValues() {
		SharedPreferences prefs = context.getSharedPreferences("runtime_config", 0);
		Collection<ConfigItem> values = configItems.values();
		Iterator<ConfigItem> it = values.iterator();
		SharedPreferences.Editor editor = prefs.edit();
		while (it.hasNext()) {
			ConfigItem item = it.next();
			// Writes each save-mode-1 item's raw value in one editor and a single synchronous
			// commit.
			if (item.getSaveMode() == 1) {
				editor.putString(item.getKey(), item.getRawValue());
			}
		}
		editor.commit();
	}

	/**
	 * 保存历史浏览记录
	 */
	public final void saveHistoryStocks() {
		StringBuffer buffer = new StringBuffer();
		int len = historyStocks.size();
		// Joins entries with commas and removes the trailing one, so ["1-600000", "2-000001"]
		// becomes "1-600000,2-000001" and an empty list becomes "".
		for (int i = 0; i < len; i++) {
			buffer.append(historyStocks.get(i));
			buffer.append(",");
		}
		if (buffer.length() > 1) {
			buffer.deleteCharAt(buffer.length() - 1);
		}
		setValue("histroy_stocks", buffer.toString());
	}

	/**
	 * 取历史绑定营业部
	 * @return
	 */
	public final LabelSet getSaleDepartment() {
		LabelSet department = null;
		String value = getValue("my_sale_department");
		// Null when no department was saved.
		if (value != null) {
			department = new LabelSet();
			// Fields are separated by ';' in the order FavoriteCheckListener saves them: name,
			// phone (remark), address (shortName), map code, url (market); a shorter value leaves
			// the later fields unset.
			String[] parts = value.split("\\;");
			try {
				department.name = parts[0];
				department.remark = parts[1];
				department.shortName = parts[2];
				department.code = parts[3];
				department.market = parts[4];
			} catch (Exception ignored) {
			}
		}
		return department;
	}

	/**
	 * 取保存的系统字体大小
	 * @return
	 */
	public final float getTextSize() {
		float f;
		// An empty stored size falls back to the display's scaledDensity; any other value is
		// parsed as a float.
		if ("".equals(getValue("key_system_text_size")))
			f = context.getResources().getDisplayMetrics().scaledDensity;
		else
			f = Float.parseFloat(getValue("key_system_text_size"));
		return f;
	}

	public final ArrayList<SecurityKey> getMyStocks() {
		// Re-parses "my_stocks" on every call, so the result always reflects the stored string.
		loadMyStocks();
		return myStocks;
	}
}
