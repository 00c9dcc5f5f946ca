/*
 * Application object that builds the app-wide stores at start-up and exposes them through a static
 * singleton. onCreate sets the static instance and contexts, then creates the config, module,
 * runtime cache and trade session stores. It also sets up the shared connection manager, measures
 * the screen, and moves two legacy values from the account database into the cache. Many getters
 * return the same few stores under different names. Load flags track when home data is complete,
 * and shutdown persists state before ending the process.
 */
package com.wellebex.winner.application.base;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.support.multidex.MultiDex;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.net.connection.ConnectionManager;
import com.wellebex.sdk.util.TaskExecutor;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.quote.base.items.QuoteMoreItemConfig;
import com.wellebex.winner.application.hsactivity.quote.main.view.QuoteGroup;
import com.wellebex.winner.application.menu.ActivityStack;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.config.AppConfig;
import com.wellebex.winner.config.module.ModuleConfig;
import com.wellebex.winner.config2.RuntimeConfig;
import com.wellebex.winner.config.ConfigManager;
import com.wellebex.winner.trade.menu.TradeFunctionConfig;
import com.wellebex.winner.trade.menu.TradeSessionManager;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.AccountDbHelper;
import com.wellebex.winner.crash.CrashHandler;
import com.wellebex.winner.crash.Logger2;
import com.wellebex.winner.crash.SiteSelector;
import com.wellebex.winner.push.PushManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 赢家移动版应用程序类
 * 
 */
public class WinnerApplication extends com.jalvirex.adf.core.CoreApplication {
	/**
	 * 应用程序上下文
	 */
	public static Context context;

	/**
	 * 主机地址
	 */
	public static String serverHostA = "";
	/**
	 * Both host fields start empty; requestIds queries optional hosts while either is still empty.
	 */
	public static String serverHostB = "";
	public static boolean enabled = true;

	/** The sites in use, shown by the soft keyboard's site info. */
	public static String tradeSite = "";
	public static String quoteSite = "";

	/** The main screen while it is open. */
	public static Activity currentActivity;

	public static Context appContext;

	/**
	 * 屏幕宽度
	 */
	public static int screenWidth = -1;

	/**
	 * 屏幕高度
	 */
	public static int screenHeight = -1;
	/**
	 * Full display height from getRealHeight or getRawHeight where those calls work, else the
	 * metrics height. contentHeight subtracts the status bar from it.
	 */
	public static int realScreenHeight = -1;
	public static int contentHeight = -1;

	/**
	 * 屏幕密度
	 */
	public static float density = 1.0f;
	/**
	 * Defaults to 160, the baseline density matching density 1.0, until onCreate reads the real
	 * metrics.
	 */
	public static int screenDensityDpi = 160;

	/**
	 * Set at the start of onCreate. Before that, getInstance returns null, and the stores stay
	 * null until onCreate creates them.
	 */
	private static WinnerApplication instance;
	private AppConfig configManager;
	/**
	 * 缓存管理器
	 */
	private RuntimeConfig cacheStore = null;
	private byte[] lock = new byte[0];
	private boolean initialized = false;
	/**
	 * Request ids returned by the two optional-host queries; -1 until requestIds sends them.
	 */
	int pendingRequestIdA = -1;
	int pendingRequestIdB = -1;
	/**
	 * The three load flags and ready together make up isAllLoaded, and refreshHomeFile skips
	 * downloading while all four are true.
	 */
	private boolean loadedA = false;
	private boolean loadedB = false;
	private boolean loadedC = false;
	/**
	 * Starts true and is set back to true by both resetLoaded and setAllLoaded, so only
	 * setReady(false) blocks isAllLoaded this way.
	 */
	private boolean ready = true;
	public TradeFunctionConfig quoteManager;
	ResponseMessage responseMessage;
	private QuoteMoreItemConfig quoteItems;
	private String currentStation;
	private HomeNoticeManager homeNotice;
	private NoticeHolder noticeHolder;
	private ModuleConfig dataStore;
	ConfigManager configStore;
	private TradeSessionManager accountStore;

	/**
	 * Receives the replies to the requests this class sends for optional hosts, the home file and
	 * notices.
	 */
	Handler handler = new WinnerAppHandler(this);

	/**
	 * Sends one list of ten fixed short codes, with the caller's handler receiving the reply.
	 */
	public static void subscribeCodes(Handler handler) {
		List<Short> codes = new ArrayList<Short>();
		codes.add((short) 0x1000);
		codes.add((short) 0x2000);
		codes.add((short) 0x4000);
		codes.add((short) 0x5000);
		codes.add((short) 0x5300);
		codes.add((short) 0x8000);
		codes.add((short) 0x9000);
		codes.add((short) 0x7000);
		codes.add((short) 0x3000);
		codes.add((short) 0x6000);
		TradeRequests.sendShortList(codes, handler);
	}

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// Installed in attachBaseContext so classes in secondary dex files can be loaded before
		// onCreate runs.
		MultiDex.install(this);
	}

	/**
	 * Static shortcut to the cache store that works only after onCreate has set instance and
	 * cacheStore.
	 */
	public static void putCache(String key, String value) {
		instance.cacheStore.setValue(key, value);
	}

	/**
	 * 获取应用程序实例
	 * 
	 * @return 应用程序实例
	 */
	public static WinnerApplication getInstance() {
		return instance;
	}

	public final AppConfig getConfigManager() {
		return configManager;
	}

	public final String setCurrentStation(String currentStation) {
		this.currentStation = currentStation;
		return this.currentStation;
	}

	/**
	 * Cancel just closes the dialog, while OK runs DialogClickListener with this application.
	 */
	public final void showExitDialog(final Activity activity) {
		new AlertDialog.Builder(activity).setTitle("退出")
				.setMessage("确定退出" + getResources().getString(R.string.app_name) + "?")
				.setPositiveButton(getResources().getString(android.R.string.ok), new DialogClickListener(this))
				.setNegativeButton(getResources().getString(android.R.string.cancel), null).create().show();
	}

	public final NoticeHolder getNoticeHolder() {
		return noticeHolder;
	}

	/**
	 * noticeHolder is created in onCreate, so a call before that throws NullPointerException.
	 */
	public final void setNotices(List<StockPosition> notices) {
		noticeHolder.stockPositions = notices;
	}

	public final QuoteMoreItemConfig getQuoteItems() {
		return quoteItems;
	}

	public final void setReady(boolean ready) {
		this.ready = ready;
	}

	/**
	 * 主机地址为空时请求可选主机。
	 */
	public final void requestIds() {
		// Queries both hosts even when only one is empty, and each reply arrives at handler.
		if (serverHostA.equals("") || serverHostB.equals("")) {
			pendingRequestIdA = TradeRequests.queryOptional(handler, true);
			pendingRequestIdB = TradeRequests.queryOptional(handler, false);
		}
	}

	public final RuntimeConfig getCacheStore() {
		return cacheStore;
	}

	public final ConfigManager getConfigStore() {
		return configStore;
	}

	public final TradeSessionManager getAccountStore() {
		return accountStore;
	}

	public final ModuleConfig getDataStore() {
		return dataStore;
	}

	// The stores are named differently by the screens that use them; each name below is one of
	// the five stores above.

	public final AppConfig getStationConfig() {
		return configManager;
	}

	public final ConfigManager getConfig() {
		return configStore;
	}

	public final ConfigManager getParamConfig() {
		return configStore;
	}

	public final ConfigManager getAppConfig() {
		return configStore;
	}

	public final ConfigManager getPreferences() {
		return configStore;
	}

	public final RuntimeConfig getRuntimeConfig() {
		return cacheStore;
	}

	public final RuntimeConfig getUserConfig() {
		return cacheStore;
	}

	public final RuntimeConfig getRuntimeCache() {
		return cacheStore;
	}

	public final RuntimeConfig getCacheManager() {
		return cacheStore;
	}

	public final RuntimeConfig getQuoteSettings() {
		return cacheStore;
	}

	public final RuntimeConfig getSettings() {
		return cacheStore;
	}

	public final RuntimeConfig getDisplayConfig() {
		return cacheStore;
	}

	public final RuntimeConfig getMyStockManager() {
		return cacheStore;
	}

	public final RuntimeConfig getMyStocks() {
		return cacheStore;
	}

	public final RuntimeConfig getUserInfo() {
		return cacheStore;
	}

	public final RuntimeConfig getDeviceInfo() {
		return cacheStore;
	}

	public final RuntimeConfig getSystemInfo() {
		return cacheStore;
	}

	public final TradeSessionManager getTradeManager() {
		return accountStore;
	}

	public final TradeSessionManager getTradeSessionManager() {
		return accountStore;
	}

	public final TradeSessionManager getWinnerTrade() {
		return accountStore;
	}

	public final TradeSessionManager getSessionManager() {
		return accountStore;
	}

	public final ModuleConfig getFunctionConfig() {
		return dataStore;
	}


	public final ModuleConfig getMenuSetting() {
		return dataStore;
	}

	public final ModuleConfig getFeatureConfig() {
		return dataStore;
	}

	public final ModuleConfig getFeatureList() {
		return dataStore;
	}

	public final ModuleConfig getFunctionStore() {
		return dataStore;
	}

	public final ModuleConfig getTitleConfig() {
		return dataStore;
	}

	public final ModuleConfig getHomeConfig() {
		return dataStore;
	}

	public final ModuleConfig getTradeConfig() {
		return dataStore;
	}

	public final TradeFunctionConfig getMenuConfig() {
		return getQuoteManager();
	}

	/** Loads the bundled quote "more" items when the server names no config file. */
	public final void loadDefaultQuoteConfig() {
		quoteItems = new QuoteMoreItemConfig(this);
	}

	/** Downloads the home page files again unless they are already loaded (force loads anyway). */
	public final void refreshHomeFile(boolean force) {
		String url = configStore.getValue("url_cpsc_home_file");
		// Sends the request only for a non-empty URL. For example, force false with every load
		// flag true skips it, while force true always sends.
		if (url != null && url.length() > 0 && (force || !isAllLoaded())) {
			TradeRequests.requestFile(url, handler);
		}
	}

	@Override
	public void onCreate() {
		// instance and the contexts are set before super.onCreate, so anything reached from the
		// base class can already use getInstance.
		instance = this;
		context = this;
		appContext = this;
		Logger2.info("WinnerApplication", "***START***");
		super.onCreate();
		AccountDbHelper.getInstance(this).open();
		CrashHandler.install(instance);
		configManager = new AppConfig(this);
		configManager.init();
		noticeHolder = new NoticeHolder();
		configStore = new ConfigManager(this);
		dataStore = new ModuleConfig(this);
		cacheStore = new RuntimeConfig(this);
		accountStore = new TradeSessionManager(this);
		dataStore.load();
		dataStore.start();
		configStore.initDefaults();
		cacheStore.initDefaults();
		quoteItems = new QuoteMoreItemConfig(this);
		TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
		// Needs the phone-state permission; the id is passed to the connection manager below.
		String deviceId = telephonyManager.getDeviceId();

		ConnectionManager.getInstance().setContext(this);
		// The timeout is read from the config store, so configStore must already be created and
		// given its defaults.
		ConnectionManager.getInstance().setTimeout(configStore.getTimeout("network_timeout"));
		ConnectionManager.getInstance().setSessionKey("Aph");
		ConnectionManager.getInstance().setAccountKey("5.6.1.2");
		ConnectionManager.getInstance().setDeviceId(deviceId);

		DisplayMetrics metrics = new DisplayMetrics();
		Display display = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
		display.getMetrics(metrics);
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		density = metrics.density;
		screenDensityDpi = metrics.densityDpi;
		realScreenHeight = screenHeight;
		// The full height is read by reflection, through getRealHeight on API 13 and getRawHeight
		// above it. If the lookup or call fails, the metrics height stays.
		if (Build.VERSION.SDK_INT == 13) {
			Method method;
			try {
				method = display.getClass().getMethod("getRealHeight");
				realScreenHeight = (Integer) method.invoke(display);
			} catch (Exception e) {
			}
		} else if (Build.VERSION.SDK_INT > 13) {
			Method method;
			try {
				method = display.getClass().getMethod("getRawHeight");
				realScreenHeight = (Integer) method.invoke(display);
			} catch (Exception e) {
			}
		}
		// For example, a full height of 1920 with a 75-pixel status bar gives 1845. A failed
		// status bar lookup counts as 0.
		contentHeight = realScreenHeight - getStatusBarHeight();
		AccountDbHelper accountDb = AccountDbHelper.getInstance(this);

		String op_station = accountDb.getValue("op_station");
		String vc_cert = accountDb.getValue("VC-CERT");
		// Both legacy values must be present. They are copied to user_telephone and user_cert in
		// the cache and removed from the account database, so the move happens once.
		if (!TextUtils.isEmpty(op_station) && !TextUtils.isEmpty(vc_cert)) {
			instance.cacheStore.setValue("user_telephone", op_station);
			accountDb.remove("op_station");
			instance.cacheStore.setValue("user_cert", vc_cert);
			accountDb.remove("VC-CERT");
		}
		if (configStore.getBoolean("dtk_log_packet_debug")) {
			ConnectionManager.getInstance().setSecure(true);
		}
	}

	/**
	 * Reads the platform's internal status_bar_height dimension id by reflection and converts it
	 * to pixels, returning 0 when any step fails. It uses instance, so it works only after
	 * onCreate has set it.
	 */
	private static int getStatusBarHeight() {
		Class<?> c = null;
		Object obj = null;
		Field field = null;
		int statusBarH = 0;
		try {
			c = Class.forName("com.android.internal.R$dimen");
			obj = c.newInstance();
			field = c.getField("status_bar_height");
			int x = Integer.parseInt(field.get(obj).toString());
			statusBarH = instance.getResources().getDimensionPixelSize(x);
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		return statusBarH;
	}

	public final void resetLoaded() {
		loadedC = false;
		loadedB = false;
		loadedA = false;
		ready = true;
	}

	public final void setAllLoaded() {
		loadedB = true;
		loadedC = true;
		loadedA = true;
		ready = true;
	}

	public final boolean isAllLoaded() {
		return (loadedA && loadedB && loadedC && ready);
	}

	public final void markLoadedA() {
		loadedA = true;
	}

	public final void markLoadedB() {
		loadedB = true;
	}

	public final void markLoadedC() {
		loadedC = true;
	}

	public final String getCurrentStation() {
		return currentStation;
	}

	/**
	 * Accounts are logged out and this run's traffic added to flow_history before the cache and
	 * config stores are saved. Everything is persisted before the task executor stops and the
	 * process exits. For example, a stored 5000 plus 1200 counted this run is saved as "6200".
	 */
	public static void shutdown() {
		ConnectionManager.getInstance().setSecure(false);
		ActivityStack.getInstance().clearAll();
		WinnerApplication app = WinnerApplication.getInstance();
		Log.d(WinnerApplication.class.getSimpleName(), "onDestroy");
		SiteSelector.getInstance().saveCurrentSite();
		app.accountStore.logoutAll();
		long history = app.cacheStore.getInt("flow_history");
		long newFlow = TradeConnection.getTotalTraffic();
		history = history + newFlow;
		app.cacheStore.setValue("flow_history", String.valueOf(history));
		app.cacheStore.setValue("first_time", "false");
		app.cacheStore.saveHistoryStocks();
		app.cacheStore.saveAllValues();
		app.configStore.persistAll();
		// Notice flags are saved only if a notice manager was created during this run.
		if (app.homeNotice != null)
			app.homeNotice.saveNoticeIndexes();
		PushManager.shutdown();
		TaskExecutor.shutdown();
		TaskExecutor.release();
		System.exit(0);
		android.os.Process.killProcess(android.os.Process.myPid());
	}

	public final void initHomeNotice() {
		getApplicationContext();
		homeNotice = new HomeNoticeManager();
	}

	/**
	 * Creates the manager on first call, checking again inside synchronized(this) so two racing
	 * threads build only one. initHomeNotice, by contrast, always replaces it with a new manager.
	 */
	public final HomeNoticeManager getHomeNotice() {
		if (homeNotice == null) {
			synchronized (this) {
				if (homeNotice == null) {
					getApplicationContext();
					homeNotice = new HomeNoticeManager();
				}
			}
		}
		return homeNotice;
	}

	/**
	 * Creates and loads the trade function config once, so getQuoteManager and getMenuConfig never
	 * return null.
	 */
	public final void initQuoteManager() {
		if (quoteManager == null) {
			quoteManager = new TradeFunctionConfig(this);
			quoteManager.load();
		}
	}

	public final TradeFunctionConfig getQuoteManager() {
		initQuoteManager();
		return quoteManager;
	}

	/**
	 * Reloads the quote item config. When its tabs include a group named "1-48", it queries
	 * notices and registers handler for trade connection callbacks, at most once per call. When
	 * quoteItems is null it is only created, without the tab check.
	 */
	public final void refreshQuoteItems() {
		if (quoteItems != null) {
			quoteItems.loadConfig();
			List<QuoteGroup> tabs = quoteItems.getTabs();
			for (QuoteGroup group : tabs) {
				if ("1-48".equals(group.getName())) {
					TradeRequests.queryNotice(handler);
					TradeConnection.registerCallback(handler);
					break;
				}
			}
		} else {
			quoteItems = new QuoteMoreItemConfig(this);
		}
	}
}
