package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.NOT_SERVED;
import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.item;
import static com.wellebex.winner.application.hsactivity.trade.TradeScreens.loggedIn;
import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.shows;
import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.search;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.wellebex.stockwinner.hazq.R;

import com.wellebex.winner.AppHarness;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The refinancing convention screens (trade menu 1-21-22-2), opened as the trade menu opens them
 * after a trade login on the stand-in, showing the convention orders and contracts it keeps for the
 * account; the history queries it does not serve show its refusal.
 */
@RunWith(RobolectricTestRunner.class)
public class ConventionScreensTest {
	@Rule
	public AppHarness h = new AppHarness();

	@Before
	public void logIn() {
		loggedIn(h);
	}

	/** 转融通约定委托查询 (1-21-22-2-3): the convention orders: the lending one still reported, the finance one dealt */
	@Test
	public void conventionEntrust() {
		shows(h, item(h, "1-21-22-2-3", "转融通约定委托查询"), "招商银行", "融券", "1000", "已报", "工商银行", "融资", "20000", "已成");
	}

	/** 转融通约定撤销 (1-21-22-2-4): the order still reported, withdrawn by its row's button (9017): the list asked again is empty and the orders show it withdrawn */
	@Test
	public void conventionWithdraw() {
		Activity screen = item(h, "1-21-22-2-4", "转融通约定撤销");
		shows(h, screen, "招商银行", "1000");
		screen.findViewById(R.id.cancelBtn).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shows(h, screen, "当前您没有可撤单！");
		assertFalse(AppHarness.texts(screen).contains("招商银行"));
		shows(h, item(h, "1-21-22-2-3", "转融通约定委托查询"), "招商银行", "已撤");
	}

	/** 转融通约定合约查询 (1-21-22-2-8): the convention that was dealt */
	@Test
	public void conventionContract() {
		String shown = shows(h, item(h, "1-21-22-2-8", "转融通约定合约查询"), "工商银行", "融资", "20000", "已成");
		assertFalse(shown, shown.contains("招商银行"));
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
