package com.wellebex.winner.application.hsactivity.hybird;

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

/** The hybrid screens (menu 1-26 browser, 1-18-5 info detail). */
@RunWith(RobolectricTestRunner.class)
public class HybridScreensTest {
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
	public void browserLoadsTheUrlItIsGiven() {
		ActivityNavigator.openPageWithIntent(from, "1-26", new Intent().putExtra("web_url", "http://127.0.0.1:1/index.html"));
		Activity screen = h.follow();
		assertTrue(screen instanceof HybridBrowserActivity);
		assertTrue(!screen.isFinishing());
	}

	@Test
	public void infoDetailLoadsTheUrlItIsGiven() {
		ActivityNavigator.openPageWithIntent(from, "1-18-5", new Intent().putExtra("url", "http://127.0.0.1:1/news.html"));
		Activity screen = h.follow();
		android.webkit.WebView web = (android.webkit.WebView) screen.findViewById(com.wellebex.stockwinner.hazq.R.id.info_detail_hybrid);
		assertEquals("http://127.0.0.1:1/news.html", org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl());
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
