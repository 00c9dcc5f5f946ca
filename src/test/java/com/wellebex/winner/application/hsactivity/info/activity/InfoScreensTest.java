package com.wellebex.winner.application.hsactivity.info.activity;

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

/** The information screens of info/activity opened from the menu or the stock pages. */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {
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
	public void realtimeInfoOpensWithItsTitle() {
		assertTrue(shownOnce(h.open(from, "1-44"), "实时资讯").contains("实时资讯"));
	}

	@Test
	public void infoSerialsOpensWithItsTitle() {
		assertTrue(shownOnce(h.open(from, "1-18-3"), "资讯标题列表").contains("资讯标题列表"));
	}

	@Test
	public void infoServiceListOpensWithItsTitle() {
		assertTrue(shownOnce(h.open(from, "1-18-1"), "综合资讯3,4级").contains("综合资讯3,4级"));
	}

	@Test
	public void stockInformationMoreOpensOnTheStock() {
		ActivityNavigator.openInfoMore(from, stock("600036", 0x1101, "招商银行"));
		Activity screen = h.follow();
		assertTrue(screen instanceof StockInformationMoreActivity);
		assertEquals("600036", ((StockPosition) screen.getIntent().getSerializableExtra("stock_key")).getProduct().getCode());
	}

	@Test
	public void infoHybridOpensForItsMenuId() {
		Activity screen = h.open(from, "1-25");
		assertTrue(screen instanceof InfoHybridActivity);
		assertTrue(AppHarness.texts(screen).toString(), AppHarness.texts(screen).contains("研究"));
	}

	@Test
	public void infoExpandMainOpensWithItsTitle() {
		Activity screen = h.start(new Intent(from, InfoExpandMainActivity.class));
		assertTrue(AppHarness.texts(screen).toString(), AppHarness.texts(screen).contains("资讯产品"));
	}

	@Test
	public void infoServiceMainOpensAsTheProductStoreEmbedsIt() {
		// ProductStoreActivity.loadInfoData starts it inside its info tab
		Activity screen = h.start(new Intent(from, InfoServiceMainActivity.class).putExtra("isview", "true"));
		assertTrue(!screen.isFinishing());
	}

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
