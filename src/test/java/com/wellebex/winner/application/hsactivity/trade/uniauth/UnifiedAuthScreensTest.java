package com.wellebex.winner.application.hsactivity.trade.uniauth;

import static com.wellebex.winner.application.hsactivity.trade.TradeScreens.item;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.wellebex.winner.AppHarness;
import com.wellebex.winner.application.hsactivity.trade.TradeScreens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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
	public void reservedInfoEditSendsTheNewMessage() {
		ReservedInfoEditActivity a = (ReservedInfoEditActivity) item(h, home, "1-21-20", "1-21-20-2");
		a.modifyMessageEdit.setText("新的预留信息");
		a.okButton.performClick();
		TradeScreens.assertUnserved(h);
	}

	@Test
	public void dynamicPwdSynIsOffTheMenuAndOpensByItsId() {
		// the menu offers it only to entrust_safety "6"; the stand-in's account has "0"
		Activity a = h.open(home, "1-21-20-3");
		assertTrue(a instanceof DynamicPwdSynActivity);
		assertTrue(((DynamicPwdSynActivity) a).okButton.isEnabled());
	}
}
