package com.wellebex.winner.application.hsactivity.quote.main.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.stub.MarketState;
import com.wellebex.winner.AppHarness;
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

/** The screens of quote/main/view: the market list and futures list opened from the menu, the landscape chart opened from the stock detail. */
@RunWith(RobolectricTestRunner.class)
public class MainViewScreensTest {
	@Rule
	public AppHarness h = new AppHarness();
	private Activity from;

	@Before
	public void connect() {
		h.behindLicence();
		assertTrue(h.connect());
		from = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@Test
	public void quoteListRanksTheMarketItIsGiven() {
		Intent intent = new Intent().putExtra("market_name", "上证A股").putExtra("market_type", 0x1101);
		ActivityNavigator.openPageWithIntent(from, "1-21-31-1", intent);
		List<String> shown = shownOnce(h.follow(), "招商银行");
		assertTrue(shown.contains("上证A股"));
		MarketState.Security s = h.standIns.market.find(0x1101, "600036");
		int at = shown.indexOf("招商银行");
		assertEquals(price(s.last), shown.get(at + 2));
	}

	@Test
	public void futuresListNamesTheMarketsOfItsCategoryAndOpensOne() {
		ActivityNavigator.openPageWithIntent(from, "1-13-1", new Intent().putExtra("market_name", "大连"));
		FuturesList list = (FuturesList) h.follow();
		List<String> shown = AppHarness.texts(list);
		assertTrue(shown.containsAll(Arrays.asList("大连市场", "大连豆类", "焦炭")));
		assertEquals("0x4100", list.itemCodes[0]);
	}

	@Test
	public void stockDetailChartOpensTheLandscapeChart() {
		ActivityNavigator.openStockDetail(from, stock("600036", 0x1101, "招商银行"));
		Activity detail = h.follow();
		detail.findViewById(com.wellebex.stockwinner.hazq.R.id.fen_shi_main_view).performClick();
		Activity landscape = h.follow();
		assertTrue(landscape instanceof StockDetailLandscapeActivity);
		assertEquals(1, ((StockDetailLandscapeActivity) landscape).getKeys().size());
		assertEquals("600036", ((StockDetailLandscapeActivity) landscape).getKeys().get(0).getCode());
	}

	@Test
	public void stockDownDetailHoldsTheViewsItIsGiven() {
		StockDownDetailActivity screen = Robolectric.buildActivity(StockDownDetailActivity.class).setup().get();
		android.widget.TextView row = new android.widget.TextView(screen);
		row.setText("招商银行");
		screen.addView(row);
		assertTrue(AppHarness.texts(screen).contains("招商银行"));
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
