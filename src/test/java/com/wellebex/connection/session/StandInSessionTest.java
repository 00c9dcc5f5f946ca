package com.wellebex.connection.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.wellebex.a.c.a.a.request.TableRow2;
import com.wellebex.marketdata.snapshot.QuoteView;
import com.wellebex.net.connection.ServerAddress;
import com.wellebex.net.connection2.Callback;
import com.wellebex.net.connection2.Connector;
import com.wellebex.net.connection2.Request;
import com.wellebex.protocol.SecurityKey;
import com.wellebex.sdk.comm.impl.packet.Packet;
import com.wellebex.sdk.common.business.packet.trade.stock.StockLoginRequest;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.sdk.net.api.packet.PacketContent;
import com.wellebex.sdk.net.transport.connector.ConnectParams;
import com.wellebex.stub.MarketState;
import com.wellebex.stub.StandIns;

import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Real exchanges of the session with the stand-ins (stubs/com/wellebex/stub), over the session's
 * own connectors: a quote list on the main port, and a trade login and position query over TLS on
 * the SSL port. Each session meets the licence check, which the stand-in refuses; behind it, the
 * test's own call markSuccess() leaves the session as an accepted licence exchange would.
 */
public class StandInSessionTest {

	@Test
	public void licenceIsRefusedAndQuoteAndTradeAnswerBehindIt() throws Exception {
		StandIns standIns = new StandIns(0, 0, 0);
		try {
			// the site as TradeConnection.connect registers it: SSL enabled, the app's BKS stores
			ServerAddress site = new ServerAddress("127.0.0.1:" + standIns.quote.getPort() + ":" + standIns.trade.getPort());
			site.enableSsl();
			site.setKeyStore(Files.readAllBytes(Paths.get("src/main/res/raw/client_keystore")));
			site.setKeyStorePassword("111111");
			site.setTrustStore(Files.readAllBytes(Paths.get("src/main/res/raw/client_truststore")));
			BehindLicence quote = new BehindLicence(site, 1);
			BehindLicence trade = new BehindLicence(site, 3);
			assertTrue(quote.refused && trade.refused);

			SecurityKey key = new SecurityKey("600036", 0x1101);
			QuoteView list = new QuoteView();
			list.addCode(key);
			list.addCode(new SecurityKey("000858", 0x1201));
			QuoteView view = new QuoteView(quote.exchange(list).getBody());
			assertEquals(2, view.getCount());
			assertTrue(view.selectKey(key));
			assertEquals("招商银行", view.getSymbolName());
			// the previous close in yuan; the seventh value (getAveragePrice) is the last price
			assertEquals(33.60f, view.getPreClose(), 1e-4f);
			assertEquals(standIns.market.find(0x1101, "600036").last / 1000f, view.getAveragePrice(), 1e-4f);

			StockLoginRequest login = new StockLoginRequest();
			login.setAccount("100200300");
			login.setPassword("111111");
			ResponseMessage loggedIn = trade.exchange(login);
			assertEquals("0", loggedIn.getErrorNo());
			assertEquals("100200300", new StockLoginRequest(loggedIn.getBody()).getField("fund_account"));
			assertEquals("-20121012", trade.exchange(new TableRow2(103, 403)).getErrorNo());
			Packet query = new Packet();
			query.setBody(new TableRow2(103, 403));
			query.setToken(loggedIn.getToken());
			TableRow2 positions = new TableRow2(trade.exchange(query).getBody());
			assertEquals(3, positions.getRecordCount());
			positions.setPosition(0);
			assertEquals("600036", positions.getField("stock_code"));
			assertEquals(standIns.market.find(0x1101, "600036").last / (double) MarketState.LEVEL,
					Double.parseDouble(positions.getField("last_price")), 1e-9);
		} finally {
			standIns.stop();
		}
	}

	/** a session of the given connector type whose real licence exchange is refused, and that goes on behind it */
	private static final class BehindLicence extends SessionImpl {
		volatile boolean refused;

		BehindLicence(ServerAddress site, int connectionType) throws Exception {
			final CountDownLatch connected = new CountDownLatch(1);
			setServers(new ArrayList<ServerAddress>(Collections.singletonList(site)));
			setConnectionType(connectionType);
			setSessionListener(new Callback() {
				@Override
				public void onLoginResult(Connector connector, boolean loggedIn) {
					if (loggedIn) {
						connected.countDown();
					}
				}
			});
			connect();
			assertTrue(connected.await(30, TimeUnit.SECONDS));
		}

		@Override
		public boolean authenticate(ConnectParams in) {
			refused = !super.authenticate(in);
			markSuccess();
			return true;
		}

		ResponseMessage exchange(PacketContent body) throws InterruptedException {
			Packet request = new Packet();
			request.setBody(body);
			return exchange(request);
		}

		ResponseMessage exchange(Packet request) throws InterruptedException {
			final CountDownLatch answered = new CountDownLatch(1);
			final ResponseMessage[] answer = new ResponseMessage[1];
			sendWithListener(request, new Request() {
				@Override
				public void onPacketReceived(ResponseMessage response) {
					answer[0] = response;
					answered.countDown();
				}
			});
			assertTrue(answered.await(10, TimeUnit.SECONDS));
			assertNotNull(answer[0]);
			return answer[0];
		}
	}
}
