package com.wellebex.winner.application.hsactivity.trade.uniauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.AppHarness;
import com.wellebex.winner.application.hsactivity.trade.TradeMenu;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The unified-authentication menu (1-21-20) after a trade login on the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UnifiedAuthScreensTest {
	@Rule
	public AppHarness h = new AppHarness();
	private Activity home;

	@Before
	public void logIn() {
		home = TradeMenu.loggedIn(h);
	}

	@Test
	public void lastEchoInfoShowsTheLoginsRecord() {
		LastEchoInfoActivity a = (LastEchoInfoActivity) TradeMenu.item(h, home, "1-21-20", "1-21-20-1");
		assertEquals("张三的预留信息", a.reservedInfoView.getText().toString());
		assertEquals("127.0.0.1", a.networkAddrView.getText().toString());
		assertEquals("本机", a.addrView.getText().toString());
	}

	@Test
	public void reservedInfoEditShowsTheCurrentMessage() {
		ReservedInfoEditActivity a = (ReservedInfoEditActivity) TradeMenu.item(h, home, "1-21-20", "1-21-20-2");
		assertEquals("张三的预留信息", a.currentMessageView.getText().toString());
	}
}
