/*
 * Stand-in (not the broker's web servers) for the HTTP services the app reaches through
 * RequestManager (JsonApiRequest/BaseApiRequest under the base URLs of the config key
 * new_stock_calendar_quote_url) and the web pages its F10 screen loads (f10_url of
 * information_source_url): the new-stock calendar (GET info/v2/query/new_share/{purchase_today |
 * not_issued | issued_not_listed}) computed from the issues of new_shares.txt and today's date, and
 * the F10 page of a stock (GET f10?code=&market=) from MarketState.
 */
package com.wellebex.stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public final class HttpServer {
	private final MarketState market;
	/** the issues of new_shares.txt, each a row of its fields */
	private final List<String[]> issues = new ArrayList<String[]>();
	private com.sun.net.httpserver.HttpServer server;

	public HttpServer(MarketState market) throws IOException {
		this.market = market;
		BufferedReader reader = new BufferedReader(new InputStreamReader(MarketState.open("new_shares.txt"), "UTF-8"));
		try {
			for (String line; (line = reader.readLine()) != null;) {
				if (line.trim().length() > 0 && !line.startsWith("#")) {
					issues.add(line.split("\\|", -1));
				}
			}
		} finally {
			reader.close();
		}
	}

	/** port 0 takes any free port (see getPort()) */
	public void start(int port) throws IOException {
		server = com.sun.net.httpserver.HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/info/v2/query/new_share/", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				String kind = exchange.getRequestURI().getPath().substring("/info/v2/query/new_share/".length());
				reply(exchange, "application/json", newShares(kind, parameter(exchange, "page_count")));
			}
		});
		server.createContext("/f10", new HttpHandler() {
			public void handle(HttpExchange exchange) throws IOException {
				reply(exchange, "text/html", f10(parameter(exchange, "code"), parameter(exchange, "market")));
			}
		});
		server.start();
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		if (server != null) {
			server.stop(0);
		}
	}

	/**
	 * {"data":[{kind:[issue, ...]}]}: purchase_today those subscribed today, not_issued those
	 * subscribed later, issued_not_listed those subscribed before today and not listed yet
	 */
	String newShares(String kind, String pageCount) {
		int limit = pageCount == null ? Integer.MAX_VALUE : Integer.parseInt(pageCount);
		StringBuilder rows = new StringBuilder();
		int count = 0;
		for (String[] f : issues) {
			int subscription = Integer.parseInt(f[8]);
			boolean listed = f[9].length() > 0 && Integer.parseInt(f[9]) <= 0;
			boolean wanted = "purchase_today".equals(kind) ? subscription == 0
					: "not_issued".equals(kind) ? subscription > 0
					: "issued_not_listed".equals(kind) && subscription < 0 && !listed;
			if (!wanted || count++ >= limit) {
				continue;
			}
			rows.append(rows.length() > 0 ? "," : "").append("{\"prod_code\":\"").append(f[0])
					.append("\",\"stock_code\":\"").append(f[0]).append("\",\"prod_name\":\"").append(f[1])
					.append("\",\"secu_market\":\"").append(f[2]).append("\",\"issue_price\":\"").append(f[3])
					.append("\",\"diluted_pe_ratio\":\"").append(f[4]).append("\",\"allot_max\":\"").append(f[5])
					.append("\",\"issue_vol\":\"").append(f[6]).append("\",\"worth_value\":\"").append(f[7])
					.append("\",\"prospectus_date\":\"").append(day(f[8])).append("\",\"listed_date\":\"").append(day(f[9]))
					.append("\",\"lot_rate_online\":\"").append(f[10]).append("\",\"naps\":\"").append(f[7])
					.append("\",\"indurstry\":\"").append(f[11]).append("\",\"brief_introduction\":\"").append(f[12]).append("\"}");
		}
		return "{\"data\":[{\"" + kind + "\":[" + rows + "]}]}";
	}

	/** the day so many days from today as the calendar writes it, empty when none is fixed */
	private static String day(String daysFromToday) {
		if (daysFromToday.length() == 0) {
			return "";
		}
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DAY_OF_MONTH, Integer.parseInt(daysFromToday));
		return new SimpleDateFormat("yyyy-MM-dd 00:00:00").format(c.getTime());
	}

	/** the F10 page of the stock: its name, code and previous close */
	String f10(String code, String market) {
		MarketState.Security s = market == null ? this.market.findByCode(code) : this.market.find(Integer.parseInt(market), code);
		if (s == null) {
			return "<html><body>" + code + "</body></html>";
		}
		return "<html><body><h1>" + s.name + " " + s.code + "</h1><p>"
				+ String.format("%.2f", s.prevClose / (double) MarketState.LEVEL) + "</p></body></html>";
	}

	private static String parameter(HttpExchange exchange, String name) {
		String query = exchange.getRequestURI().getQuery();
		if (query != null) {
			for (String pair : query.split("&")) {
				if (pair.startsWith(name + "=")) {
					return pair.substring(name.length() + 1);
				}
			}
		}
		return null;
	}

	private static void reply(HttpExchange exchange, String type, String body) throws IOException {
		byte[] bytes = body.getBytes("UTF-8");
		exchange.getResponseHeaders().set("Content-Type", type + "; charset=UTF-8");
		exchange.sendResponseHeaders(200, bytes.length);
		OutputStream out = exchange.getResponseBody();
		out.write(bytes);
		out.close();
	}
}
