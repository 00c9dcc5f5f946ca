package com.wellebex.winner.application.hsactivity.trade.newthridmarket;

import static com.wellebex.winner.application.hsactivity.trade.TradeScreens.item;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.wellebex.winner.AppHarness;
import com.wellebex.winner.application.hsactivity.trade.TradeScreens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The third-board menus (1-21-8, 1-21-30).
 * Each screen is opened as the app opens it, after a trade login on the stand-in; where the
 * stand-in does not serve a screen's query, the screen shows the stand-in's error reply.
 */
@RunWith(RobolectricTestRunner.class)
public class NewthridmarketScreensTest {
	@Rule
	public AppHarness h = new AppHarness();
	private Activity home;

	@Before
	public void logIn() {
		home = TradeScreens.loggedIn(h);
	}

	@Test
	public void intentBuyOpens() {
		NewthridmarketIntentBuyActivity a = (NewthridmarketIntentBuyActivity) item(h, home, "1-21-8", "1-21-8-1");
		assertFalse(a.isFinishing());
		assertTrue(AppHarness.texts(a).contains("意向买入"));
	}

	@Test
	public void intentSellOpens() {
		NewthridmarketIntentSellActivity a = (NewthridmarketIntentSellActivity) item(h, home, "1-21-8", "1-21-8-2");
		assertFalse(a.isFinishing());
		assertTrue(AppHarness.texts(a).contains("意向卖出"));
	}

	@Test
	public void fixPriceBuyOpens() {
		NewthridmarketFixPriceBuyActivity a = (NewthridmarketFixPriceBuyActivity) item(h, home, "1-21-8", "1-21-8-3");
		assertFalse(a.isFinishing());
		assertTrue(AppHarness.texts(a).contains("定价买入"));
	}

	@Test
	public void fixPriceSellOpens() {
		NewthridmarketFixPriceSellActivity a = (NewthridmarketFixPriceSellActivity) item(h, home, "1-21-8", "1-21-8-4");
		assertFalse(a.isFinishing());
		assertTrue(AppHarness.texts(a).contains("定价卖出"));
	}

	@Test
	public void confirmBuySellOpens() {
		NewthridmarketConfirmBuySellActivity a = (NewthridmarketConfirmBuySellActivity) item(h, home, "1-21-8", "1-21-8-5");
		assertFalse(a.isFinishing());
		assertTrue(AppHarness.texts(a).contains("确定买入"));
	}

	@Test
	public void confirmSellOpens() {
		NewthridmarketConfirmSellActivity a = (NewthridmarketConfirmSellActivity) item(h, home, "1-21-8", "1-21-8-6");
		assertFalse(a.isFinishing());
		assertTrue(AppHarness.texts(a).contains("确定卖出"));
	}

	@Test
	public void quoteQueryAsksForTheQuotes() {
		NewthridmarketQuoteQueryActivity a = (NewthridmarketQuoteQueryActivity) item(h, home, "1-21-8", "1-21-8-8");
		assertFalse(a.isFinishing());
		TradeScreens.assertUnserved(h);
	}

	@Test
	public void weiTuoChaXunAsksForTheOrders() {
		NewthridmarketWeiTuoChaXunActivity a = (NewthridmarketWeiTuoChaXunActivity) item(h, home, "1-21-8", "1-21-8-7");
		assertFalse(a.isFinishing());
		TradeScreens.assertUnserved(h);
	}

	@Test
	public void weiTuoCheDanAsksForTheOrders() {
		NewthridmarketWeiTuoCheDanActivity a = (NewthridmarketWeiTuoCheDanActivity) item(h, home, "1-21-8", "1-21-8-9");
		assertFalse(a.isFinishing());
		TradeScreens.assertUnserved(h);
	}

	@Test
	public void limitBuyOpens() {
		ShareTransferLimitBuyActivity a = (ShareTransferLimitBuyActivity) item(h, home, "1-21-30", "1-21-30-10");
		assertFalse(a.isFinishing());
		assertTrue(AppHarness.texts(a).contains("限价买入"));
	}

	@Test
	public void eachBuyOpens() {
		ShareTransferEachBuyActivity a = (ShareTransferEachBuyActivity) item(h, home, "1-21-30", "1-21-30-12");
		assertFalse(a.isFinishing());
		assertTrue(AppHarness.texts(a).contains("协议互报成交买入"));
	}

	@Test
	public void eachSellOpens() {
		ShareTransferEachSellActivity a = (ShareTransferEachSellActivity) item(h, home, "1-21-30", "1-21-30-13");
		assertFalse(a.isFinishing());
		assertTrue(AppHarness.texts(a).contains("协议互报成交卖出"));
	}

	@Test
	public void entrustBaseOpens() {
		NewthridmarketEntrustBaseActivity a = (NewthridmarketEntrustBaseActivity) TradeScreens.start(h, home, NewthridmarketEntrustBaseActivity.class, "1-21-8");
		assertFalse(a.isFinishing());
	}
}
