package com.wellebex.winner.application.hsactivity.trade.hugangtong;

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
 * The Shanghai-Hong Kong connect screens (1-21-39-*, by their MenuRegistry ids; 1-21-39 is itself the
 * tabbed trade screen).
 * Each screen is opened as the app opens it, after a trade login on the stand-in; where the
 * stand-in does not serve a screen's query, the screen shows the stand-in's error reply.
 */
@RunWith(RobolectricTestRunner.class)
public class HKScreensTest {
	@Rule
	public AppHarness h = new AppHarness();
	private Activity home;

	@Before
	public void logIn() {
		home = TradeScreens.loggedIn(h);
	}

	@Test
	public void tabOpens() {
		HKStockTabActivity a = (HKStockTabActivity) h.open(home, "1-21-39");
		assertFalse(a.isFinishing());
		TradeScreens.assertUnserved(h);
	}

	@Test
	public void buyOpens() {
		HKStockBuyActivity a = (HKStockBuyActivity) h.open(home, "1-21-39-1");
		assertFalse(a.isFinishing());
		TradeScreens.assertUnserved(h);
	}

	@Test
	public void sellOpens() {
		HKStockSellActivity a = (HKStockSellActivity) h.open(home, "1-21-39-2");
		assertFalse(a.isFinishing());
		TradeScreens.assertUnserved(h);
	}

	@Test
	public void withdrawAsksForTheOrders() {
		HKWithdrawActivity a = (HKWithdrawActivity) h.open(home, "1-21-39-3");
		assertFalse(a.isFinishing());
		TradeScreens.assertUnserved(h);
	}

	@Test
	public void fractionBuyOpens() {
		HKFractionBuyActivity a = (HKFractionBuyActivity) h.open(home, "1-21-39-22");
		assertFalse(a.isFinishing());
		TradeScreens.assertUnserved(h);
	}

	@Test
	public void fractionSellOpens() {
		HKFractionSellActivity a = (HKFractionSellActivity) h.open(home, "1-21-39-21");
		assertFalse(a.isFinishing());
	}

	@Test
	public void voteDeclarationOpens() {
		HKVoteDeclarationActivity a = (HKVoteDeclarationActivity) h.open(home, "1-21-39-4");
		assertFalse(a.isFinishing());
	}

	@Test
	public void companyActionDeclarationOpens() {
		HKCompanyActionDeclarationActivity a = (HKCompanyActionDeclarationActivity) h.open(home, "1-21-39-5");
		assertFalse(a.isFinishing());
	}

	@Test
	public void fundsQueryShowsTheFunds() {
		HKFundsQueryActivity a = (HKFundsQueryActivity) h.open(home, "1-21-39-8");
		assertFalse(a.isFinishing());
		h.waitFor(() -> AppHarness.texts(a).contains("200000.00"), 10);
		assertTrue(AppHarness.texts(a).contains("200000.00"));
	}

	@Test
	public void amountQueryAsksForTheQuota() {
		HKAmoutQueryActivity a = (HKAmoutQueryActivity) h.open(home, "1-21-39-14");
		assertFalse(a.isFinishing());
		TradeScreens.assertUnserved(h);
	}

	@Test
	public void rateQueryAsksForTheRates() {
		HKRateQueryActivity a = (HKRateQueryActivity) h.open(home, "1-21-39-15");
		assertFalse(a.isFinishing());
		TradeScreens.assertUnserved(h);
	}

	@Test
	public void chiCangAsksForThePositions() {
		HKChiCangActivity a = (HKChiCangActivity) TradeScreens.start(h, home, HKChiCangActivity.class, "1-21-39");
		assertFalse(a.isFinishing());
		TradeScreens.assertUnserved(h);
	}
}
