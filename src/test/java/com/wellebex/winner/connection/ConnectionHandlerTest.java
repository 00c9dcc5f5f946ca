package com.wellebex.winner.connection;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.wellebex.winner.AppHarness;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** the trade link's replies (ConnectionHandler): a lost trade session logs the user out */
@RunWith(RobolectricTestRunner.class)
public class ConnectionHandlerTest {
	@Rule
	public AppHarness h = new AppHarness();

	@Test
	public void expiredTradeSessionLogsOut() {
		h.behindLicence();
		assertTrue(h.connect());
		Activity main = h.open("1-4");
		h.login(main);
		assertNotNull(h.app.getAccountStore().getCurrentAccount());
		// the counter no longer knows the session: it answers the next request with -20121012
		TradeConnection.setSessionToken("expired");
		h.app.getAccountStore().getCurrentAccount().getClientInfo().put("SessionNo", "0");
		TradeRequests.sendPositionQuery(new Handler(Looper.getMainLooper()), null, false);
		assertTrue(h.waitFor(() -> h.app.getAccountStore().getCurrentAccount() == null, 10));
	}
}
