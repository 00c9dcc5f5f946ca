package com.wellebex.winner.trade.bus.ipo.activity;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.wellebex.winner.AppHarness;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.application.hsactivity.trade.TradeScreens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The new-issue screens after a trade login on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class IpoScreensTest {
	@Rule
	public AppHarness h = new AppHarness();
	private Activity host;

	@Before
	public void login() {
		host = TradeScreens.login(h);
	}

	@Test
	public void ipoCalendarActivityOpens() {
		// the start screen sets the calendar's base URLs from the config (AppHarness: the HTTP stand-in)
		final Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		h.waitFor(() -> splash.isFinishing(), 60);
		h.follow();
		// subscribed today on the stand-in's calendar (new_shares.txt): name, code, issue price
		TradeScreens.opens(h, host, "1-21-4-14-5", "示例科技", "732101", "18.36");
	}

	@Test
	public void ipoLuckyQueryActivityOpens() {
		TradeScreens.opens(h, host, "1-21-4-14-4");
	}

	@Test
	public void ipoStockDetailActivityOpens() {
		TradeScreens.opens(h, host, "1-94-1");
	}

	@Test
	public void purchaseAllActivityOpens() {
		TradeScreens.opens(h, host, "1-94-2", "批量申购");
	}
}
