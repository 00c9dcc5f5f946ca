package com.wellebex.winner.application.base.viewImpl.TradeView.Stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.AppHarness;
import com.wellebex.winner.application.hsactivity.trade.TradeScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The account screen (menu item account_manager) after a trade login of 100200300 on the trade stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountManageActivityTest {
	@Rule
	public AppHarness h = new AppHarness();

	@Test
	public void keepsTheDefaultTradeTypeChosenInItsPopup() {
		Activity host = TradeScreens.login(h);
		AccountManageActivity screen = (AccountManageActivity) TradeScreens.open(h, host, "account_manager");
		TradeScreens.waitShown(h, screen, "*****0300", "普通交易");
		// at a phone's 480x800 px its account, default type, back and logout are shown with room
		AppHarness.layOut(screen);
		for (int id : new int[] { R.id.changeTextView, R.id.setting_def_trade, R.id.back, R.id.logout_btn }) {
			assertTrue(AppHarness.hasRoom(screen.findViewById(id)));
		}
		screen.findViewById(R.id.setting_def_trade).performClick();
		assertTrue(screen.accountPopup.isShowing());
		screen.accountPopup.getContentView().findViewById(101).performClick();
		assertEquals("融资融券", screen.defaultTypeText.getText().toString());
		// kept: the screen opened again shows it
		String shown = TradeScreens.opens(h, host, "account_manager", "融资融券");
		assertTrue(shown, !shown.contains("普通交易"));
	}
}
