package com.wellebex.winner.application.base.viewImpl.TradeView.Stock;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.wellebex.winner.AppHarness;
import com.wellebex.winner.application.hsactivity.trade.TradeScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The account screen (menu item account_manager) after a trade login of 100200300 on the trade stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountManageActivityTest {
	@Rule
	public AppHarness h = new AppHarness();

	@Test
	public void showsTheLoggedInAccountMasked() {
		Activity host = TradeScreens.login(h);
		String shown = TradeScreens.opens(h, host, "account_manager", "*****0300");
		assertTrue(shown, shown.contains("*****0300"));
	}
}
