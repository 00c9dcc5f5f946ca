package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.NOT_SERVED;
import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.item;
import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.loggedIn;
import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.shows;
import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.search;

import android.app.Activity;

import com.wellebex.winner.AppHarness;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The refinancing convention screens (trade menu 1-21-22-2), opened as the trade menu opens them
 * after a trade login on the stand-in, which serves none of their functions: they show its refusal.
 */
@RunWith(RobolectricTestRunner.class)
public class ConventionScreensTest {
	@Rule
	public AppHarness h = new AppHarness();

	@Before
	public void logIn() {
		loggedIn(h);
	}

	/** 转融通约定委托查询 (1-21-22-2-3): its query, which the stand-in refuses */
	@Test
	public void conventionEntrust() {
		shows(h, item(h, "1-21-22-2-3", "转融通约定委托查询"), NOT_SERVED + 9018);
	}

	/** 转融通约定撤销 (1-21-22-2-4): its query, which the stand-in refuses */
	@Test
	public void conventionWithdraw() {
		shows(h, item(h, "1-21-22-2-4", "转融通约定撤销"), NOT_SERVED + 9018);
	}

	/** 转融通约定合约查询 (1-21-22-2-8): its query, which the stand-in refuses */
	@Test
	public void conventionContract() {
		shows(h, item(h, "1-21-22-2-8", "转融通约定合约查询"), NOT_SERVED + 9019);
	}

	/** 转融通历史约定委托查询 (1-21-22-2-9): its query, which the stand-in refuses */
	@Test
	public void conventionHisEntrust() {
		shows(h, search(item(h, "1-21-22-2-9", "转融通历史约定委托查询")), NOT_SERVED);
	}

	/** 转融通历史约定合约查询 (1-21-22-2-10): its query, which the stand-in refuses */
	@Test
	public void conventionHisContract() {
		shows(h, search(item(h, "1-21-22-2-10", "转融通历史约定合约查询")), NOT_SERVED);
	}
}
