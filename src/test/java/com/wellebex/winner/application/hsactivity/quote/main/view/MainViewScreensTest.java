package com.wellebex.winner.application.hsactivity.quote.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.stub.MarketState;
import com.wellebex.winner.AppHarness;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.hsactivity.quote.sort.SortScreensTest;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.StockDetailActivityTest;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.crash.ActivityNavigator;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/** The screens of quote/main/view: the market list and futures list opened from the menu, the landscape chart opened from the stock detail. */
@RunWith(RobolectricTestRunner.class)
public class MainViewScreensTest {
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
	public void quoteListRanksTheMarketItIsGiven() {
		assertTrue(h.priceTable());
		Intent intent = new Intent().putExtra("market_name", "上证A股").putExtra("market_type", 0x1101);
		ActivityNavigator.openPageWithIntent(from, "1-21-31-1", intent);
		// the default order: change ratio (10057), upDownType 0 the lowest first
		MarketState.Security s = null;
		for (MarketState.Security t : h.standIns.market.all()) {
			if (t.market == 0x1101 && (s == null || t.change() / (double) t.prevClose < s.change() / (double) s.prevClose)) {
				s = t;
			}
		}
		List<String> shown = shownOnce(h.follow(), s.name);
		assertTrue(shown.toString(), shown.contains("上证A股"));
		int at = shown.indexOf("市净率") + 1;
		assertEquals(shown.toString(), Arrays.asList(s.name, s.code, price(s.last)), shown.subList(at, at + 3));
	}

	@Test
	public void quoteListOrdersTheRowsByTheGivenColumnBothWays() {
		assertTrue(h.priceTable());
		// 10049: the last price column; upDownType 1 asks for the highest first (title arrow down), 0 for the lowest
		List<Float> down = lastPrices(rankedBy((byte) 1));
		List<Float> up = lastPrices(rankedBy((byte) 0));
		assertTrue(down.size() > 2 && up.size() > 2);
		for (int i = 1; i < down.size(); i++) {
			assertTrue(down.toString(), down.get(i - 1) >= down.get(i));
		}
		for (int i = 1; i < up.size(); i++) {
			assertTrue(up.toString(), up.get(i - 1) <= up.get(i));
		}
		assertEquals(price(h.standIns.market.find(0x1101, "600519").last), String.format("%.2f", down.get(0)));
	}

	private List<String> rankedBy(byte upDownType) {
		Intent intent = new Intent().putExtra("market_name", "上证A股").putExtra("market_type", 0x1101)
				.putExtra("sequenceId", 10049).putExtra("upDownType", upDownType);
		h.awaitNavigator("1-21-31-1");
		ActivityNavigator.openPageWithIntent(from, "1-21-31-1", intent);
		final Activity screen = h.follow();
		h.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return lastPrices(AppHarness.texts(screen)).size() > 2;
			}
		}, 10);
		return AppHarness.texts(screen);
	}

	/** the last prices of the stand-in's Shanghai stocks in the order the rows show them */
	private List<Float> lastPrices(List<String> shown) {
		List<Float> prices = new java.util.ArrayList<Float>();
		for (int i = 0; i + 2 < shown.size(); i++) {
			for (MarketState.Security s : h.standIns.market.all()) {
				if (s.market == 0x1101 && s.name.equals(shown.get(i)) && s.code.equals(shown.get(i + 1))) {
					prices.add(Float.parseFloat(shown.get(i + 2)));
				}
			}
		}
		return prices;
	}

	@Test
	public void futuresListNamesTheMarketsOfItsCategoryAndOpensOne() {
		ActivityNavigator.openPageWithIntent(from, "1-13-1", new Intent().putExtra("market_name", "大连"));
		FuturesList list = (FuturesList) h.follow();
		List<String> shown = AppHarness.texts(list);
		assertTrue(shown.toString(), shown.containsAll(Arrays.asList("大连市场", "大连豆类", "焦炭")));
		assertEquals("0x4100", list.itemCodes[0]);
		android.widget.ListView rows = listIn(list.getWindow().getDecorView());
		rows.performItemClick(rows, 1, 1);
		Activity ranking = h.follow();
		assertTrue(ranking instanceof com.wellebex.winner.application.hsactivity.quote.sort.FuturesPaiming);
		assertEquals((short) 0x4101, ranking.getIntent().getShortExtra("market_type", (short) -1));
	}

	@Test
	public void moreMarketsOfTheQuotePageListTheirSecuritiesInAMovingMarket() {
		assertTrue(h.priceTable());
		final Activity main = h.open(from, "1-4");
		// 行情 (the bottom menu), its 沪深 page: the index strip shows the stand-in's indexes, also after the market moved
		tap(main, "行情");
		final android.view.View strip = main.findViewById(R.id.zhi_shu_layout);
		h.waitFor(() -> indexStrip().equals(AppHarness.texts(strip)), 10);
		assertEquals(indexStrip(), AppHarness.texts(strip));
		assertTrue(h.waitFor(() -> h.standIns.quote.subscribed(h.standIns.market.find(0x1200, "399006")), 10));
		h.standIns.market.step();
		h.waitFor(() -> indexStrip().equals(AppHarness.texts(strip)), 10);
		assertEquals(indexStrip(), AppHarness.texts(strip));
		// its 更多 tab, 期货行情's 股指期货: the stand-in's index futures
		moreTab(main);
		tap(main, "股指期货");
		final MarketState.Security s = h.standIns.market.find(0x4000, "IF2503");
		final Map<String, String> before = futuresColumns(s, 2);
		h.waitFor(() -> before.equals(shownColumns(main, "本机指数2503", before.keySet())), 10);
		assertEquals(before, shownColumns(main, "本机指数2503", before.keySet()));
		// the market moves: the list follows it
		h.standIns.market.step();
		h.waitFor(() -> futuresColumns(s, 2).equals(shownColumns(main, "本机指数2503", before.keySet())), 10);
		assertEquals(futuresColumns(s, 2), shownColumns(main, "本机指数2503", before.keySet()));
		// a row's detail over the list, then back on it: it shows its market again
		AppHarness.tapRow(main, "本机指数2503");
		assertEquals("IF2503", ((StockPosition) h.follow().getIntent().getSerializableExtra("stock_key")).getCode());
		InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
		InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
		h.standIns.market.step();
		h.waitFor(() -> futuresColumns(s, 2).equals(shownColumns(main, "本机指数2503", before.keySet())), 10);
		assertEquals(futuresColumns(s, 2), shownColumns(main, "本机指数2503", before.keySet()));
		// 港股行情's 主板: the stand-in's Hong Kong stocks (成交量 in shares)
		moreTab(main);
		tap(main, "主板");
		MarketState.Security hk = h.standIns.market.find(0x2601, "00700");
		Map<String, String> expected = SortScreensTest.standInColumns(hk);
		expected.keySet().removeAll(Arrays.asList("振幅", "量比", "换手", "市盈", "市净率"));
		expected.put("成交量", String.format("%.2f", (double) hk.volume));
		h.waitFor(() -> shownColumns(main, "腾讯控股", expected.keySet()) != null, 10);
		assertEquals(AppHarness.texts(main).toString(), expected, shownColumns(main, "腾讯控股", expected.keySet()));
		// the other tabs of 期货行情 and 港股行情 and 沪深's boards: group and tab, the stand-in's security
		// of the tab's market (沪深's boards: its Shenzhen stocks of the board's codes, 300... and
		// 002...), and the decimals the app gives a market that the price table does not name
		// (PriceTableMessage.getDecimalPlaces)
		Object[][] tabs = { { "沪深", "创业板", 0x1201, "300124", 2 }, { "沪深", "中小板", 0x1201, "002415", 2 },
				{ "期货行情", "国债期货", 0x4504, "FT2506", 3 }, { "期货行情", "上海市场", 0x4200, "RB2510", 0 },
				{ "期货行情", "大连市场", 0x4100, "M2509", 0 }, { "期货行情", "郑州市场", 0x4300, "SR2509", 0 },
				{ "港股行情", "港指", 0x2300, "HSI", 3 }, { "港股行情", "创业板", 0x2200, "08088", 3 } };
		for (Object[] tab : tabs) {
			moreTab(main);
			tap(main, (String) tab[0], (String) tab[1]);
			final MarketState.Security t = h.standIns.market.find((Integer) tab[2], (String) tab[3]);
			final int decimals = (Integer) tab[4];
			// the row once the list holds it; the market moves: the list follows it
			assertTrue(tab[1].toString(), h.waitFor(() -> shownColumns(main, t.name, listColumns(t, decimals).keySet()) != null, 10));
			if (t.market == 0x1201) {
				// 沪深's boards: the board's stocks and no other Shenzhen stock
				h.waitFor(() -> board(t).equals(shenzhenShown(main)), 10);
				assertEquals(board(t), shenzhenShown(main));
			}
			assertTrue(tab[1].toString(), h.waitFor(() -> h.standIns.quote.subscribed(t), 10));
			h.standIns.market.step();
			// the row once it shows the step (by the push, before the list's next answer): its 成交额 with it
			h.waitFor(() -> butAmount(listColumns(t, decimals)).equals(butAmount(shownColumns(main, t.name, listColumns(t, decimals).keySet()))), 10);
			assertEquals(tab[1].toString(), listColumns(t, decimals), shownColumns(main, t.name, listColumns(t, decimals).keySet()));
			// the row opens its detail (1-6 again: the navigator drops it within 500 ms of the last detail's start)
			h.awaitNavigator("1-6");
			AppHarness.tapRow(main, t.name);
			final Activity detail = h.follow();
			h.waitFor(() -> head(t, decimals).equals(head(detail)), 10);
			assertEquals(tab[1].toString(), head(t, decimals), head(detail));
		}
	}

	/**
	 * the figures of the security under its list's titles: a futures contract's, a Shenzhen stock's
	 * (but 量比, which follows the list's timed refresh, not the pushes), else a Hong Kong security's
	 */
	private static Map<String, String> listColumns(MarketState.Security s, int decimals) {
		if (s.market == 0x1201) {
			Map<String, String> columns = SortScreensTest.standInColumns(s);
			columns.remove("量比");
			return columns;
		}
		return (s.market & 0xF000) == 0x4000 ? futuresColumns(s, decimals) : hongKongColumns(s, decimals);
	}

	/** the figures but 成交额 (null while the list holds no row) */
	private static Map<String, String> butAmount(Map<String, String> columns) {
		if (columns != null) {
			columns = new java.util.LinkedHashMap<String, String>(columns);
			columns.remove("成交额");
		}
		return columns;
	}

	/** the names of the stand-in's Shenzhen stocks of the Shenzhen stock's board (its code's first three digits) */
	private List<String> board(MarketState.Security t) {
		List<String> names = new java.util.ArrayList<String>();
		for (MarketState.Security s : h.standIns.market.all()) {
			if (s.market == 0x1201 && s.code.startsWith(t.code.substring(0, 3))) {
				names.add(s.name);
			}
		}
		return names;
	}

	/** the names of the stand-in's Shenzhen stocks that the screen's list has a row of, in the stand-in's order */
	private List<String> shenzhenShown(Activity screen) {
		List<String> names = new java.util.ArrayList<String>();
		for (MarketState.Security s : h.standIns.market.all()) {
			if (s.market == 0x1201 && shownColumns(screen, s.name, java.util.Collections.<String>emptySet()) != null) {
				names.add(s.name);
			}
		}
		return names;
	}

	/** the 沪深 page's index strip of the stand-in's 上证指数, 深证成指 and 创业板指: name, last, change ratio, change, in float as the app computes them */
	private List<String> indexStrip() {
		List<String> texts = new java.util.ArrayList<String>();
		for (MarketState.Security s : Arrays.asList(h.standIns.market.find(0x1100, "000001"), h.standIns.market.find(0x1200, "399001"),
				h.standIns.market.find(0x1200, "399006"))) {
			float last = s.last / (float) MarketState.LEVEL, prevClose = s.prevClose / (float) MarketState.LEVEL;
			texts.addAll(Arrays.asList(s.name, decimal(last, 2), decimal((last - prevClose) * 100 / prevClose, 2) + "%", decimal(last - prevClose, 2)));
		}
		return texts;
	}

	/** the detail head's last price, change, percent, 昨收 (a futures contract's 昨结), 最高 and 最低 of the stand-in, as the app computes them in float yuan */
	private static List<String> head(MarketState.Security s, int decimals) {
		float level = MarketState.LEVEL, last = s.last / level, prevClose = s.prevClose / level;
		String sign = s.last > s.prevClose ? "+" : "";
		return Arrays.asList(price(s.last, decimals), sign + decimal(last - prevClose, decimals),
				sign + StockDetailActivityTest.decimal(100f * (last - prevClose) / prevClose) + "%", ((s.market & 0xF000) == 0x4000 ? "昨结=" : "昨收=") + price(s.prevClose, decimals),
				"最高=" + price(s.high, decimals), "最低=" + price(s.low, decimals));
	}

	private static List<String> head(Activity detail) {
		return Arrays.asList(StockDetailActivityTest.shown(detail, R.id.TV_price_current), StockDetailActivityTest.shown(detail, R.id.TV_up_down_value),
				StockDetailActivityTest.shown(detail, R.id.TV_up_down_persent),
				StockDetailActivityTest.shown(detail, R.id.zuoshou_label) + "=" + StockDetailActivityTest.shown(detail, R.id.TV_last_close_value),
				StockDetailActivityTest.shown(detail, R.id.TV_highest_assets) + "=" + StockDetailActivityTest.shown(detail, R.id.TV_highest_assets_value),
				StockDetailActivityTest.shown(detail, R.id.TV_lowest_assets_label) + "=" + StockDetailActivityTest.shown(detail, R.id.TV_lowest_assets_value));
	}

	/** taps, as a user does, the view of the screen that shows the text */
	private static void tap(Activity screen, String text) {
		viewWithText(screen.getWindow().getDecorView(), text).performClick();
		AppHarness.idle();
	}

	/** taps 行情 in the bottom menu (on a quote page: back to the quote home), then the home's 更多 tab */
	public static void moreTab(Activity main) {
		tap(main, "行情");
		tap(main, "更多");
	}

	/** taps the view that shows the text under the group's caption (沪深 and 港股行情 both have a 创业板) */
	public static void tap(Activity screen, String group, String text) {
		List<android.widget.TextView> views = new java.util.ArrayList<android.widget.TextView>();
		textViews(screen.getWindow().getDecorView(), views);
		int at = 0;
		while (!group.equals(views.get(at++).getText().toString())) {
		}
		while (!text.equals(views.get(at).getText().toString())) {
			at++;
		}
		views.get(at).performClick();
		AppHarness.idle();
	}

	/** a price in thousandths as the lists and heads show it: in float yuan, with the market's decimals */
	private static String price(float level, int decimals) {
		return decimal(level / MarketState.LEVEL, decimals);
	}

	private static String decimal(float value, int decimals) {
		return new java.text.DecimalFormat(decimals == 0 ? "0" : "0." + "000".substring(3 - decimals)).format(value);
	}

	/** the change ratio as the lists compute it, in float */
	private static String percent(MarketState.Security s) {
		return new java.text.DecimalFormat("#0.00").format(((float) s.last - (float) s.prevClose) * 100 / (float) s.prevClose) + "%";
	}

	/** the figures of a futures contract under the futures list's titles (no open interest in the stand-in) */
	public static Map<String, String> futuresColumns(MarketState.Security s, int decimals) {
		Map<String, String> columns = new java.util.LinkedHashMap<String, String>();
		columns.put("最新", price(s.last, decimals));
		columns.put("涨跌", price((float) s.last - s.prevClose, decimals));
		columns.put("涨幅", percent(s));
		columns.put("日增", "0.00");
		columns.put("总手", String.valueOf(s.volume));
		columns.put("持仓", "0");
		columns.put("今开", price(s.open, decimals));
		columns.put("最高", price(s.high, decimals));
		columns.put("最低", price(s.low, decimals));
		columns.put("前结算", price(s.prevClose, decimals));
		return columns;
	}

	/** the figures of a Hong Kong security under the Hong Kong list's titles: 成交量 in shares, 成交额 a float on the wire */
	private static Map<String, String> hongKongColumns(MarketState.Security s, int decimals) {
		Map<String, String> columns = new java.util.LinkedHashMap<String, String>();
		columns.put("最新", price(s.last, decimals));
		columns.put("涨跌", price((float) s.last - s.prevClose, decimals));
		columns.put("涨幅", percent(s));
		columns.put("昨收", price(s.prevClose, decimals));
		columns.put("成交量", String.format("%.2f", (double) s.volume));
		columns.put("成交额", String.format("%.2f", new java.math.BigDecimal(String.valueOf((float) s.amount))));
		columns.put("最高", price(s.high, decimals));
		columns.put("最低", price(s.low, decimals));
		return columns;
	}

	/** the values of the list's row of the name under the titles; null while the list holds no such row */
	public static Map<String, String> shownColumns(Activity screen, String name, java.util.Collection<String> titles) {
		try {
			return SortScreensTest.byTitle(AppHarness.texts(screen), AppHarness.rowTexts(screen, name), titles);
		} catch (AssertionError notYet) {
			return null;
		}
	}

	@Test
	public void landscapeChartShowsTheStocksPriceBidAskAndTradeDetails() {
		ActivityNavigator.openStockDetail(from, stock("600036", 0x1101, "招商银行"));
		Activity detail = h.follow();
		detail.findViewById(com.wellebex.stockwinner.hazq.R.id.fen_shi_main_view).performClick();
		final Activity landscape = h.follow();
		assertTrue(landscape instanceof StockDetailLandscapeActivity);
		assertEquals("600036", ((StockDetailLandscapeActivity) landscape).getKeys().get(0).getCode());
		MarketState.Security s = h.standIns.market.find(0x1101, "600036");
		final long[] first;
		synchronized (s) {
			first = s.minutes.get(0);
		}
		// the header shows the last price and the change against the previous close of its 1039 reply
		final QuoteObjectStockView header = ((ColligateLandscapeChartView) viewOf(landscape.getWindow().getDecorView(), ColligateLandscapeChartView.class)).quoteObjectStockView;
		h.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return header.upDownPercent.getText().toString().endsWith("%");
			}
		}, 10);
		String change = new java.text.DecimalFormat("#0.00").format(100F * (s.last / 1000F - s.prevClose / 1000F) / (s.prevClose / 1000F));
		assertEquals(Arrays.asList(price(s.last), (s.last > s.prevClose ? "+" : "") + change + "%"),
				Arrays.asList(header.newPrice.getText().toString(), header.upDownPercent.getText().toString()));
		// the five-level tab shows the bid and ask that the chart's combined request was answered with
		final android.widget.TextView buy1 = (android.widget.TextView) landscape.findViewById(com.wellebex.stockwinner.hazq.R.id.buy1_price_tv);
		final android.widget.TextView sell1 = (android.widget.TextView) landscape.findViewById(com.wellebex.stockwinner.hazq.R.id.sell1_price_tv);
		h.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return !"--".equals(buy1.getText().toString());
			}
		}, 10);
		assertEquals(Arrays.asList(price(s.bid1()), price(s.ask1())), Arrays.asList(buy1.getText().toString(), sell1.getText().toString()));
		// the detail tab asks for the day's steps; its rows are drawn, newest first: the oldest is the open's
		viewWithText(landscape.getWindow().getDecorView(), "明细").performClick();
		final android.widget.ListView rows = ((ChengjiaomingxiLayout) viewOf(landscape.getWindow().getDecorView(), ChengjiaomingxiLayout.class)).listView;
		assertTrue(h.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return rows.getAdapter() != null && rows.getAdapter().getCount() > 0;
			}
		}, 10));
		TickDetailAdapter adapter = (TickDetailAdapter) rows.getAdapter();
		com.wellebex.winner.application.hsactivity.quote.tick.MingXiItem open = adapter.tickItems.get(adapter.getCount() - 1);
		assertEquals(Arrays.asList("09:30", price((int) first[0]), String.valueOf(first[1] / 100)),
				Arrays.asList(open.getTime(), open.getPrice(), open.getVolume()));
	}

	@Test
	public void theQuotePageOpensWhenTheConfigGivesNoRefreshTime() {
		// the main screen opens on the page an earlier test left on the navigator's stack
		com.wellebex.winner.application.menu.bar.ViewNavigator.getInstance().getPageStack().clear();
		h.app.getConfigStore().setValue("refresh_time", "0");
		assertTrue(h.priceTable());
		Activity main = h.open(from, "1-4");
		tap(main, "行情");
		final android.view.View strip = main.findViewById(R.id.zhi_shu_layout);
		assertTrue(h.waitFor(() -> indexStrip().equals(AppHarness.texts(strip)), 10));
	}

	@Test
	public void landscapeChartOverlaysTheChosenIndexAndItsCancelAsksBothAgain() {
		FenshiMainView.ratioValue = 0f;
		ActivityNavigator.openStockDetail(from, stock("600036", 0x1101, "招商银行"));
		Activity detail = h.follow();
		detail.findViewById(R.id.fen_shi_main_view).performClick();
		Activity landscape = h.follow();
		final FenshiMainView chart = ((ColligateLandscapeChartView) viewOf(landscape.getWindow().getDecorView(), ColligateLandscapeChartView.class)).fenshiMainView;
		// 叠加, then 上证指数: the overlay takes that index's own reply
		chart.overlapButton.performClick();
		android.view.View popup = org.robolectric.Shadows.shadowOf(h.app).getLatestPopupWindow().getContentView();
		popup.findViewById(R.id.shang_zheng_zhi_shu).performClick();
		final float close = h.standIns.market.find(0x1100, "1A0001").prevClose / (float) MarketState.LEVEL;
		assertTrue("overlap price " + FenshiMainView.ratioValue, h.waitFor(() -> FenshiMainView.ratioValue == close, 10));
		// 取消 asks both indexes again; their replies, minute series included, are handled
		final int[] handled = {0};
		final android.os.Handler app = chart.handler;
		chart.handler = new android.os.Handler(android.os.Looper.getMainLooper()) {
			@Override
			public void handleMessage(android.os.Message message) {
				app.handleMessage(message);
				handled[0]++;
			}
		};
		chart.overlapButton.performClick();
		popup.findViewById(R.id.cancle_btn).performClick();
		assertTrue(h.waitFor(() -> handled[0] == 2, 10));
	}

	private static android.view.View viewOf(android.view.View view, Class<?> type) {
		if (type.isInstance(view)) {
			return view;
		}
		for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
			android.view.View found = viewOf(((android.view.ViewGroup) view).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static android.view.View viewWithText(android.view.View view, String text) {
		if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
			return view;
		}
		for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
			android.view.View found = viewWithText(((android.view.ViewGroup) view).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** the text views of the tree in layout order */
	private static void textViews(android.view.View view, List<android.widget.TextView> out) {
		if (view instanceof android.widget.TextView) {
			out.add((android.widget.TextView) view);
		}
		for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
			textViews(((android.view.ViewGroup) view).getChildAt(i), out);
		}
	}

	@Test
	public void stockDownDetailHoldsTheViewsItIsGiven() {
		StockDownDetailActivity screen = Robolectric.buildActivity(StockDownDetailActivity.class).setup().get();
		android.widget.TextView row = new android.widget.TextView(screen);
		row.setText("招商银行");
		screen.addView(row);
		assertTrue(AppHarness.texts(screen).toString(), AppHarness.texts(screen).contains("招商银行"));
	}

	private static android.widget.ListView listIn(android.view.View view) {
		if (view instanceof android.widget.ListView) {
			return (android.widget.ListView) view;
		}
		if (view instanceof android.view.ViewGroup) {
			for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
				android.widget.ListView found = listIn(((android.view.ViewGroup) view).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/** a stock of the stand-in's securities, as a quote list hands it on */
	static StockPosition stock(String code, int market, String name) {
		StockPosition stock = new StockPosition(new SecurityKey(code, market));
		stock.setName(name);
		return stock;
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
