package com.wellebex.winner.application.hsactivity.quote.option;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.stub.MarketState;
import com.wellebex.winner.AppHarness;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateActivityTest;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.StockDetailActivityTest;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.crash.ActivityNavigator;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/** The stock option screens (menu 1-35 and 1-35-1). */
@RunWith(RobolectricTestRunner.class)
public class OptionScreensTest {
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
	public void optionListShowsTheContractsAndARowOpensTheContract() {
		assertTrue(h.priceTable());
		Activity screen = h.open(from, "1-35");
		List<String> shown = shownOnce(screen, "50ETF沽3月2800");
		assertTrue(shown.toString(), shown.containsAll(Arrays.asList("期权行情", "名称", "昨结算", "行权价", "50ETF购3月2800")) && !shown.contains("浦发银行"));
		MarketState.Security s = h.standIns.market.find(0x7101, "10001234");
		assertEquals(shown.toString(), price(s.last), shown.get(shown.indexOf("50ETF购3月2800") + 2));
		// 昨结算 (the row's 11th text) ends the row: 到期时间 and 行权价, which the list does not fill, repeat no other column's figure
		assertEquals(shown.toString(), shown.indexOf("50ETF购3月2800") + 11, shown.indexOf("50ETF沽3月2800"));
		AppHarness.tapRow(screen, "50ETF沽3月2800");
		Activity detail = h.follow();
		assertEquals("10001235", ((StockPosition) detail.getIntent().getSerializableExtra("stock_key")).getCode());
		// the option's head: each value under its label, and the previous settlement (前结)
		MarketState.Security put = h.standIns.market.find(0x7101, "10001235");
		StockDetailActivityTest.assertHeadShows(h, detail, put, null);
		assertEquals("前结=" + StockDetailActivityTest.decimal(put.prevClose / (double) MarketState.LEVEL),
				StockDetailActivityTest.shown(detail, R.id.TV_total_assets) + "=" + StockDetailActivityTest.shown(detail, R.id.TV_total_assets_value));
		// 更多: the contract's terms under their captions, as the stand-in holds them (its first trading day and contract
		// unit of securities.txt, its strike of its name, its last trading day the expiry its list shows)
		final View figures = StockDetailActivityTest.more(detail).getContentView();
		final Map<String, String> terms = new LinkedHashMap<String, String>();
		terms.put("名称", put.name);
		terms.put("代码", put.code);
		terms.put("合约单位", put.columns[1]);
		terms.put("行权价", "2.80");
		terms.put("开始日期", put.columns[0]);
		terms.put("到期日期", lastTradingDay().format(DateTimeFormatter.BASIC_ISO_DATE));
		h.waitFor(() -> terms.equals(StockDetailActivityTest.panelFigures(figures, terms.keySet())), 10);
		assertEquals(terms, StockDetailActivityTest.panelFigures(figures, terms.keySet()));
		figures.findViewById(R.id.close_detail_window).performClick();
		// its colligate screen: the 实时/盘口 tabs over the day's figures, and the contract's terms, with their captions have room
		final Activity colligate = ColligateActivityTest.laidOut(h, detail, put);
		StockDetailActivityTest.assertRoom(colligate, R.id.button_tab, "实时", "盘口");
		StockDetailActivityTest.assertRoom(colligate, R.id.vPager, "总手", "总额", "涨停", "跌停", "结算", "昨结", "均价");
		StockDetailActivityTest.assertRoom(colligate, R.id.quote_colligate_detail_view, "名称", "代码", "合约单位", "行权价", "开始日期", "到期日期");
		// the day's 涨停 and 跌停 are the head's, the stand-in's limits
		StockDetailActivityTest.assertHeadShows(h, colligate, put, null);
		final String limits = StockDetailActivityTest.shown(colligate, R.id.TV_highest_assets_value) + " " + StockDetailActivityTest.shown(colligate, R.id.TV_lowest_assets_value);
		h.waitFor(() -> limits.equals(StockDetailActivityTest.shown(colligate, R.id.TV_dailylimit_value) + " " + StockDetailActivityTest.shown(colligate, R.id.TV_limitdown_value)), 10);
		assertEquals(limits, StockDetailActivityTest.shown(colligate, R.id.TV_dailylimit_value) + " " + StockDetailActivityTest.shown(colligate, R.id.TV_limitdown_value));
	}


	@Test
	public void optionDetailShowsTheExpiryMonthAndTheCallAndPutOfEachStrike() {
		assertTrue(h.priceTable());
		// as StockOptionActivity hands a tapped underlying on
		Intent intent = new Intent().putExtra("option_object_stock", stock("510050", 0x1109, "上证50ETF"));
		ActivityNavigator.openPageWithIntent(from, "1-35-1", intent);
		Activity screen = h.follow();
		assertTrue(screen instanceof StockOptionDetailListActivity);
		// the options' expiry month (3月) from the stand-in, on its fourth Wednesday, and the strike 2800
		List<String> shown = shownOnce(screen, "2.80");
		LocalDate today = LocalDate.now(), last = lastTradingDay();
		assertTrue(shown.toString(), shown.contains(last.format(DateTimeFormatter.BASIC_ISO_DATE) + "\n(" + ChronoUnit.DAYS.between(today, last) + "天)"));
		// the call's bid and ask left of the strike, the put's right of it
		MarketState.Security call = h.standIns.market.find(0x7101, "10001234");
		MarketState.Security put = h.standIns.market.find(0x7101, "10001235");
		int at = shown.indexOf("2.80");
		assertEquals(shown.toString(), Arrays.asList(price(call.bid1()), price(call.ask1()), price(put.bid1()), price(put.ask1())),
				Arrays.asList(shown.get(at - 8), shown.get(at - 6), shown.get(at - 4), shown.get(at - 2)));
		// a market step once the app follows the call: its push keeps each figure in its column (the call's bid volume after its bid)
		assertTrue(h.waitFor(() -> h.standIns.quote.subscribed(call), 10));
		h.standIns.market.step();
		final List<String> pushed = Arrays.asList(price(call.bid1()), String.valueOf(call.bid1Volume), price(call.ask1()), price(put.bid1()), price(put.ask1()));
		h.waitFor(() -> pushed.equals(strikeRow(screen)), 10);
		assertEquals(pushed, strikeRow(screen));
		// the underlying's own quote (1039) above the table
		final TextView underlying = (TextView) screen.findViewById(R.id.object_new_price);
		h.waitFor(() -> underlying.getText().length() > 0, 10);
		assertEquals(h.standIns.market.find(0x1109, "510050").last / (double) MarketState.LEVEL, Double.parseDouble(underlying.getText().toString()), 1e-6);
	}

	/** the call's bid, bid volume and ask, and the put's bid and ask, as the row of the strike 2.80 shows them */
	private static List<String> strikeRow(Activity screen) {
		List<String> shown = AppHarness.texts(screen);
		int at = shown.indexOf("2.80");
		return Arrays.asList(shown.get(at - 8), shown.get(at - 7), shown.get(at - 6), shown.get(at - 4), shown.get(at - 2));
	}

	/** the last trading day of the stand-in's options (of March): the fourth Wednesday of this year's March, or next year's when it is past */
	private static LocalDate lastTradingDay() {
		LocalDate today = LocalDate.now();
		return LocalDate.of(today.getYear() + (today.getMonthValue() > 3 ? 1 : 0), 3, 1).with(TemporalAdjusters.dayOfWeekInMonth(4, DayOfWeek.WEDNESDAY));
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
