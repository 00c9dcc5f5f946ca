package com.wellebex.winner.application.hsactivity.trade.refinance.specialmargin;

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
 * The special margin screens (trade menu 1-21-22-3), opened as the trade menu opens them after a
 * trade login on the stand-in, showing the quotas and securities it computes for the account.
 */
@RunWith(RobolectricTestRunner.class)
public class SpecialMarginScreensTest {
	@Rule
	public AppHarness h = new AppHarness();

	@Before
	public void logIn() {
		loggedIn(h);
	}

	/** 专项融资买入 (1-21-22-3-1): what it shows from the stand-in */
	@Test
	public void specialMarginRZMR() {
		shows(h, item(h, "1-21-22-3-1", "专项融资买入"), "0-限价委托", "买入");
	}

	/** 专项融券卖出 (1-21-22-3-2): what it shows from the stand-in */
	@Test
	public void specialMarginRQMC() {
		shows(h, item(h, "1-21-22-3-2", "专项融券卖出"), "卖出");
	}

	/** 专项头寸资金查询 (1-21-22-3-3): the finance quota, what the contracts use and what is left */
	@Test
	public void specialMoneyQuery() {
		shows(h, item(h, "1-21-22-3-3", "专项头寸资金查询"), "500000.00", "441636.48");
	}

	/** 专项头寸股份查询 (1-21-22-3-4): the securities of the position */
	@Test
	public void specialStockQuery() {
		shows(h, item(h, "1-21-22-3-4", "专项头寸股份查询"), "浦发银行", "白云机场");
	}
}
