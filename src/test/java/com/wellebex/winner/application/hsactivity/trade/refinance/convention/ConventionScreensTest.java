package com.wellebex.winner.application.hsactivity.trade.refinance.convention;

import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.item;
import static com.wellebex.winner.application.hsactivity.trade.TradeScreens.loggedIn;
import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.shows;
import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.search;

import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.widget.TextView;
import android.app.AlertDialog;
import android.content.DialogInterface;

import com.wellebex.stockwinner.hazq.R;

import com.wellebex.winner.AppHarness;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import org.robolectric.shadows.ShadowDialog;

/**
 * The refinancing convention screens (trade menu 1-21-22-2), opened as the trade menu opens them
 * after a trade login on the stand-in, showing the convention orders and contracts it keeps for the
 * account, withdrawing one and reading the history of the dates typed.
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

	/** 转融通历史约定委托查询 (1-21-22-2-9): the order withdrawn today (转融通约定撤销, 1-21-22-2-4) among the orders of the dates typed */
	@Test
	public void conventionHisEntrust() {
		Activity withdraw = item(h, "1-21-22-2-4", "转融通约定撤销");
		shows(h, withdraw, "招商银行", "1000");
		withdraw.findViewById(R.id.cancelBtn).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shows(h, withdraw, "当前您没有可撤单！");
		Activity history = item(h, "1-21-22-2-9", "转融通历史约定委托查询");
		((TextView) history.findViewById(R.id.begin_date)).setText(day(-3));
		String shown = shows(h, search(history), "招商银行", "已撤");
		// the order dealt ten days ago lies before the dates typed
		assertFalse(shown, shown.contains("工商银行"));
	}

	/** 转融通历史约定合约查询 (1-21-22-2-10): the convention dealt ten days ago, among the contracts of the dates typed */
	@Test
	public void conventionHisContract() {
		Activity history = item(h, "1-21-22-2-10", "转融通历史约定合约查询");
		((TextView) history.findViewById(R.id.begin_date)).setText(day(-15));
		String shown = shows(h, search(history), "工商银行", "融资", "20000", "已成");
		assertFalse(shown, shown.contains("招商银行"));
	}

	/** the date of days from today as the date fields show it */
	private static String day(int days) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DAY_OF_MONTH, days);
		return new SimpleDateFormat("yyyyMMdd", Locale.US).format(calendar.getTime());
	}
}
