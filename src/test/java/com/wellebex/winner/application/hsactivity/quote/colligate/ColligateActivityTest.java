package com.wellebex.winner.application.hsactivity.quote.colligate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.TextView;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.stub.MarketState;
import com.wellebex.winner.AppHarness;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.StockDetailActivityTest;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.ColorTheme;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The colligate screen of one stock (menu 1-6-1) on the stand-in's quote and intraday data. */
@RunWith(RobolectricTestRunner.class)
public class ColligateActivityTest {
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
	public void showsTheStocksHeadAsTheMarketMoves() {
		assertTrue(h.priceTable());
		// a Hong Kong stock (its record has no last value of its own: the price is where the open reads it)
		MarketState.Security s = StockDetailActivityTest.moved(h, 0x2601, "00386");
		Intent intent = new Intent().putExtra("stock_key", stock("00386", 0x2601, "中国石化"));
		ActivityNavigator.openPageWithIntent(from, "1-6-1", intent);
		Activity screen = h.follow();
		StockDetailActivityTest.assertHeadShows(h, screen, s, "成交量(手)=" + s.volume / s.lotSize + ".00");
		// at a phone's size the head, the chart, 盘口/明细 and 更多资讯 have room, and the screen draws
		AppHarness.layOut(screen);
		StockDetailActivityTest.assertRoom(screen, R.id.quote_colligate_head_view, "昨收", "成交量(手)");
		StockDetailActivityTest.assertRoom(screen, R.id.quote_colligate_fenshi_view);
		StockDetailActivityTest.assertRoom(screen, R.id.button_tab, "盘口", "明细");
		StockDetailActivityTest.assertRoom(screen, R.id.TV_stock_information_more, "更多资讯");
		screen.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
		// the market moves: the head follows the stock's pushes
		StockDetailActivityTest.pushed(h, s);
		StockDetailActivityTest.assertHeadShows(h, screen, s, "成交量(手)=" + s.volume / s.lotSize + ".00");
		// an A share's: the 涨停 and 跌停 rows of its five-level table (盘口) show its limits
		MarketState.Security a = h.standIns.market.find(0x1101, "600519");
		h.awaitNavigator("1-6-1");
		ActivityNavigator.openPageWithIntent(from, "1-6-1", new Intent().putExtra("stock_key", stock("600519", 0x1101, a.name)));
		final Activity share = h.follow();
		final String limits = StockDetailActivityTest.decimal(a.upLimit / (float) MarketState.LEVEL) + " " + StockDetailActivityTest.decimal(a.downLimit / (float) MarketState.LEVEL);
		h.waitFor(() -> limits.equals(StockDetailActivityTest.shown(share, R.id.upper_price_tv) + " " + StockDetailActivityTest.shown(share, R.id.lowwer_price_tv)), 10);
		assertEquals(limits, StockDetailActivityTest.shown(share, R.id.upper_price_tv) + " " + StockDetailActivityTest.shown(share, R.id.lowwer_price_tv));
		// each level's price is drawn in the rise colour above 昨收 and the fall colour below it
		h.waitFor(() -> !"--".equals(StockDetailActivityTest.shown(share, R.id.buy1_price_tv)), 10);
		for (int id : new int[] {R.id.sell1_price_tv, R.id.buy1_price_tv, R.id.buy5_price_tv}) {
			float price = Float.parseFloat(StockDetailActivityTest.shown(share, id));
			assertEquals(ColorTheme.changeColor(price, a.prevClose / (float) MarketState.LEVEL), ((TextView) share.findViewById(id)).getCurrentTextColor());
		}
	}

	/**
	 * the colligate screen (1-6-1) of the security a quote screen shows, opened as the pages of one
	 * security open one another (openStockInfo) and laid out at 480x800 once its head shows the
	 * stand-in's last price: its head and intraday chart have room, and it draws
	 */
	public static Activity laidOut(AppHarness h, Activity from, MarketState.Security s) {
		ActivityNavigator.openStockInfo(from, "1-6-1", (StockPosition) from.getIntent().getSerializableExtra("stock_key"));
		final Activity screen = h.follow();
		final String last = StockDetailActivityTest.decimal(s.last / (float) MarketState.LEVEL);
		h.waitFor(() -> last.equals(StockDetailActivityTest.shown(screen, R.id.TV_price_current)), 10);
		assertEquals(last, StockDetailActivityTest.shown(screen, R.id.TV_price_current));
		AppHarness.layOut(screen);
		StockDetailActivityTest.assertRoom(screen, R.id.head_layout);
		StockDetailActivityTest.assertRoom(screen, R.id.quote_colligate_fenshi_view);
		screen.getWindow().getDecorView().draw(new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888)));
		return screen;
	}

	/** a stock of the stand-in's securities, as a quote list hands it on */
	static StockPosition stock(String code, int market, String name) {
		StockPosition stock = new StockPosition(new SecurityKey(code, market));
		stock.setName(name);
		return stock;
	}
}
