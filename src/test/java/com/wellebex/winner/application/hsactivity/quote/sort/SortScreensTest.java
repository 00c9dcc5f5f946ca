package com.wellebex.winner.application.hsactivity.quote.sort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.wellebex.stub.MarketState;
import com.wellebex.winner.AppHarness;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.StockDetailActivityTest;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.connection.TradeConnection;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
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
	public void futuresListTheFirstFuturesMarketOfThePriceTableAndARowOpensTheContract() {
		// the market table as the splash screen loads it: opened with no market, 1-13 (and 1-15, the
		// same screen) lists the market menu's first entry, the stand-in's futures market
		assertTrue(h.priceTable());
		MarketState.Security contract = StockDetailActivityTest.moved(h, 0x4000, "FX2503");
		for (String menu : new String[] { "1-13", "1-15" }) {
			Activity screen = h.open(from, menu);
			List<String> shown = shownOnceListed(screen, "本机指数2506");
			assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("股指期货", "证券名称", "持仓", "本机指数2503")) && !shown.contains("浦发银行"));
			MarketState.Security s = h.standIns.market.find(0x4000, "FX2506");
			int at = shown.indexOf("本机指数2506");
			assertEquals(shown.toString(), price(s.last), shown.get(at + 2));
			assertEquals(shown.toString(), price(s.prevClose), shown.get(at + 11));
			AppHarness.tapRow(screen, "本机指数2503");
			Activity detail = h.follow();
			assertEquals("FX2503", ((StockPosition) detail.getIntent().getSerializableExtra("stock_key")).getCode());
			// the contract's head: each value under its label (昨收 the previous settlement), the volume in shares
			StockDetailActivityTest.assertHeadShows(h, detail, contract, "成交量(股)=" + contract.volume + ".00");
		}
	}

	@Test
	public void globalIndexShowsPriceChangeAndRatio() {
		List<String> shown = shownOnceListed(h.open(from, "1-32"), "五粮液");
		assertTrue(shown.toString(), shown.contains("全球指数"));
		MarketState.Security s = h.standIns.market.find(0x1201, "000858");
		int at = shown.indexOf("五粮液");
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
	}

	@Test
	public void fundCompanyListsItsFunds() {
		// as the fund market's company row opens it (FundMarketView), with the company's code
		ActivityNavigator.openPageWithIntent(from, "1-17-1", new Intent().putExtra("fund_company_tcode_key", "80"));
		List<String> shown = shownOnceListed(h.follow(), "稳健成长混合");
		assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("161001", "1.2350", "正常开放")) && !shown.contains("蓝筹精选股票"));
	}

	static String price(int level) {
		return String.format("%.2f", level / (double) MarketState.LEVEL);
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
