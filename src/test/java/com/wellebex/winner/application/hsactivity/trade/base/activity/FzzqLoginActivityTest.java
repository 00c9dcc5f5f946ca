package com.wellebex.winner.application.hsactivity.trade.base.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.AppHarness;
import com.wellebex.winner.application.hsactivity.trade.TradeScreens;
import com.wellebex.winner.application.hsactivity.trade.base.items.ImageAffix;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The trade login of the "fzzq" app type: MenuRegistry puts FzzqLoginActivity under "1-21-1" when
 * the config's app_type is "fzzq". (NewFzzqLoginActivity is started by nothing in the app.)
 */
@RunWith(RobolectricTestRunner.class)
public class FzzqLoginActivityTest {
	@Rule
	public AppHarness h = new AppHarness();

	@Test
	public void logsInWithTheAccountAndPassword() {
		h.app.getConfigStore().setValue("app_type", "fzzq");
		h.behindLicence();
		assertTrue(h.connect());
		for (int attempt = 0; attempt < 3 && h.app.getAccountStore().getEntries().isEmpty(); attempt++) {
			h.config();
			h.app.getAccountStore().loadEntries();
		}
		Activity login = h.open(h.host(), "1-21-1");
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
}
