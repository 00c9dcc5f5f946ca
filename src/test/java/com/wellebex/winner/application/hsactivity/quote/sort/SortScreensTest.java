package com.wellebex.winner.application.hsactivity.quote.sort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.stub.MarketState;
import com.wellebex.winner.AppHarness;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateActivityTest;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.StockDetailActivityTest;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.connection.TradeConnection;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/** The ranking screens of quote/sort opened from the menu, on the quote stand-in's market. */
@RunWith(RobolectricTestRunner.class)
public class SortScreensTest {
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
	@Config(qualifiers = "w320dp-h533dp-hdpi")
	public void futuresListTheFirstFuturesMarketOfThePriceTableAndARowOpensTheContract() {
		// the market table as the splash screen loads it: opened with no market, 1-13 (and 1-15, the
		// same screen, opened after 1-13's row detail and back) lists the market menu's first entry,
		// the stand-in's futures market
		assertTrue(h.priceTable());
		MarketState.Security contract = StockDetailActivityTest.moved(h, 0x4000, "IF2503");
		// the user looked at 大盘指数 (1-8) first: it stays open under the next screens
		shownOnceListed(h.open(from, "1-8"), "上证指数");
		for (String menu : new String[] { "1-13", "1-15" }) {
			Activity screen = h.open(from, menu);
			List<String> shown = shownOnceListed(screen, "本机指数2506");
			assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("股指期货", "证券名称", "持仓", "本机指数2503")) && !shown.contains("浦发银行"));
			MarketState.Security s = h.standIns.market.find(0x4000, "IF2506");
			int at = shown.indexOf("本机指数2506");
			assertEquals(shown.toString(), price(s.last), shown.get(at + 2));
			assertEquals(shown.toString(), price(s.prevClose), shown.get(at + 11));
			AppHarness.tapRow(screen, "本机指数2503");
			Activity detail = h.follow();
			assertEquals("IF2503", ((StockPosition) detail.getIntent().getSerializableExtra("stock_key")).getCode());
			// the contract's head: each value under its label (昨结 the previous settlement), the volume in shares
			StockDetailActivityTest.assertHeadShows(h, detail, contract, "成交量(股)=" + contract.volume + ".00");
			// the market moves: the head follows the contract's pushes
			StockDetailActivityTest.pushed(h, contract);
			StockDetailActivityTest.assertHeadShows(h, detail, contract, "成交量(股)=" + contract.volume + ".00");
			if (menu.equals("1-13")) {
				// on a phone its title, the contract's name and code (with the previous and next arrows), stands
				// between the back and search buttons, the code whole
				AppHarness.layOut(detail);
				StockDetailActivityTest.assertRoom(detail, R.id.title_child, "IF2503");
				int[] title = span((View) detail.findViewById(R.id.title_text).getParent());
				assertTrue(span(detail.findViewById(R.id.left_back_button))[1] <= title[0] && title[1] <= span(detail.findViewById(R.id.search_button))[0]);
				// its colligate screen: the book and average with their captions have room
				Activity colligate = ColligateActivityTest.laidOut(h, detail, contract);
				StockDetailActivityTest.assertRoom(colligate, R.id.quote_colligate_detail_view, "卖价", "买价", "卖量", "买量", "均价");
			}
			// back on the list its timed refresh runs again; the next list (1-15) still shows its rows
			InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen);
			InstrumentationRegistry.getInstrumentation().callActivityOnResume(screen);
		}
	}

	/** the left and right edge of the view in its window */
	private static int[] span(View view) {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		return new int[] { at[0], at[0] + view.getWidth() };
	}

	@Test
	public void rankingRowShowsTheStandInsFiguresUnderTheirTitles() {
		assertTrue(h.priceTable());
		// a dear stock 150 steps into the day: at up to 400 lots a step its amount passed 2^31 yuan, which
		// its pushed record holds as an int32, after about 80
		for (int i = 0; i < 150; i++) {
			h.standIns.market.step();
		}
		final Activity screen = h.open(from, "1-9");
		List<String> shown = shownOnceListed(screen, "贵州茅台");
		assertTrue(shown.toString(), shown.contains("上证A股"));
		final MarketState.Security s = h.standIns.market.find(0x1101, "600519");
		assertEquals(shown.toString(), standInColumns(s), byTitle(shown, AppHarness.rowTexts(screen, "贵州茅台"), standInColumns(s).keySet()));
		// one market step once the app has subscribed to the stock: its push (成交额 an int32 of yuan)
		// moves the row's figures, all but 量比
		assertTrue(h.waitFor(() -> h.standIns.quote.subscribed(s), 10));
		final String volume = column(screen, "成交量");
		h.standIns.market.step();
		h.waitFor(() -> !volume.equals(column(screen, "成交量")), 10);
		Map<String, String> pushed = standInColumns(s);
		pushed.remove("量比");
		assertEquals(pushed, byTitle(AppHarness.texts(screen), AppHarness.rowTexts(screen, "贵州茅台"), pushed.keySet()));
		// 量比 counts the minutes traded, which the list's answers carry and a push does not: it follows
		// the step through the ranking's timed refresh
		h.waitFor(() -> standInColumns(s).equals(byTitle(AppHarness.texts(screen), AppHarness.rowTexts(screen, "贵州茅台"), standInColumns(s).keySet())), 15);
		assertEquals(standInColumns(s), byTitle(AppHarness.texts(screen), AppHarness.rowTexts(screen, "贵州茅台"), standInColumns(s).keySet()));
	}

	/** the value of the row of 贵州茅台 under the title */
	private static String column(Activity screen, String title) {
		return byTitle(AppHarness.texts(screen), AppHarness.rowTexts(screen, "贵州茅台"), java.util.Collections.singleton(title)).get(title);
	}

	@Test
	public void shareTransferListsTheAgreementTransferSecurities() {
		assertTrue(h.priceTable());
		final Activity screen = h.open(from, "1-48");
		List<String> shown = shownOnceListed(screen, "诺思兰德");
		assertTrue(shown.toString(), shown.contains("协议转让") && !shown.contains("万科Ａ"));
		MarketState.Security s = h.standIns.market.find(0x1C05, "430047");
		assertEquals(shown.toString(), standInColumns(s), byTitle(shown, AppHarness.rowTexts(screen, "诺思兰德"), standInColumns(s).keySet()));
	}

	/** the figures of a security under the ranking's titles: 成交量 in lots, 成交额 in yuan (a float on the wire) */
	public static Map<String, String> standInColumns(MarketState.Security s) {
		Map<String, String> columns = new LinkedHashMap<String, String>();
		columns.put("最新", price(s.last));
		columns.put("涨跌", price(s.change()));
		columns.put("涨幅", String.format("%.2f%%", s.change() * 100.0 / s.prevClose));
		columns.put("昨收", price(s.prevClose));
		columns.put("成交量", String.format("%.2f", s.volume / (double) s.lotSize));
		columns.put("成交额", String.format("%.2f", new java.math.BigDecimal(String.valueOf((float) s.amount))));
		columns.put("最高", price(s.high));
		columns.put("最低", price(s.low));
		columns.put("振幅", String.format("%.2f%%", (s.high - s.low) * 100.0 / s.prevClose));
		// the day's volume per minute against a usual day's (240 minutes)
		columns.put("量比", String.format("%.2f", s.volume / (double) s.lotSize / s.minutes.size() * 240 / s.usualDayVolume()));
		// the stand-in keeps no company reports (shares in circulation, earnings, net assets)
		columns.put("换手", "--");
		columns.put("市盈", "--");
		columns.put("市净率", "--");
		return columns;
	}

	/** the values of a row (name, code, then one per title after 证券名称) under the given titles, sort arrows dropped */
	public static Map<String, String> byTitle(List<String> shown, List<String> row, java.util.Collection<String> titles) {
		Map<String, String> columns = new LinkedHashMap<String, String>();
		int first = shown.indexOf("证券名称");
		for (int i = 1; i + 1 < row.size(); i++) {
			String title = shown.get(first + i).replaceAll("[↑↓]", "");
			if (titles.contains(title)) {
				columns.put(title, row.get(i + 1));
			}
		}
		return columns;
	}

	@Test
	public void globalIndexShowsPriceChangeAndRatio() {
		// the world-index section of the market table (0x5100) gives the page its group
		assertTrue(h.priceTable());
		List<String> shown = shownOnceListed(h.open(from, "1-32"), "道琼斯工业指数");
		assertTrue(shown.toString(), shown.contains("全球指数") && !shown.contains("五粮液"));
		MarketState.Security s = h.standIns.market.find(0x5100, "DJI");
		int at = shown.indexOf("道琼斯工业指数");
		assertEquals(shown.toString(), price(s.last), shown.get(at + 2));
		assertEquals(shown.toString(), String.format("%.2f%%", (s.last - s.prevClose) * 100.0 / s.prevClose), shown.get(at + 3));
		assertEquals(shown.toString(), price(s.last - s.prevClose), shown.get(at + 4));
		assertEquals(shown.toString(), price(s.prevClose), shown.get(at + 5));
	}

	@Test
	public void foreignExchangeSortShowsItsColumns() {
		assertTrue(h.priceTable());
		// the screen menu 1-16 opens when foreign_exchange_data_source ends in 1
		Intent intent = new Intent(from, ForeignExchangeSortActivity.class).putExtra("activity_id", "1-16");
		List<String> shown = shownOnceListed(h.start(intent), "美元人民币");
		assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("外汇", "现价", "涨跌幅", "买价", "卖价", "昨收")));
		MarketState.Security s = h.standIns.market.find(0x8101, "USDCNY");
		int at = shown.indexOf("美元人民币");
		assertEquals(shown.toString(), price(s.last), shown.get(at + 2));
		assertEquals(shown.toString(), price(s.prevClose), shown.get(at + 7));
		// 买价 and 卖价, which the list does not fill, show no other column's figure
		assertEquals(shown.toString(), java.util.Arrays.asList("--", "--"), shown.subList(at + 5, at + 7));
	}

	@Test
	public void fundCompanyListsItsFunds() {
		// as the fund market's company row opens it (FundMarketView), with the company's code
		ActivityNavigator.openPageWithIntent(from, "1-17-1", new Intent().putExtra("fund_company_tcode_key", "80"));
		List<String> shown = shownOnceListed(h.follow(), "稳健成长混合");
		assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("161001", "1.2350", "正常开放")) && !shown.contains("蓝筹精选股票"));
	}

	/** a price in thousandths as the lists show it: in float yuan (a futures price of x.xx5 rounds as its float does) */
	static String price(int level) {
		return new java.text.DecimalFormat("0.00").format(level / (float) MarketState.LEVEL);
	}

	private List<String> shownOnceListed(final Activity screen, final String name) {
		h.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return AppHarness.texts(screen).contains(name);
			}
		}, 10);
		return AppHarness.texts(screen);
	}
}
