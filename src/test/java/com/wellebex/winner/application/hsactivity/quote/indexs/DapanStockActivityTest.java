package com.wellebex.winner.application.hsactivity.quote.indexs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.stub.MarketState;
import com.wellebex.winner.AppHarness;
import com.wellebex.winner.application.hsactivity.quote.colligate.ColligateActivityTest;
import com.wellebex.winner.application.hsactivity.quote.stock_detail.StockDetailActivityTest;
import com.wellebex.winner.connection.TradeConnection;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Arrays;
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

	/** at a phone's size (480x800 px), where a row left loading by the answer would make the list ask again after every answer */
	@Test
	@Config(qualifiers = "w320dp-h533dp-hdpi")
	public void listsTheConfiguredIndexesWithTheirPointsAndAmounts() {
		long opened = System.currentTimeMillis();
		final Activity screen = h.open(from, "1-8");
		List<String> shown = shownOnce(screen, "上证180");
		assertTrue(shown.toString(), shown.contains("大盘指数"));
		// 上证180 as the list asks it (1B0010), 上证指数 (1A0001)
		final MarketState.Security s = h.standIns.market.find(0x1100, "1B0010"), sh = h.standIns.market.find(0x1100, "1A0001");
		int at = shown.indexOf("上证180");
		assertEquals(shown.toString(), price(s.last), shown.get(at + 2));
		// 成交额 of the list's answer, then of the pushes after a step
		assertEquals(amounts(sh, s), amounts(screen, sh, s));
		assertTrue(h.waitFor(() -> h.standIns.quote.subscribed(sh) && h.standIns.quote.subscribed(s), 10));
		h.standIns.market.step();
		h.waitFor(() -> amounts(sh, s).equals(amounts(screen, sh, s)), 10);
		assertEquals(amounts(sh, s), amounts(screen, sh, s));
		// and 最高, after 成交额
		shown = AppHarness.texts(screen);
		assertEquals(price(sh.high), shown.get(shown.indexOf(sh.name) + 8));
		// the list's timer asks at once and every refresh_time; an answer asks nothing more
		synchronized (h.standIns.quote.served) {
			assertTrue(h.standIns.quote.served.toString(), h.standIns.quote.served.get(5009)
					<= 2 + (System.currentTimeMillis() - opened) / h.app.getConfigStore().getTimeout("refresh_time"));
		}
	}

	/** drawn as a phone of 480x800 px (hdpi) draws it */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	@Config(qualifiers = "w320dp-h533dp-hdpi")
	public void anIndexOpenedFromItsRowFollowsAPush() {
		Activity screen = h.open(from, "1-8");
		shownOnce(screen, "深证成指");
		// under its title, every row's texts whole: each index's name and code in its column, its figures
		assertEquals("大盘指数", ((TextView) screen.findViewById(R.id.title_text)).getText().toString());
		AppHarness.layOut(screen);
		List<String> cut = cut(screen.getWindow().getDecorView());
		assertEquals(new ArrayList<String>(), cut);
		final MarketState.Security index = StockDetailActivityTest.moved(h, 0x1200, "399001");
		// once the list follows its indexes, the user sorts by 成交额 and back (each tap asks for the list anew)
		assertTrue(h.waitFor(() -> h.standIns.quote.subscribed(index), 10));
		for (int tap = 0; tap < 5; tap++) {
			((DapanStockActivity) screen).listView.getColumnView(6).performClick();
		}
		AppHarness.tapRow(screen, "深证成指");
		final Activity detail = h.follow();
		// its price at the opening, then after the pushes of three steps
		final String opening = price(index.last);
		h.waitFor(() -> opening.equals(StockDetailActivityTest.shown(detail, R.id.TV_price_current)), 10);
		// its head: 最高 and 最低 of the quote reply (an index record carries none), and how many of the
		// exchange's A shares rose and fell (涨家数 and 跌家数, its record's bid1 price and volume)
		StockDetailActivityTest.assertHeadShows(h, detail, index, index.high, index.low);
		int up = 0, down = 0;
		for (MarketState.Security one : h.standIns.market.all()) {
			up += one.market == index.market + 1 && one.last > one.prevClose ? 1 : 0;
			down += one.market == index.market + 1 && one.last < one.prevClose ? 1 : 0;
		}
		assertEquals(Arrays.asList("涨家数=" + up, "跌家数=" + down),
				Arrays.asList(StockDetailActivityTest.shown(detail, R.id.tv_huanshou_label) + "=" + StockDetailActivityTest.shown(detail, R.id.TV_huanshou_value),
						StockDetailActivityTest.shown(detail, R.id.TV_total_amount_label) + "=" + StockDetailActivityTest.shown(detail, R.id.TV_total_amount_value)));
		StockDetailActivityTest.pushed(h, index);
		final String last = price(index.last);
		h.waitFor(() -> last.equals(StockDetailActivityTest.shown(detail, R.id.TV_price_current)), 10);
		assertEquals(last, StockDetailActivityTest.shown(detail, R.id.TV_price_current));
		// its colligate screen, once the exchange's A and B shares (2C02, 2C03) have traded nine-digit amounts: the figures with their captions have room, each amount whole
		MarketState.Security a = h.standIns.market.find(0x1200, "399107"), b = h.standIns.market.find(0x1200, "399108");
		for (int i = 0; i < 100 && (a.amount < 1e8 || b.amount < 1e8); i++) {
			h.standIns.market.step();
		}
		final Activity colligate = ColligateActivityTest.laidOut(h, detail, index);
		h.waitFor(() -> StockDetailActivityTest.shown(colligate, R.id.TV_fund_deal_value).matches("\\d{9,}\\.\\d{2}")
				&& StockDetailActivityTest.shown(colligate, R.id.TV_goverment_loan_deal_value).matches("\\d{9,}\\.\\d{2}"), 10);
		AppHarness.layOut(colligate);
		StockDetailActivityTest.assertRoom(colligate, R.id.quote_colligate_detail_view, "A股成交", "B股成交", "中小板成交", "创业板成交", "上涨", "下跌",
				StockDetailActivityTest.shown(colligate, R.id.TV_goverment_loan_deal_value), StockDetailActivityTest.shown(colligate, R.id.TV_fund_deal_value));
	}

	/** each index's 成交额 as the stand-in has it: whole hundreds of yuan, the unit its records carry */
	private static List<String> amounts(MarketState.Security... indexes) {
		List<String> amounts = new ArrayList<String>();
		for (MarketState.Security s : indexes) {
			amounts.add(String.format("%.2f", 100 * Math.floor(s.amount / 100)));
		}
		return amounts;
	}

	/** each index's 成交额 as its row shows it (after its name, code, 最新, 涨跌, 涨幅, 昨收 and 成交量) */
	private static List<String> amounts(Activity screen, MarketState.Security... indexes) {
		List<String> shown = AppHarness.texts(screen), amounts = new ArrayList<String>();
		for (MarketState.Security s : indexes) {
			amounts.add(shown.get(shown.indexOf(s.name) + 7));
		}
		return amounts;
	}

	/** the texts of the view (and the views in it) that are cut short to fit */
	private static List<String> cut(View view) {
		List<String> cut = new ArrayList<String>();
		if (view.isShown() && view instanceof TextView && ((TextView) view).getLayout() != null && ((TextView) view).getLayout().getEllipsisCount(0) > 0) {
			cut.add(((TextView) view).getText().toString());
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			cut.addAll(cut(((ViewGroup) view).getChildAt(i)));
		}
		return cut;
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
