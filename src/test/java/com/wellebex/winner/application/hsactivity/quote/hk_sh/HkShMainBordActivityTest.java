package com.wellebex.winner.application.hsactivity.quote.hk_sh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.stub.MarketState;
import com.wellebex.winner.AppHarness;
import com.wellebex.winner.application.hsactivity.quote.sort.SortScreensTest;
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

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/** The Hong Kong lists: the Shanghai-Hong Kong connect board (menu 1-36) and the A/H pairs (1-14-1). */
@RunWith(RobolectricTestRunner.class)
public class HkShMainBordActivityTest {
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
	public void listsTheConnectStocksAndARowOpensTheStock() {
		// the market table as the splash screen loads it: the list's length comes from it
		assertTrue(h.priceTable());
		MarketState.Security mobile = StockDetailActivityTest.moved(h, 0x2601, "00941");
		final Activity screen = h.open(from, "1-36");
		List<String> shown = shownOnce(screen, "腾讯控股");
		assertTrue(shown.toString(), shown.containsAll(Arrays.asList("沪港通", "证券名称", "最新", "中国移动", "汇丰控股")) && !shown.contains("浦发银行"));
		// its rows show the stand-in's figures (成交量 in shares)
		MarketState.Security s = h.standIns.market.find(0x2601, "00700");
		Map<String, String> expected = SortScreensTest.standInColumns(s);
		expected.put("成交量", String.format("%.2f", (double) s.volume));
		assertEquals(shown.toString(), expected, SortScreensTest.byTitle(shown, AppHarness.rowTexts(screen, "腾讯控股"), expected.keySet()));
		AppHarness.tapRow(screen, "中国移动");
		Activity detail = h.follow();
		assertEquals("00941", ((StockPosition) detail.getIntent().getSerializableExtra("stock_key")).getCode());
		// the stock's head: each value under its label, the volume in lots of the record's lot size
		StockDetailActivityTest.assertHeadShows(h, detail, mobile, "成交量(手)=" + mobile.volume / mobile.lotSize + ".00");
		// the market moves: the head follows its own stock's pushes
		StockDetailActivityTest.pushed(h, mobile);
		StockDetailActivityTest.assertHeadShows(h, detail, mobile, "成交量(手)=" + mobile.volume / mobile.lotSize + ".00");
	}

	@Test
	public void hongKongPageOpenedWithNoMarketListsTheHongKongStocks() {
		assertTrue(h.priceTable());
		final Activity screen = h.open(from, "1-14");
		List<String> shown = shownOnce(screen, "腾讯控股");
		assertTrue(shown.toString(), shown.contains("港股") && !shown.contains("浦发银行") && !shown.contains("分级成长A"));
		// its rows show the stand-in's figures (成交量 in shares: the Hong Kong market has no lot scale)
		MarketState.Security s = h.standIns.market.find(0x2601, "00700");
		Map<String, String> expected = SortScreensTest.standInColumns(s);
		expected.keySet().removeAll(Arrays.asList("振幅", "量比", "换手", "市盈", "市净率"));
		expected.put("成交量", String.format("%.2f", (double) s.volume));
		assertEquals(shown.toString(), expected, SortScreensTest.byTitle(shown, AppHarness.rowTexts(screen, "腾讯控股"), expected.keySet()));
	}

	@Test
	public void ahListsThePairsWithTheirPriceRatioAndARowOpensTheAShare() {
		assertTrue(h.priceTable());
		final Activity screen = h.open(from, "1-14-1");
		List<String> shown = shownOnce(screen, "中国平安");
		// H price in yuan (the stand-in's HKD rate) over the A price
		MarketState.Security a = h.standIns.market.find(0x1101, "601318");
		MarketState.Security hk = h.standIns.market.find(0x2601, "02318");
		double rate = Double.parseDouble(String.format(java.util.Locale.US, "%.4f", h.standIns.market.find(0x8101, "HKDCNY").last / 1000.0));
		String ratio = new java.text.DecimalFormat("0.000").format((float) hk.last / 1000 * rate / ((float) a.last / 1000));
		assertTrue(shown.toString(), shown.containsAll(Arrays.asList("招商银行", "中国石化", ratio)) && !shown.contains("腾讯控股"));
		AppHarness.tapRow(screen, "中国平安");
		assertEquals("601318", ((StockPosition) h.follow().getIntent().getSerializableExtra("stock_key")).getCode());
	}


	/** a stock of the stand-in's securities, as a quote list hands it on */
	static StockPosition stock(String code, int market, String name) {
		StockPosition stock = new StockPosition(new SecurityKey(code, market));
		stock.setName(name);
		return stock;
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
