package com.wellebex.winner.trade.bus.margin;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.wellebex.winner.AppHarness;
import com.wellebex.winner.application.hsactivity.trade.TradeScreens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The margin finish-detail screens after a trade login on the stand-in: the contracts not yet closed that it keeps for the account. */
@RunWith(RobolectricTestRunner.class)
public class MarginFinishScreensTest {
	@Rule
	public AppHarness h = new AppHarness();
	private Activity host;

	@Before
	public void login() {
		host = TradeScreens.login(h);
	}

	@Test
	public void creditFinanceObjectFinishDetailsActivityOpens() {
		TradeScreens.opens(h, host, "1-21-9-2-9", "融资未了结仓单查询", "招商银行", "31200.00");
	}

	@Test
	public void creditStocksObjectFinishDetailsActivityOpens() {
		TradeScreens.opens(h, host, "1-21-9-3-10", "融券未了结仓单查询", "五粮液", "12800.00");
	}
}
