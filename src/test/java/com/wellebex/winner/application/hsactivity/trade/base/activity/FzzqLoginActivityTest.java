package com.wellebex.winner.application.hsactivity.trade.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.AppHarness;
import com.wellebex.winner.application.hsactivity.trade.TradeScreens;
import com.wellebex.winner.application.hsactivity.trade.base.items.ImageAffix;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.trade.HsTradeMainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;

/**
 * The trade login of the "fzzq" app type: MenuRegistry puts FzzqLoginActivity under "1-21-1" when
 * the config's app_type is "fzzq". (NewFzzqLoginActivity is started by nothing in the app.)
 */
@RunWith(RobolectricTestRunner.class)
public class FzzqLoginActivityTest {
	@Rule
	public AppHarness h = new AppHarness();

	/** connects with app_type fzzq, behind the licence, and opens 1-21-1 */
	private Activity openLogin() {
		connect();
		return h.open(h.host(), "1-21-1");
	}

	/** app_type fzzq, behind the licence, connected, the account types loaded */
	private void connect() {
		h.app.getConfigStore().setValue("app_type", "fzzq");
		h.behindLicence();
		assertTrue(h.connect());
		for (int attempt = 0; attempt < 3 && h.app.getAccountStore().getEntries().isEmpty(); attempt++) {
			h.config();
			h.app.getAccountStore().loadEntries();
		}
	}

	@Test
	public void logsInWithTheAccountAndPassword() {
		logIn(openLogin());
	}

	/** the new user's way in: with no account, ActivityNavigator.openHome opens 1-21-1 with no next screen */
	@Test
	public void aLoginOpenedWithNoNextScreenGoesOnToTheTradeMainScreenAndCloses() {
		connect();
		h.awaitNavigator("1-21-1");
		ActivityNavigator.openHome(h.host());
		final Activity login = h.follow();
		assertEquals(null, login.getIntent().getStringExtra("next_activity_id"));
		logIn(login);
		assertTrue(h.waitFor(() -> login.isFinishing(), 15));
		Activity next = h.follow();
		assertTrue(String.valueOf(next), next instanceof HsTradeMainActivity);
	}

	private void logIn(Activity login) {
		assertTrue(String.valueOf(login), login instanceof FzzqLoginActivity);
		((TextView) login.findViewById(R.id.fzzq_login_account)).setText(AppHarness.ACCOUNT);
		((TextView) login.findViewById(R.id.fzzq_login_pass)).setText(AppHarness.PASSWORD);
		if (login.findViewById(R.id.captcha_view).isShown()) {
			((TextView) login.findViewById(R.id.fzzq_login_code)).setText(((ImageAffix) login.findViewById(R.id.captcha_view)).getCode());
		}
		login.findViewById(R.id.fzzq_login).performClick();
		h.waitFor(() -> h.app.getAccountStore().getCurrentAccount() != null, 15);
		assertNotNull(TradeScreens.told() + " " + AppHarness.texts(login), h.app.getAccountStore().getCurrentAccount());
		assertEquals(AppHarness.ACCOUNT, String.valueOf(h.app.getAccountStore().getCurrentAccount().getFundAccount()));
	}

	@Test
	@Config(qualifiers = "w320dp-h533dp-hdpi")
	public void atAPhonesSizeTheTitleShowsAndTheCaptchaShownAfterFourWrongPasswordsIsReachedAndLogsIn() {
		final Activity login = openLogin();
		AppHarness.layOut(login);
		TextView title = (TextView) login.findViewById(R.id.title_text);
		assertEquals("交易登录", title.getText().toString());
		assertTrue(title.getWidth() + "x" + title.getHeight(), AppHarness.hasRoom(title));
		// the 返回 image button, the banner image_kaihu (it logs in too) and the check box each show a word
		assertEquals(Arrays.asList("返回", "登录", "记住账号"), AppHarness.buttonWords(login.getWindow().getDecorView()));
		((TextView) login.findViewById(R.id.fzzq_login_account)).setText(AppHarness.ACCOUNT);
		final TextView password = (TextView) login.findViewById(R.id.fzzq_login_pass);
		assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
		// the stand-in trade server refuses 999999 (交易密码错误); each refusal clears the password
		for (int wrong = 0; wrong < 4; wrong++) {
			password.setText("999999");
			login.findViewById(R.id.fzzq_login).performClick();
			assertTrue(h.waitFor(() -> password.length() == 0, 15));
			// the refusal closes the screen's own 登录中... dialog
			assertFalse(((FzzqLoginActivity) login).progressDialog.isShowing());
		}
		View row = login.findViewById(R.id.validation_row);
		assertTrue(row.isShown());
		AppHarness.layOut(login);
		row.requestRectangleOnScreen(new Rect(0, 0, row.getWidth(), row.getHeight()), true);
		AppHarness.layOut(login);
		ImageAffix captcha = (ImageAffix) login.findViewById(R.id.captcha_view);
		TextView code = (TextView) login.findViewById(R.id.fzzq_login_code);
		// the content frame below the title, as laid out at 480x800
		View content = login.findViewById(android.R.id.content);
		int[] frame = new int[2];
		content.getLocationInWindow(frame);
		for (View view : new View[] { code, captcha }) {
			int[] at = new int[2];
			view.getLocationInWindow(at);
			assertTrue(at[1] + "+" + view.getHeight(), view.getHeight() > 0 && at[1] >= frame[1]
					&& at[1] + view.getHeight() <= frame[1] + content.getHeight());
		}
		code.setText(captcha.getCode());
		password.setText(AppHarness.PASSWORD);
		login.findViewById(R.id.fzzq_login).performClick();
		h.waitFor(() -> h.app.getAccountStore().getCurrentAccount() != null, 15);
		assertNotNull(TradeScreens.told() + " " + AppHarness.texts(login), h.app.getAccountStore().getCurrentAccount());
		assertEquals(AppHarness.ACCOUNT, String.valueOf(h.app.getAccountStore().getCurrentAccount().getFundAccount()));
	}
}
