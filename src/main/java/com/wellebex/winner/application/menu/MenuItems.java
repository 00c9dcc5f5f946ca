/*
 * Builds, once at class load, a catalogue of menu nodes, most pairing a title, an icon and a code
 * string, and assembles them into toolbar arrays and "more" nodes that hold child arrays. Java
 * runs these static initialisers top to bottom, so every node is declared above the groups that
 * list it; moving a leaf below such a group would leave null in that group's array. Many leaves
 * are the same instance in several groups, so any state a node holds is shared by all of them.
 * Most fields are final, but the securities group, its "more" node and a few leaves are plain
 * statics, and initMenus replaces the first two.
 */
package com.wellebex.winner.application.menu;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.crash.StringUtils;
import com.wellebex.winner.client.MenuNode;

/**
 * Has only static members; callers read the fields directly, and initMenus is its one method.
 */
public final class MenuItems {
	// 账户与工具
	public static final MenuNode accountMine = new MenuNode(R.string.stock_account_mine, R.drawable.menu_selector_myaccount, "1-53", null, null);

	/**
	 * Five-argument nodes take a title resource, an icon, a code string, a fourth argument that is
	 * null for leaves and the child array for the groups below, and a second code string. That
	 * second code is null, equal to the first code, or 1-21-22 for three nodes.
	 */
	public static final MenuNode privilegeMenu = new MenuNode(R.string.quanyouhui, R.drawable.menu_selector_quanyouhui, "1-52", null, null);
	/**
	 * The title is whatever StringUtils.getProductStoreTitle returns during class initialisation,
	 * read once. The three-argument form passes no child array and no second code.
	 */
	public static final MenuNode productStore = new MenuNode(StringUtils.getProductStoreTitle(), R.drawable.menu_selector_productstore, "1-50");

	// 行情
	public static final MenuNode quote = new MenuNode(R.string.mt_Quote, R.drawable.menu_selector_hangqing, "1-21-31", null, null);
	public static final MenuNode recent = new MenuNode(R.string.mt_ZuiJin, R.drawable.menu_selector_zuijinliulan, "1-12", null, null);
	public static final MenuNode ranking = new MenuNode(R.string.mt_PaiMing, R.drawable.menu_selector_paixu, "1-9", null, null);
	public static final MenuNode marketIndex = new MenuNode(R.string.mt_DaPan, R.drawable.menu_selector_dapan, "1-8", null, null);
	public static final MenuNode sectorBlock = new MenuNode(R.string.mt_BanKuai, R.drawable.menu_selector_bankuai, "1-10", null, null);
	/**
	 * Uses the literal code "trade" instead of a dotted number; buy and sell below reuse it.
	 */
	public static final MenuNode trade = new MenuNode(R.string.mt_JiaoYi, R.drawable.menu_selector_jiaoyi, "trade", null, null);
	public static final MenuNode home = new MenuNode(R.string.mt_ShouYe, R.drawable.menu_selector_shouye, "1-4", null, null);

	public static final MenuNode watchlist = new MenuNode(R.string.mt_ZiXuan, R.drawable.menu_selector_zixuan, "1-7", null, null);
	public static final MenuNode news = new MenuNode(R.string.mt_ZiXun, R.drawable.menu_selector_zixun, "1-18", null, "1-18");
	public static final MenuNode futures = new MenuNode(R.string.mt_QiHuo, R.drawable.menu_selector_qihuoshichang, "1-13", null, null);
	public static final MenuNode fundQuote = new MenuNode(R.string.mt_JiJinHangQing, R.drawable.menu_selector_jijin_hangqing, "1-17", null, "1-17");
	public static final MenuNode hkStock = new MenuNode(R.string.mt_GangGu, R.drawable.menu_selector_ganggu, "1-14", null, "1-14");
	public static final MenuNode forex = new MenuNode(R.string.mt_WaiHui, R.drawable.menu_selector_waihui, "1-16", null, "1-16");
	public static final MenuNode foreignQuote = new MenuNode(R.string.mt_WaiPan, R.drawable.menu_selector_waipan, "1-15", null, "1-15");
	public static final MenuNode stockOptions = new MenuNode(R.string.mt_GeGuQiQuan, R.drawable.menu_selector_option, "1-35", null, "1-35");
	public static final MenuNode securities = new MenuNode(R.string.mt_ZhengQuan, R.drawable.menu_selector_zhengquan, "1-21-4", null, null);
	public static final MenuNode fund = new MenuNode(R.string.mt_JiJin, R.drawable.menu_selector_jijin, "1-21-5", null, null);
	public static final MenuNode bankTransfer = new MenuNode(R.string.mt_YinZheng, R.drawable.menu_selector_yinzhengzhuanzhang, "1-21-6", null, null);
	public static final MenuNode multiBank = new MenuNode(R.string.mutil_bank, R.drawable.menu_selector_duoyinhang, "1-21-7", null, "1-21-7");
	/**
	 * Unlike the nodes above, these four can be reassigned. A group array built earlier keeps the
	 * node it captured. initMenus reads priceBuyback and cashProtect as they stand when it runs.
	 */
	public static MenuNode priceBuyback = new MenuNode(R.string.menu_baojiahuigou, R.drawable.menu_selector_baojiahuigou, "1-21-11", null, "1-21-11");
	public static MenuNode thirdPartyTrade = new MenuNode(R.string.mt_xinsanbanjiaoyi, R.drawable.menu_selector_sanban, "1-21-8", null, "1-21-8");
	/**
	 * Same title and icon as thirdPartyTrade; only the codes 1-21-8 and 1-21-30 tell them apart,
	 * and fullMoreGroup lists both.
	 */
	public static MenuNode thirdPartyTradeSecond = new MenuNode(R.string.mt_xinsanbanjiaoyi, R.drawable.menu_selector_sanban, "1-21-30", null, "1-21-30");
	public static MenuNode cashProtect = new MenuNode(R.string.mt_cash_protect, R.drawable.menu_selector_xinjinbao, "1-21-17", null, "1-21-17");
	public static final MenuNode marginTrading = new MenuNode(R.string.mt_RZRQ, R.drawable.menu_selector_rzrq, "1-21-9", null, null);

	public static final MenuNode etf = new MenuNode(R.string.mt_ETF, R.drawable.menu_selector_etf, "1-21-13", null, null);

	public static final MenuNode unifiedAuth = new MenuNode(R.string.mt_uni_auth, R.drawable.menu_selector_tongyirenzheng, "1-21-20", null, null);
	/**
	 * Shares its title with unifiedAuth but has its own icon and code. Its second code, 1-21-22,
	 * matches refinanceLoan and refinanceConvention.
	 */
	public static final MenuNode unifiedAuthLoan = new MenuNode(R.string.mt_uni_auth, R.drawable.menu_selector_etf, "1-21-21", null, "1-21-22");

	public static final MenuNode refinanceLoan = new MenuNode(R.string.mt_refinance_loan, R.drawable.menu_selector_loan, "1-21-22-1", null, "1-21-22");

	public static final MenuNode refinanceConvention = new MenuNode(R.string.mt_refinance_convention, R.drawable.menu_selector_convention, "1-21-22-2", null, "1-21-22");
	
	public static final MenuNode passwordChange = new MenuNode(R.string.mt_MiMa, R.drawable.menu_selector_mimaxiugai, "1-21-2", null, null);
	/**
	 * The only leaf with a null code string; securitiesGroup and accountGroup both list it.
	 */
	public static final MenuNode logout = new MenuNode(R.string.mt_ZhuXiao, R.drawable.menu_selector_zhuxiao, null, null, null);

	public static final MenuNode ddeList = new MenuNode(R.string.menu_dde_list, R.drawable.menu_selector_zhulizijin, "1-23", null, "1-23");

	public static final MenuNode dde = new MenuNode(R.string.menu_dde, R.drawable.menu_selector_dde, "1-23-1", null, "1-23-1");

	public static final MenuNode delisting = new MenuNode(R.string.mt_TuiShi, R.drawable.menu_selector_delisting, "1-27", null, "1-27");

	public static MenuNode adequacy = new MenuNode(R.string.mt_Adequacy, R.drawable.menu_selector_zuijinliulan, "1-21-4-27", null, "1-21-4-27");

	public static MenuNode globalIndex = new MenuNode(R.string.mt_Global, R.drawable.menu_selector_global_index, "1-32", null, "1-32");

	/**
	 * Uses the three-argument form; chartMoreGroup is the only group that lists it.
	 */
	public static final MenuNode gridView = new MenuNode(R.string.mt_GeZi, R.drawable.menu_selector_zixun, "1-92");

	// 图表工具栏项
	public static final MenuNode timeSharing = new MenuNode(R.string.mt_FenShi, R.drawable.menu_selector_fenshi, "1-6-2");
	/**
	 * Chart nodes use codes under 1-6. composite is 1-6-1 although it is declared after 1-6-5.
	 */
	public static final MenuNode candlestick = new MenuNode(R.string.mt_KXian, R.drawable.menu_selector_kxian, "1-6-3");
	public static final MenuNode detail = new MenuNode(R.string.mt_MingXi, R.drawable.menu_selector_mingxi, "1-6-4");
	public static final MenuNode f10 = new MenuNode(R.string.mt_F10, R.drawable.menu_selector_f10, "1-6-5");
	public static final MenuNode composite = new MenuNode(R.string.mt_composite, R.drawable.menu_selector_zongheping, "1-6-1");
	public static final MenuNode stockBlockDetail = new MenuNode(R.string.mt_StockBlock, R.drawable.menu_selector_bankuai, "1-6-6");
	public static final MenuNode settings = new MenuNode(R.string.mt_SheZhi, R.drawable.menu_selector_xitongshezhi, "1-20");

	// 更多分组
	public static final MenuNode moreMenu = new MenuNode(R.string.mt_GengDuo, R.drawable.menu_selector_gengduo, null,
			new MenuNode[] { ddeList, futures, fundQuote, delisting, hkStock, foreignQuote, forex, recent, news, home }, null);

	// 行情
	public static final MenuNode marketGroup[] = new MenuNode[] { watchlist, ranking, sectorBlock, marketIndex, trade, moreMenu };

	/**
	 * Repeats the market toolbar leaves, so the chart's "more" list reaches them as the same
	 * instances that marketGroup holds.
	 */
	public static final MenuNode moreGroup = new MenuNode(R.string.mt_GengDuo, R.drawable.menu_selector_gengduo, null, new MenuNode[] { dde, f10, stockBlockDetail,
			watchlist, ranking, sectorBlock, marketIndex, ddeList, futures, fundQuote, hkStock, foreignQuote, forex, recent, news, home }, null);

	// 图表
	public static final MenuNode chartGroup[] = new MenuNode[] { composite, timeSharing, candlestick, detail, trade, moreGroup };

	/**
	 * Starts with 22 children. initMenus replaces it with only the first nine, refinanceLoan
	 * through multiBank, dropping passwordChange and the thirteen market entries.
	 */
	public static MenuNode fullMoreGroup = new MenuNode(R.string.mt_GengDuo, R.drawable.menu_selector_gengduo, null, new MenuNode[] { refinanceLoan, unifiedAuthLoan, etf, unifiedAuth,
			thirdPartyTrade, thirdPartyTradeSecond, bankTransfer, adequacy,multiBank, passwordChange, watchlist, ranking, sectorBlock, marketIndex, ddeList, futures, fundQuote, hkStock,
			foreignQuote, forex, news, home }, null);
	/**
	 * Its sixth slot holds the fullMoreGroup present at class load. Reassigning fullMoreGroup
	 * alone would leave this slot unchanged, so both fields must be rebuilt together.
	 */
	public static MenuNode securitiesGroup[] = new MenuNode[] { securities, fund, cashProtect,priceBuyback, logout, fullMoreGroup };
	
	/**
	 * Any call first triggers class initialisation, so the fields it reads are already set. Each
	 * call builds a fresh nine-child node and a fresh array. Code that saved the earlier array or
	 * node still sees the 22-child version.
	 */
	public static void initMenus(){
		fullMoreGroup = new MenuNode(R.string.mt_GengDuo, R.drawable.menu_selector_gengduo, null, new MenuNode[] { refinanceLoan, unifiedAuthLoan, etf, unifiedAuth,
			thirdPartyTrade, thirdPartyTradeSecond, bankTransfer, adequacy,multiBank},null);
	
		// Must follow the fullMoreGroup assignment so slot six points at the new node; swapping
		// the two statements would capture the old one.
		securitiesGroup = new MenuNode[] { securities, fund, cashProtect,priceBuyback, logout, fullMoreGroup };
		
	}
	/**
	 * refinanceConvention is its only trade-specific child; the other ten are market leaves.
	 */
	public static final MenuNode tradeMoreGroup = new MenuNode(R.string.mt_GengDuo, R.drawable.menu_selector_gengduo, null, new MenuNode[] { refinanceConvention, ranking,
			sectorBlock, marketIndex, futures, fundQuote, hkStock, foreignQuote, forex, news, home }, null);

	/**
	 * final fixes the array reference, not its slots, so elements could still be overwritten in
	 * place.
	 */
	public static final MenuNode accountGroup[] = new MenuNode[] { marginTrading, bankTransfer, passwordChange, logout, watchlist, tradeMoreGroup };
	/**
	 * Five entries with no "more" node, unlike the six-slot toolbars.
	 */
	public static final MenuNode homeGroup[] = new MenuNode[] { home, watchlist, quote, trade, news };

	// 全局交易：买入、卖出
	public static final MenuNode buy = new MenuNode(R.string.mt_MaiRu, R.drawable.mi_btn_jiaoyi, "trade", null, null);
	public static final MenuNode buyAlt = new MenuNode(R.string.mt_MaiRu, R.drawable.mi_btn_jiaoyi, "trade", null, null);
	public static final MenuNode buyPrimary = new MenuNode(R.string.mt_MaiRu, R.drawable.mi_btn_jiaoyi, "trade", null, null);
	public static final MenuNode sell = new MenuNode(R.string.mt_MaiChu, R.drawable.mi_btn_jiaoyi, "trade", null, null);
	/**
	 * The children-only constructor is passed no title, icon or code. Its two children share code
	 * "trade" and icon and differ only in title.
	 */
	public static final MenuNode tradeGroup = new MenuNode(new MenuNode[] { buyPrimary, sell });

	// 导航图表
	public static final MenuNode navigation = new MenuNode(R.string.mt_Navication, R.drawable.mi_nav, null, new MenuNode[] { watchlist, ranking, sectorBlock, marketIndex, news,
		trade, fundQuote, foreignQuote,	hkStock, futures, delisting, recent,home }, null);

	// 设置规划
	public static final MenuNode settingsMoreGroup = new MenuNode(R.string.mt_GengDuo, R.drawable.menu_selector_gengduo, null, new MenuNode[] { news, fundQuote, futures,
			hkStock, foreignQuote, delisting, settings, recent }, null);

	/**
	 * The first five slots match marketGroup; only the sixth differs, settingsMoreGroup, which
	 * adds settings and delisting and omits forex and home.
	 */
	public static final MenuNode watchGroup[] = new MenuNode[] { watchlist, ranking, sectorBlock, marketIndex, trade, settingsMoreGroup };

	/**
	 * Lists the same nodes as settingsMoreGroup plus forex and home, ten in all against eight.
	 */
	public static final MenuNode marketTradeGroup = new MenuNode(R.string.mt_GengDuo, R.drawable.menu_selector_gengduo, null, new MenuNode[] { news, fundQuote, futures,
			hkStock, foreignQuote, forex, delisting, settings, recent, home }, null);

	/**
	 * Same first five slots as watchGroup and marketGroup; only this "more" node differs.
	 */
	public static final MenuNode tradeBarGroup[] = new MenuNode[] { watchlist, ranking, sectorBlock, marketIndex, trade, marketTradeGroup };

	/**
	 * Gathers the chart nodes the toolbar has no room for: dde, detail, stockBlockDetail, gridView
	 * and f10.
	 */
	public static final MenuNode chartMoreGroup = new MenuNode(R.string.mt_GengDuo, R.drawable.menu_selector_gengduo, null, new MenuNode[] { dde, detail,
			stockBlockDetail, gridView, f10 }, null);

	// 导航图表工具栏组合
	public static final MenuNode chartToolsGroup[] = new MenuNode[] { navigation, composite, timeSharing, candlestick, tradeGroup, chartMoreGroup };

	/**
	 * The nav arrays all begin with navigation, composite, timeSharing and candlestick. What
	 * follows differs: dde here, detail, nothing, or trade then detail.
	 */
	public static final MenuNode navBasicGroup[] = new MenuNode[] { navigation, composite, timeSharing, candlestick, dde, };

	public static final MenuNode navQuoteGroup[] = new MenuNode[] { navigation, composite, timeSharing, candlestick, detail };

	public static final MenuNode navMinimalGroup[] = new MenuNode[] { navigation, composite, timeSharing, candlestick, };

	/**
	 * Six slots, so this is the only nav array the same length as the other toolbar arrays.
	 */
	public static final MenuNode navTradeGroup[] = new MenuNode[] { navigation, composite, timeSharing, candlestick,  trade, detail };

}
