package com.wellebex.winner.application.hsactivity.quote.kline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.stub.MarketState;
import com.wellebex.winner.AppHarness;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.StockDetailActivity;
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
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/** The K-line screen of one stock (menu 1-6-3), opened by ActivityNavigator.openKline. */
@RunWith(RobolectricTestRunner.class)
public class KlineActivityTest {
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

	/** at a phone's size (480x800 px) */
	@Test
	@Config(qualifiers = "w320dp-h533dp-hdpi")
	public void opensOnTheStockWithItsPeriods() {
		MarketState.Security s = StockDetailActivityTest.moved(h, 0x1101, "600519");
		ActivityNavigator.openKline(from, stock("600519", 0x1101, "贵州茅台"));
		Activity screen = h.follow();
		assertTrue(screen instanceof KlineActivity);
		List<String> shown = shownOnce(screen, "贵州茅台");
		assertTrue(shown.toString(), shown.containsAll(Arrays.asList("日K", "周K", "月K", "5分钟")));
		// the day's bar the stand-in computed from its market: the chart's highest price is the day's high
		final KlineView chart = ((KlineActivity) screen).klineView;
		assertTrue(h.waitFor(() -> chart.data != null && chart.data.getCount() > 0, 10));
		assertEquals(h.standIns.market.find(0x1101, "600519").high / (double) MarketState.LEVEL, chart.data.maxHigh(0, -1), 0.001);
		// the ex-rights reply (1037) of the stock: the stand-in's one-day market has no events, the bars stay as they are
		assertTrue(h.waitFor(() -> chart.hasEventSource(), 10));
		assertEquals(h.standIns.market.find(0x1101, "600519").high / (double) MarketState.LEVEL, chart.data.maxHigh(0, -1), 0.001);
		// the screen's head: each value under its label, also after the market moved (its pushes)
		StockDetailActivityTest.assertHeadShows(h, screen, s, "成交量(手)=" + s.volume / s.lotSize + ".00");
		StockDetailActivityTest.pushed(h, s);
		StockDetailActivityTest.assertHeadShows(h, screen, s, "成交量(手)=" + s.volume / s.lotSize + ".00");
		// the user picks 周K: each period's word stands out from its ground, selected or not, and the two grounds differ
		TextView day = (TextView) screen.findViewById(R.string.PeriodDay), week = (TextView) screen.findViewById(R.string.PeriodWeek);
		week.performClick();
		AppHarness.layOut(screen);
		assertTrue(Math.abs(brightness(day.getCurrentTextColor()) - brightness(ground(day))) >= 0.5);
		assertTrue(Math.abs(brightness(week.getCurrentTextColor()) - brightness(ground(week))) >= 0.5);
		assertNotEquals(ground(day), ground(week));
		// the next bars' button > is as wide as its word, with room beside it for the previous bars' button
		View next = screen.findViewById(R.id.kline_next_button);
		assertTrue(AppHarness.hasRoom(next) && next.getWidth() < ((View) next.getParent()).getWidth() / 2);
	}

	/** the colour a button's background draws in its present state */
	private static int ground(View button) {
		return ((GradientDrawable) button.getBackground().getCurrent()).getColor().getDefaultColor();
	}

	/** a colour's brightness, 0 black to 1 white */
	private static double brightness(int color) {
		return (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
	}

	@Test
	public void openedFromTheDetailHeadsTheStocksFigures() {
		assertTrue(h.priceTable());
		MarketState.Security s = StockDetailActivityTest.moved(h, 0x1101, "600276");
		ActivityNavigator.openStockDetail(from, stock("600276", 0x1101, "恒瑞医药"));
		Activity detail = h.follow();
		StockDetailActivityTest.assertHeadShows(h, detail, s, null);
		// the detail's K线 menu item: the K-line of the detail's stock heads the same figures as opened fresh
		ActivityNavigator.openKline(detail, ((StockDetailActivity) detail).stock);
		Activity screen = h.follow();
		assertTrue(screen instanceof KlineActivity);
		StockDetailActivityTest.assertHeadShows(h, screen, s, "成交量(手)=" + s.volume / s.lotSize + ".00");
		StockDetailActivityTest.pushed(h, s);
		StockDetailActivityTest.assertHeadShows(h, screen, s, "成交量(手)=" + s.volume / s.lotSize + ".00");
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
