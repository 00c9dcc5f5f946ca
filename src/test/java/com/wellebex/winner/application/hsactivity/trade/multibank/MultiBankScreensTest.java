package com.wellebex.winner.application.hsactivity.trade.multibank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.Spinner;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.AppHarness;
import com.wellebex.winner.application.hsactivity.trade.TradeScreens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The multi-bank screens after a trade login on the stand-in: the main fund account 100200300
 * (工商银行, 200000.00 cash) and the secondary 100200388 (建设银行, 30000.00) of accounts.txt.
 */
@RunWith(RobolectricTestRunner.class)
public class MultiBankScreensTest {
	@Rule
	public AppHarness h = new AppHarness();
	private Activity host;

	@Before
	public void login() {
		host = TradeScreens.login(h);
	}

	/**
	 * Sets the selection and also calls the spinner's listener directly, so the screen reacts to
	 * the choice before the test reads it; the id passed is just the position.
	 */
	private static void select(Spinner spinner, int position) {
		spinner.setSelection(position);
		spinner.getOnItemSelectedListener().onItemSelected(spinner, null, position, position);
		AppHarness.idle();
	}

	@Test
	@Config(qualifiers = "w320dp-h533dp-hdpi")
	public void masterSlaveTransferMovesMoneyToTheMainAccount() {
		Activity screen = TradeScreens.open(h, host, "1-21-7-4");
		TradeScreens.assertFilledInOrder(screen, R.id.outAccountSpinner, R.id.out_current_balance, R.id.out_enable_balance, R.id.inAccountSpinner,
				R.id.in_current_balance, R.id.in_enable_balance, R.id.moneytypespinner, R.id.balance, R.id.submit_ok_button);
		// the fund accounts loaded (9602), the main one chosen on both sides: account[bank bank account], its balances
		String accounts = TradeScreens.waitShown(h, screen, AppHarness.ACCOUNT + "[工商银行", "200000.00");
		assertTrue(accounts, accounts.contains(AppHarness.ACCOUNT + "[工商银行") && accounts.contains("200000.00"));
		// Position 1 on the out side and 0 on the in side: from the secondary account (30000.00)
		// into the main one (200000.00), as the wait below checks.
		select((Spinner) screen.findViewById(R.id.outAccountSpinner), 1);
		select((Spinner) screen.findViewById(R.id.inAccountSpinner), 0);
		TradeScreens.waitShown(h, screen, "30000.00", "200000.00");
		// With the amount still empty, the screen refuses and names the missing amount instead of
		// asking for a confirmation.
		screen.findViewById(R.id.submit_ok_button).performClick();
		assertTrue(TradeScreens.message(), TradeScreens.message().contains("转账金额不能为空"));
		TradeScreens.type(screen, R.id.balance, "5000");
		screen.findViewById(R.id.submit_ok_button).performClick();
		// The dialog is taken before its OK is pressed; its message must repeat the typed 5000.
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(TradeScreens.message(), TradeScreens.message().contains("确定要转金额数量为5000"));
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		h.waitFor(() -> TradeScreens.message().contains("转账成功"), 15);
		// the balances the stand-in moved, as the screen asks them again
		String shown = TradeScreens.waitShown(h, screen, "25000.00", "205000.00");
		assertTrue(shown, shown.contains("25000.00") && shown.contains("205000.00"));
		// The account list (1-21-7-1) must show the secondary account with 25000.00 beside the
		// main one's 205000.00.
		shown = TradeScreens.waitShown(h, TradeScreens.open(h, host, "1-21-7-1"), "100200388", "25000.00", "205000.00");
		assertTrue(shown, shown.contains("建设银行"));
		// The transfer list (1-21-7-7) must name both accounts and the 5000.00 moved.
		shown = TradeScreens.waitShown(h, TradeScreens.open(h, host, "1-21-7-7"), "100200388", "100200300", "5000.00");
		assertTrue(shown, shown.contains("5000.00"));
		shown = TradeScreens.waitShown(h, TradeScreens.open(h, host, "1-21-7-6"), "主辅划转", "5000.00", "205000.00");
		assertTrue(shown, shown.contains("主辅划转"));
	}

	/** on a phone held sideways, where the list has room for the main account's row only: 全选 ticks 100200388 below it too */
	@Test
	@Config(qualifiers = "w533dp-h320dp-hdpi")
	public void fastTransferCollectsTheSecondaryAccountsIntoTheMainOne() {
		Activity screen = TradeScreens.open(h, host, "1-21-7-5");
		TradeScreens.waitShown(h, screen, "100200388", "30000.00");
		// Landscape leaves room for one row only, so 全选 must also tick the secondary account's
		// row, which was never laid out.
		assertEquals(1, ((ListView) screen.findViewById(android.R.id.list)).getChildCount());
		screen.findViewById(R.id.huiji).performClick();
		// Pressing 归集 with nothing ticked is refused before any request is sent.
		assertTrue(TradeScreens.message(), TradeScreens.message().contains("请选择需要归集可用资金大于零的账号"));
		screen.findViewById(R.id.choiceAll).performClick();
		AppHarness.idle();
		screen.findViewById(R.id.huiji).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(TradeScreens.message(), TradeScreens.message().contains("确定要归集选择的账号"));
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		h.waitFor(() -> TradeScreens.message().contains("转账成功"), 15);
		assertTrue(TradeScreens.message(), TradeScreens.message().contains("转账成功"));
		// the 30000.00 of 100200388 moved into the main account's 200000.00
		String shown = TradeScreens.waitShown(h, TradeScreens.open(h, host, "1-21-7-1"), "230000.00", "0.00");
		assertTrue(shown, shown.contains("230000.00"));
	}
}
