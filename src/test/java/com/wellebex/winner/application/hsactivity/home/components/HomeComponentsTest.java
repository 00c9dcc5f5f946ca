package com.wellebex.winner.application.hsactivity.home.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Spinner;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.stub.MarketState;
import com.wellebex.winner.AppHarness;
import com.wellebex.winner.application.base.viewImpl.HomeView.HomeConfigView;
import com.wellebex.winner.application.base.viewImpl.InfoMainView.InfoServiceMainView;
import com.wellebex.winner.application.base.viewImpl.MyStockView.MyStockView;
import com.wellebex.winner.application.base.viewImpl.QuoteView.DapanView;
import com.wellebex.winner.application.base.viewImpl.QuoteView.FuturesQuoteView;
import com.wellebex.winner.application.base.viewImpl.QuoteView.PaimingStockActivityView;
import com.wellebex.winner.application.base.viewImpl.TradeView.TradeHomeView;
import com.wellebex.winner.application.hsactivity.quote.colligate.NumberFormatter;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.StockDetailActivityTest;
import com.wellebex.winner.application.hsactivity.trade.TradeScreens;
import com.wellebex.winner.application.hsactivity.trade.base.items.ImageAffix;
import com.wellebex.winner.application.hsactivity.trade.hugangtong.HKStockTabActivity;
import com.wellebex.winner.application.menu.bar.ViewNavigator;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.StringUtils;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

/** The home page (menu 1-4) and its settings screens (menu 1-4-1 and 1-4-2) opened from the menu. */
@RunWith(RobolectricTestRunner.class)
public class HomeComponentsTest {
	@Rule
	public AppHarness h = new AppHarness();
	private Activity from;

	@Before
	public void connect() {
		h.behindLicence();
		// a request an earlier test's screen sent late may have made a connector on no servers
		TradeConnection.disconnect();
		assertTrue(h.connect());
		from = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@Test
	public void gestureViewFliperTurnsToTheNextPageOnASwipeLeftAndFlipsOn() {
		GestureViewFliper flipper = new GestureViewFliper(from, null);
		flipper.addView(new TextView(from));
		flipper.addView(new TextView(from));
		// a finger swiped 200 px to the left in 40 ms
		long t = android.os.SystemClock.uptimeMillis();
		flipper.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 50, 0));
		flipper.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 200, 50, 0));
		flipper.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, 100, 50, 0));
		assertEquals(1, flipper.getDisplayedChild());
		assertTrue(flipper.isFlipping());
	}

	@Test
	public void salesDepartmentListsTheBranchesOfTheChosenCityAndShowsTheOneSetAsMine() {
		Activity screen = h.open(from, "1-4-2");
		// no branch of one's own yet: the screen says so; the search tab
		AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(screen.getString(R.string.alert_dialog_message), shadowOf(warning).getMessage().toString());
		warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		tap(screen.getWindow().getDecorView(), screen.getString(R.string.sales_deparment_search));
		final Spinner cities = (Spinner) screen.findViewById(R.id.spinner1);
		h.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return cities.getAdapter() != null && cities.getAdapter().getCount() == 2;
			}
		}, 10);
		int shanghai = 0;
		while (!"上海".equals(String.valueOf(cities.getAdapter().getItem(shanghai)))) {
			shanghai++;
		}
		// the city picked as the spinner picks it: laid out, selected, laid out again
		System.setProperty("robolectric.useRealSpinnerSelection", "true");
		try {
			layOut(screen);
			cities.setSelection(shanghai == 0 ? 1 : 0);
			layOut(screen);
			cities.setSelection(shanghai);
			layOut(screen);
		} finally {
			System.clearProperty("robolectric.useRealSpinnerSelection");
		}
		List<String> branches = AppHarness.texts(screen.findViewById(R.id.LV_departments));
		assertTrue(branches.toString(), branches.contains("上海陆家嘴营业部") && !branches.contains("北京中关村营业部"));
		AppHarness.tapRow(screen, "上海陆家嘴营业部");
		AlertDialog detail = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue(AppHarness.texts(detail.getWindow().getDecorView()).contains("021-68881234"));
		detail.findViewById(R.id.TB_set_my_sale_department).performClick();
		// my branch, shown when the screen opens again
		List<String> mine = AppHarness.texts(h.open(from, "1-4-2"));
		assertTrue(mine.toString(), mine.containsAll(Arrays.asList("上海陆家嘴营业部", "021-68881234", "上海市浦东新区陆家嘴环路1000号")));
	}

	private static void layOut(Activity screen) {
		View root = screen.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
		AppHarness.idle();
	}

	/** clicks, as a user taps it, the first view inside the view that shows the text */
	private static boolean tap(View view, String text) {
		if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
			view.performClick();
			AppHarness.idle();
			return true;
		}
		for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
			if (tap(((android.view.ViewGroup) view).getChildAt(i), text)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void anIndexChangedThroughTheCodeLookupIsKeptForTheHomePage() {
		h.app.getConfigStore().setValue("home_indexs", "4352-000001,4608-399001,4608-399006,");
		final IndexWidgetSetting screen = (IndexWidgetSetting) h.open(from, "1-4-1");
		List<String> shown = shownOnce(screen, "创业板指");
		assertEquals(shown.toString(), shown.indexOf("上证指数") + 1, shown.indexOf("000001"));
		// 修改 on the third row, the code typed into the search, the index found
		ListView list = screen.listView;
		list.getAdapter().getView(2, null, list).findViewById(R.id.stock_search).performClick();
		View keyboard = shadowOf(h.app).getLatestPopupWindow().getContentView();
		((TextView) keyboard.findViewById(R.id.code_edit)).setText("000300");
		final ListView found = (ListView) keyboard.findViewById(R.id.stock_list);
		assertTrue(h.waitFor(() -> found.getAdapter() != null && found.getAdapter().getCount() > 0
				&& AppHarness.texts(found.getAdapter().getView(0, null, found)).contains("沪深300"), 10));
		// the row starts 1-4-1 again, which the navigator drops within 500 ms of its last start
		h.awaitNavigator("1-4-1");
		found.performItemClick(found.getAdapter().getView(0, null, found), 0, 0);
		// the app hands the index back to the open screen (1-4-1 with stock_key)
		Intent back = shadowOf(h.app).getNextStartedActivity();
		assertEquals(IndexWidgetSetting.class.getName(), back.getComponent().getClassName());
		InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(screen, back);
		assertTrue(h.waitFor(() -> AppHarness.texts(screen).containsAll(Arrays.asList("上证指数", "深证成指", "沪深300", "000300"))
				&& !AppHarness.texts(screen).contains("创业板指"), 10));
		screen.finish();
		InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
		assertEquals("4352-000001,4608-399001,4352-000300,", h.app.getConfigStore().getConfig("home_indexs"));
		// the home page's indexes follow
		final Activity main = h.open(from, "1-4");
		assertTrue(AppHarness.texts(main).toString(), h.waitFor(() -> AppHarness.texts(main).contains("沪深300"), 10));
		assertTrue(AppHarness.texts(main).toString(), !AppHarness.texts(main).contains("创业板指"));
	}

	@Test
	@Config(qualifiers = "w320dp-h533dp-hdpi")
	public void homePageShowsTheDefaultIndexesAndMyStocksWithTheStandInsFigures() {
		// the default home_indexs: its first page is 1A0001, 2A01 and 1A0002 (上证指数, 深证成指 and A股指数)
		h.app.getCacheStore().addMyStock(new SecurityKey("601888", 0x1101));
		h.app.getCacheStore().addMyStock(new SecurityKey("600000", 0x1101));
		final Activity main = h.open(from, "1-4");
		assertTrue(AppHarness.texts(main).toString(), h.waitFor(() -> AppHarness.texts(main).contains("A股指数")
				&& AppHarness.texts(main).contains("中国中免") && AppHarness.texts(main.findViewById(R.id.up_down_persent)).size() > 0
				&& !"--".equals(AppHarness.texts(main.findViewById(R.id.up_down_persent)).get(0)), 10));
		List<String> shown = AppHarness.texts(main);
		assertEquals(shown.toString(), standInIndexes(h, STRIP), shownIndexes(main, STRIP));
		// 我的自选: the price and its change against the previous close (the percent after the view's fall or rise mark)
		final MarketState.Security mine = h.standIns.market.find(0x1101, "601888");
		assertEquals(shown.toString(), myStock(mine), myStock(main));
		// a row for each stock kept, with room for each figure it binds: the name over the code, the price, the percent over the change
		AppHarness.layOut(main);
		ListView list = (ListView) main.findViewById(R.id.list);
		assertEquals(shown.toString(), 2, list.getChildCount());
		for (int row = 0; row < list.getChildCount(); row++) {
			for (int id : new int[] { R.id.stock_name, R.id.stock_code, R.id.current_price, R.id.up_down_persent, R.id.up_down_amount }) {
				assertTrue(shown.toString(), AppHarness.hasRoom(list.getChildAt(row).findViewById(id)));
			}
		}
		// the second, 浦发银行, as the stand-in has it
		MarketState.Security second = h.standIns.market.find(0x1101, "600000");
		View row = list.getChildAt(1);
		assertEquals(Arrays.asList(second.name, second.code), Arrays.asList(((TextView) row.findViewById(R.id.stock_name)).getText().toString(),
				((TextView) row.findViewById(R.id.stock_code)).getText().toString()));
		assertEquals(myStock(second), myStock(row));
		assertStripFollowsAStep(h, main);
		// the box follows its stock's pushes: steps until the stand-in has moved it
		assertTrue(h.waitFor(() -> h.standIns.quote.subscribed(mine), 10));
		List<String> before = myStock(mine);
		for (int i = 0; i < 200 && before.equals(myStock(mine)); i++) {
			h.standIns.market.step();
		}
		h.waitFor(() -> myStock(mine).equals(myStock(main)), 10);
		assertEquals(myStock(mine), myStock(main));
		// a user taps 上证指数 (1A0001): its detail opens on the index's real-time record (its 成交额)
		final MarketState.Security index = h.standIns.market.find(0x1100, "000001");
		View item = find(main.getWindow().getDecorView(), "上证指数");
		while (!"1A0001".equals(item.getTag())) {
			item = (View) item.getParent();
		}
		item.performClick();
		final Activity detail = h.follow();
		final String amount = indexAmount(index);
		assertTrue(h.waitFor(() -> amount.equals(StockDetailActivityTest.shown(detail, R.id.TV_earnings_atio_value)), 10));
		// the market moves: the head follows the index's pushes; its high and low are those of the quote reply at the open
		int high = index.high, low = index.low;
		StockDetailActivityTest.pushed(h, index);
		StockDetailActivityTest.assertHeadShows(h, detail, index, high, low, "成交额=" + indexAmount(index),
				"成交量(手)=" + StringUtils.formatAmount(index.volume * 1.0));
	}

	/** the home page of a config that names no advert: the page shows its indexes, and again when it comes back (it stopped at its resume) */
	@Test
	public void homePageWithoutAdvertsShowsItsIndexes() throws Exception {
		h.app.getConfigStore().setValue("advertisement", "");
		// the adverts are read once per process (AdvertiseHelper's static instance): read them from this config
		java.lang.reflect.Field ads = com.wellebex.winner.crash.AdvertiseHelper.class.getDeclaredField("instance");
		ads.setAccessible(true);
		ads.set(null, null);
		try {
			final Activity main = h.open(from, "1-4");
			assertTrue(AppHarness.texts(main).toString(), h.waitForText(main, "上证指数", 10));
			InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
			InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
			assertTrue(AppHarness.texts(main).contains("上证指数"));
		} finally {
			ads.set(null, null);
		}
	}

	/**
	 * 我的自选's box (home_info_no: a tab of news.txt's column 200101 and the message tab), its tabs pressed, at 480x800:
	 * the info tab lays out a row for each title of the stand-in's column, the message tab one for each message the
	 * stand-in holds for the user's number, newest first (lists in the home page's ScrollView showed one row; the
	 * message page's reply stopped the app)
	 */
	@Test
	public void homeBoxsInfoAndMessageTabsLayOutARowForEachTitle() throws Exception {
		h.app.getConfigStore().setValue("home_info_no", "我的自选-8,要闻-200101,消息-11");
		h.app.getCacheStore().setValue("user_telephone", "13800000000");
		List<String> messages = Arrays.asList("新股申购提醒", "分红到账提醒", "股价预警提醒");
		for (String title : messages) {
			h.standIns.message.push("13800000000", title, title);
		}
		// the stand-in's column 200101 (NewsDesk reads news.txt where MarketState.open finds it)
		List<String> news = new java.util.ArrayList<String>();
		for (String line : java.nio.file.Files.readAllLines(java.nio.file.Paths.get(System.getProperty("stub.data.dir", "stubs/com/wellebex/stub"), "news.txt"))) {
			if (line.startsWith("200101|")) {
				news.add(line.split("\\|")[1]);
			}
		}
		Activity main = h.open(from, "1-4");
		final ListView info = (ListView) main.findViewById(R.id.infolist);
		assertTrue(tap(main.findViewById(R.id.tabview), "要闻"));
		assertTrue(h.waitFor(() -> info.getAdapter() != null && info.getAdapter().getCount() == news.size(), 10));
		AppHarness.layOut(main);
		List<String> rows = rowTexts(info, R.id.title);
		java.util.Collections.sort(rows);
		java.util.Collections.sort(news);
		assertEquals(news, rows);
		final ListView inbox = (ListView) main.findViewById(R.id.message_list);
		assertTrue(tap(main.findViewById(R.id.tabview), "消息"));
		assertTrue(h.waitFor(() -> inbox.getAdapter() != null && inbox.getAdapter().getCount() == messages.size(), 10));
		AppHarness.layOut(main);
		List<String> newestFirst = new java.util.ArrayList<String>(messages);
		java.util.Collections.reverse(newestFirst);
		assertEquals(newestFirst, rowTexts(inbox, R.id.info_text));
	}

	/**
	 * the home 消息 tab's message tapped opens the window with its title, its number and the stand-in's content, its next
	 * button the next message (the window read columns the 730003 reply lacks: no title, no content, next stopped the app)
	 */
	@Test
	public void homeMessageTabsMessageOpensWithItsContentAndItsNextButtonShowsTheNext() {
		List<String> titles = Arrays.asList("账户资料更新", "新股申购提醒", "分红到账提醒", "股价预警提醒");
		ListView inbox = messageTab(titles, 4);
		inbox.performItemClick(inbox.getChildAt(1), 1, inbox.getItemIdAtPosition(1));
		View window = shadowOf(h.app).getLatestPopupWindow().getContentView();
		showsMessage(window, "2/4", titles.get(2));
		window.findViewById(R.id.next_page).performClick();
		showsMessage(window, "3/4", titles.get(1));
	}

	/**
	 * the home 消息 tab with 25 messages lists the newest 20; with the home page scrolled to its end a user's drag up on
	 * the list turns to the second page, the older five (the page's ScrollView took the drags: the list turned no page)
	 */
	@Test
	public void homeMessageTabTurnsToItsSecondPageByADragUpOnceThePageIsAtItsEnd() {
		List<String> titles = new java.util.ArrayList<String>();
		for (int i = 1; i <= 25; i++) {
			titles.add("提醒" + i);
		}
		ListView inbox = messageTab(titles, 20);
		android.view.ViewParent page = inbox.getParent();
		while (!(page instanceof android.widget.ScrollView)) {
			page = page.getParent();
		}
		((View) page).scrollTo(0, ((ViewGroup) page).getChildAt(0).getHeight());
		android.graphics.Rect shown = new android.graphics.Rect();
		inbox.getGlobalVisibleRect(shown);
		View screen = inbox.getRootView();
		long t = android.os.SystemClock.uptimeMillis();
		screen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, shown.centerX(), shown.centerY(), 0));
		for (int moved = 5; moved <= 150; moved += 5) {
			screen.dispatchTouchEvent(MotionEvent.obtain(t, t + moved, MotionEvent.ACTION_MOVE, shown.centerX(), shown.centerY() - moved, 0));
		}
		screen.dispatchTouchEvent(MotionEvent.obtain(t, t + 155, MotionEvent.ACTION_UP, shown.centerX(), shown.centerY() - 150, 0));
		assertTrue(h.waitFor(() -> inbox.getAdapter().getCount() == 5, 10));
		AppHarness.layOut((Activity) inbox.getContext());
		List<String> older = new java.util.ArrayList<String>(titles.subList(0, 5));
		java.util.Collections.reverse(older);
		assertEquals(older, rowTexts(inbox, R.id.info_text));
	}

	/** the home page with the messages (oldest first) pushed to the user's number, its 消息 tab pressed once the rows are listed */
	private ListView messageTab(List<String> titles, int rows) {
		h.app.getConfigStore().setValue("home_info_no", "我的自选-8,要闻-200101,消息-11");
		h.app.getCacheStore().setValue("user_telephone", "13800000000");
		for (String title : titles) {
			h.standIns.message.push("13800000000", title, content(title));
		}
		Activity main = h.open(from, "1-4");
		final ListView inbox = (ListView) main.findViewById(R.id.message_list);
		assertTrue(tap(main.findViewById(R.id.tabview), "消息"));
		assertTrue(h.waitFor(() -> inbox.getAdapter() != null && inbox.getAdapter().getCount() == rows, 10));
		AppHarness.layOut(main);
		return inbox;
	}

	private static String content(String title) {
		return title + "：请登录查看详情";
	}

	/** the message window shows the message's title and number, then the content the stand-in holds */
	private void showsMessage(View window, String number, String title) {
		assertTrue(h.waitFor(() -> content(title).equals(text(window, R.id.contentid)), 10));
		assertEquals(Arrays.asList(title, number), Arrays.asList(text(window, R.id.contentTitle), text(window, R.id.contentNum)));
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** the text of the view with the id in each row the list laid out */
	private static List<String> rowTexts(ListView list, int id) {
		List<String> texts = new java.util.ArrayList<String>();
		for (int i = 0; i < list.getChildCount(); i++) {
			texts.add(((TextView) list.getChildAt(i).findViewById(id)).getText().toString());
		}
		return texts;
	}

	/** 我的自选's stock as the stand-in has it: the price and its change against the previous close, the percent after a fall's or a rise's mark ("- 0.09%") */
	private static List<String> myStock(MarketState.Security mine) {
		String mark = mine.change() < 0 ? "- " : mine.change() > 0 ? "+ " : "";
		return Arrays.asList(price(mine.last), price(mine.change()), mark + percent(mine).replaceFirst("^-", ""));
	}

	/** 我的自选's first stock as the home page shows it */
	private static List<String> myStock(Activity main) {
		return myStock(main.getWindow().getDecorView());
	}

	/** 我的自选's stock as the row (the first in the view) shows it */
	private static List<String> myStock(View row) {
		return Arrays.asList(((TextView) row.findViewById(R.id.current_price)).getText().toString(),
				((TextView) row.findViewById(R.id.up_down_amount)).getText().toString(),
				((TextView) row.findViewById(R.id.up_down_persent)).getText().toString());
	}

	/** the first page of the strip in the default home_indexs, 1A0001, 2A01 and 1A0002: name, market and code */
	private static final String[][] STRIP = { { "上证指数", "1100", "000001" }, { "深证成指", "1200", "399001" }, { "A股指数", "1100", "000002" } };

	/**
	 * one market step once the app has subscribed to the strip's indexes (上证指数 and 深证成指 by their other codes,
	 * 1A0001 and 2A01): the home page's strip follows their pushes
	 */
	public static void assertStripFollowsAStep(AppHarness h, Activity main) {
		assertTrue(h.waitFor(() -> h.standIns.quote.subscribed(h.standIns.market.find(0x1100, "000001"))
				&& h.standIns.quote.subscribed(h.standIns.market.find(0x1200, "399001")), 10));
		h.standIns.market.step();
		h.waitFor(() -> standInIndexes(h, STRIP).equals(shownIndexes(main, STRIP)), 10);
		assertEquals(standInIndexes(h, STRIP), shownIndexes(main, STRIP));
	}

	/** an index's amount as its detail's head shows it: 100 times the record's hundreds of yuan, in float */
	private static String indexAmount(MarketState.Security index) {
		return NumberFormatter.formatAmount(100f * (int) (long) (index.amount / 100));
	}

	/** per index (name, market, code) the stand-in's price, its change and percent against the previous close, the amount (an index's in hundreds of yuan) */
	private static java.util.Map<String, List<String>> standInIndexes(AppHarness h, String[][] indexes) {
		java.util.Map<String, List<String>> figures = new java.util.LinkedHashMap<String, List<String>>();
		for (String[] index : indexes) {
			MarketState.Security s = h.standIns.market.find(Integer.parseInt(index[1], 16), index[2]);
			double amount = 100 * Math.floor(s.amount / 100);
			figures.put(index[0], Arrays.asList(price(s.last), price(s.change()), percent(s),
					amount >= 1e8 ? String.format("%.2f亿", amount / 1e8) : String.format("%.2f万", amount / 1e4)));
		}
		return figures;
	}

	/** per index the four texts the home page's strip shows after its name */
	private static java.util.Map<String, List<String>> shownIndexes(Activity main, String[][] indexes) {
		List<String> shown = AppHarness.texts(main);
		java.util.Map<String, List<String>> figures = new java.util.LinkedHashMap<String, List<String>>();
		for (String[] index : indexes) {
			int at = shown.indexOf(index[0]);
			figures.put(index[0], at < 0 ? null : shown.subList(at + 1, at + 5));
		}
		return figures;
	}

	/**
	 * the home page after the app's start (its config names the home functions and the notices), drawn as a phone of
	 * 480x800 px (hdpi) draws it: the notice flipper has room beside the branch button and shows the stand-in's newest
	 * notices, the adverts stand as a banner; each function button, its word within it, pressed opens its page, which
	 * shows what the stand-in sent; the back key returns to the home page
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	@Config(qualifiers = "w320dp-h533dp-hdpi")
	public void homeFunctionButtonsEachOpenTheirPage() {
		assertTrue(h.config());
		h.app.getCacheStore().addMyStock(new SecurityKey("600036", 0x1101));
		Activity main = h.open(from, "1-4");
		View notices = main.findViewById(R.id.home_annu_container);
		AppHarness.layOut(main);
		View adverts = main.findViewById(R.id.adv_layout);
		assertTrue(AppHarness.hasRoom(notices) && AppHarness.hasRoom(main.findViewById(R.id.IB_sale_department))
				&& AppHarness.hasRoom(adverts) && adverts.getHeight() < adverts.getWidth());
		// the flipper: the notices of the config's marquee (200101-2), the two newest of news.txt's column 200101
		ViewGroup flipper = (ViewGroup) notices;
		h.waitFor(() -> flipper.getChildCount() > 0, 10);
		List<String> titles = new java.util.ArrayList<String>();
		for (int i = 0; i < flipper.getChildCount(); i++) {
			titles.add(((TextView) flipper.getChildAt(i)).getText().toString());
		}
		assertEquals(Arrays.asList("两市成交额较上日放大", "示例科技新股今日申购"), titles);
		// each word's page; the quote pages show a security in a row as the stand-in has it, the info page its services
		List<String> words = Arrays.asList("交易", "自选", "大盘", "排名", "期货", "资讯");
		List<Class<?>> pages = Arrays.asList(TradeHomeView.class, MyStockView.class, DapanView.class,
				PaimingStockActivityView.class, FuturesQuoteView.class, InfoServiceMainView.class);
		ViewGroup buttons = (ViewGroup) main.findViewById(R.id.function_buttons);
		assertEquals(words.size(), buttons.getChildCount());
		for (int i = 0; i < buttons.getChildCount(); i++) {
			Button button = (Button) buttons.getChildAt(i);
			String word = button.getText().toString();
			assertTrue(word, AppHarness.hasRoom(button) && button.getPaint().measureText(word)
					<= button.getWidth() - button.getCompoundPaddingLeft() - button.getCompoundPaddingRight());
			button.performClick();
			AppHarness.idle();
			assertEquals(word, pages.get(words.indexOf(word)), ViewNavigator.getInstance().getCurrentView().getClass());
			View page = main.findViewById(R.id.main_up_layout);
			assertTrue(word, "交易".equals(word) || h.waitFor(() -> "资讯".equals(word)
					? AppHarness.texts(page).contains("金点子提醒") : quotesARow(AppHarness.texts(page)), 10));
			// the back key, until the home page shows again
			for (int back = 0; back < 3 && !(ViewNavigator.getInstance().getCurrentView() instanceof HomeConfigView); back++) {
				main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			}
		}
	}

	/** whether the texts show a security of the stand-in in a row: its name, code and last price one after another */
	private boolean quotesARow(List<String> shown) {
		for (MarketState.Security s : h.standIns.market.all()) {
			int at = shown.indexOf(s.name);
			if (at >= 0 && shown.subList(at + 1, Math.min(at + 3, shown.size())).equals(Arrays.asList(s.code, price(s.last)))) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void tradePagesHongKongHoldingsButtonLogsInAndShowsTheHoldings() {
		// after the app's start (its config turns the trade module on), the main screen's 交易 page (its bottom button),
		// the 沪港通 panel opened by its title, its 持仓 pressed
		assertTrue(h.config());
		Activity main = h.open(from, "1-4");
		assertTrue(tap(main.findViewById(R.id.main_down_layout), "交易"));
		View panel = (View) find(main.getWindow().getDecorView(), "沪港通").getParent();
		panel.performClick();
		// (the panel's grid, inflated in place of its stub)
		GridView buttons = (GridView) ((ViewGroup) panel.getParent()).getChildAt(1);
		// no one logged in: the login screen first, then the 沪港通 screen on its 持仓 tab
		press(buttons, "持仓");
		Activity login = h.follow();
		((TextView) login.findViewById(R.id.accountedit)).setText(AppHarness.ACCOUNT);
		((TextView) login.findViewById(R.id.password)).setText(AppHarness.PASSWORD);
		// the code the captcha image shows, typed in as a user reads it
		((TextView) login.findViewById(R.id.safety_password)).setText(((ImageAffix) login.findViewById(R.id.captcha_view)).getCode());
		login.findViewById(R.id.login_btn).performClick();
		assertTrue(TradeScreens.message(), h.waitFor(login::isFinishing, 20));
		showsTheHoldings(h.follow());
		// logged in, the button opens the screen itself (StringUtils.getJumpType: an id with no in-place page)
		h.awaitNavigator("1-21-39");
		press(buttons, "持仓");
		showsTheHoldings(h.follow());
	}

	private static void press(GridView buttons, String text) {
		for (int i = 0; i < buttons.getAdapter().getCount(); i++) {
			View button = buttons.getAdapter().getView(i, null, buttons);
			if (AppHarness.texts(button).contains(text)) {
				button.performClick();
			}
		}
	}

	private void showsTheHoldings(Activity tab) {
		assertTrue(String.valueOf(tab), tab instanceof HKStockTabActivity);
		// the Hong Kong positions and 总资产, the 200000.00 cash and their value at the stand-in's last prices
		double value = (800L * h.standIns.market.findByCode("00005").last + 250L * h.standIns.market.findByCode("00700").last)
				/ (double) MarketState.LEVEL;
		String total = String.format(Locale.US, "%,.3f", 200000 + value);
		String shown = TradeScreens.waitShown(h, tab, "00005 汇丰控股 800 800 ", "00700 腾讯控股 250 250 ", total.replace(",", ""));
		assertEquals(total, ((TextView) tab.findViewById(R.id.money_total)).getText().toString());
		assertTrue(shown, shown.contains("00005 汇丰控股 800 800 ") && shown.contains("00700 腾讯控股 250 250 "));
	}

	/** the first text view inside the view that shows the text */
	private static TextView find(View view, String text) {
		if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
			return (TextView) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			TextView found = find(((ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	static String percent(MarketState.Security s) {
		return String.format("%.2f%%", s.change() * 100.0 / s.prevClose);
	}

	static String price(int level) {
		return String.format("%.2f", level / (double) MarketState.LEVEL);
	}

	/** the texts of the screen once one of them is the given text (the stand-in answers on its own threads) */
	private List<String> shownOnce(final Activity screen, final String text) {
		h.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return AppHarness.texts(screen).contains(text);
			}
		}, 10);
		return AppHarness.texts(screen);
	}
}
