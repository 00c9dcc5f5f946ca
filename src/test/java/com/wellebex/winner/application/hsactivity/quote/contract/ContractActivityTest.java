package com.wellebex.winner.application.hsactivity.quote.contract;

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

/** The contract detail screen, opened with the stock as ActivityNavigator.openContract builds its intent. */
@RunWith(RobolectricTestRunner.class)
public class ContractActivityTest {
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
	public void opensOnTheStockBehindTheTradeLogin() {
		// the contract query (111/1510) goes out with the trade session: from the main screen, logged in
		from = h.open("1-4");
		h.login(from);
		Intent intent = new Intent(from, ContractActivity.class).putExtra("stock_key", stock("600036", 0x1101, "招商银行"))
				.putExtra("info_site", "FA");
		final ContractActivity screen = (ContractActivity) h.start(intent);
		// the quote (1039) the screen asks beside the contract query: the stand-in's previous close
		final float prevClose = h.standIns.market.find(0x1101, "600036").prevClose / (float) MarketState.LEVEL;
		assertTrue(h.waitFor(() -> Math.abs(screen.stock2.getCostPrice() - prevClose) < 0.001, 10));
		assertTrue(!screen.isFinishing());
		assertTrue(AppHarness.texts(screen).toString(), AppHarness.texts(screen).containsAll(Arrays.asList("招商银行", "600036")));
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
