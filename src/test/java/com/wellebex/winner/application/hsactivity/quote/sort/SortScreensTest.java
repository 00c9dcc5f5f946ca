package com.wellebex.winner.application.hsactivity.quote.sort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.wellebex.stub.MarketState;
import com.wellebex.protocol.message.quote.PriceTableMessage;
import com.wellebex.sdk.common.net.event.ResponseEvent;
import com.wellebex.winner.AppHarness;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.application.base.WinnerApplication;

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
	public void futuresRankingOpensOnTheDefaultCategory() {
		List<String> shown = AppHarness.texts(h.open(from, "1-13"));
		assertTrue(shown.toString(), shown.contains("股指期货"));
		assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("证券名称", "持仓", "前结算")));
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
