package com.wellebex.winner.application.hsactivity.quote.dde;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.stub.MarketState;
import com.wellebex.stub.QuoteServer;
import com.wellebex.winner.AppHarness;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.StockDetailActivity;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.StockDetailActivityTest;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.crash.ActivityNavigator;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/** The DDE screens (menu 1-23 and 1-23-1) on the stand-in's market. */
@RunWith(RobolectricTestRunner.class)
public class DdeScreensTest {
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
	public void ddeListShowsEachStocksRatioAndChange() {
		List<String> shown = shownOnce(h.open(from, "1-23"), "浦发银行");
		MarketState.Security s = h.standIns.market.find(0x1101, "600000");
		int at = shown.indexOf("浦发银行");
		assertEquals(shown.toString(), "600000", shown.get(at + 1));
		assertEquals(shown.toString(), String.format("%.2f%%", (s.last - s.prevClose) * 100.0 / s.prevClose), shown.get(at + 6));
		assertEquals(shown.toString(), price(s.last - s.prevClose), shown.get(at + 7));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	@Config(qualifiers = "w320dp-h533dp-hdpi")
	public void stockDdeShowsTheStocksQuoteAndDdx() {
		// the market moves before the user opens the stock's detail from a quote list, then its fund flows as
		// the detail's menu opens them (its head already shows the stock)
		assertTrue(h.priceTable());
		MarketState.Security s = StockDetailActivityTest.moved(h, 0x1101, "600036");
		StockDetailActivity detail = (StockDetailActivity) StockDetailActivityTest.fromList(h, from, s.name);
		StockDetailActivityTest.assertHeadShows(h, detail, s, null);
		ActivityNavigator.openDde(detail, detail.stock);
		final StockDDEActivity screen = (StockDDEActivity) h.follow();
		// the head asks the stock's quote (1039 and its real-time record in the combined request): each value under its label
		StockDetailActivityTest.assertHeadShows(h, screen, s, "成交量(手)=" + s.volume / s.lotSize + ".00");
		List<String> shown = AppHarness.texts(screen);
		assertTrue(shown.toString(), shown.containsAll(Arrays.asList("招商银行", "600036", "流入万", "流出万", "净额万")));
		// at a phone's size the title and the head read, and the pie leaves room for the captions of the flows
		AppHarness.layOut(screen);
		StockDetailActivityTest.assertReadable(screen, R.id.screen);
		StockDetailActivityTest.assertReadable(screen, R.id.quote_colligate_head_view);
		StockDetailActivityTest.assertRoom(screen, R.id.piechart);
		StockDetailActivityTest.assertRoom(screen, R.id.summary_in_title, "流入万");
		StockDetailActivityTest.assertRoom(screen, R.id.summary_out_title, "流出万");
		StockDetailActivityTest.assertRoom(screen, R.id.summary_net_title, "净额万");
		StockDetailActivityTest.assertRoom(screen, R.id.ddx_unit, "万");
		// the day's DDX (5008): net outer-disc volume as a share of the volume
		final String ddx = String.format("%.3f", (s.ask1Volume - s.bid1Volume) * 100f / s.volume);
		assertTrue(screen.ddxToday.getText().toString(), h.waitFor(() -> ddx.equals(screen.ddxToday.getText().toString()), 10));
		// the money flows by order size (the 105 push its subscription brings) are the stand-in's, in 万
		h.waitFor(() -> flows(s).equals(flows(screen)), 10);
		assertEquals(flows(s), flows(screen));
	}

	/** the inflow, outflow and net of 超大单, 大单, 中单 and 小单 that the stand-in computed, in 万 as the screen shows them */
	private static List<String> flows(MarketState.Security s) {
		long[][] flows = QuoteServer.flows(s);
		List<String> shown = new ArrayList<String>();
		for (int size = 2; size < 6; size++) {
			for (long value : new long[] { flows[size][0], flows[size][1], flows[size][0] - flows[size][1] }) {
				shown.add(new BigDecimal((float) value / 10000).setScale(2, RoundingMode.HALF_UP).toPlainString());
			}
		}
		return shown;
	}

	/** the flow figures of the screen's table, row by row */
	private static List<String> flows(StockDDEActivity screen) {
		List<String> shown = new ArrayList<String>();
		for (TextView view : new TextView[] { screen.superIn, screen.superOut, screen.superNetView, screen.largeInView, screen.largeOutView, screen.largeNetView,
				screen.middleInView, screen.middleOutView, screen.middleNetView, screen.smallInView, screen.smallOutView, screen.smallNetView }) {
			shown.add(view.getText().toString());
		}
		return shown;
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
