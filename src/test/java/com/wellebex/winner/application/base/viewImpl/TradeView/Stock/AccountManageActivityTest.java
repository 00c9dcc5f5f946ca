package com.wellebex.winner.application.base.viewImpl.TradeView.Stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.AppHarness;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivityTest;
import com.wellebex.winner.application.hsactivity.trade.TradeScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The account screen (menu item account_manager) after a trade login of 100200300 on the trade stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AccountManageActivityTest {
	@Rule
	public AppHarness h = new AppHarness();

	/** opened by the 交易 page's title button 账户, drawn as a phone of 480x800 px (hdpi) draws it */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	@Config(qualifiers = "w320dp-h533dp-hdpi")
	public void keepsTheDefaultTradeTypeChosenInItsPopup() {
		Activity host = TradeScreens.login(h);
		HsMainActivity main = (HsMainActivity) h.open(host, "1-4");
		HsMainActivityTest.press(main, "交易");
		AppHarness.layOut(main);
		// the button's word fits within its padding
		Button account = (Button) main.findViewById(R.id.account_button);
		assertTrue(account.isShown() && account.getLayout().getHeight() <= account.getHeight() - account.getCompoundPaddingTop() - account.getCompoundPaddingBottom()
				&& account.getLayout().getLineWidth(0) <= account.getWidth() - account.getCompoundPaddingLeft() - account.getCompoundPaddingRight());
		account.performClick();
		AccountManageActivity screen = (AccountManageActivity) h.follow();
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
