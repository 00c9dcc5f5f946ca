package com.wellebex.winner.application.hsactivity.trade.refinance.loan;

import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.item;
import static com.wellebex.winner.application.hsactivity.trade.TradeScreens.loggedIn;
import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.shows;

import android.app.Activity;

import com.wellebex.winner.AppHarness;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The refinancing loan screen that is a job (trade menu 1-21-22-1-4), opened as the trade menu opens
 * it after a trade login on the stand-in, showing the loan-out orders it keeps for the account.
 */
@RunWith(RobolectricTestRunner.class)
public class LoanScreensTest {
	@Rule
	public AppHarness h = new AppHarness();

	@Before
	public void logIn() {
		loggedIn(h);
	}

	/** 转融通出借可撤单委托查询 (1-21-22-1-4): the loan-out order that may be withdrawn */
	@Test
	public void loanWithdraw() {
		shows(h, item(h, "1-21-22-1-4", "转融通出借可撤单委托查询"), "五粮液", "出借", "100");
	}
}
