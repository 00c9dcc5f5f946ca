package com.wellebex.winner.application.hsactivity.quote.colligate;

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

/** The colligate screen of one stock (menu 1-6-1) on the stand-in's quote and intraday data. */
@RunWith(RobolectricTestRunner.class)
public class ColligateActivityTest {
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
	public void showsTheStocksLastPrice() {
		MarketState.Security s = h.standIns.market.find(0x1201, "000858");
		Intent intent = new Intent().putExtra("stock_key", stock("000858", 0x1201, "五粮液"));
		ActivityNavigator.openPageWithIntent(from, "1-6-1", intent);
		List<String> shown = shownOnce(h.follow(), price(s.last));
		assertTrue(shown.toString(), shown.contains("五粮液"));
		assertTrue(shown.toString(), shown.contains(price(s.last)));
		assertTrue(shown.toString(), shown.contains((s.last > s.prevClose ? "+" : "") + price(s.last - s.prevClose)));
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
