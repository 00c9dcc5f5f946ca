package com.wellebex.winner.application.hsactivity.trade.futures;

import static org.junit.Assert.assertFalse;

import android.app.Activity;

import com.wellebex.winner.AppHarness;
import com.wellebex.winner.application.hsactivity.trade.TradeMenu;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The futures trade screens (FuturesTradeActivity and its menu; the menu ids "2-8-*" have no
 * MenuRegistry entry, so the screens are started with the intents their callers make).
 * Each screen is opened as the app opens it, after a trade login on the stand-in; where the
 * stand-in does not serve a screen's query, the screen shows the stand-in's error reply.
 */
@RunWith(RobolectricTestRunner.class)
public class FuturesScreensTest {
	@Rule
	public AppHarness h = new AppHarness();
	private Activity home;

	@Before
	public void logIn() {
		home = TradeMenu.loggedIn(h);
	}

	@Test
	public void tradeAsksForThePositions() {
		FuturesTradeActivity a = (FuturesTradeActivity) TradeMenu.start(h, home, FuturesTradeActivity.class, "2-6");
		assertFalse(a.isFinishing());
		TradeMenu.assertUnserved(h);
	}

	@Test
	public void puTongWeiTuoOpens() {
		FuturesPuTongWeiTuoActivity a = (FuturesPuTongWeiTuoActivity) TradeMenu.start(h, home, FuturesPuTongWeiTuoActivity.class, "2-8-3");
		assertFalse(a.isFinishing());
	}

	@Test
	public void kuaiSuWeiTuoOpens() {
		FuturesKuaiSuWeiTuoActivity a = (FuturesKuaiSuWeiTuoActivity) TradeMenu.start(h, home, FuturesKuaiSuWeiTuoActivity.class, null);
		assertFalse(a.isFinishing());
	}

	@Test
	public void weiTuoAsksForTheOrders() {
		FuturesWeiTuoActivity a = (FuturesWeiTuoActivity) TradeMenu.start(h, home, FuturesWeiTuoActivity.class, "2-8-5");
		assertFalse(a.isFinishing());
		TradeMenu.assertUnserved(h);
	}

	@Test
	public void chengJiaoAsksForTheDeals() {
		FuturesChengJiaoActivity a = (FuturesChengJiaoActivity) TradeMenu.start(h, home, FuturesChengJiaoActivity.class, "2-8-6");
		assertFalse(a.isFinishing());
		TradeMenu.assertUnserved(h);
	}

	@Test
	public void ziJinAsksForTheFunds() {
		FuturesZiJinActivity a = (FuturesZiJinActivity) TradeMenu.start(h, home, FuturesZiJinActivity.class, "2-8-7");
		assertFalse(a.isFinishing());
		TradeMenu.assertUnserved(h);
	}

	@Test
	public void liShiWeiTuoAsksForTheOrdersOfTheRange() {
		FuturesLiShiWeiTuoActivity a = (FuturesLiShiWeiTuoActivity) TradeMenu.start(h, home, FuturesLiShiWeiTuoActivity.class, "2-8-9");
		assertFalse(a.isFinishing());
		TradeMenu.search(a);
		TradeMenu.assertUnserved(h);
	}

	@Test
	public void liShiChengjiaoAsksForTheDealsOfTheRange() {
		FuturesLiShiChengjiaoActivity a = (FuturesLiShiChengjiaoActivity) TradeMenu.start(h, home, FuturesLiShiChengjiaoActivity.class, "2-8-10");
		assertFalse(a.isFinishing());
		TradeMenu.search(a);
		TradeMenu.assertUnserved(h);
	}

	@Test
	public void detailOpens() {
		FuturesDetailActivity a = (FuturesDetailActivity) TradeMenu.start(h, home, FuturesDetailActivity.class, "2-8-5");
		assertFalse(a.isFinishing());
	}

}
