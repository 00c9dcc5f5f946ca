package com.wellebex.winner.application.hsactivity.quote.block;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.wellebex.stub.MarketState;
import com.wellebex.winner.AppHarness;
import com.wellebex.winner.application.hsactivity.quote.sort.SortScreensTest;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.connection.TradeConnection;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedLooper;

import java.util.List;
import java.util.concurrent.Callable;

/** The board screens (menu 1-10, 1-10-1, 1-27) opened from the menu, on the quote stand-in's market. */
@RunWith(RobolectricTestRunner.class)
public class BlockScreensTest {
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
	public void exitMarketListsTheBoardsStocksWithChangeAgainstPreviousClose() {
		// 上证退市 is the config's 上证退市整理板: the stand-in's Shanghai stocks whose name ends in 退
		final Activity screen = h.open(from, "1-27");
		h.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				List<String> shown = AppHarness.texts(screen);
				return shown.contains("亿通退") && !shown.contains("美的集团");
			}
		}, 10);
		List<String> shown = AppHarness.texts(screen);
		assertTrue(shown.toString(), shown.contains("上证退市") && !shown.contains("*ST科新") && !shown.contains("深天退"));
		MarketState.Security s = h.standIns.market.find(0x1101, "600289");
		int at = shown.indexOf("亿通退");
		assertEquals(shown.toString(), price(s.last), shown.get(at + 2));
		assertEquals(shown.toString(), price(s.last - s.prevClose), shown.get(at + 3));
		assertEquals(shown.toString(), price(s.prevClose), shown.get(at + 5));
	}

	@Test
	public void regionListsTheBoardsAndABoardRowOpensItsStocks() {
		// the stand-in's boards group its A shares by code (创业板: 300...), each with the member that rose most
		final Activity screen = h.open(from, "1-10");
		List<String> shown = shownOnceListed(screen, "创业板");
		assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("板块名称", "领涨股", "沪市主板", "深市主板", "中小板")));
		MarketState.Security lead = null;
		for (MarketState.Security s : h.standIns.market.all()) {
			if (s.market == 0x1201 && s.code.startsWith("300") && (lead == null || s.change() / (double) s.prevClose > lead.change() / (double) lead.prevClose)) {
				lead = s;
			}
		}
		assertEquals(shown.toString(), java.util.Arrays.asList(lead.name, lead.code), shown.subList(shown.indexOf("创业板") + 2, shown.indexOf("创业板") + 4));
		AppHarness.tapRow(screen, "创业板");
		h.waitFor(() -> AppHarness.texts(screen).contains("宁德时代") && !AppHarness.texts(screen).contains("沪市主板"), 10);
		shown = AppHarness.texts(screen);
		assertTrue(shown.toString(), shown.containsAll(java.util.Arrays.asList("创业板", "汇川技术", "宁德时代", "迈瑞医疗")) && !shown.contains("比亚迪"));
		// a member's row shows the stand-in's figures under the ranking's titles
		MarketState.Security member = h.standIns.market.find(0x1201, "300750");
		java.util.Map<String, String> expected = SortScreensTest.standInColumns(member);
		assertEquals(shown.toString(), expected, SortScreensTest.byTitle(shown, AppHarness.rowTexts(screen, "宁德时代"), expected.keySet()));
		// the market moves: the members' timed refresh follows it, while the board list's refresh no
		// longer fills the table (three refreshes served give any other one its turn)
		h.standIns.market.step();
		int served = h.standIns.quote.served.get(5009);
		java.util.Set<String> titles = expected.keySet();
		h.waitFor(() -> h.standIns.quote.served.get(5009) > served + 2
				&& SortScreensTest.standInColumns(member).equals(SortScreensTest.byTitle(AppHarness.texts(screen), AppHarness.rowTexts(screen, "宁德时代"), titles)), 20);
		shown = AppHarness.texts(screen);
		assertTrue(shown.toString(), shown.contains("宁德时代") && !shown.contains("沪市主板") && !shown.contains("中小板"));
		assertEquals(shown.toString(), SortScreensTest.standInColumns(member), SortScreensTest.byTitle(shown, AppHarness.rowTexts(screen, "宁德时代"), titles));
	}

	@Test
	public void aLateBoardListReplyIsNotDrawnUnderTheOpenedBoardsStockColumns() {
		final Activity screen = h.open(from, "1-10");
		shownOnceListed(screen, "创业板");
		RegionActivity region = (RegionActivity) screen;
		int at = 0;
		while (!AppHarness.texts(region.adapter.getView(at, null, null)).contains("创业板")) {
			at++;
		}
		// the list refreshes (which empties it), and 创业板's tap is handed on before that reply is in: the
		// stand-in answers the list first, then the board's stocks; each reply is handled and drawn on its
		// own, as on a phone
		region.requestData();
		region.onItemClicked(null, null, at, at);
		ShadowPausedLooper main = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
		long end = System.currentTimeMillis() + 10000;
		while (!AppHarness.texts(screen).contains("宁德时代") && System.currentTimeMillis() < end) {
			if (main.isIdle()) {
				main.poll(end - System.currentTimeMillis());
			} else {
				main.runOneTask();
				AppHarness.layOut(screen);
			}
		}
		List<String> shown = AppHarness.texts(screen);
		assertTrue(shown.toString(), shown.contains("宁德时代") && !shown.contains("沪市主板"));
		MarketState.Security member = h.standIns.market.find(0x1201, "300750");
		java.util.Map<String, String> expected = SortScreensTest.standInColumns(member);
		assertEquals(shown.toString(), expected, SortScreensTest.byTitle(shown, AppHarness.rowTexts(screen, "宁德时代"), expected.keySet()));
	}

	@Test
	public void regionDetailListsTheBoardsStocksWithTheirPrices() {
		// the board's name as the caller hands it on: its stocks come from the stand-in (206)
		ActivityNavigator.openPageWithIntent(from, "1-10-1", new Intent().putExtra("secondary_region_name", "上证风险警示板"));
		final Activity screen = h.follow();
		h.waitFor(() -> AppHarness.texts(screen).contains("*ST科新") && !AppHarness.texts(screen).contains("贵州茅台"), 10);
		List<String> shown = AppHarness.texts(screen);
		assertTrue(shown.toString(), shown.contains("*ST科新") && !shown.contains("贵州茅台") && !shown.contains("亿通退"));
		MarketState.Security s = h.standIns.market.find(0x1101, "600234");
		int at = shown.indexOf("*ST科新");
		assertEquals(shown.toString(), "600234", shown.get(at + 1));
		assertEquals(shown.toString(), price(s.last), shown.get(at + 2));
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
