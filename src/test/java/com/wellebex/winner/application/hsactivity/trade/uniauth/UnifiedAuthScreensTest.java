package com.wellebex.winner.application.hsactivity.trade.uniauth;

import static com.wellebex.winner.application.hsactivity.trade.TradeScreens.item;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;

import com.wellebex.winner.AppHarness;
import com.wellebex.winner.application.hsactivity.trade.TradeScreens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

/**
 * The unified-authentication menu (1-21-20).
 * Each screen is opened as the app opens it, after a trade login on the stand-in; where the
 * stand-in does not serve a screen's query, the screen shows the stand-in's error reply.
 */
@RunWith(RobolectricTestRunner.class)
public class UnifiedAuthScreensTest {
	@Rule
	public AppHarness h = new AppHarness();
	private Activity home;

	@Before
	public void logIn() {
		home = TradeScreens.loggedIn(h);
	}

	@Test
	public void lastEchoInfoShowsTheLoginDate() {
		// the reserved message, address and region are kept only when the login shows its safety note
		LastEchoInfoActivity a = (LastEchoInfoActivity) item(h, home, "1-21-20", "1-21-20-1");
		assertTrue(a.lastLoginTimeView.getText().toString()
				.startsWith(new java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(new java.util.Date())));
	}

	@Test
	public void reservedInfoEditKeepsTheMessageTheNextLoginShows() {
		ReservedInfoEditActivity a = (ReservedInfoEditActivity) item(h, home, "1-21-20", "1-21-20-2");
		a.modifyMessageEdit.setText("新的预留信息");
		a.okButton.performClick();
		assertEquals("预留信息修改成功!", ok());
		assertEquals("新的预留信息", a.currentMessageView.getText().toString());
		// the stand-in keeps it (65032): the next login's safety note reads it back (shown when
		// the user set it on, as the settings screen does)
		h.app.getConfigStore().setValue("trade_login_show_security_info", "false");
		h.login(home);
		assertTrue(h.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return AppHarness.dialogTexts().contains("新的预留信息");
			}
		}, 10));
		alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		// the login goes on to the trade screen
		assertTrue(h.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return h.follow() != null;
			}
		}, 5));
		LastEchoInfoActivity echo = (LastEchoInfoActivity) item(h, home, "1-21-20", "1-21-20-1");
		assertEquals("新的预留信息", echo.reservedInfoView.getText().toString());
	}

	@Test
	public void dynamicPwdSynSynchronizesTheTokenOncePerPasswordPair() {
		// the menu offers it only to entrust_safety "6"; the stand-in's account has "0"
		DynamicPwdSynActivity a = (DynamicPwdSynActivity) h.open(home, "1-21-20-3");
		a.lingpaiEdit.setText("2600112233");
		a.dynPwd1Edit.setText("481516");
		a.okButton.performClick();
		assertEquals("动态密码2不能为空.", ok());
		a.dynPwd2Edit.setText("234200");
		a.okButton.performClick();
		assertEquals("同步成功!", ok());
		// a dynamic password is taken once: the same pair again is refused by the stand-in
		a.dynPwd1Edit.setText("481516");
		a.dynPwd2Edit.setText("234200");
		a.okButton.performClick();
		assertEquals("动态密码已使用，请等待令牌显示新的密码", ok());
	}

	/** waits for the alert the app shows (not a progress note), presses its OK as the user does and returns its message */
	private String ok() {
		h.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return alert() != null;
			}
		}, 10);
		AlertDialog alert = alert();
		String message = String.valueOf(shadowOf(alert).getMessage());
		alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		AppHarness.idle();
		return message;
	}

	private static AlertDialog alert() {
		for (Dialog d : ShadowDialog.getShownDialogs()) {
			if (d.isShowing() && d instanceof AlertDialog && !(d instanceof ProgressDialog)) {
				return (AlertDialog) d;
			}
		}
		return null;
	}
}
