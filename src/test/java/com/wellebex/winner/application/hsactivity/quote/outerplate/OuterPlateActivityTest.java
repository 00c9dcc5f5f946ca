package com.wellebex.winner.application.hsactivity.quote.outerplate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.stub.MarketState;
import com.wellebex.winner.AppHarness;
import com.wellebex.winner.application.hsactivity.quote.outerexchange.OuterExchangeActivityTest;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.crash.ActivityNavigator;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/** The outer-market index screen (menu 1-15 when outer_disc_data_source picks it). */
@RunWith(RobolectricTestRunner.class)
public class OuterPlateActivityTest {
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
	public void listsTheWorldIndexesWithTheirValuesAndRegion() {
		// as menu 1-15 opens it when outer_disc_futures_data_source picks it: the stand-in's world indexes (20296)
		final Activity screen = h.start(new Intent(from, OuterPlateActivity.class).putExtra("activity_id", "1-15"));
		List<String> shown = shownOnce(screen, "日经225指数");
		assertTrue(shown.toString(), shown.containsAll(Arrays.asList("外盘行情", "名称", "收盘", "国家与地区", "道琼斯工业指数", "富时100指数"))
				&& !shown.contains("上证指数"));
		MarketState.Security s = h.standIns.market.find(0x5100, "N225");
		int at = shown.indexOf("日经225指数");
		assertEquals(shown.toString(), Arrays.asList("N225", price(s.last), price(s.change())), shown.subList(at + 1, at + 4));
		// the row's last cell, the region (the next row is FTSE's)
		assertEquals(shown.toString(), "日本", shown.get(shown.indexOf("富时100指数") - 1));
		// its words and figures drawn in a colour other than the row's
		View row = AppHarness.row(screen, "日经225指数");
		assertEquals(new ArrayList<String>(), OuterExchangeActivityTest.drawnIn(((ColorDrawable) row.getBackground()).getColor(), row));
		// the market lists' refresh timer (5009, every 5 s) bound its empty page over the list, and
		// the next layout threw; its answer would come within the wait
		final List<SecurityKey> keys = ((OuterPlateActivity) screen).getKeys();
		h.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return ((OuterPlateActivity) screen).getKeys() != keys;
			}
		}, 8);
		AppHarness.layOut(screen);
		assertTrue(AppHarness.texts(screen).contains(price(s.last)));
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
