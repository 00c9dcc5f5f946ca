package com.wellebex.connection.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.wellebex.sdk.net.transport.connector.ConnectParams;
import com.wellebex.stub.MarketState;
import com.wellebex.stub.StandIns;

import org.junit.Test;

import java.io.FileInputStream;
import java.net.Socket;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * Real exchanges of the session with the stand-ins (stubs/com/wellebex/stub). The session's own
 * connector meets the licence check, which the stand-in refuses. Behind it, the test's own call
 * session.markSuccess() leaves a session as an accepted licence exchange would, and the test
 * carries the session's frames: a quote list, and a trade login and position query over TLS.
 */
public class StandInSessionTest {

	@Test
	public void licenceIsRefusedAndQuoteAndTradeAnswerBehindIt() throws Exception {
		StandIns standIns = new StandIns(0, 0, 0);
		try {
			SessionImpl refused = new SessionImpl();
			refused.setServers(new ArrayList<ServerAddress>(Collections.singletonList(new ServerAddress(
					"127.0.0.1:" + standIns.quote.getPort() + ":" + standIns.trade.getPort()))));
			final CountDownLatch down = new CountDownLatch(1);
			final boolean[] connected = { false };
			refused.setSessionListener(new Callback() {
				@Override
				public void onLoginResult(Connector connector, boolean loggedIn) {
					connected[0] |= loggedIn;
					down.countDown();
				}
			});
			refused.connect();
			assertTrue(down.await(30, TimeUnit.SECONDS));
			assertFalse(connected[0]);

			SessionImpl session = new SessionImpl();
			session.markSuccess();
			SecurityKey key = new SecurityKey("600036", 0x1101);
			QuoteView list = new QuoteView();
			list.addCode(key);
			list.addCode(new SecurityKey("000858", 0x1201));
			Socket quoteSocket = new Socket("127.0.0.1", standIns.quote.getPort());
			QuoteView view = new QuoteView(exchange(session, quoteSocket, list(list)).getBody());
			assertEquals(2, view.getCount());
			assertTrue(view.selectKey(key));
			assertEquals("招商银行", view.getSymbolName());
			assertEquals(33.60f, view.getPreClose() / 1000f, 1e-4f);
			assertEquals(standIns.market.find(0x1101, "600036").last / 1000f, view.getLastPrice(), 1e-4f);

			KeyStore trust = KeyStore.getInstance("BKS");
			trust.load(new FileInputStream("src/main/res/raw/client_truststore"), "111111".toCharArray());
			TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			tmf.init(trust);
			SSLContext tls = SSLContext.getInstance("TLS");
			tls.init(null, tmf.getTrustManagers(), null);
			Socket tradeSocket = tls.getSocketFactory().createSocket("127.0.0.1", standIns.trade.getPort());
			StockLoginRequest login = new StockLoginRequest();
			login.setAccount("100200300");
			login.setPassword("111111");
			ResponseMessage loggedIn = exchange(session, tradeSocket, list(login));
			assertEquals("0", loggedIn.getErrorNo());
			assertEquals("100200300", new StockLoginRequest(loggedIn.getBody()).getField("fund_account"));
			ResponseMessage held = exchange(session, tradeSocket, list(new TableRow2(103, 403)));
			assertEquals("-20121012", held.getErrorNo());
			Packet query = list(new TableRow2(103, 403));
			query.setToken(loggedIn.getToken());
			TableRow2 positions = new TableRow2(exchange(session, tradeSocket, query).getBody());
			assertEquals(3, positions.getRecordCount());
			positions.setPosition(0);
			assertEquals("600036", positions.getField("stock_code"));
			assertEquals(standIns.market.find(0x1101, "600036").last / (double) MarketState.LEVEL,
					Double.parseDouble(positions.getField("last_price")), 1e-9);
			quoteSocket.close();
			tradeSocket.close();
		} finally {
			standIns.stop();
		}
	}

	private static Packet list(com.wellebex.sdk.net.api.packet.PacketContent body) {
		Packet envelope = new Packet();
		envelope.setBody(body);
		return envelope;
	}

	/** sends through the session's pending queue, carries the frames, hands the answer back to the session */
	private static ResponseMessage exchange(SessionImpl session, Socket socket, Packet request) throws Exception {
		final ResponseMessage[] answer = new ResponseMessage[1];
		session.sendWithListener(request, new Request() {
			@Override
			public void onPacketReceived(ResponseMessage response) {
				answer[0] = response;
			}
		});
		socket.getOutputStream().write(ConnectParams.frame(request.serialize()));
		session.receive(new ConnectParams(socket.getInputStream()).getBytes(), 0);
		assertNotNull(answer[0]);
		return answer[0];
	}
}
