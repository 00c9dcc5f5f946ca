package com.wellebex.winner.application.hsactivity.quote.option;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.stub.MarketState;
import com.wellebex.winner.AppHarness;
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
		AppHarness.tapRow(screen, "50ETF购3月2800");
		assertEquals("10001234", ((StockPosition) h.follow().getIntent().getSerializableExtra("stock_key")).getCode());
	}


	@Test
	public void optionDetailOpensOnTheUnderlying() {
		// as StockOptionActivity hands a tapped underlying on
		Intent intent = new Intent().putExtra("option_object_stock", stock("510050", 0x1101, "50ETF"));
		ActivityNavigator.openPageWithIntent(from, "1-35-1", intent);
		Activity screen = h.follow();
		assertTrue(screen instanceof StockOptionDetailListActivity);
		List<String> shown = AppHarness.texts(screen);
		assertTrue(shown.toString(), shown.containsAll(Arrays.asList("个股期权标的详情列表", "510050")));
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
