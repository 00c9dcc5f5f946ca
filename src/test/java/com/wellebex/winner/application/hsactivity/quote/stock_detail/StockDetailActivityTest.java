package com.wellebex.winner.application.hsactivity.quote.stock_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.stub.MarketState;
import com.wellebex.winner.AppHarness;
import com.wellebex.winner.application.hsactivity.quote.main.view.MainViewScreensTest;
import com.wellebex.winner.application.hsactivity.trade.stock.StockScreensTest;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.crash.ActivityNavigator;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** The stock detail screen (menu 1-6), opened from a quote list's row, on the stand-in's quote of the stock. */
@RunWith(RobolectricTestRunner.class)
public class StockDetailActivityTest {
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
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void onAPhoneTheDetailOpensFromAListWithRoomForItsControlsAndHead() {
		// the app's start: its config (the trade modules, so the margin toggle shows) and the market table
		assertTrue(h.config());
		assertTrue(h.priceTable());
		MarketState.Security s = moved(h, 0x1101, "600519");
		// drawn as a phone draws it, the detail inflates (its chart's focus frame is a nine-patch)
		Activity detail = fromList(h, from, s.name);
		assertHeadShows(h, detail, s, "成交量(手)=" + s.volume / s.lotSize + ".00");
		AppHarness.layOut(detail);
		// the title in one row, the head's captions, 更多, the chart's 叠加, the five levels, the tabs and the bottom menu
		assertRoom(detail, R.id.title_child, s.code);
		assertRoom(detail, R.id.left_back_button);
		assertRoom(detail, R.id.search_button);
		assertRoom(detail, R.id.quote_colligate_head_view, "昨收", "今开", "最高", "最低", "成交量(手)", "涨跌", "涨幅");
		// each figure of the head beside its caption: the change and its percent, the open
		Map<String, String> figures = panelFigures(detail.findViewById(R.id.quote_colligate_head_view), new HashSet<String>(Arrays.asList("涨跌", "涨幅", "今开")));
		assertEquals(Arrays.asList(shown(detail, R.id.TV_up_down_value), shown(detail, R.id.TV_up_down_persent)), Arrays.asList(figures.get("涨跌"), figures.get("涨幅")));
		assertTrue(figures.toString(), figures.containsKey("今开"));
		// its words readable: the head's and the title's on the rise or fall colour the head takes, and on the page
		assertReadable(detail, R.id.quote_colligate_head_view);
		assertReadable(detail, R.id.screen);
		assertRoom(detail, R.id.go_f10);
		assertRoom(detail, R.id.load_more, "更多");
		assertRoom(detail, R.id.fenshi_view);
		assertRoom(detail, R.id.fen_shi_main_view, "价格", "均价");
		assertRoom(detail, R.id.trend_overlap, "叠加");
		assertRoom(detail, R.id.five_price_info_view, "卖五", "买五");
		assertRoom(detail, R.id.mytabview, "资金", "新闻", "公告", "研报");
		// the 资金 tab's page has room under the tabs
		assertTrue(AppHarness.hasRoom(((ViewGroup) detail.findViewById(R.id.mytabview)).getChildAt(1)));
		assertRoom(detail, R.id.bmenu_mairu, "买入");
		assertRoom(detail, R.id.bmenu_maichu, "卖出");
		assertRoom(detail, R.id.bmenu_more, "更多");
		assertRoom(detail, R.id.bmenu_double_margin, "融资融券");
		// its 日K tab shows the day K-line in the chart's place
		((StockDetailActivity) detail).detailView.tabView.getTabViews().get(1).performClick();
		AppHarness.layOut(detail);
		assertRoom(detail, R.id.kline_view);
	}

	/** asserts that the screen's view, once laid out at 480x800, has room and shows each word in a text view as wide as the word */
	public static void assertRoom(Activity screen, int id, String... words) {
		View view = screen.findViewById(id);
		String name = screen.getResources().getResourceEntryName(id);
		assertTrue(name + " has no room", AppHarness.hasRoom(view));
		for (String word : words) {
			assertTrue(name + " shows no " + word + " with room", fits(view, word));
		}
	}

	/**
	 * asserts that each text shown in the screen's view, drawn at 480x800, stands out from the ground
	 * it is drawn on (sampled at its corner) by a contrast of at least 4.5:1 (WCAG's for body text)
	 */
	public static void assertReadable(Activity screen, int id) {
		Bitmap drawn = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		screen.getWindow().getDecorView().draw(new Canvas(drawn));
		for (TextView text : textViews(screen.findViewById(id))) {
			int[] at = new int[2];
			text.getLocationInWindow(at);
			if (text.isShown() && text.getText().length() > 0 && at[1] + 1 < 800) {
				int ground = drawn.getPixel(at[0] + 1, at[1] + 1);
				double contrast = contrast(ground, text.getCurrentTextColor());
				assertTrue(text.getText() + String.format(" #%06x on #%06x: %.1f:1", text.getCurrentTextColor() & 0xFFFFFF, ground & 0xFFFFFF, contrast), contrast >= 4.5);
			}
		}
	}

	public static List<TextView> textViews(View view) {
		List<TextView> texts = new ArrayList<TextView>();
		if (view instanceof TextView) {
			texts.add((TextView) view);
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			texts.addAll(textViews(((ViewGroup) view).getChildAt(i)));
		}
		return texts;
	}

	/** the contrast of two sRGB colours (WCAG), 1 to 21 */
	public static double contrast(int one, int other) {
		double contrast = (luminance(one) + 0.05) / (luminance(other) + 0.05);
		return Math.max(contrast, 1 / contrast);
	}

	/** the relative luminance of an sRGB colour (WCAG) */
	private static double luminance(int color) {
		double luminance = 0, weights[] = { 0.2126, 0.7152, 0.0722 };
		for (int i = 0; i < 3; i++) {
			double c = ((color >> (16 - 8 * i)) & 0xFF) / 255.0;
			luminance += weights[i] * (c <= 0.03928 ? c / 12.92 : Math.pow((c + 0.055) / 1.055, 2.4));
		}
		return luminance;
	}

	private static boolean fits(View view, String word) {
		if (view instanceof TextView && ((TextView) view).getText().toString().equals(word)) {
			TextView text = (TextView) view;
			return AppHarness.hasRoom(text) && text.getPaint().measureText(word) <= text.getWidth() - text.getTotalPaddingLeft() - text.getTotalPaddingRight();
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			if (fits(((ViewGroup) view).getChildAt(i), word)) {
				return true;
			}
		}
		return false;
	}

	@Test
	public void aQuoteListRowOpensTheStockWithEachValueUnderItsLabel() {
		assertTrue(h.priceTable());
		MarketState.Security s = moved(h, 0x1101, "600036");
		Activity detail = fromList(h, from, "招商银行");
		assertTrue(detail instanceof StockDetailActivity);
		assertHeadShows(h, detail, s, "成交量(手)=" + s.volume / s.lotSize + ".00");
		// its five-level panel shows the stand-in's book and limits from the open on
		assertFiveLevels(h, detail, s);
		// the market moves: the pushes carry every stock of the list, the head and the panel follow its own
		pushed(h, s);
		assertHeadShows(h, detail, s, "成交量(手)=" + s.volume / s.lotSize + ".00");
		assertFiveLevels(h, detail, s);
	}

	@Test
	public void moreOpensThePanelWithTheStocksFiguresAndItsCloseButtonClosesIt() {
		assertTrue(h.priceTable());
		final MarketState.Security s = moved(h, 0x1101, "600519");
		Activity detail = fromList(h, from, s.name);
		assertHeadShows(h, detail, s, null);
		// 更多: each figure of the open's reply beside its caption (but 净资, the net assets per share: the panel
		// reads the reply's seventh value, which the home page and my stocks read from their replies as the
		// last price, and the stand-in keeps no net assets)
		PopupWindow panel = more(detail);
		final View figures = panel.getContentView();
		// the book: five bid levels of the best bid's volume, five ask levels of the best ask's, in lots
		long bids = 5 * s.bid1Volume / s.lotSize, asks = 5 * s.ask1Volume / s.lotSize;
		final Map<String, String> expected = new LinkedHashMap<String, String>();
		expected.put("委比", decimal((float) (bids - asks) / (bids + asks) * 100) + "%");
		expected.put("委差", String.valueOf(bids - asks));
		expected.put("现手", decimal((s.minutes.get(s.minutes.size() - 1)[1] - s.minutes.get(s.minutes.size() - 2)[1]) / s.lotSize));
		// 换手, 股本, 流通 and 市值 need the company's shares, which the stand-in keeps none of
		expected.put("换手", "--");
		expected.put("最高", decimal(s.high / (float) MarketState.LEVEL));
		expected.put("最低", decimal(s.low / (float) MarketState.LEVEL));
		expected.put("涨停", decimal(s.upLimit / (float) MarketState.LEVEL));
		expected.put("跌停", decimal(s.downLimit / (float) MarketState.LEVEL));
		expected.put("外盘", decimal(s.volume / 2 / s.lotSize));
		expected.put("内盘", decimal(s.volume / 2 / s.lotSize));
		expected.put("股本", "0.00");
		expected.put("流通", "0.00");
		expected.put("总额", decimal((int) s.amount));
		expected.put("市值", "0.00");
		h.waitFor(() -> expected.equals(panelFigures(figures, expected.keySet())), 10);
		assertEquals(expected, panelFigures(figures, expected.keySet()));
		figures.findViewById(R.id.close_detail_window).performClick();
		assertFalse(panel.isShowing());
	}

	@Test
	public void moreOnAHongKongConnectStockShowsItsLimitsAndVolumes() {
		assertTrue(h.priceTable());
		MarketState.Security s = moved(h, 0x2601, "00700");
		final View figures = more(tapped(h, h.open(from, "1-36"), s.name)).getContentView();
		// its limits and volumes in shares, and no turnover (the stand-in keeps no shares in circulation);
		// 委比, 委差 and 振幅 read the quote board's values that the head reads as the share capital
		// (总市值) and earnings per share (市盈率) and the detail as the previous close
		final Map<String, String> expected = new LinkedHashMap<String, String>();
		expected.put("现手", decimal(s.minutes.get(s.minutes.size() - 1)[1] - s.minutes.get(s.minutes.size() - 2)[1]));
		expected.put("换手", "0.00");
		expected.put("涨停", decimal(s.upLimit / (float) MarketState.LEVEL));
		expected.put("跌停", decimal(s.downLimit / (float) MarketState.LEVEL));
		expected.put("外盘", decimal(s.volume / 2 / s.lotSize * s.lotSize));
		expected.put("内盘", decimal(s.volume / 2 / s.lotSize * s.lotSize));
		h.waitFor(() -> expected.equals(panelFigures(figures, expected.keySet())), 10);
		assertEquals(expected, panelFigures(figures, expected.keySet()));
	}

	@Test
	public void moreOnAHongKongStockShowsItsBookVolumesAndAmplitude() {
		assertTrue(h.priceTable());
		MarketState.Security s = moved(h, 0x2200, "08088");
		// 行情, its 更多 tab, 港股行情's 创业板: the stock's row opens its detail
		Activity main = h.open(from, "1-4");
		MainViewScreensTest.moreTab(main);
		MainViewScreensTest.tap(main, "港股行情", "创业板");
		final View figures = more(tapped(h, main, s.name)).getContentView();
		// the book and volumes in shares (the Hong Kong market has no lot scale), no turnover (no shares in
		// circulation), no limits (the stand-in's growth enterprise stock has none) and the amplitude
		long bids = 5 * s.bid1Volume, asks = 5 * s.ask1Volume;
		float level = MarketState.LEVEL;
		final Map<String, String> expected = new LinkedHashMap<String, String>();
		expected.put("委比", decimal((float) (bids - asks) / (bids + asks) * 100) + "%");
		expected.put("委差", String.valueOf(bids - asks));
		expected.put("现手", decimal(s.minutes.get(s.minutes.size() - 1)[1] - s.minutes.get(s.minutes.size() - 2)[1]));
		expected.put("换手", "--");
		expected.put("涨停", "0.000");
		expected.put("跌停", "0.000");
		expected.put("外盘", decimal(s.volume / 2));
		expected.put("内盘", decimal(s.volume / 2));
		expected.put("振幅", decimal((s.high / level - s.low / level) * 100 / (s.prevClose / level)) + "%");
		h.waitFor(() -> expected.equals(panelFigures(figures, expected.keySet())), 10);
		assertEquals(expected, panelFigures(figures, expected.keySet()));
	}

	@Test
	public void moreOnAnIndexShowsItsExchangesTurnoverAndHowManyStocksRoseAndFellAsTheMarketMoves() {
		// 深证成指 and 上证指数 from 1-8: under each caption the amount of the code the panel asks for that row
		// (深证A指 and 深证B指, 2C02 and 2C03, trade what the Shenzhen A and B shares trade: none of B shares, and a
		// zero leaves the row empty), then how many A shares of the index's exchange trade above and below their close
		String[][] panels = { { "399001", "A股成交", "2C02", "B股成交", "2C03", "中小板成交", "399005", "创业板成交", "399006" },
				{ "000001", "A股成交", "1A0002", "B股成交", "1A0003", "国债成交", "1B0012", "基金成交", "1B0011" } };
		for (String[] panel : panels) {
			int exchange = panel[0].startsWith("399") ? 0x1200 : 0x1100;
			final MarketState.Security s = moved(h, exchange, panel[0]);
			final View figures = more(tapped(h, h.open(from, "1-8"), s.name)).getContentView();
			final Map<String, String> expected = new LinkedHashMap<String, String>();
			for (int row = 1; row < panel.length; row += 2) {
				double amount = h.standIns.market.find(exchange, panel[row + 1]).amount;
				expected.put(panel[row], amount == 0 ? "" : decimal((int) amount));
			}
			expected.putAll(roseAndFell(h, exchange));
			h.waitFor(() -> expected.equals(panelFigures(figures, expected.keySet())), 10);
			assertEquals(s.name, expected, panelFigures(figures, expected.keySet()));
		}
		// the market moves: 深证成指's panel follows the pushes of the SME and ChiNext indexes (their amounts in
		// hundreds of yuan) once its window shows, which Robolectric does not tell a window's views (it leaves
		// every window's visibility GONE)
		MarketState.Security s = h.standIns.market.find(0x1200, "399001"), sme = h.standIns.market.find(0x1200, "399005"),
				chiNext = h.standIns.market.find(0x1200, "399006");
		final View figures = more(tapped(h, h.open(from, "1-8"), s.name)).getContentView();
		figures.getRootView().dispatchWindowVisibilityChanged(View.VISIBLE);
		pushed(h, sme);
		final Map<String, String> moved = new LinkedHashMap<String, String>();
		moved.put("中小板成交", decimal((long) (sme.amount / 100) * 100));
		moved.put("创业板成交", decimal((long) (chiNext.amount / 100) * 100));
		moved.putAll(roseAndFell(h, 0x1200));
		h.waitFor(() -> moved.equals(panelFigures(figures, moved.keySet())), 10);
		assertEquals(moved, panelFigures(figures, moved.keySet()));
	}

	/** 上涨 and 下跌: how many of the stand-in's A shares of the exchange trade above and below their previous close */
	private static Map<String, String> roseAndFell(AppHarness h, int exchange) {
		int up = 0, down = 0;
		for (MarketState.Security one : h.standIns.market.all()) {
			up += one.market == exchange + 1 && one.last > one.prevClose ? 1 : 0;
			down += one.market == exchange + 1 && one.last < one.prevClose ? 1 : 0;
		}
		Map<String, String> counts = new LinkedHashMap<String, String>();
		counts.put("上涨", decimal(up));
		counts.put("下跌", decimal(down));
		return counts;
	}

	@Test
	public void moreOnAFuturesContractShowsItsBookAndAverage() {
		assertTrue(h.priceTable());
		final MarketState.Security s = moved(h, 0x4000, "IF2503");
		final View figures = more(tapped(h, h.open(from, "1-13"), s.name)).getContentView();
		final Map<String, String> expected = new LinkedHashMap<String, String>();
		expected.put("卖价", decimal(s.ask1() / (float) MarketState.LEVEL));
		expected.put("买价", decimal(s.bid1() / (float) MarketState.LEVEL));
		expected.put("卖量", String.valueOf(s.ask1Volume));
		expected.put("买量", String.valueOf(s.bid1Volume));
		expected.put("均价", decimal(s.average() / (float) MarketState.LEVEL));
		h.waitFor(() -> expected.equals(panelFigures(figures, expected.keySet())), 10);
		assertEquals(expected, panelFigures(figures, expected.keySet()));
	}

	@Test
	public void moreOnTheColligateKlineAndFundFlowScreensOpensTheStocksDetailWithItsPanel() {
		assertTrue(h.priceTable());
		final MarketState.Security s = moved(h, 0x1101, "600519");
		Intent stock = new Intent().putExtra("stock_key", fromList(h, from, s.name).getIntent().getSerializableExtra("stock_key"));
		for (String screen : new String[] { "1-6-1", "1-6-3", "1-23-1" }) {
			ActivityNavigator.openPageWithIntent(from, screen, stock);
			h.follow().findViewById(R.id.load_more).performClick();
			Activity detail = h.follow();
			assertTrue(screen, detail instanceof StockDetailActivity);
			final View figures = more(detail).getContentView();
			final Map<String, String> expected = new LinkedHashMap<String, String>();
			expected.put("涨停", decimal(s.upLimit / (float) MarketState.LEVEL));
			expected.put("总额", decimal((int) s.amount));
			h.waitFor(() -> expected.equals(panelFigures(figures, expected.keySet())), 10);
			assertEquals(screen, expected, panelFigures(figures, expected.keySet()));
		}
	}

	/** 更多 pressed on the detail: the panel it shows */
	public static PopupWindow more(Activity detail) {
		detail.findViewById(R.id.load_more).performClick();
		PopupWindow panel = Shadows.shadowOf(detail.getApplication()).getLatestPopupWindow();
		assertTrue(panel.isShowing());
		return panel;
	}

	/** the shown figures of the 更多 panel (the views whose id ends in _value) under the given captions, each caption the text before its figure in its row */
	public static Map<String, String> panelFigures(View view, Set<String> captions) {
		Map<String, String> figures = new LinkedHashMap<String, String>();
		if (view.getVisibility() == View.VISIBLE && view instanceof ViewGroup) {
			ViewGroup row = (ViewGroup) view;
			for (int i = 0; i < row.getChildCount(); i++) {
				View child = row.getChildAt(i);
				if (i > 0 && child.getId() != View.NO_ID && child.getResources().getResourceEntryName(child.getId()).endsWith("_value")) {
					String caption = ((TextView) row.getChildAt(i - 1)).getText().toString();
					if (captions.contains(caption)) {
						figures.put(caption, ((TextView) child).getText().toString());
					}
				}
				figures.putAll(panelFigures(child, captions));
			}
		}
		return figures;
	}

	/** the detail a user opens from the stock's row of the Shanghai A-share ranking as the quote menu opens it */
	public static Activity fromList(AppHarness h, Activity from, String name) {
		ActivityNavigator.openPageWithIntent(from, "1-21-31-1", new Intent().putExtra("market_name", "上证A股").putExtra("market_type", 0x1101));
		return tapped(h, h.follow(), name);
	}

	/** the screen a quote list opens from the row of the name once the list holds it (the stand-in answers on its own threads) */
	private static Activity tapped(AppHarness h, final Activity list, final String name) {
		assertTrue(h.waitFor(() -> {
			try {
				AppHarness.tapRow(list, name);
				return true;
			} catch (AssertionError notYet) {
				return false;
			}
		}, 10));
		return h.follow();
	}

	/** the five levels, then the 涨停 and 跌停 rows the stand-in's limits */
	private static void assertFiveLevels(AppHarness h, Activity screen, MarketState.Security s) {
		String expected = StockScreensTest.book(s) + decimal(s.upLimit / (float) MarketState.LEVEL) + " " + decimal(s.downLimit / (float) MarketState.LEVEL);
		h.waitFor(() -> expected.equals(StockScreensTest.panel(screen) + shown(screen, R.id.upper_price_tv) + " " + shown(screen, R.id.lowwer_price_tv)), 10);
		assertEquals(expected, StockScreensTest.panel(screen) + shown(screen, R.id.upper_price_tv) + " " + shown(screen, R.id.lowwer_price_tv));
	}

	/** three steps of the market once the app has subscribed the security to the quote stand-in's pushes (a screen's keys go out a moment after it opens) */
	public static void pushed(AppHarness h, MarketState.Security s) {
		assertTrue(h.waitFor(() -> h.standIns.quote.subscribed(s), 10));
		for (int i = 0; i < 3; i++) {
			h.standIns.market.step();
		}
	}

	/** the stand-in's security after as many steps of its market as make its high, low and last price differ */
	public static MarketState.Security moved(AppHarness h, int market, String code) {
		MarketState.Security s = h.standIns.market.find(market, code);
		for (int i = 0; i < 200 && (s.high == s.low || s.last == s.prevClose); i++) {
			h.standIns.market.step();
		}
		assertTrue(s.high > s.low && s.last != s.prevClose);
		return s;
	}

	/**
	 * asserts that the head of a quote screen (ColligateHeadView) shows, once it shows the stand-in's
	 * last price, under each label the stand-in's value: the last price, the change against the
	 * previous close and its percent, 昨收 (昨结 of an option or a futures contract), 最高 and 最低
	 * (an option's 涨停 and 跌停 limits) and the given label=value of the first data row (the
	 * volume), if any
	 */
	public static void assertHeadShows(AppHarness h, final Activity screen, MarketState.Security s, String firstRow) {
		boolean option = (s.market & 0xF000) == 0x7000;
		assertHeadShows(h, screen, s, option ? s.upLimit : s.high, option ? s.downLimit : s.low, firstRow == null ? new String[0] : new String[] { firstRow });
	}

	/** as above with the given high and low (an index head takes them from its quote reply) and label=value of the data rows from the first on */
	public static void assertHeadShows(AppHarness h, final Activity screen, MarketState.Security s, int high, int low, String... rows) {
		boolean option = (s.market & 0xF000) == 0x7000;
		// in float yuan, as the app holds the prices it formats
		float level = MarketState.LEVEL, last = s.last / level, prevClose = s.prevClose / level;
		String sign = s.last > s.prevClose ? "+" : "";
		final List<String> expected = new ArrayList<String>(Arrays.asList(decimal(last), sign + decimal(last - prevClose),
				sign + decimal(100f * (last - prevClose) / prevClose) + "%", (option || (s.market & 0xF000) == 0x4000 ? "昨结=" : "昨收=") + decimal(prevClose),
				(option ? "涨停=" : "最高=") + decimal(high / level), (option ? "跌停=" : "最低=") + decimal(low / level)));
		expected.addAll(Arrays.asList(rows));
		h.waitFor(() -> head(screen, rows.length).equals(expected), 10);
		assertEquals(expected, head(screen, rows.length));
	}

	private static List<String> head(Activity screen, int rows) {
		List<String> head = new ArrayList<String>(Arrays.asList(shown(screen, R.id.TV_price_current), shown(screen, R.id.TV_up_down_value),
				shown(screen, R.id.TV_up_down_persent), shown(screen, R.id.zuoshou_label) + "=" + shown(screen, R.id.TV_last_close_value),
				shown(screen, R.id.TV_highest_assets) + "=" + shown(screen, R.id.TV_highest_assets_value),
				shown(screen, R.id.TV_lowest_assets_label) + "=" + shown(screen, R.id.TV_lowest_assets_value)));
		int[][] labelled = { { R.id.TV_earnings_atio, R.id.TV_earnings_atio_value }, { R.id.TV_total_assets, R.id.TV_total_assets_value } };
		for (int i = 0; i < rows; i++) {
			head.add(shown(screen, labelled[i][0]) + "=" + shown(screen, labelled[i][1]));
		}
		return head;
	}

	public static String shown(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/** two decimals, rounded as the app's price format rounds */
	public static String decimal(double value) {
		return new DecimalFormat("0.00").format(value);
	}
}
