package com.wellebex.winner.application.hsactivity.quote.indexs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.wellebex.stub.MarketState;
import com.wellebex.winner.AppHarness;
import com.wellebex.winner.connection.TradeConnection;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Callable;

/** The index list (menu 1-8) on the codes of the page_indexs setting. */
@RunWith(RobolectricTestRunner.class)
public class DapanStockActivityTest {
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
	public void listsTheConfiguredIndexesWithTheirPoints() {
		List<String> shown = shownOnce(h.open(from, "1-8"), "创业板指");
		assertTrue(shown.toString(), shown.contains("大盘指数"));
		MarketState.Security s = h.standIns.market.find(0x1200, "399006");
		int at = shown.indexOf("创业板指");
		assertEquals(shown.toString(), price(s.last), shown.get(at + 2));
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
