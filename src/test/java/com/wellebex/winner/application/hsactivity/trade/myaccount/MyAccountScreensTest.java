/*
 * Robolectric tests open the my-account screens after the @Before trade login. Two of them open a
 * menu id and wait for the listed texts; the third starts the analysis activity directly and
 * checks only the type of activity started.
 */
package com.wellebex.winner.application.hsactivity.trade.myaccount;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.wellebex.winner.AppHarness;
import com.wellebex.winner.application.hsactivity.trade.TradeScreens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The my-account screens after a trade login on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MyAccountScreensTest {
	@Rule
	public AppHarness h = new AppHarness();
	private Activity host;

	@Before
	public void login() {
		host = TradeScreens.login(h);
	}

	@Test
	public void mineAccountStockActivityShowsThePositions() {
		// Passes when the positions screen (1-53-1) shows the bank name 招商银行.
		TradeScreens.opens(h, host, "1-53-1", "招商银行");
	}

	@Test
	public void mineAccountFundFinancingActivityShowsTheShares() {
		// the funds of products.txt held: 5000 + 1200 + 30000 shares in all
		TradeScreens.opens(h, host, "1-53-2", "稳健成长混合", "现金增利货币", "36200.00");
	}

	@Test
	public void mineAnalysisActivityOpens() {
		// Started by an explicit Intent rather than a menu id, so no menu entry is needed.
		assertTrue(h.start(new android.content.Intent(h.app, MineAnalysisActivity.class)) instanceof MineAnalysisActivity);
	}
}
