package com.wellebex.winner.application.hsactivity.quote.outerexchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/** The exchange-rate screen (menu 1-16). */
@RunWith(RobolectricTestRunner.class)
public class OuterExchangeActivityTest {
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
	public void opensWithItsTitleAndColumns() {
		Activity screen = h.open(from, "1-16");
		List<String> shown = shownOnce(screen, "USD");
		assertTrue(shown.toString(), shown.containsAll(Arrays.asList("外汇行情", "当前货币/代码", "最新比例", "基准货币/代码")));
		// the stand-in's rate of its first foreign-exchange security, USDCNY
		int at = shown.indexOf("USD");
		assertEquals(shown.toString(), Arrays.asList("美元", "USD", String.format("%.4f", h.standIns.market.find(0x8101, "USDCNY").last / 1000.0),
				"人民币", "CNY"), shown.subList(at - 1, at + 4));
		// and drawn in a colour other than their row's (white on the white row showed nothing)
		View row = AppHarness.row(screen, "USD");
		assertEquals(new ArrayList<String>(), drawnIn(((ColorDrawable) row.getBackground()).getColor(), row));
	}

	/** the texts of the view (and the views in it) that are drawn in the colour */
	public static List<String> drawnIn(int colour, View view) {
		List<String> drawn = new ArrayList<String>();
		if (view.getVisibility() == View.VISIBLE && view instanceof TextView && ((TextView) view).getCurrentTextColor() == colour) {
			drawn.add(((TextView) view).getText().toString());
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			drawn.addAll(drawnIn(colour, ((ViewGroup) view).getChildAt(i)));
		}
		return drawn;
	}

	@Test
	public void ratesStayShownPastTheListRefreshTime() {
		// the market lists' refresh timer (5009, every refresh_time: 5 s) bound its empty page over
		// the rates, and the next layout threw; its answer would come within the wait
		final OuterExchangeActivity screen = (OuterExchangeActivity) h.open(from, "1-16");
		shownOnce(screen, "USD");
		final List<SecurityKey> keys = screen.getKeys();
		h.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return screen.getKeys() != keys;
			}
		}, 8);
		AppHarness.layOut(screen);
		List<String> shown = AppHarness.texts(screen);
		assertTrue(shown.toString(), shown.contains(String.format("%.4f", h.standIns.market.find(0x8101, "USDCNY").last / 1000.0)));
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
