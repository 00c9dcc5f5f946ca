/*
 * Builds a static map from route strings such as "1-7" or "trade" to MenuEntry title and
 * page-class pairs, which tells callers which BasePage a route opens. The private constructor
 * fills the map once, when the eager singleton field is initialised during class loading. The
 * entries for routes "1-4" and "1-18" are chosen at runtime by createMenuEntry from numeric config
 * values, and the "1-50" entry depends on the products_mall_mode setting.
 */
package com.wellebex.winner.application.menu;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.base.viewImpl.HomeView.CpscHomeView;
import com.wellebex.winner.application.base.viewImpl.HomeView.HomeConfigView;
import com.wellebex.winner.application.base.viewImpl.HomeView.HybridHomeView;
import com.wellebex.winner.application.base.viewImpl.InfoMainView.HybridBrowserView;
import com.wellebex.winner.application.base.viewImpl.InfoMainView.InfoExpandMainView;
import com.wellebex.winner.application.base.viewImpl.InfoMainView.InfoServiceMainView;
import com.wellebex.winner.application.base.viewImpl.MyStockView.MyStockNewsView;
import com.wellebex.winner.application.base.viewImpl.MyStockView.MyStockView;
import com.wellebex.winner.application.base.viewImpl.ProductStoreView.HTProductStoreView;
import com.wellebex.winner.application.base.viewImpl.ProductStoreView.ProductStoreView;
import com.wellebex.winner.application.base.viewImpl.ProductStoreView.QuanYouHuiView;
import com.wellebex.winner.application.base.viewImpl.QuoteView.AHActivityView;
import com.wellebex.winner.application.base.viewImpl.QuoteView.DapanView;
import com.wellebex.winner.application.base.viewImpl.QuoteView.ExitMarketStockView;
import com.wellebex.winner.application.base.viewImpl.QuoteView.FundMarketView;
import com.wellebex.winner.application.base.viewImpl.QuoteView.FuturesListView;
import com.wellebex.winner.application.base.viewImpl.QuoteView.FuturesQuoteView;
import com.wellebex.winner.application.base.viewImpl.QuoteView.HKMainBordView;
import com.wellebex.winner.application.base.viewImpl.QuoteView.HkShMainBordView;
import com.wellebex.winner.application.base.viewImpl.QuoteView.PaimingStockActivityView;
import com.wellebex.winner.application.base.viewImpl.QuoteView.QuoteFunctionGuideView;
import com.wellebex.winner.application.base.viewImpl.QuoteView.QuoteListView;
import com.wellebex.winner.application.base.viewImpl.QuoteView.RegionView;
import com.wellebex.winner.application.base.viewImpl.QuoteView.ShareTransferPaimingView;
import com.wellebex.winner.application.base.viewImpl.QuoteView.StockOptionLadderView;
import com.wellebex.winner.application.base.viewImpl.QuoteView.StockOptionView;
import com.wellebex.winner.application.base.viewImpl.TradeView.Stock.StockBuyView;
import com.wellebex.winner.application.base.viewImpl.TradeView.Stock.StockSellView;
import com.wellebex.winner.application.base.viewImpl.TradeView.TradeHomeView;
import com.wellebex.winner.application.hsactivity.trade.myaccount.MineAccountView;
import com.wellebex.winner.common.constants.AccountConstants;
import com.wellebex.winner.config.ConfigManager;

import java.util.HashMap;
import java.util.Map;

public final class MenuRegistry2 {
	/**
	 * BottomMenuBar and MenuClickListener look up entries here and call getTitle or getTargetClass
	 * without a null check, so every route they use must be present.
	 */
	public static Map<String, MenuEntry> menuMap = new HashMap<String, MenuEntry>();

	private MenuRegistry2() {
		ConfigManager configManager = WinnerApplication.getInstance().getConfigStore();

		menuMap.put("1-53", new MenuEntry("我的账户", MineAccountView.class));

		// The home entry depends on show_type_home, read through getTimeout. createMenuEntry
		// returns null for a type outside 0 to 3, and that null is stored as the value.
		menuMap.put("1-4", createMenuEntry("1-4", WinnerApplication.getInstance().getConfigStore().getTimeout("show_type_home")));

		menuMap.put("1-7", new MenuEntry("我的自选", MyStockView.class));
		menuMap.put("1-7-1", new MenuEntry("自选资讯", MyStockNewsView.class));

		// These routes use the static id fields declared below. If those fields came after the
		// instance field, they would still be null here and these entries would share a null key.
		menuMap.put(quoteMenuId,		new MenuEntry("行情",		QuoteFunctionGuideView.class));
		menuMap.put(regionMenuId,		new MenuEntry("板块行情",	RegionView.class));
		menuMap.put(quoteListMenuId,	new MenuEntry("行情列表页面", QuoteListView.class));
		menuMap.put(hkMenuId,			new MenuEntry("港股通", 	HkShMainBordView.class));
		menuMap.put(paimingMenuId, 		new MenuEntry("综合排名",	PaimingStockActivityView.class));
		menuMap.put(dapanMenuId,		new MenuEntry("大盘指数",	DapanView.class));
		menuMap.put("1-27",				new MenuEntry("退市板块",   ExitMarketStockView.class));
		menuMap.put("1-17", 			new MenuEntry("基金行情",	FundMarketView.class));
		menuMap.put("1-48",				new MenuEntry("股转市场",	ShareTransferPaimingView.class));
		menuMap.put("1-14",				new MenuEntry("港股行情",	HKMainBordView.class));
		menuMap.put("1-14-1",			new MenuEntry("港股AH",		AHActivityView.class));
		menuMap.put("1-35",				new MenuEntry("个股期权",		StockOptionView.class));
		menuMap.put("1-13-1", new MenuEntry("期货列表", FuturesListView.class));
		menuMap.put("1-13"		,		new MenuEntry("期货行情", FuturesQuoteView.class));

		menuMap.put("trade", 			new MenuEntry("交易",		TradeHomeView.class));
		menuMap.put("1-21-4-1",			new MenuEntry("买入",		StockBuyView.class));
		menuMap.put("1-21-4-2",			new MenuEntry("卖出",		StockSellView.class));

		// The info entry depends on show_type_info. For type 2 it also reads MenuConfig.menuMode
		// and info_data_mode.
		menuMap.put("1-18", 			createMenuEntry("1-18", configManager.getTimeout("show_type_info")));
		menuMap.put("1-52",				new MenuEntry("综合资讯",	QuanYouHuiView.class));
		// An exact match on products_mall_mode selects the alternative store view and title for
		// route 1-50; any other value gets ProductStoreView.
		if (WinnerApplication.getInstance().getConfigStore().getValue("products_mall_mode").equals("2:金玉管家"))
		{
			menuMap.put("1-50",			new MenuEntry("金玉管家",		HTProductStoreView.class));
		}
		else {
			menuMap.put("1-50",			new MenuEntry("理财",		ProductStoreView.class));
		}
		menuMap.put("1-35-1",			new MenuEntry("期权T型报价行情",		StockOptionLadderView.class));

	}

	/**
	 * BottomMenuBar and MenuClickListener compare button routes against quoteMenuId to decide
	 * selection and stack handling.
	 */
	public static String quoteMenuId = "1-21-31";
	public static String regionMenuId = "1-10";
	public static String quoteListMenuId = "1-21-31-1";
	public static String hkMenuId = "1-36";
	public static String paimingMenuId = "1-9";
	public static String dapanMenuId = "1-8";

	// 须在菜单表和页面 id 初始化之后创建
	private static MenuRegistry2 instance = new MenuRegistry2();

	public static MenuRegistry2 getInstance() {
		return instance;
	}
	/**
	 * Route 1-4 maps types 0 to 3 to home views titled with the app name, and route 1-18 maps
	 * types 0 to 2 to info views. Any other route or type yields null. For example, route 1-4 with
	 * type 3 gives CpscHomeView, and route 1-18 with type 1 gives HybridBrowserView.
	 */
	private static MenuEntry createMenuEntry(String pageRoute, int type){
		MenuEntry entry = null;
		String appName = WinnerApplication.getInstance().getResources().
				getString(R.string.app_name);
		final int MODE_HOME = 0;
		final int MODE_GSZQ = 1;
		final int MODE_XNZQ = 2;
		final int MODE_CPSC = 3;
		if("1-4".equals(pageRoute))
		{
		    switch (type) {
			case MODE_HOME:
				entry = new MenuEntry(appName, HomeConfigView.class);
				break;
			case MODE_GSZQ:
				// Both branches open HybridHomeView. Only the title differs: it becomes the
				// app_name_gszq string when app_type is gszq.
				if ("gszq".equals(WinnerApplication.getInstance().getConfigStore().
						getValue("app_type"))) {
					appName = WinnerApplication.getInstance().getResources().
							getString(R.string.app_name_gszq);
					entry = new MenuEntry(appName, HybridHomeView.class);
				}else {
					entry = new MenuEntry(appName, HybridHomeView.class);
				}
				break;
			case MODE_XNZQ:
				entry = new MenuEntry(appName, HomeConfigView.class);
				break;
			case MODE_CPSC:
				entry = new MenuEntry(appName, CpscHomeView.class);
				break;
			default:
				break;
				}
		}
		else if ("1-18".equals(pageRoute))
		{
			switch (type) {
				case 0:
					entry = MenuConfig.menuMode == 2 ? new MenuEntry("综合资讯", InfoServiceMainView.class)
							: (new MenuEntry("综合资讯", InfoServiceMainView.class));
					break;
				case 1:
					entry = (new MenuEntry("综合资讯", HybridBrowserView.class));
					break;
				case 2:
					// In either menuMode branch, info_data_mode equal to
					// AccountConstants.infoDataModeService selects InfoServiceMainView. Any other
					// value selects InfoExpandMainView with a different title.
					entry = MenuConfig.menuMode == 2 ? (WinnerApplication.getInstance().getConfigStore().
									getValue("info_data_mode").equals(AccountConstants.infoDataModeService) ? new MenuEntry("综合资讯", InfoServiceMainView.class) :
									(new MenuEntry("资讯产品", InfoExpandMainView.class)))
									: (WinnerApplication.getInstance().getConfigStore().
									getValue("info_data_mode").equals(AccountConstants.infoDataModeService) ? new MenuEntry("综合资讯", InfoServiceMainView.class) :
									(new MenuEntry("资讯产品", InfoExpandMainView.class)));
					break;
			}
		}
		return entry;
	}

	/**
	 * Returns the live static map itself, so changes made through it are seen by every caller.
	 */
	public static Map<String, MenuEntry> getMenuMap() {
		return menuMap;
	}

}
