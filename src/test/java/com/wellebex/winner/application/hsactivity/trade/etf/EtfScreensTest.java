package com.wellebex.winner.application.hsactivity.trade.etf;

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
 * The ETF menu (1-21-13).
 * Each screen is opened as the app opens it, after a trade login on the stand-in; where the
 * stand-in does not serve a screen's query, the screen shows the stand-in's error reply.
 */
@RunWith(RobolectricTestRunner.class)
public class EtfScreensTest {
	@Rule
	public AppHarness h = new AppHarness();
	private Activity home;

	@Before
	public void logIn() {
		home = TradeScreens.loggedIn(h);
	}

	@Test
	public void codeStateAsksForTheCodes() {
		CodeStateActivity a = (CodeStateActivity) item(h, home, "1-21-13", "1-21-13-1-1");
		assertFalse(a.isFinishing());
		TradeScreens.assertUnserved(h);
	}

	@Test
	public void renGouOpens() {
		RenGouActivity a = (RenGouActivity) item(h, home, "1-21-13", "1-21-13-1-2");
		assertFalse(a.isFinishing());
		assertTrue(AppHarness.texts(a).contains("认购"));
	}

	@Test
	public void shenGouOpens() {
		ShenGouActivity a = (ShenGouActivity) item(h, home, "1-21-13", "1-21-13-1-3");
		assertFalse(a.isFinishing());
		assertTrue(AppHarness.texts(a).contains("申购"));
	}

	@Test
	public void shuHuiOpens() {
		ShuHuiActivity a = (ShuHuiActivity) item(h, home, "1-21-13", "1-21-13-1-4");
		assertFalse(a.isFinishing());
	}

	@Test
	public void ssccAsksForTheOrders() {
		SSCCActivity a = (SSCCActivity) item(h, home, "1-21-13", "1-21-13-1-5");
		assertFalse(a.isFinishing());
		TradeScreens.assertUnserved(h);
	}

	@Test
	public void sharesRedemptionOpens() {
		SharesRedemptionActivity a = (SharesRedemptionActivity) item(h, home, "1-21-13", "1-21-13-2-5");
		assertFalse(a.isFinishing());
		assertTrue(AppHarness.texts(a).contains("跨市股份换购"));
	}

	@Test
	public void crashRengouOpens() {
		CrashRengouActivity a = (CrashRengouActivity) item(h, home, "1-21-13", "1-21-13-2-6");
		assertFalse(a.isFinishing());
		assertTrue(AppHarness.texts(a).contains("跨市现金认购"));
	}

	@Test
	public void moneyShenGouOpens() {
		MoneyShenGouActivity a = (MoneyShenGouActivity) item(h, home, "1-21-13", "1-21-13-4-7");
		assertFalse(a.isFinishing());
		assertTrue(AppHarness.texts(a).contains("货币基金申购"));
	}

	@Test
	public void moneyShuHuiOpens() {
		MoneyShuHuiActivity a = (MoneyShuHuiActivity) item(h, home, "1-21-13", "1-21-13-4-8");
		assertFalse(a.isFinishing());
		assertTrue(AppHarness.texts(a).contains("货币基金赎回"));
	}

	@Test
	public void moneySsccAsksForTheOrders() {
		MoneySSCCActivity a = (MoneySSCCActivity) item(h, home, "1-21-13", "1-21-13-4-9");
		assertFalse(a.isFinishing());
		TradeScreens.assertUnserved(h);
	}
}
