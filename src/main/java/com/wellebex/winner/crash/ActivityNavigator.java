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

/**
 * Routes the app to pages named by menu ids such as "1-6", checking login, session type and repeat
 * launches before an activity is started.
 */
public final class ActivityNavigator
{
	/**
	 * Detail pages that stay reachable as themselves for some product types in openStockPage,
	 * instead of being remapped to a menu id.
	 */
	static ArrayList<Class> specialActivities = new ArrayList<Class>();
	private static Class<? extends Activity> currentActivityClass;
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
	 * Returns the packet stored by startWithCallback, or null if none was stored. Any position
	 * other than -1 moves the shared packet's cursor before it is returned.
	 */
	public static RecordPacket getCallback(int paramInt)
	{
		RecordPacket localRecordPacket = null;
		if (callBackPacket == null)
			return localRecordPacket;
		if (paramInt != -1)
			callBackPacket.setPosition(paramInt);
		localRecordPacket = callBackPacket;
		return localRecordPacket;
	}

	public static void navigateByCode(Activity paramActivity, int paramInt)
	{
		Intent intent = null;
		switch (paramInt)
		{
		default:
			break;
		case 1000:
			openPageWithIntent(paramActivity, "1-19",
					(Intent) null);
			break;
		case 999:
			intent = new Intent();
			intent.putExtra("index_type", "sz_indexs");
			openPageWithIntent(paramActivity, "1-8", intent);
			break;
		case 666:
			intent = new Intent();
			intent.putExtra("index_type", "zz_indexs");
			openPageWithIntent(paramActivity, "1-8", intent);
			break;
		case 0:
			ViewNavigator.getInstance().reloadView("1-4", null);
			break;
		case 1003:
			StockPosition stockPosition = new StockPosition();
			stockPosition.setProduct(StringUtils.toCodeInfo("4352-1A0001"));
			stockPosition.setName("上证指数");
			openStockPage(paramActivity, StockDetailActivity.class,
					stockPosition);
			break;
		case 1004:
			stockPosition = new StockPosition();
			stockPosition.setProduct(StringUtils.toCodeInfo("4608-2A01"));
			stockPosition.setName("深证成指");
			openStockPage(paramActivity, StockDetailActivity.class,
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

	public static void openTrendDetail(Activity activity,
			StockPosition stockPosition)
	{

		Intent intent = new Intent();
		intent.putExtra("stock_key", stockPosition);
		intent.putExtra("fenshi_detail_key", true);
		openPageWithIntent(activity, "1-6-2", intent);
	}

	public static void openStockInfo(Activity paramActivity,
			String paramString, StockPosition stockPosition)
	{
		Intent paramIntent = new Intent();

		paramIntent.putExtra("stock_key", stockPosition);

		paramIntent.putExtra("info_site", "FA");

		dispatchPage(paramActivity, paramString, paramIntent, false);
	}

	public static void startSplash(Context paramContext)
	{
		Intent localIntent = new Intent(paramContext, SplashActivity.class);
		// The three flags are 0x10000000 (new task), 0x04000000 (clear top) and 0x00800000
		// (exclude from recents), so startSplash can run from a non-activity context.
		localIntent.addFlags(268435456);
		localIntent.addFlags(67108864);
		localIntent.addFlags(8388608);
		Logger2.log("WinnerApplication", "startSplash");
		paramContext.startActivity(localIntent);
	}

	/**
	 * A null context is ignored. The intent is passed on unchanged.
	 */
	public static void launchIntent(Context paramIntent, Intent paramContext)
	{
		if (paramIntent == null) {
			return;
		}
		paramIntent.startActivity(paramContext);
	}

	/**
	 * Stores the packet in a static field that later getCallback calls read, so a later call
	 * replaces it.
	 */
	public static void startWithCallback(Context paramContext,
			RecordPacket paramRecordPacket, Intent paramIntent,
			String paramString)
	{
		callBackPacket = paramRecordPacket;
		String str = WinnerApplication.getInstance().getQuoteManager()
				.getFunctionCaption(paramString);

		paramIntent.putExtra("title", str);

		openPageWithIntent(paramContext, paramString, paramIntent);
	}

	public static void openStockDetail(Context paramContext,
			StockPosition stockPosition)
	{

		openStockPage(paramContext, paramContext instanceof IndexWidgetSetting ? IndexWidgetSetting.class : StockDetailActivity.class, stockPosition);
	}

	public static void openTradeOrder(Context paramContext,
			StockPosition stockPosition, Intent intent, boolean paramBoolean,
			double paramDouble)
	{
		Intent localIntent = intent;
		if (localIntent == null) {
			localIntent = new Intent();
		}
		// Buy maps to tab index 0 and sell to 1.
		localIntent.putExtra("index",
				paramBoolean == true ? 0 : 1);

		localIntent.putExtra("stock_key", stockPosition);

		localIntent.putExtra("trade_is_buy_key", paramBoolean);

		// A price of 0.00001 or less counts as "no price", and the extra is left out.
		if (1.0E-005D < paramDouble) {
			localIntent.putExtra("stock_price_key",
					paramDouble);
		}
		localIntent.putExtra("trade_is_market_key", false);

		navigateTo(paramContext, "1-21-4", localIntent);
	}

	/**
	 * Picks the menu id for a stock page. With flag true every product goes to the generic "1-6"
	 * page. Otherwise the requested class decides the target.
	 */
	private static void openStockPage(Context context, Class<? extends Activity> activityClass,
			StockPosition stockPosition)
	{
		// flag stays true when the stock type only allows the generic detail page
		boolean flag = true;
		Intent intent = new Intent(context, activityClass);
		intent.putExtra("stock_key", stockPosition);
		intent.putExtra("info_site", "FA");

		// Only the high byte of the product type is compared here, so all types from 0x2300 to
		// 0x23FF take this branch.
		if ((stockPosition.getProductType() & 0xff00) == 8960)
		{

			if (!specialActivities.contains(activityClass))
				flag = false;

		}
		else if (stockPosition.getProduct().getMarketType() == 16384)
		{

			// For this market, ChengjiaomingxiActivity is handled like a non-special class even
			// though it is in the list.
			if (!specialActivities.contains(activityClass)
					|| activityClass == ChengjiaomingxiActivity.class)
				flag = false;

		}
		else if (stockPosition.getProduct().getMarketType() == 4096
				&& stockPosition.getProduct().getMarketSubType() == 0)
		{

			// This branch applies only to sub type 0. Other sub types of market 4096 fall to the
			// final else.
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

		// The isAssignableFrom checks run in order, and the first match wins, so a subclass of two
		// of these classes gets the earlier id. A class matching none of them opens nothing.
		if (flag == false)
		{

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

	public static void openPage(Context paramContext, String paramString)
	{
		openPageWithIntent(paramContext, paramString, null);
	}

	/**
	 * Every public page opener passes through here, so each navigation is logged with its source
	 * and target.
	 */
	public static void openPageWithIntent(Context paramContext,
			String paramString, Intent paramIntent)
	{
		Logger2.log("from:" + paramContext.getClass().getSimpleName(), "to:"
				+ paramString);
		dispatchPage(paramContext, paramString, paramIntent, false);
	}

	/**
	 * Central launcher. paramBoolean chooses startActivityForResult with request code 1 over
	 * startActivity.
	 */
	private static void dispatchPage(Context paramContext,
			String paramString, Intent paramIntent, boolean paramBoolean)
	{
		Logger2.log("toActivityId............" + paramString);
		// Without a trade session id, every navigation restarts at the splash screen instead.
		if (TradeConnection.getSessionId() == null) {
			startSplash(paramContext);
			return;
		}

		// A caller-supplied "titles" extra is kept. The configured market type is used only when
		// it is absent.
		if ("1-18".equals(paramString)) {
			if (paramIntent == null)
				paramIntent = new Intent();
			if (paramIntent.getStringExtra("titles") == null) {
				paramIntent.putExtra(
						"titles",
						WinnerApplication.getInstance().getConfigStore()
								.getValue("xninfo_market_type"));
			}
		}
		MenuRegistry localMenuRegistry = MenuRegistry.getInstance();
		// Modules the config hides (enable flag "0") are silently swallowed, and no page opens.
		if (WinnerApplication.getInstance().getDataStore().isHidden(paramString))
			return;
		if (paramIntent == null)
			paramIntent = new Intent();
		int nextActivityId = -1;
		Object localObject2 = paramString;

		// The order sub-ids are folded onto "1-21-4" with a tab index, and any caller title is
		// dropped. "1-21-4-6" keeps its own id and only gains an extra.
		if (((String) localObject2).equals("1-21-4-1"))
			nextActivityId = 0;
		else if (((String) localObject2).equals("1-21-4-2"))
			nextActivityId = 1;
		else if (((String) localObject2).equals("1-21-4-6"))
			paramIntent.putExtra("needzichan", "1");
		else if (((String) localObject2).equals("1-21-4-5")) {
			nextActivityId = 2;
		}
		if (nextActivityId != -1) {
			paramIntent.putExtra("index", nextActivityId);

			paramIntent.removeExtra("title");

			localObject2 = "1-21-4";
		}
		ActivityStruct menuNode = localMenuRegistry
				.findItem((String) localObject2);

		if ((paramContext instanceof ActivityStructProvider)) {
			((ActivityStructProvider) paramContext).getActivityStruct();
		}

		Class localClass = null;
		if (menuNode == null) {
			StringUtils.showToast("Macs配置错误");
			return;
		} else
			localClass = menuNode.getActivityClass();
		// skip a repeated launch of the same activity within 500 ms
		if (currentActivityClass != null) {
			// The same class requested again within 500 ms is ignored as a double tap. A different
			// class, or an older launch, goes through.
			if ((currentActivityClass != localClass)
					|| (System.currentTimeMillis() - preShowActivityTime >= 500L)) {
				currentActivityClass = localClass;
			} else {
				return;
			}
		} else {
			currentActivityClass = localClass;
		}

		paramIntent.putExtra("activity_id", (String) localObject2);

		long l1 = Runtime.getRuntime().freeMemory();

		long l2 = Runtime.getRuntime().totalMemory();

		// Calls System.gc() when over 66% of the current heap is free, for example 70 MB free of
		// 100 MB total.
		float f1 = (float) l1 / (float) l2;
		if (f1 > 0.66D) {
			System.gc();
		}
		// The timestamp is updated before the context check, so a non-Activity context still arms
		// the 500 ms guard.
		preShowActivityTime = System.currentTimeMillis();
		if ((paramContext == null) || (!(paramContext instanceof Activity))) {
			return;
		}

		if (paramBoolean) {
			paramIntent.setClass(paramContext, localClass);
			((Activity) paramContext).startActivityForResult(
					paramIntent, 1);
		} else {
			paramIntent.setClass(paramContext, localClass);
			((Activity) paramContext).startActivity(paramIntent);
		}
	}

	public static void openNewsDetail(Context paramContext, String paramString1,
			String paramString2, String paramString3, String paramString4,
			String paramString5, String paramString6)
	{
		Intent localIntent = new Intent();

		localIntent.putExtra("content_title_key", paramString2);

		localIntent.putExtra("info_date", paramString3);

		localIntent.putExtra("summary_key", paramString1);

		localIntent.putExtra("info_serial", paramString4);
		localIntent.putExtra("index_no", paramString5);

		localIntent.putExtra("atattch_num", paramString6);

		openPageWithIntent(paramContext, "1-18-2", localIntent);
	}

	public static void openMarketList(Context paramContext,
			String paramString, short paramShort)
	{
		Intent localIntent = new Intent();
		localIntent.putExtra("market_type", paramShort);

		localIntent.putExtra("page_title", paramString);
		openPageWithIntent(paramContext, "1-13", localIntent);
	}

	private static void openMarketPage(short marketType, String marketName)
	{
		Bundle b = new Bundle();
		b.putInt("market_type", marketType);
		b.putString("market_name", marketName);
		ViewNavigator.getInstance().reloadView(MenuRegistry2.paimingMenuId, b);
	}

	/**
	 * Makes the first stored session whose trade type equals paramInt1 current and returns true.
	 * If none matches, opens the login page "1-21-1" with paramInt2 and the target id and returns
	 * false.
	 */
	private static boolean checkTradeAccount(Context context, int paramInt1,
			int paramInt2, String nextActivityId, Intent paramIntent)
	{
		boolean bool = false;
		List localList = WinnerApplication.getInstance().getAccountStore()
				.getAccountList();

		for (int i = 0; i < localList.size(); i++)
		{
			ClientSession clientSession = (ClientSession) localList.get(i);

			if (clientSession.getBusinessInfo().getType() != paramInt1)
				continue;
			bool = true;
			WinnerApplication.getInstance().getAccountStore()
					.setCurrentAccount(clientSession);
			break;
		}

		if (bool == true)
			return true;

		paramIntent.putExtra("login_trade_type", String.valueOf(paramInt2));

		paramIntent.putExtra("next_activity_id", nextActivityId);

		openPageWithIntent(context, "1-21-1", paramIntent);

		return bool;
	}

	public static void openDde(Activity activity,
			StockPosition stockPosition)
	{
		Intent localIntent = new Intent();
		localIntent.putExtra("stock_key", stockPosition);
		openPageWithIntent(activity, "1-23-1", localIntent);
	}

	public static void openHome(Context context)
	{
		navigateTo(context, null, null);
	}

	public static void openTickDetail(Context paramContext,
			StockPosition positionInfo)
	{
		openStockPage(paramContext, ChengjiaomingxiActivity.class,
				positionInfo);
	}

	public static void openUrl(Context paramContext, String paramString)
	{
		Intent localIntent = new Intent();
		localIntent.setAction("android.intent.action.VIEW");
		localIntent.setData(Uri.parse(paramString));
		paramContext.startActivity(localIntent);
	}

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
	 * With no session, goes to login ("1-3" when user info is required, otherwise "1-21-1"). A
	 * ready session goes through "5-1". Otherwise the target is checked against the session's
	 * business type.
	 */
	public static void navigateTo(Context context, String nextActivityId,
			Intent intent)
	{
		ClientSession localClientSession = WinnerApplication.getInstance()
				.getAccountStore().getCurrentAccount();

		if (intent == null)
		{

			intent = new Intent();
		}

		if (localClientSession == null)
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
			// Default targets follow the business type checks in order: types 1, 2, 3, 4, then
			// "1-21-4".
			if (localClientSession.isReady() == true)
			{

				if (null == nextActivityId)
				{

					if (localClientSession.isBusinessType1())
					{

						nextActivityId = "1-21-4";

					}
					else
					{

						if (localClientSession.isBusinessType2())
						{

							nextActivityId = "2-6";

						}
						else
						{

							if (localClientSession.isBusinessType3())
							{

								nextActivityId = "1-21-9";

							}
							else
							{

								if (localClientSession.isBusinessType4())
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

				openPageWithIntent(context, "5-1", intent);

			}
			else
			{

				boolean bLoginSuccess = false;
				// Here an empty id is also treated as absent, unlike the ready-session branch
				// above.
				if ((nextActivityId == null) || (nextActivityId.equals("")))
				{
					if (localClientSession.isBusinessType1())
					{

						nextActivityId = "1-21-4";

					}
					else
					{

						if (localClientSession.isBusinessType2())
						{

							nextActivityId = "2-6";

						}
						else
						{

							if (localClientSession.isBusinessType3())
							{

								nextActivityId = "1-21-9";

							}
							else
							{

								if (localClientSession.isBusinessType4())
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

				boolean needC1 = nextActivityId.startsWith("1-21-5");
				boolean needC11 = nextActivityId.startsWith("1-21-11");

				if (((needC1) || (needC11))
						&& !localClientSession.isBusinessType1())
				{

					bLoginSuccess = checkTradeAccount(context, 1,
							1, nextActivityId,
							intent);

				}
				else
				{

					// The prefix test is reversed, so goHK is also true for "1", "1-21" and
					// "1-21-4".
					boolean goHK = "1-21-4-1".startsWith(nextActivityId)
							|| "1-21-4-2".startsWith(nextActivityId);

					// A missing tradeType gives -1, which always differs from the session type, so
					// the account switch is forced.
					int nHKType = intent.getIntExtra("tradeType", -1);

					if (goHK && localClientSession.getBusinessInfo()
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

						if ((nextActivityId.startsWith("1-21-24"))
								&& (!localClientSession.isBusinessType4()))
						{
							bLoginSuccess = checkTradeAccount(context,
									4,
									4,
									nextActivityId, intent);

						}
						else if ((nextActivityId.equals("1-21-39"))
								&& (!localClientSession.isBusinessType1()))
						{
							bLoginSuccess = checkTradeAccount(context,
									1,
									1,
									nextActivityId, intent);

						}
						else if ((nextActivityId.startsWith("1-21-30"))
								&& (!localClientSession.isBusinessType1()))
						{
							bLoginSuccess = checkTradeAccount(context,
									1,
									1,
									nextActivityId, intent);

						}
						else if ((nextActivityId.startsWith("2-8-3"))
								&& (!localClientSession.isBusinessType2()))
						{
							bLoginSuccess = checkTradeAccount(context,
									2,
									2,
									nextActivityId, intent);

						}
						else
						{

							// Type 3 sessions are redirected from the "1-21-4" buy and sell pages
							// to their "1-21-9-1" equivalents.
							boolean isC3Session = localClientSession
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

				// Reached only after checkTradeAccount switched sessions. localClientSession is
				// still the session read at the start, so the type 3 check uses the old session.
				if (bLoginSuccess)
				{
					boolean isC3 = localClientSession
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

	public static void openContract(Activity paramContext, StockPosition positionInfo) {
		openStockPage(paramContext, ContractActivity.class, positionInfo);
	}

	public static void openBlock(Context paramContext, StockPosition positionInfo) {
		openStockPage(paramContext, StockBlockActivity.class, positionInfo);
	}

	public static void openF10(Activity paramContext, StockPosition positionInfo) {
		openStockPage(paramContext, NewF10QuoteActivity.class, positionInfo);
	}
	
	/**
	 * Info screens, except IndexWidgetSetting, open the generic detail page. Stock screens and
	 * IndexWidgetSetting reopen their own class for the new stock.
	 */
	public static void openStockSmart(Activity activity, StockPosition positionInfo)
	{
		if(activity instanceof InfoServiceMainActivity
				&& !(activity instanceof IndexWidgetSetting))
		{
			openStockDetail(activity, positionInfo);
			return;
		}
		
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
