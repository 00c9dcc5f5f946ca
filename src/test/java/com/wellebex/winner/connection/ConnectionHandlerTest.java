package com.wellebex.winner.connection;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.wellebex.stub.FrameServer;
import com.wellebex.stub.MarketState.Security;
import com.wellebex.winner.AppHarness;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * the trade link's replies (ConnectionHandler): a lost trade session logs the user out; a link that
 * a stand-in drops is connected again by the connector, and the next query is answered on it
 */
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

	@Test
	public void droppedLinkIsConnectedAgainForTheNextQuery() throws Exception {
		h.behindLicence();
		assertTrue(h.connect());
		Activity main = h.open("1-4");
		// the quote server closes the main link
		final List<FrameServer.Client> dropped = clients(h.standIns.quote);
		assertFalse(dropped.isEmpty());
		for (FrameServer.Client client : dropped) {
			client.close();
		}
		// the connector connects again after the session's retry wait (at most 5.5 s)
		assertTrue(h.waitFor(() -> {
			List<FrameServer.Client> now = clients(h.standIns.quote);
			now.removeAll(dropped);
			return !now.isEmpty();
		}, 20));
		// the ranking's query goes over the link made again: 上证A股 by rise, as the stand-in ranks it
		String top = h.standIns.market.all().stream().filter(s -> s.market == 0x1101)
				.max(Comparator.comparingDouble((Security s) -> (double) s.change() / s.prevClose)).get().name;
		assertTrue(h.waitForText(h.open(main, "1-9"), top, 10));
	}

	@Test
	public void aHeartbeatBetweenDisconnectAndConnectLeavesTheConnectAnswered() throws Exception {
		h.behindLicence();
		assertTrue(h.connect());
		// the splash drops the link and connects again (its site loop); a timer's heartbeat comes in between
		TradeConnection.disconnect();
		TradeConnection.sendHeartbeat(new Handler(Looper.getMainLooper()));
		FutureTask<Boolean> connect = new FutureTask<Boolean>(
				() -> TradeConnection.connect(h.app.getCacheStore().get("site_current"), 1));
		new Thread(connect).start();
		assertTrue(connect.get(30, TimeUnit.SECONDS));
	}

	/** the client links the stand-in holds open */
	@SuppressWarnings("unchecked")
	private static List<FrameServer.Client> clients(FrameServer server) throws Exception {
		Field field = FrameServer.class.getDeclaredField("clients");
		field.setAccessible(true);
		List<FrameServer.Client> clients = (List<FrameServer.Client>) field.get(server);
		synchronized (clients) {
			return new ArrayList<FrameServer.Client>(clients);
		}
	}
}
