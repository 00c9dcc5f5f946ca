/*
 * Stand-in (not the broker's servers): starts the quote stand-in (QuoteServer, the site's main
 * port), the trade stand-in (TradeServer, TLS on the site's sslPort), the HTTP stand-in
 * (HttpServer) and the message centre (MessageServer) on loopback over one moving market
 * (MarketState), and stops them after a bounded lifetime.
 *
 *   java com.wellebex.stub.StandIns [mainPort [sslPort [lifetimeSeconds [stepMillis]]]]
 *
 * The ports default to those of site_cm in src/main/res/raw/winner_config.properties
 * (host:port:sslPort:...), of its new_stock_calendar_quote_url (the HTTP port) and of its
 * message_center_server, the lifetime to one hour, the market step to two seconds.
 */
package com.wellebex.stub;

import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

public final class StandIns {
	static final String CONFIG = "src/main/res/raw/winner_config.properties";
	/** the standalone stand-ins' lifetime and market step (the market keeps its amounts within what a push holds over it) */
	static final long LIFETIME_SECONDS = 3600;
	static final long STEP_MILLIS = 2000;

	public final MarketState market;
	public final QuoteServer quote;
	public final TradeServer trade;
	public final HttpServer http;
	public final MessageServer message;

	/** starts the stand-ins; port 0 takes any free port (see quote.getPort(), trade.getPort()) */
	public StandIns(int mainPort, int sslPort, long stepMillis) throws Exception {
		this(mainPort, sslPort, 0, 0, stepMillis);
	}

	/** as above, with the HTTP stand-in on httpPort and the message centre on messagePort (0: any free port, see http.getPort(), message.getPort()) */
	public StandIns(int mainPort, int sslPort, int httpPort, int messagePort, long stepMillis) throws Exception {
		market = new MarketState(20260101L);
		trade = new TradeServer(market);
		trade.start(sslPort);
		quote = new QuoteServer(market, trade.getPort());
		quote.start(mainPort);
		trade.quote = quote;
		http = new HttpServer(market);
		http.start(httpPort);
		message = new MessageServer();
		message.start(messagePort);
		quote.messages = message;
		if (stepMillis > 0) {
			market.start(stepMillis);
		}
	}

	public void stop() {
		market.stop();
		quote.stop();
		trade.stop();
		http.stop();
		message.stop();
	}

	/** the main and ssl ports of site_cm and the ports of new_stock_calendar_quote_url and message_center_server in the app's config, or 8101 to 8104 */
	static int[] configuredPorts() {
		int[] ports = { 8101, 8102, 8103, 8104 };
		try {
			Properties p = new Properties();
			InputStream in = new FileInputStream(CONFIG);
			try {
				p.load(new InputStreamReader(in, "UTF-8"));
			} finally {
				in.close();
			}
			String[] site = p.getProperty("site_cm").split(",")[0].split(":");
			ports[0] = Integer.parseInt(site[1].trim());
			ports[1] = Integer.parseInt(site[2].trim());
			String http = p.getProperty("new_stock_calendar_quote_url").split(",")[0];
			ports[2] = Integer.parseInt(http.substring(http.lastIndexOf(':') + 1).trim());
			String message = p.getProperty("message_center_server");
			ports[3] = Integer.parseInt(message.substring(message.lastIndexOf(':') + 1).trim());
		} catch (Exception e) {
			// keep the defaults
		}
		return ports;
	}

	public static void main(String[] args) throws Exception {
		int[] ports = configuredPorts();
		int mainPort = args.length > 0 ? Integer.parseInt(args[0]) : ports[0];
		int sslPort = args.length > 1 ? Integer.parseInt(args[1]) : ports[1];
		long lifetime = args.length > 2 ? Long.parseLong(args[2]) : LIFETIME_SECONDS;
		long step = args.length > 3 ? Long.parseLong(args[3]) : STEP_MILLIS;
		StandIns standIns = new StandIns(mainPort, sslPort, ports[2], ports[3], step);
		System.out.println("quote stand-in on 127.0.0.1:" + standIns.quote.getPort() + ", trade stand-in (TLS) on 127.0.0.1:"
				+ standIns.trade.getPort() + ", HTTP stand-in on 127.0.0.1:" + standIns.http.getPort() + ", message centre on 127.0.0.1:"
				+ standIns.message.getPort() + ", stopping in " + lifetime + " s");
		Thread.sleep(lifetime * 1000);
		standIns.stop();
	}
}
