/*
 * Routes requests to open app pages, which are named by dash-separated page ids, to the activity
 * class that MenuRegistry maps each id to. Most public helpers fill an Intent with extras such as
 * the stock under "stock_key" and pass it through openPageWithIntent to dispatchPage. dispatchPage
 * checks for a trade session, hidden and unknown ids, and rapid repeats before it starts the
 * activity. openStockPage chooses a page id from the requested activity class and the stock's
 * type. navigateTo chooses one from the current account's state and business type, detouring
 * through login pages or checkTradeAccount. Static fields hold state shared across calls: the last
 * launched class, its launch time, and a packet that startWithCallback stores for getCallback.
 */
package com.wellebex.winner.crash;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.hsactivity.home.components.IndexWidgetSetting;
import com.wellebex.winner.application.hsactivity.info.activity.InfoServiceMainActivity;
import com.wellebex.winner.application.hsactivity.info.activity.NewF10QuoteActivity;
import com.wellebex.winner.application.hsactivity.info.activity.StockInformationMoreActivity;
import com.wellebex.winner.application.hsactivity.quote.base.activity.AbstractStockActivity;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateActivity;
import com.wellebex.winner.application.hsactivity.quote.contract.ContractActivity;
import com.wellebex.winner.application.hsactivity.quote.dde.StockDDEActivity;
import com.wellebex.winner.application.hsactivity.quote.kline.KlineActivity;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.StockDetailActivity;
import com.wellebex.winner.application.hsactivity.quote.stockblock.StockBlockActivity;
import com.wellebex.winner.application.hsactivity.quote.tick.ChengjiaomingxiActivity;
import com.wellebex.winner.application.hsactivity.quote.trend.FenshiActivity;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.application.menu.ActivityStruct;
import com.wellebex.winner.application.menu.ActivityStructProvider;
import com.wellebex.winner.application.menu.MenuRegistry;
import com.wellebex.winner.application.menu.MenuRegistry2;
import com.wellebex.winner.application.menu.bar.ViewNavigator;
import com.wellebex.winner.client.ClientSession;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.config2.RuntimeConfig;
import com.wellebex.winner.connection.TradeConnection;

import java.util.ArrayList;
import java.util.List;

public final class ActivityNavigator
{
	/**
	 * Classes that openStockPage checks for membership when deciding whether a stock must fall
	 * back to the generic "1-6" page; FenshiActivity, KlineActivity and ContractActivity are not
	 * in it.
	 */
	static ArrayList<Class> specialActivities = new ArrayList<Class>();
	/**
	 * Together with preShowActivityTime, lets dispatchPage drop a second launch of the same class
	 * that comes within 500 ms of the previous one.
	 */
	private static Class<? extends Activity> currentActivityClass;
	/**
	 * Set by startWithCallback and read by getCallback; each new startWithCallback call replaces
	 * the previous packet.
	 */
	private static RecordPacket callBackPacket = null;
	private static long preShowActivityTime = 0L;
	static
	{
		specialActivities.add(ChengjiaomingxiActivity.class);
		specialActivities.add(NewF10QuoteActivity.class);
		specialActivities.add(StockBlockActivity.class);
		specialActivities.add(StockInformationMoreActivity.class);
		specialActivities.add(StockDDEActivity.class);
	}

	/**
	 * Returns the stored packet itself, not a copy, so the position set here is visible to every
	 * later caller; null when nothing has been stored.
	 */
	public static RecordPacket getCallback(int position)
	{
		RecordPacket packet = null;
		if (callBackPacket == null)
			return packet;
		// Passing -1 reads the packet without changing its position.
		if (position != -1)
			callBackPacket.setPosition(position);
		packet = callBackPacket;
		return packet;
	}

	/**
	 * Maps a numeric code to a page: some codes open a page id with optional extras, 1003 and 1004
	 * open the detail page for a fixed index, and 60 to 66 and 31 reload the ranking view for a
	 * market. Codes that match no case do nothing.
	 */
	public static void navigateByCode(Activity activity, int code)
	{
		Intent intent = null;
		switch (code)
		{
		default:
			break;
		case 1000:
			openPageWithIntent(activity, "1-19",
					(Intent) null);
			break;
		case 999:
			intent = new Intent();
			intent.putExtra("index_type", "sz_indexs");
			openPageWithIntent(activity, "1-8", intent);
			break;
		case 666:
			intent = new Intent();
			intent.putExtra("index_type", "zz_indexs");
			openPageWithIntent(activity, "1-8", intent);
			break;
		// Code 0 swaps the view shown by ViewNavigator instead of starting an activity.
		case 0:
			ViewNavigator.getInstance().reloadView("1-4", null);
			break;
		case 1003:
			StockPosition stockPosition = new StockPosition();
			stockPosition.setProduct(StringUtils.toCodeInfo("4352-1A0001"));
			stockPosition.setName("上证指数");
			openStockPage(activity, StockDetailActivity.class,
					stockPosition);
			break;
		case 1004:
			stockPosition = new StockPosition();
			stockPosition.setProduct(StringUtils.toCodeInfo("4608-2A01"));
			stockPosition.setName("深证成指");
			openStockPage(activity, StockDetailActivity.class,
					stockPosition);
			break;
		case 60:
			openMarketPage((short) 4865, "沪深A股");
			break;
		case 61:
			openMarketPage((short) 4353, "上证A股");
			break;
		case 62:
			openMarketPage((short) 4354, "上证B股");
			break;
		case 63:
			openMarketPage((short) 4609, "深证A股");
			break;
		case 64:
			openMarketPage((short) 4610, "深证B股");
			break;
		case 65:
			openMarketPage((short) 4355, "上证债券");
			break;
		case 66:
			openMarketPage((short) 4611, "深证债券");
			break;
		case 31:
			openMarketPage((short) 4621, "创业板");
			break;
		}
	}

	/**
	 * The "fenshi_detail_key" flag goes to the same "1-6-2" page that openStockPage uses for
	 * FenshiActivity.
	 */
	public static void openTrendDetail(Activity activity,
			StockPosition stockPosition)
	{

		Intent intent = new Intent();
		intent.putExtra("stock_key", stockPosition);
		intent.putExtra("fenshi_detail_key", true);
		openPageWithIntent(activity, "1-6-2", intent);
	}

	/**
	 * Calls dispatchPage directly, so it skips the log line that openPageWithIntent writes, but it
	 * is otherwise the same as openPageWithIntent.
	 */
	public static void openStockInfo(Activity activity,
			String activityId, StockPosition stockPosition)
	{
		Intent intent = new Intent();

		intent.putExtra("stock_key", stockPosition);

		intent.putExtra("info_site", "FA");

		dispatchPage(activity, activityId, intent, false);
	}

	/**
	 * Used by dispatchPage when no trade session id exists.
	 */
	public static void startSplash(Context context)
	{
		Intent intent = new Intent(context, SplashActivity.class);
		// NEW_TASK lets the splash start from a non-Activity context such as the application;
		// CLEAR_TOP removes activities above an existing splash instance.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
		Logger2.log("WinnerApplication", "startSplash");
		context.startActivity(intent);
	}

	/**
	 * A null context is ignored rather than throwing.
	 */
	public static void launchIntent(Context context, Intent intent)
	{
		if (context == null) {
			return;
		}
		context.startActivity(intent);
	}

	/**
	 * Stores the packet for the opened page to fetch through getCallback, and puts the caption
	 * that the quote manager holds for activityId into "title".
	 */
	public static void startWithCallback(Context context,
			RecordPacket packet, Intent intent,
			String activityId)
	{
		callBackPacket = packet;
		String title = WinnerApplication.getInstance().getQuoteManager()
				.getFunctionCaption(activityId);

		intent.putExtra("title", title);

		openPageWithIntent(context, activityId, intent);
	}

	/**
	 * When called from an IndexWidgetSetting screen, the stock opens on that same screen class;
	 * otherwise on StockDetailActivity.
	 */
	public static void openStockDetail(Context context,
			StockPosition stockPosition)
	{

		openStockPage(context, context instanceof IndexWidgetSetting ? IndexWidgetSetting.class : StockDetailActivity.class, stockPosition);
	}

	/**
	 * Opens the trade page "1-21-4" through navigateTo, so the login and account checks there
	 * apply; a caller-supplied intent keeps its own extras.
	 */
	public static void openTradeOrder(Context context,
			StockPosition stockPosition, Intent intent, boolean isBuy,
			double price)
	{
		Intent orderIntent = intent;
		if (orderIntent == null) {
			orderIntent = new Intent();
		}
		// Tab index 0 for a buy, 1 for a sell; dispatchPage reads the same "index" key when it
		// rewrites "1-21-4-1" and "1-21-4-2".
		orderIntent.putExtra("index",
				isBuy == true ? 0 : 1);

		orderIntent.putExtra("stock_key", stockPosition);

		orderIntent.putExtra("trade_is_buy_key", isBuy);

		// A price of zero or below 0.00001 is left out, so the order page gets no
		// "stock_price_key" extra.
		if (1.0E-005D < price) {
			orderIntent.putExtra("stock_price_key",
					price);
		}
		orderIntent.putExtra("trade_is_market_key", false);

		navigateTo(context, "1-21-4", orderIntent);
	}

	/**
	 * The class set on this intent is replaced in dispatchPage by the class MenuRegistry maps the
	 * chosen page id to; activityClass only selects the id.
	 */
	private static void openStockPage(Context context, Class<? extends Activity> activityClass,
			StockPosition stockPosition)
	{
		// flag stays true when the stock type only allows the generic detail page
		boolean flag = true;
		Intent intent = new Intent(context, activityClass);
		intent.putExtra("stock_key", stockPosition);
		intent.putExtra("info_site", "FA");

		// Four stock groups are tested in order, one by product type masked to its high byte and
		// three by market type; for example a product type 0x2305 masks to 0x2300, which is 8960.
		// flag ends true only when the stock is in one of these groups and activityClass is in
		// specialActivities but is not the class that group excludes.
		if ((stockPosition.getProductType() & 0xff00) == 8960)
		{

			if (!specialActivities.contains(activityClass))
				flag = false;

		}
		else if (stockPosition.getProduct().getMarketType() == 16384)
		{

			if (!specialActivities.contains(activityClass)
					|| activityClass == ChengjiaomingxiActivity.class)
				flag = false;

		}
		else if (stockPosition.getProduct().getMarketType() == 4096
				&& stockPosition.getProduct().getMarketSubType() == 0)
		{

			if (!specialActivities.contains(activityClass)
					|| activityClass == StockDDEActivity.class)
				flag = false;

		}
		else if (stockPosition.getProduct().getMarketType() == 28672)
		{

			if (!specialActivities.contains(activityClass)
					|| activityClass == ChengjiaomingxiActivity.class)
				flag = false;

		}
		else
		{
			flag = false;
		}

		// Checks run in order and the first assignable class wins; a class matching none of them
		// opens no page.
		if (flag == false)
		{

			// isAssignableFrom also matches subclasses, so any subclass of FenshiActivity opens
			// "1-6-2".
			boolean isSubClass = FenshiActivity.class
					.isAssignableFrom(activityClass);

			if (isSubClass == true)
			{

				openPageWithIntent(context, "1-6-2", intent);

			}
			else
			{

				if (StockDetailActivity.class.isAssignableFrom(activityClass) == true)
				{

					openPageWithIntent(context, "1-6", intent);

				}
				else
				{

					if (KlineActivity.class
							.isAssignableFrom(activityClass) == true)
					{

						openPageWithIntent(context, "1-6-3",
								intent);

					}
					else
					{

						if (ChengjiaomingxiActivity.class
								.isAssignableFrom(activityClass) == true)
						{

							openPageWithIntent(context,
									"1-6-4", intent);

						}
						else
						{

							if (NewF10QuoteActivity.class
									.isAssignableFrom(activityClass) == true)
							{

								openPageWithIntent(context,
										"1-6-5", intent);

							}
							else
							{

								if (IndexWidgetSetting.class
										.isAssignableFrom(activityClass) == true)
								{

									openPageWithIntent(context,
											"1-4-1", intent);

								}
								else
								{

									if (ColligateActivity.class.isAssignableFrom(activityClass) == true)
										openPageWithIntent(context,
												"1-6-1", intent);
									else if (StockDDEActivity.class
											.isAssignableFrom(activityClass) == true)
										openPageWithIntent(context,
												"1-23-1", intent);
									else if (StockBlockActivity.class
											.isAssignableFrom(activityClass) == true)
										openPageWithIntent(context,
												"1-6-6", intent);
									else if (StockInformationMoreActivity.class
											.isAssignableFrom(activityClass) == true)
										openPageWithIntent(context, "1-92", intent);
								}
							}
						}
					}
				}
			}
		}
		else
			openPageWithIntent(context, "1-6", intent);
	}

	/**
	 * Opens the page with no extras; dispatchPage creates an empty intent.
	 */
	public static void openPage(Context context, String activityId)
	{
		openPageWithIntent(context, activityId, null);
	}

	/**
	 * Logs the caller's simple class name, so context must not be null here even though
	 * dispatchPage checks it later.
	 */
	public static void openPageWithIntent(Context context,
			String activityId, Intent intent)
	{
		Logger2.log("from:" + context.getClass().getSimpleName(), "to:"
				+ activityId);
		dispatchPage(context, activityId, intent, false);
	}

	/**
	 * Central launcher. forResult chooses startActivityForResult with request code 1 over
	 * startActivity.
	 */
	private static void dispatchPage(Context context,
			String requestedId, Intent intent, boolean forResult)
	{
		// Steps run in a fixed order: session check, "1-18" defaults, hidden check, tab-id
		// rewrite, menu lookup, repeat check, launch.
		Logger2.log("toActivityId............" + requestedId);
		// Without a trade session id, every page request is turned into a splash launch instead.
		if (TradeConnection.getSessionId() == null) {
			startSplash(context);
			return;
		}

		// A "1-18" request without a "titles" extra gets the configured "xninfo_market_type"
		// value.
		if ("1-18".equals(requestedId)) {
			if (intent == null)
				intent = new Intent();
			if (intent.getStringExtra("titles") == null) {
				intent.putExtra(
						"titles",
						WinnerApplication.getInstance().getConfigStore()
								.getValue("xninfo_market_type"));
			}
		}
		MenuRegistry menuRegistry = MenuRegistry.getInstance();
		// Modules the config hides (enable flag "0") are silently swallowed, and no page opens.
		if (WinnerApplication.getInstance().getDataStore().isHidden(requestedId))
			return;
		if (intent == null)
			intent = new Intent();
		// Sub-ids "1-21-4-1", "1-21-4-2" and "1-21-4-5" all open "1-21-4" on tab 0, 1 and 2, with
		// any "title" extra removed; "1-21-4-6" keeps its own id and only adds "needzichan".
		int tabIndex = -1;
		String activityId = requestedId;

		if (activityId.equals("1-21-4-1"))
			tabIndex = 0;
		else if (activityId.equals("1-21-4-2"))
			tabIndex = 1;
		else if (activityId.equals("1-21-4-6"))
			intent.putExtra("needzichan", "1");
		else if (activityId.equals("1-21-4-5")) {
			tabIndex = 2;
		}
		if (tabIndex != -1) {
			intent.putExtra("index", tabIndex);

			intent.removeExtra("title");

			activityId = "1-21-4";
		}
		// Looked up after the tab rewrite, so the three sub-ids resolve through the "1-21-4"
		// entry.
		ActivityStruct menuNode = menuRegistry
				.findItem(activityId);

		if ((context instanceof ActivityStructProvider)) {
			((ActivityStructProvider) context).getActivityStruct();
		}

		Class activityClass = null;
		// An id missing from the registry shows a toast and opens nothing.
		if (menuNode == null) {
			StringUtils.showToast("Macs配置错误");
			return;
		} else
			activityClass = menuNode.getActivityClass();
		// skip a repeated launch of the same activity within 500 ms
		if (currentActivityClass != null) {
			// A different class, or the same class 500 ms or more after the last launch, proceeds;
			// the same class sooner is dropped. For example, two taps 300 ms apart on one page
			// open it once.
			if ((currentActivityClass != activityClass)
					|| (System.currentTimeMillis() - preShowActivityTime >= 500L)) {
				currentActivityClass = activityClass;
			} else {
				return;
			}
		} else {
			currentActivityClass = activityClass;
		}

		// Records the id actually launched, which after a tab rewrite is "1-21-4", not the
		// requested sub-id.
		intent.putExtra("activity_id", activityId);

		long freeMemory = Runtime.getRuntime().freeMemory();

		long totalMemory = Runtime.getRuntime().totalMemory();

		float freeShare = (float) freeMemory / (float) totalMemory;
		if (freeShare > 0.66D) {
			System.gc();
		}
		// Updated before the context check below, so a request from a non-Activity context also
		// restarts the 500 ms window.
		preShowActivityTime = System.currentTimeMillis();
		// Only an Activity context can launch here; an application context returns after the
		// checks with nothing started.
		if ((context == null) || (!(context instanceof Activity))) {
			return;
		}

		if (forResult) {
			intent.setClass(context, activityClass);
			((Activity) context).startActivityForResult(
					intent, 1);
		} else {
			intent.setClass(context, activityClass);
			((Activity) context).startActivity(intent);
		}
	}

	/**
	 * Wraps the news item's fields as string extras for page "1-18-2"; "atattch_num" is the key
	 * name as spelled.
	 */
	public static void openNewsDetail(Context context, String summary,
			String title, String infoDate, String infoSerial,
			String indexNo, String attachNum)
	{
		Intent intent = new Intent();

		intent.putExtra("content_title_key", title);

		intent.putExtra("info_date", infoDate);

		intent.putExtra("summary_key", summary);

		intent.putExtra("info_serial", infoSerial);
		intent.putExtra("index_no", indexNo);

		intent.putExtra("atattch_num", attachNum);

		openPageWithIntent(context, "1-18-2", intent);
	}

	/**
	 * The market type goes in as a short extra, so the receiving page must read it as a short.
	 */
	public static void openMarketList(Context context,
			String pageTitle, short marketType)
	{
		Intent intent = new Intent();
		intent.putExtra("market_type", marketType);

		intent.putExtra("page_title", pageTitle);
		openPageWithIntent(context, "1-13", intent);
	}

	/**
	 * Reloads the view held under MenuRegistry2.paimingMenuId with the market passed in a Bundle;
	 * the short market type is widened to an int.
	 */
	private static void openMarketPage(short marketType, String marketName)
	{
		Bundle b = new Bundle();
		b.putInt("market_type", marketType);
		b.putString("market_name", marketName);
		ViewNavigator.getInstance().reloadView(MenuRegistry2.paimingMenuId, b);
	}

	/**
	 * Makes the first stored session whose trade type equals businessType current and returns true.
	 * If none matches, opens the login page "1-21-1" with loginTradeType and the target id and returns
	 * false.
	 */
	private static boolean checkTradeAccount(Context context, int businessType,
			int loginTradeType, String nextActivityId, Intent intent)
	{
		boolean found = false;
		List accounts = WinnerApplication.getInstance().getAccountStore()
				.getAccountList();

		// Stops at the first match in list order, so with two accounts of the same type the
		// earlier one becomes current.
		for (int i = 0; i < accounts.size(); i++)
		{
			ClientSession clientSession = (ClientSession) accounts.get(i);

			if (clientSession.getBusinessInfo().getType() != businessType)
				continue;
			found = true;
			WinnerApplication.getInstance().getAccountStore()
					.setCurrentAccount(clientSession);
			break;
		}

		if (found == true)
			return true;

		// The login type goes in as a string extra, while the business type is only used for
		// matching.
		intent.putExtra("login_trade_type", String.valueOf(loginTradeType));

		intent.putExtra("next_activity_id", nextActivityId);

		openPageWithIntent(context, "1-21-1", intent);

		return found;
	}

	public static void openDde(Activity activity,
			StockPosition stockPosition)
	{
		Intent intent = new Intent();
		intent.putExtra("stock_key", stockPosition);
		openPageWithIntent(activity, "1-23-1", intent);
	}

	/**
	 * A null target makes navigateTo choose the page from the login and account state.
	 */
	public static void openHome(Context context)
	{
		navigateTo(context, null, null);
	}

	public static void openTickDetail(Context context,
			StockPosition positionInfo)
	{
		openStockPage(context, ChengjiaomingxiActivity.class,
				positionInfo);
	}

	/**
	 * Starts an ACTION_VIEW intent directly, bypassing dispatchPage, so no session, hidden or
	 * repeat checks apply.
	 */
	public static void openUrl(Context context, String url)
	{
		Intent intent = new Intent();
		intent.setAction("android.intent.action.VIEW");
		intent.setData(Uri.parse(url));
		context.startActivity(intent);
	}

	/**
	 * Same as openPageWithIntent but starts the activity for a result with request code 1, and
	 * writes no "from/to" log line.
	 */
	public static void openPageForResult(Context context,
			String page, Intent intent)
	{
		dispatchPage(context, page, intent, true);
	}

	public static void openTrend(Activity activity,
			StockPosition stockPosition)
	{
		openStockPage(activity, FenshiActivity.class, stockPosition);
	}

	public static void openInfoMore(Context context,
			StockPosition positionInfo)
	{
		openStockPage(context, StockInformationMoreActivity.class, positionInfo);
	}

	/**
	 * Opens a trade page with three outcomes: no current account leads to a login page, an account
	 * whose isReady() is true goes through page "5-1", and otherwise the target opens directly or
	 * after checkTradeAccount finds an account of the needed business type.
	 */
	public static void navigateTo(Context context, String nextActivityId,
			Intent intent)
	{
		ClientSession session = WinnerApplication.getInstance()
				.getAccountStore().getCurrentAccount();

		if (intent == null)
		{

			intent = new Intent();
		}

		// With no current account, a config that needs user info sends the user to "1-3", carrying
		// "1-21-1" when no target was given; otherwise "1-21-1" opens with the target, which may
		// be null.
		if (session == null)
		{

			boolean shouldLogin = RuntimeConfig.needsUserInfo();
			if (shouldLogin)
			{

				if (nextActivityId == null)
					nextActivityId = "1-21-1";

				intent.putExtra("next_activity_id", nextActivityId);

				openPageWithIntent(context, "1-3", intent);

			}
			else
			{

				intent.putExtra("next_activity_id", nextActivityId);

				openPageWithIntent(context, "1-21-1", intent);
			}

		}
		else
		{
			if (session.isReady() == true)
			{

				// Business types are checked in order 1, 2, 3, 4, and a session matching none
				// defaults to "1-21-4"; for example a type 3 session with no target gets "1-21-9".
				if (null == nextActivityId)
				{

					if (session.isBusinessType1())
					{

						nextActivityId = "1-21-4";

					}
					else
					{

						if (session.isBusinessType2())
						{

							nextActivityId = "2-6";

						}
						else
						{

							if (session.isBusinessType3())
							{

								nextActivityId = "1-21-9";

							}
							else
							{

								if (session.isBusinessType4())
								{

									nextActivityId = "1-21-24";

								}
								else
								{

									nextActivityId = "1-21-4";
								}
							}
						}
					}
				}

				intent.putExtra("activity_id", nextActivityId);

				// The chosen target travels in the intent and page "5-1" is what opens.
				openPageWithIntent(context, "5-1", intent);

			}
			else
			{

				boolean bLoginSuccess = false;
				// Null and empty targets take the same default as the ready branch but open it
				// without title extras.
				if ((nextActivityId == null) || (nextActivityId.equals("")))
				{
					if (session.isBusinessType1())
					{

						nextActivityId = "1-21-4";

					}
					else
					{

						if (session.isBusinessType2())
						{

							nextActivityId = "2-6";

						}
						else
						{

							if (session.isBusinessType3())
							{

								nextActivityId = "1-21-9";

							}
							else
							{

								if (session.isBusinessType4())
								{

									nextActivityId = "1-21-24";

								}
								else
								{

									nextActivityId = "1-21-4";
								}
							}
						}
					}
					openPageWithIntent(context, nextActivityId,
							intent);

					return;
				}

				// Targets starting with "1-21-5" or "1-21-11" need a type 1 account; when the
				// current one is not, checkTradeAccount switches to a stored one or opens the
				// login page.
				boolean needC1 = nextActivityId.startsWith("1-21-5");
				boolean needC11 = nextActivityId.startsWith("1-21-11");

				if (((needC1) || (needC11))
						&& !session.isBusinessType1())
				{

					bLoginSuccess = checkTradeAccount(context, 1,
							1, nextActivityId,
							intent);

				}
				else
				{

					// True when nextActivityId is a prefix of either id, so "1-21-4" and
					// "1-21-4-1" both count.
					boolean goHK = "1-21-4-1".startsWith(nextActivityId)
							|| "1-21-4-2".startsWith(nextActivityId);

					// -1 when the caller gave no "tradeType"; a value of 3 selects a type 3
					// account, any other mismatch a type 1 account.
					int nHKType = intent.getIntExtra("tradeType", -1);

					if (goHK && session.getBusinessInfo()
							.getTradeType() != nHKType)
					{

						if (nHKType == 3)
						{
							bLoginSuccess = checkTradeAccount(context,
									3,
									3,
									nextActivityId, intent);
						}
						else
						{
							bLoginSuccess = checkTradeAccount(context,
									1,
									1,
									nextActivityId, intent);
						}
					}
					else
					{

						// Each prefix needs one business type: "1-21-24" type 4, "1-21-39" and
						// "1-21-30" type 1, "2-8-3" type 2.
						if ((nextActivityId.startsWith("1-21-24"))
								&& (!session.isBusinessType4()))
						{
							bLoginSuccess = checkTradeAccount(context,
									4,
									4,
									nextActivityId, intent);

						}
						else if ((nextActivityId.equals("1-21-39"))
								&& (!session.isBusinessType1()))
						{
							bLoginSuccess = checkTradeAccount(context,
									1,
									1,
									nextActivityId, intent);

						}
						else if ((nextActivityId.startsWith("1-21-30"))
								&& (!session.isBusinessType1()))
						{
							bLoginSuccess = checkTradeAccount(context,
									1,
									1,
									nextActivityId, intent);

						}
						else if ((nextActivityId.startsWith("2-8-3"))
								&& (!session.isBusinessType2()))
						{
							bLoginSuccess = checkTradeAccount(context,
									2,
									2,
									nextActivityId, intent);

						}
						else
						{

							// Type 3 sessions use "1-21-9-1-1" and "1-21-9-1-2" in place of
							// "1-21-4-1" and "1-21-4-2".
							boolean isC3Session = session
									.isBusinessType3();

							if (isC3Session)
							{

								if (nextActivityId.equals("1-21-4-1"))
								{
									nextActivityId = "1-21-9-1-1";
								}
								else
								{
									if (nextActivityId.equals("1-21-4-2"))
									{
										nextActivityId = "1-21-9-1-2";

									}
								}
							}

							// The two "1-21-6" pages are opened without "title" and "fromActivity"
							// extras.
							if (!(nextActivityId.equals("1-21-6-1"))
									&& !(nextActivityId.equals("1-21-6-2")))
							{

								String title = WinnerApplication.getInstance()
										.getQuoteManager()
										.getFunctionCaption(nextActivityId);

								intent.putExtra("title", title);

								intent.putExtra("fromActivity",
										nextActivityId);
							}
							openPageWithIntent(context, nextActivityId, intent);

						}
					}

				}

				// Reached only after checkTradeAccount switched sessions. The session here is
				// still the session read at the start, so the type 3 check uses the old session.
				if (bLoginSuccess)
				{
					boolean isC3 = session
							.isBusinessType3();

					if (isC3)
					{

						if (nextActivityId.equals("1-21-4-1"))
						{
							nextActivityId = "1-21-9-1-1";
						}
						else
						{

							if (nextActivityId.equals("1-21-4-2"))
							{
								nextActivityId = "1-21-9-1-2";

							}
						}
					}

					// Runs only when checkTradeAccount returned true; when it returned false the
					// login page has already been opened.
					String title = WinnerApplication.getInstance()
							.getQuoteManager()
							.getFunctionCaption(nextActivityId);

					intent.putExtra("title", title);

					openPageWithIntent(context, nextActivityId, intent);
				}
			}
		}
	}

	public static void openDdeDetail(Context context,
			StockPosition positionInfo) {
		openStockPage(context, StockDDEActivity.class, positionInfo);
	}

	public static void openKline(Activity activity,
			StockPosition stockPosition) {
		openStockPage(activity, KlineActivity.class, stockPosition);
	}

	public static void openContract(Activity activity, StockPosition positionInfo) {
		openStockPage(activity, ContractActivity.class, positionInfo);
	}

	public static void openBlock(Context context, StockPosition positionInfo) {
		openStockPage(context, StockBlockActivity.class, positionInfo);
	}

	public static void openF10(Activity activity, StockPosition positionInfo) {
		openStockPage(activity, NewF10QuoteActivity.class, positionInfo);
	}
	
	/**
	 * Picks the page class by the caller's type, in order: an InfoServiceMainActivity that is not
	 * an IndexWidgetSetting opens the stock detail page, any AbstractStockActivity or
	 * IndexWidgetSetting opens the new stock on its own class's page, and anything else opens the
	 * detail page.
	 */
	public static void openStockSmart(Activity activity, StockPosition positionInfo)
	{
		if(activity instanceof InfoServiceMainActivity
				&& !(activity instanceof IndexWidgetSetting))
		{
			openStockDetail(activity, positionInfo);
			return;
		}
		
		// Reusing activity.getClass() lets openStockPage map the current screen to its page id, so
		// a chart screen reopens as a chart for the new stock.
		if(activity instanceof AbstractStockActivity)
		{
			openStockPage(activity, activity.getClass(), positionInfo);
			return;
		}
		
		if(activity instanceof IndexWidgetSetting)
		{
			openStockPage(activity, activity.getClass(), positionInfo);
			return;
		}
		
		openStockDetail(activity, positionInfo);
	}

}
