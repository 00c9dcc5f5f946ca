package com.wellebex.winner.application.hsactivity.trade.loffund;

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
 * The Shanghai LOF screens (1-21-51-*), opened by their MenuRegistry ids: the LOF menu itself takes
 * its title from the function table of the server config, which the stand-in's config leaves out.
 * Each screen is opened as the app opens it, after a trade login on the stand-in; where the
 * stand-in does not serve a screen's query, the screen shows the stand-in's error reply.
 */
@RunWith(RobolectricTestRunner.class)
public class LofFundScreensTest {
	@Rule
	public AppHarness h = new AppHarness();
	private Activity home;

	@Before
	public void logIn() {
		home = TradeScreens.loggedIn(h);
	}

	@Test
	public void subscribeShowsTheAvailableCash() {
		LofFundSubscribeActivity a = (LofFundSubscribeActivity) h.open(home, "1-21-51-1");
		assertFalse(a.isFinishing());
		h.waitFor(() -> AppHarness.texts(a).contains("200000.00"), 10);
		assertTrue(AppHarness.texts(a).contains("200000.00"));
	}

	@Test
	public void purchaseShowsTheAvailableCash() {
		LofFundPurchaseActivity a = (LofFundPurchaseActivity) h.open(home, "1-21-51-2");
		assertFalse(a.isFinishing());
		h.waitFor(() -> AppHarness.texts(a).contains("200000.00"), 10);
		assertTrue(AppHarness.texts(a).contains("200000.00"));
	}

	@Test
	public void redeemOpens() {
		LofFundRedeemActivity a = (LofFundRedeemActivity) h.open(home, "1-21-51-3");
		assertFalse(a.isFinishing());
	}

	@Test
	public void ztgOpens() {
		LofFundZTGActivity a = (LofFundZTGActivity) h.open(home, "1-21-51-4");
		assertFalse(a.isFinishing());
	}

	@Test
	public void splitOpens() {
		LofFundSplitActivity a = (LofFundSplitActivity) h.open(home, "1-21-51-5");
		assertFalse(a.isFinishing());
	}

	@Test
	public void mergeOpens() {
		LofFundMergeActivity a = (LofFundMergeActivity) h.open(home, "1-21-51-6");
		assertFalse(a.isFinishing());
	}

	@Test
	public void baseOpens() {
		LofFundBaseActivity a = (LofFundBaseActivity) TradeScreens.start(h, home, LofFundBaseActivity.class, "1-21-51");
		assertFalse(a.isFinishing());
	}
}
