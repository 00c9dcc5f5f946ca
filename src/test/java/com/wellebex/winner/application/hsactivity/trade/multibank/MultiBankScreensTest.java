package com.wellebex.winner.application.hsactivity.trade.multibank;

import android.app.Activity;

import com.wellebex.winner.AppHarness;
import com.wellebex.winner.application.hsactivity.trade.TradeScreens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The multi-bank screens after a trade login on the stand-in (bank 工商银行). */
@RunWith(RobolectricTestRunner.class)
public class MultiBankScreensTest {
	@Rule
	public AppHarness h = new AppHarness();
	private Activity host;

	@Before
	public void login() {
		host = TradeScreens.login(h);
	}

	@Test
	public void multiBankAccountActivityOpens() {
		TradeScreens.opens(h, host, "1-21-7-1");
	}

	@Test
	public void multiBankMasterSlaveActivityOpens() {
		TradeScreens.opens(h, host, "1-21-7-4");
	}

	@Test
	public void multiBankFastTransferActivityOpens() {
		TradeScreens.opens(h, host, "1-21-7-5");
	}

	@Test
	public void multiBankTodayMoneyDetailActivityOpens() {
		TradeScreens.opens(h, host, "1-21-7-6");
	}

	@Test
	public void multiBankTransferDetailActivityOpens() {
		TradeScreens.opens(h, host, "1-21-7-7");
	}
}
