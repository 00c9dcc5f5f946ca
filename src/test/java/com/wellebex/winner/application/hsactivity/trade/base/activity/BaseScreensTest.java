package com.wellebex.winner.application.hsactivity.trade.base.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.wellebex.winner.AppHarness;
import com.wellebex.winner.application.hsactivity.trade.TradeScreens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The trade base screens after a trade login on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BaseScreensTest {
	@Rule
	public AppHarness h = new AppHarness();
	private Activity host;

	@Before
	public void login() {
		host = TradeScreens.login(h);
	}

	@Test
	public void loginActivityLoggedInTheStandInAccount() {
		assertTrue(String.valueOf(h.app.getAccountStore().getCurrentAccount().getFundAccount()).equals(AppHarness.ACCOUNT));
	}

	@Test
	public void switchSessionActivityListsTheAccount() {
		TradeScreens.opens(h, host, "1-21-10", AppHarness.ACCOUNT);
	}

	@Test
	public void tradeDetailActivityOpens() {
		TradeScreens.opens(h, host, "1-21-4-5-2");
	}

	@Test
	public void tradeFuctionGuideActivityOpens() {
		TradeScreens.opens(h, host, "1-21-32");
	}

	@Test
	public void lockActivityShowsTheClient() {
		TradeScreens.opens(h, host, "5-1");
	}

	@Test
	public void hsTradeMainActivityShowsTheTradeTabs() {
		TradeScreens.opens(h, host, "1-21-4", "买入", "卖出", "撤单");
	}
}
