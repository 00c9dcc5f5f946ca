package com.wellebex.winner.application.hsactivity.quote.stockblock;

import static org.junit.Assert.assertFalse;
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

/** The boards of one stock (menu 1-6-6), opened by ActivityNavigator.openBlock. */
@RunWith(RobolectricTestRunner.class)
public class StockBlockActivityTest {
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
	public void listsTheStocksBoardsAndATappedBoardsStocks() {
		ActivityNavigator.openBlock(from, stock("600036", 0x1101, "招商银行"));
		Activity screen = h.follow();
		assertTrue(screen instanceof StockBlockActivity);
		// the stand-in's boards go by code prefix: 600036 stands in the Shanghai main board alone
		List<String> shown = shownOnce(screen, "沪市主板");
		assertTrue(shown.toString(), shown.containsAll(Arrays.asList("600036", "板块名称", "领涨股", "领跌股")));
		assertFalse(shown.toString(), shown.contains("深市主板") || shown.contains("创业板"));
		AppHarness.tapRow(screen, "沪市主板");
		shown = shownOnce(screen, "浦发银行");
		assertTrue(shown.toString(), shown.containsAll(Arrays.asList("沪市主板", "证券名称", "白云机场", "招商银行")));
		assertFalse(shown.toString(), shown.contains("平安银行"));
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
