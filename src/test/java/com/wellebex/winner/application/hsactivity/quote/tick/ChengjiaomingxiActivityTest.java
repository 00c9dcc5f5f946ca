package com.wellebex.winner.application.hsactivity.quote.tick;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.stub.MarketState;
import com.wellebex.winner.AppHarness;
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
import java.util.concurrent.Callable;

/** The tick detail screen (menu 1-6-4), opened by ActivityNavigator.openTickDetail. */
@RunWith(RobolectricTestRunner.class)
public class ChengjiaomingxiActivityTest {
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
	public void listsTheStocksTicksFromTheOpen() {
		ActivityNavigator.openTickDetail(from, stock("600036", 0x1101, "招商银行"));
		Activity screen = h.follow();
		assertTrue(screen instanceof ChengjiaomingxiActivity);
		List<String> shown = shownOnce(screen, "09:30");
		assertTrue(shown.toString(), shown.contains("600036"));
		assertTrue(shown.toString(), shown.contains("09:30"));
		// at a phone's size the ticks leave room for the start-time field and the query buttons
		AppHarness.layOut(screen);
		StockDetailActivityTest.assertRoom(screen, R.id.chengjiaogmingxi_view);
		StockDetailActivityTest.assertRoom(screen, R.id.ET_start_time, "09:30");
		StockDetailActivityTest.assertRoom(screen, R.id.BTN_trade_detail_query, "成交查询");
		StockDetailActivityTest.assertRoom(screen, R.id.BTN_recent_trade_detail, "最近成交");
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
