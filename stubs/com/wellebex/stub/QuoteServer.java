/*
 * Stand-in (not the broker's server) for the main connection: the quote server that SessionImpl's
 * plain TCP connectors reach on the site's main port (site_cm host:port). It answers what the app
 * sends there and reads back: the heartbeat (33), the licence check (32, always refused, see
 * FrameServer), the client config (300), the time stamp (system 104, function 203), my stocks (231)
 * with the edit screen's upload and download (226, 227), the product calendar (720018) and a fund company's funds (651, both from products.txt), the boards' stocks (206, 228), registration
 * (210 and 831000), the trade screens' code lookup (217) and the search keyboard's (218), the exchange rates (20298), the
 * load-balance site list (1008), the price table (5006), the quote lists (1039 and the ranking
 * lists 5009/5011), real-time records (513/527), the intraday series (769, 779, 1794, and 772 of
 * one day), the DDX (5008) and the money flows (the filter 105, pushed as 105), the previous closes and limits (1035), the A/H pairs (5005) with the Hong Kong dollar rate (219), the K-line (1026) with its ex-rights and adjustment factors (1037, 5014), the combined
 * request (36862) holding any of these, the message centre's list, content and read receipt
 * (730003, 731004, 731009: MessageServer's messages), the info screens' news and notice lists and
 * service tree (730011, 20526, 20018: NewsDesk), the fund companies (650: FundCompanyDesk), the ETF lookup (9831: ProductDesk), the order screens' stock lookup (200), and the push subscription (system 109, 2561) with
 * pushes (101) every time the market moves. The product store (hi): the fund, finance and bank finance lists and a product's detail (720001, 721001, 729001; 720003, 721002, 729002) from products.txt, the financing list and a financing product's detail (720016, 720017); the branches (20027) and their cities (50203).
 * The product store leftovers (ps): the service and insurance products (729001/729002 of prod_kind s
 * and 4, with their price; an insurance product's detail 721002), a fund's dividends and notices
 * (730010) and one of them (730015). Every value comes from MarketState and from what the
 * clients registered here; the byte layouts are those the project's decoders read (RecordList,
 * QuoteResponse, BlockTable, TickDecoder, LeadingIndexDecoder, ResourceIndex, PushDataMessage,
 * CompressedResponse; see notes/proto-formats.md). The quote/home/info block at the end: the outer
 * plate's world indexes (20296) and the boards (a 5011 list asking for board names; a board's key in
 * a list request stands for its member stocks). The quote leftovers (qo): a stock's boards (5012), the
 * options of an underlying: their expiry months (5017) and the T quote of one month (5016);
 * a stock's trade details (1539). It speaks the layouts of protocol version 32:
 * its price table names no market section of type 1, so the client stays on that version.
 */
package com.wellebex.stub;

import com.wellebex.dataset.memory.DatasetFactory;
import com.wellebex.dataset.memory.MemoryDataset;
import com.wellebex.protocol.Header2;
import com.wellebex.protocol.SecurityKey;
import com.wellebex.protocol.StockInfo;
import com.wellebex.resource.value.ValueTypes;
import com.wellebex.sdk.comm.impl.packet.Packet;
import com.wellebex.sdk.data.impl.core.codec.payload.PayloadCodec;
import com.wellebex.stub.MarketState.Security;
import com.wellebex.trade.market.MarketCodes;
import com.wellebex.trade.packet.RecordPacket;
import com.wellebex.quote.common.utils.io.codec.ByteCodec2;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public final class QuoteServer extends FrameServer {

	private final MarketState market;
	private final int sslPort;
	/** my stocks per device (markid or device parameter), as "code-market" entries */
	private final Map<String, String> myStocks = new HashMap<String, String>();
	/** registered devices and phones */
	private final Map<String, String> registrations = new HashMap<String, String>();
	/** the verification codes sent, by phone */
	private final Map<String, String> smsSent = new HashMap<String, String>();
	private int nextSubscription = 1;
	/** the message centre's messages (MessageServer), set by StandIns */
	MessageServer messages;
	/** the info screens' news lists (NewsDesk) */
	private final NewsDesk news = new NewsDesk();
	/** the fund market page's fund companies (FundCompanyDesk) */
	private final FundCompanyDesk fundCompanies = new FundCompanyDesk();
	/** the quote requests answered so far, by command (how often a screen's timer asks shows here) */
	public final Map<Integer, Integer> served = new HashMap<Integer, Integer>();

	/**
	 * the push subscriptions of one client: id -> the securities by the key each was asked by (its
	 * bytes as ISO-8859-1 text): an index asked by its other code (1A0001) is pushed under that code
	 */
	static final class Subscriptions {
		final Map<String, Map<String, Security>> byId = new HashMap<String, Map<String, Security>>();
		/** the securities whose money flows the client asked (the filter "105-SH600036") */
		final Set<Security> flows = new LinkedHashSet<Security>();
	}

	public QuoteServer(MarketState market, int sslPort) {
		super("stub-quote");
		this.market = market;
		this.sslPort = sslPort;
		market.addListener(new Runnable() {
			@Override
			public void run() {
				push();
			}
		});
	}

	@Override
	protected Packet handle(Client client, Envelope request) {
		int function = request.getFunctionId();
		if (request.getSystemId() == 109 && (function == 2561 || request.getSubSystemNo() == 2561)) {
			return subscribe(client, request);
		}
		String filter = request.param("1");
		if (filter != null && filter.startsWith("105-")) {
			return flowSubscription(client, request, parseCode(filter.substring(4)));
		}
		if (request.param("101") != null) {
			// a quote request that also subscribes its codes (QuoteSubscribeRequest with a callback)
			subscribe(client, request);
		}
		byte[] body = request.getBody();
		switch (function) {
		case 300:
			return answer(request, config());
		case 203:
			return answer(request, record(new String[] { "time_stamp" },
					new String[] { String.valueOf(System.currentTimeMillis()) }));
		case 231:
			return answer(request, myStocks(request));
		case 210:
			return answer(request, register(request));
		case 831000:
			return answer(request, registerPhone(request));
		case 217:
			return answer(request, codeLookup(request));
		case 218:
			return answer(request, codeSearch(request));
		case 20298:
			return answer(request, exchangeRates(request));
		case 226:
			return answer(request, uploadMyStocks(request));
		case 227:
			return answer(request, downloadMyStocks(request));
		case 206:
		case 228:
			return answer(request, boardStocks(request));
		case 720018:
			return answer(request, productCalendar(request));
		case 720001:
		case 720003:
		case 721001:
		case 721002:
		case 729001:
		case 729002:
			return answer(request, fundProducts(function, new RecordPacket(body)));
		case 720016:
		case 720017:
			return answer(request, financingProducts(function, new RecordPacket(body)));
		case 730010:
		case 730015:
			return answer(request, fundInfo(function, new RecordPacket(body)));
		case 20027:
		case 50203:
			return answer(request, branches(function));
		case 651:
			return answer(request, companyFunds(request));
		case 219:
			return answer(request, moneyType(request));
		case 730003:
		case 731004:
		case 731009:
			return answer(request, messages.handle(function, body));
		case 730011:
			return answer(request, news.list(body));
		case 20526:
			return answer(request, news.notices(body));
		case 20018:
			return answer(request, news.services(body));
		case 650:
			return answer(request, fundCompanies.companies(body));
		case 9831:
			return answer(request, ProductDesk.etf(market, new RecordPacket(body)));
		case 20296:
			return answer(request, outerIndexes(new RecordPacket(body)));
		case 200:
			return answer(request, stockInfo(new RecordPacket(body)));
		case 5017:
			return answer(request, optionMonths(new RecordPacket(body)));
		case 1008:
			return answer(request, record(new String[] { "error_no", "error_info", "macs_tcp_market", "macs_ssl_trade" },
					new String[] { "0", "", site(getPort()), site(sslPort) }));
		default:
			break;
		}
		if (body == null || body.length < 16) {
			return error(request, "-1", "不支持的请求：功能号 " + function);
		}
		byte[] reply = quote(body);
		if (reply == null) {
			return error(request, "-1", "不支持的行情请求：功能号 " + function);
		}
		return answer(request, reply);
	}

	// ---------------------------------------------------------------- business requests

	/**
	 * the client config: the site list of this machine (group 2), the quote refresh time and the home page's notices
	 * (group 1: marquee, the info column 200101's two newest) and the modules on
	 * (group 3): trade with its margin, LOF and unified authentication modules, and the top-level functions that the
	 * home page shows as its buttons (ModuleConfig.getHomeFunctions)
	 */
	byte[] config() {
		String[] columns = { "group", "key", "value", "showName", "type", "marketType", "enable" };
		MemoryDataset ds = dataset(columns);
		row(ds, columns, new String[] { "2", "site_cm",
				"127.0.0.1:" + getPort() + ":" + sslPort + ":0:0:本机", "", "", "", "1" });
		row(ds, columns, new String[] { "1", "refresh_time", "5", "", "", "", "1" });
		row(ds, columns, new String[] { "1", "marquee", "200101-2", "", "", "", "1" });
		row(ds, columns, new String[] { "3", "1-21", "", "交易", "1", "", "1" });
		row(ds, columns, new String[] { "3", "1-7", "", "自选", "1", "", "1" });
		row(ds, columns, new String[] { "3", "1-8", "", "大盘", "1", "", "1" });
		row(ds, columns, new String[] { "3", "1-9", "", "排名", "1", "", "1" });
		row(ds, columns, new String[] { "3", "1-13", "", "期货", "1", "", "1" });
		row(ds, columns, new String[] { "3", "1-18", "", "资讯", "1", "", "1" });
		row(ds, columns, new String[] { "3", "1-21-9", "", "融资融券", "1", "", "1" });
		row(ds, columns, new String[] { "3", "1-21-51", "", "LOF基金", "1", "", "1" });
		row(ds, columns, new String[] { "3", "1-21-20", "", "统一认证", "1", "", "1" });
		return encode(ds);
	}

	/** one server of the load-balance site list (system 518, function 1008): this machine */
	private static String site(int port) {
		return "{\"ip\":\"127.0.0.1\",\"port\":" + port + ",\"is_connected\":true}";
	}

	private String device(Envelope request) {
		String id = request.param("markid");
		return id != null ? id : "default";
	}

	/** stores the stocks a client uploads (stock_codes "code-market,...") and answers the stored list */
	private byte[] myStocks(Envelope request) {
		RecordPacket in = new RecordPacket(request.getBody());
		String codes = in.getField("stock_codes");
		String list;
		synchronized (myStocks) {
			if (codes != null && codes.trim().length() > 0) {
				myStocks.put(device(request), codes.trim());
			}
			list = myStocks.get(device(request));
		}
		String[] columns = { "stock_code", "code_type" };
		MemoryDataset ds = dataset(columns);
		if (list == null) {
			// a new device starts with the first three stocks of the market
			int n = 0;
			for (Security s : market.all()) {
				if (!s.isIndex() && n++ < 3) {
					row(ds, columns, new String[] { s.code, String.valueOf(s.market) });
				}
			}
		} else {
			for (String entry : list.split(",")) {
				String[] f = entry.split("-");
				if (f[0].length() > 0) {
					row(ds, columns, new String[] { f[0], f.length > 1 ? f[1] : "" });
				}
			}
		}
		return encode(ds);
	}

	/**
	 * 20298: the rates of the foreign-exchange securities (markets 0x8000-0x8FFE), twenty from the
	 * record vc_position_str on: currency (the code's first three letters, the name's first two
	 * characters), last price, base currency (the rest), and the number of rates
	 */
	private byte[] exchangeRates(Envelope request) {
		int start;
		try {
			start = Integer.parseInt(nonNull(new RecordPacket(request.getBody()).getField("vc_position_str")).trim());
		} catch (NumberFormatException e) {
			start = 0;
		}
		List<Security> rates = new ArrayList<Security>();
		for (Security s : market.all()) {
			if ((s.market & 0xF000) == 0x8000) {
				rates.add(s);
			}
		}
		String[] columns = { "vc_localcurrency", "vc_localcurrency_name", "vc_basecurrency", "vc_basecurrency_name",
				"en_new_price", "l_total_count" };
		MemoryDataset ds = dataset(columns);
		for (int i = Math.max(0, start); i < rates.size() && i < start + 20; i++) {
			Security s = rates.get(i);
			synchronized (s) {
				row(ds, columns, new String[] { s.code.substring(0, 3), s.name.substring(0, 2), s.code.substring(3),
						s.name.substring(2), String.format(Locale.US, "%.4f", s.last / (double) MarketState.LEVEL),
						String.valueOf(rates.size()) });
			}
		}
		return encode(ds);
	}

	/** 226: the edit screen's upload ("codes": "market-code,..."), kept as the device's my stocks (those of 231) */
	private byte[] uploadMyStocks(Envelope request) {
		StringBuilder list = new StringBuilder();
		for (String entry : nonNull(new RecordPacket(request.getBody()).getField("codes")).split(",")) {
			String[] f = entry.split("-");
			if (f.length == 2) {
				list.append(f[1]).append('-').append(f[0]).append(',');
			}
		}
		synchronized (myStocks) {
			myStocks.put(device(request), list.toString());
		}
		return record(new String[] { "error_no", "error_info" }, new String[] { "0", "" });
	}

	/** 227: the device's my stocks as records of market (vc_exchange_type) and code (vc_code) */
	private byte[] downloadMyStocks(Envelope request) {
		String list;
		synchronized (myStocks) {
			list = nonNull(myStocks.get(device(request)));
		}
		String[] columns = { "error_no", "vc_exchange_type", "vc_code" };
		MemoryDataset ds = dataset(columns);
		for (String entry : list.split(",")) {
			String[] f = entry.split("-");
			if (f.length == 2) {
				row(ds, columns, new String[] { "0", f[1], f[0] });
			}
		}
		return encode(ds);
	}

	/**
	 * 206 (a page of them: from record position_str, request_num records) and 228: the stocks of a
	 * board (block_name, as the config's exit_market_type names them: 上证退市整理板,
	 * 上证风险警示板, 深证退市整理板): the exchange from the name's first two characters; a delisting
	 * board holds the stocks whose name ends in 退, a risk-warning board those whose name begins with ST or *ST
	 */
	private byte[] boardStocks(Envelope request) {
		RecordPacket in = new RecordPacket(request.getBody());
		String board = nonNull(in.getField("block_name"));
		int exchange = board.startsWith("上证") ? 0x1100 : board.startsWith("深证") ? 0x1200 : -1;
		int first = parse(in.getField("position_str"), 0);
		int count = parse(in.getField("request_num"), Integer.MAX_VALUE);
		String[] columns = { "stock_code", "stock_type" };
		MemoryDataset ds = dataset(columns);
		int n = 0;
		for (Security s : market.all()) {
			boolean member = board.contains("退市") ? s.name.endsWith("退")
					: board.contains("风险") && s.name.replace("*", "").startsWith("ST");
			if (member && !s.isIndex() && (s.market & 0xFF00) == exchange && n++ >= first && n <= first + count) {
				row(ds, columns, new String[] { s.code, String.valueOf(s.market) });
			}
		}
		return encode(ds);
	}

	/**
	 * 217: the stocks whose code begins with the typed code ("code"); search type ("type") 2, Hong
	 * Kong connect, finds those of the markets 0x2xxx only; futures contracts (0x4000) are found too. Each record names the stock (as code
	 * and name too), its quote market word (code_type and
	 * stock_type, decimal) and its trade exchange (1 Shanghai, 2 Shenzhen, G Hong Kong connect).
	 */
	private byte[] codeLookup(Envelope request) {
		RecordPacket in = new RecordPacket(request.getBody());
		String code = nonNull(in.getField("code")).trim();
		String[] columns = { "stock_code", "stock_name", "code_type", "stock_type", "exchange_type", "code", "name" };
		MemoryDataset ds = dataset(columns);
		for (Security s : market.all()) {
			boolean hongKong = (s.market & 0xF000) == 0x2000;
			boolean futures = (s.market & 0xF000) == 0x4000;
			if ((!s.isIndex() || futures) && code.length() > 0 && s.code.startsWith(code) && "2".equals(in.getField("type")) == hongKong) {
				row(ds, columns, new String[] { s.code, s.name, String.valueOf(s.market), String.valueOf(s.market),
						hongKong ? "G" : (s.market & 0xFF00) == 0x1100 ? "1" : "2", s.code, s.name });
			}
		}
		for (String[] issue : TradeServer.ISSUES_TODAY.values()) {
			String type = String.valueOf("1".equals(issue[2]) ? 0x1101 : 0x1201);
			if (code.length() > 0 && issue[0].startsWith(code) && !"2".equals(in.getField("type"))) {
				row(ds, columns, new String[] { issue[0], issue[1], type, type, issue[2], issue[0], issue[1] });
			}
		}
		return encode(ds);
	}

	/**
	 * 720018: the product calendar, a page (start, from 1; limit rows) of the funds products.txt
	 * lists (U lines): each in subscription (prod_status 1) until a week later than the one before
	 * it, counted from today, with its risk level as a number (低 1 to 高 5)
	 */
	private byte[] productCalendar(Envelope request) {
		RecordPacket in = new RecordPacket(request.getBody());
		int limit = Math.max(1, parse(in.getField("limit"), 20));
		int first = (Math.max(1, parse(in.getField("start"), 1)) - 1) * limit;
		String[] columns = { "prod_code", "prod_abbrname", "prod_kind", "prod_risk_level", "prod_status", "prod_upper_date" };
		MemoryDataset ds = dataset(columns);
		List<String> risks = java.util.Arrays.asList("无风险", "低风险", "中低风险", "中风险", "中高风险", "高风险");
		Calendar day = Calendar.getInstance();
		int n = 0;
		for (String[] f : funds()) {
			day.add(Calendar.DAY_OF_MONTH, 7);
			if (n++ >= first && n <= first + limit) {
				row(ds, columns, new String[] { f[1], f[2], "1", String.valueOf(risks.indexOf(f[6])), "1",
						String.format(Locale.US, "%tY%<tm%<td", day) });
			}
		}
		return encode(ds);
	}

	/** 219: the exchange rate of a currency (money_type "hk": the HKDCNY rate of the market) to the yuan */
	private byte[] moneyType(Envelope request) {
		String type = nonNull(new RecordPacket(request.getBody()).getField("money_type"));
		Security rate = "hk".equals(type) ? market.find(0x8101, "HKDCNY") : null;
		String exchange = "";
		if (rate != null) {
			synchronized (rate) {
				exchange = String.format(Locale.US, "%.4f", rate.last / (double) MarketState.LEVEL);
			}
		}
		return record(new String[] { "error_no", "error_info", "money_type", "exchange" }, new String[] { "0", "", type, exchange });
	}

	/** 651: the funds of one company (fund_company) that products.txt lists, with their net value */
	private byte[] companyFunds(Envelope request) {
		String company = nonNull(new RecordPacket(request.getBody()).getField("fund_company")).trim();
		String[] columns = { "fund_code", "fund_name", "nav", "total_nav", "status_name", "fund_risklevel_name" };
		MemoryDataset ds = dataset(columns);
		for (String[] f : funds()) {
			if (f[3].equals(company)) {
				row(ds, columns, new String[] { f[1], f[2], f[5], f[5], "正常开放", f[6] });
			}
		}
		return encode(ds);
	}

	/** the funds products.txt lists (U lines: code, name, company code and name, net value, risk) */
	private static List<String[]> funds() {
		return products("U|");
	}

	/** the products.txt lines that begin with the prefix, split at | */
	private static List<String[]> products(String prefix) {
		List<String[]> funds = new ArrayList<String[]>();
		try {
			java.io.BufferedReader reader = new java.io.BufferedReader(new java.io.InputStreamReader(MarketState.open("products.txt"), "UTF-8"));
			try {
				for (String line; (line = reader.readLine()) != null;) {
					if (line.startsWith(prefix)) {
						funds.add(line.split("\\|"));
					}
				}
			} finally {
				reader.close();
			}
		} catch (java.io.IOException e) {
			// no products
		}
		return funds;
	}

	private static int parse(String value, int otherwise) {
		try {
			return Integer.parseInt(value.trim());
		} catch (RuntimeException e) {
			return otherwise;
		}
	}

	/**
	 * 218: the search keyboard's lookup: the securities (stocks and indexes) whose code begins with
	 * the typed code (input_code), or whose name contains it, with their quote market word (code_type)
	 */
	private byte[] codeSearch(Envelope request) {
		String typed = nonNull(new RecordPacket(request.getBody()).getField("input_code")).trim();
		String[] columns = { "stock_code", "stock_name", "code_type" };
		MemoryDataset ds = dataset(columns);
		for (Security s : market.all()) {
			if (typed.length() > 0 && (s.market & 0xF000) == 0x1000 && (s.code.startsWith(typed) || s.name.contains(typed))) {
				row(ds, columns, new String[] { s.code, s.name, String.valueOf(s.market) });
			}
		}
		return encode(ds);
	}

	/**
	 * 210: l_action_in 1 sends a verification code to vc_mobile_tel (kept as the phone's last SMS,
	 * see sentCode); 2 with vc_pwd activates the phone when the code is the one sent, answering a
	 * certificate (2 without a code, and 3 with a certificate, register the device as before)
	 */
	private byte[] register(Envelope request) {
		RecordPacket in = new RecordPacket(request.getBody());
		String device = in.getField("vc_imei");
		if (device == null || device.length() == 0) {
			device = device(request);
		}
		String phone = nonNull(in.getField("vc_mobile_tel"));
		String action = nonNull(in.getField("l_action_in"));
		String[] columns = { "error_no", "error_info", "l_user_id", "vc_mobile_tel", "vc_certificate" };
		String userId;
		String code = in.getField("vc_pwd");
		synchronized (registrations) {
			if ("1".equals(action)) {
				String sent = String.format("%06d", ((phone.hashCode() & 0x7fffff) + 7919 * smsSent.size()) % 1000000);
				smsSent.put(phone, sent);
				return record(columns, new String[] { "0", "", "", phone, "" });
			}
			if (code != null && !code.equals(smsSent.get(phone))) {
				return record(columns, new String[] { "-1", "验证码错误", "", phone, "" });
			}
			userId = registrations.get(device);
			if (userId == null) {
				userId = String.valueOf(10000 + registrations.size() + 1);
				registrations.put(device, userId);
			}
		}
		return record(columns, new String[] { "0", "", userId, phone, code == null ? "" : "cert-" + userId + "-" + phone });
	}

	/** the verification code last sent (210, action 1) to the phone, as its SMS shows it; null if none */
	public String sentCode(String phone) {
		synchronized (registrations) {
			return smsSent.get(phone);
		}
	}

	private byte[] registerPhone(Envelope request) {
		RecordPacket in = new RecordPacket(request.getBody());
		String phone = nonNull(in.getField("mobile_tel"));
		if (phone.length() == 0) {
			return record(new String[] { "error_no", "error_info" }, new String[] { "-1", "手机号码不能为空" });
		}
		String userId;
		synchronized (registrations) {
			registrations.put(nonNull(in.getField("device_id")), phone);
			userId = String.valueOf(10000 + registrations.size());
		}
		return record(new String[] { "error_no", "error_info", "user_id", "mobile_tel" },
				new String[] { "0", "", userId, phone });
	}

	private static String nonNull(String s) {
		return s == null ? "" : s;
	}

	static MemoryDataset dataset(String[] columns) {
		MemoryDataset ds = DatasetFactory.createDataset();
		for (String c : columns) {
			ds.addColumn(c, 'S');
		}
		return ds;
	}

	static void row(MemoryDataset ds, String[] columns, String[] values) {
		ds.addRow();
		for (int i = 0; i < columns.length; i++) {
			ds.setStringByName(columns[i], values[i]);
		}
	}

	static byte[] encode(MemoryDataset ds) {
		PayloadCodec codec = new PayloadCodec("UTF8");
		codec.addDataset(ds);
		return codec.encode();
	}

	static byte[] record(String[] columns, String[] values) {
		MemoryDataset ds = dataset(columns);
		row(ds, columns, values);
		return encode(ds);
	}

	// ---------------------------------------------------------------- quote requests

	/** answers one quote request (Header2 + items); null when the command is not served */
	byte[] quote(byte[] body) {
		Header2 header = new Header2(body);
		int command = header.getCommand();
		synchronized (served) {
			Integer n = served.get(command);
			served.put(command, n == null ? 1 : n + 1);
		}
		switch (command) {
		case 36862:
			return combined(body);
		case 5006:
			return priceTable(header);
		case 513:
		case 527:
			return realtime(header, body);
		case 1039:
			return quoteList(header, body);
		case 5009:
		case 5011:
			return ranking(header, body);
		case 5012:
			return stockBoards(header, body);
		case 5016:
			return optionQuotes(header, body);
		case 1539:
			return tradeDetail(header, security(body, header), body.length >= 32 ? ByteCodec2.readInt(body, 28) : 0);
		case 769:
		case 779:
			return ticks(header, security(body, header));
		case 1794:
			return leadingIndex(header, security(body, header));
		case 772:
			return intraday(header, security(body, header), body.length >= 28 ? ByteCodec2.readInt(body, 24) : 0);
		case 1037:
		case 5014:
			return corporateActions(header, security(body, header));
		case 5008:
			return ddx(header, keys(body, header));
		case 1035:
			return prevCloses(header, keys(body, header));
		case 5005:
			return ahPairs(header);
		case 1026:
			return kline(header, header.getKey() != null ? lookup(header.getKey())
					: body.length >= 36 ? lookup(new SecurityKey(body, 28)) : null);
		default:
			return null;
		}
	}

	/** 36862: the sub-requests (int16 count, int16 lengths, requests) answered block by block */
	private byte[] combined(byte[] body) {
		int count = ByteCodec2.readShort(body, 16);
		int at = 18 + count * 2;
		List<byte[]> blocks = new ArrayList<byte[]>();
		for (int i = 0; i < count; i++) {
			int length = ByteCodec2.readUShort(body, 18 + i * 2);
			byte[] sub = new byte[length];
			System.arraycopy(body, at, sub, 0, length);
			at += length;
			byte[] reply = length >= 16 ? quote(sub) : null;
			blocks.add(reply != null ? reply : new byte[0]);
		}
		Bytes out = new Bytes();
		Header2 h = new Header2();
		h.setCommand(36862);
		out.raw(h.toBytes());
		out.int16(blocks.size());
		for (byte[] b : blocks) {
			out.int16(b.length);
		}
		for (byte[] b : blocks) {
			out.raw(b);
		}
		return out.toBytes();
	}

	/** the header of a reply: the request's command and key */
	private static byte[] replyHeader(Header2 request) {
		Header2 h = new Header2();
		h.setCommand(request.getCommand());
		h.setKey(request.getKey());
		return h.toBytes();
	}

	/** the keys of a request: the items after the 20-byte head, else the header's key */
	private List<Security> keys(byte[] body, Header2 header) {
		List<Security> list = new ArrayList<Security>();
		for (int at = 20; at + 8 <= body.length; at += 8) {
			Security s = lookup(new SecurityKey(body, at));
			if (s != null) {
				list.add(s);
			}
		}
		if (list.isEmpty() && header.getKey() != null) {
			Security s = lookup(header.getKey());
			if (s != null) {
				list.add(s);
			}
		}
		return list;
	}

	private Security security(byte[] body, Header2 header) {
		Security s = header.getKey() == null ? null : lookup(header.getKey());
		if (s == null && body.length >= 28) {
			s = lookup(new SecurityKey(body, 20));
		}
		return s;
	}

	private Security lookup(SecurityKey key) {
		return key == null ? null : market.find(key.getMarket(), key.getCode());
	}

	/** 5006: one section per market (Shanghai, Shenzhen, foreign exchange, Hong Kong connect, options, futures, world indexes), each item with its price level, trading times and decimals */
	private byte[] priceTable(Header2 request) {
		int[][] markets = { { 0x1100, 0x1100, 0x1101 }, { 0x1200, 0x1200, 0x1201 }, { 0x8100, 0x8101, 0x8102 },
				{ 0x2600, 0x2600, 0x2601 }, { 0x7100, 0x7100, 0x7101 }, { 0x4000, 0x4000 }, { 0x5100, 0x5100 } };
		String[][] names = { { "上海证券交易所", "上证指数", "上证Ａ股" }, { "深圳证券交易所", "深证指数", "深证Ａ股" },
				{ "外汇", "基本汇率", "交叉汇率" }, { "香港联合交易所", "港股指数", "港股通" }, { "上海期权", "期权标的", "上证期权" },
				{ "期货", "股指期货" }, { "全球指数", "全球指数" } };
		Bytes out = new Bytes();
		out.raw(replyHeader(request));
		out.int16(markets.length);
		out.int16(0);
		for (int m = 0; m < markets.length; m++) {
			out.int16(markets[m][0]); // PageEntry id
			out.int32(0); // PageEntry offset
			out.text(names[m][0], 20);
			out.int16(0); // attribute count
			out.int16(0); // section type (1 would switch the client to protocol version 64)
			out.int32(markets[m].length - 1); // items
			for (int i = 1; i < markets[m].length; i++) {
				out.text(names[m][i], 20);
				out.int16(markets[m][i]); // flags: the market word
				out.int16(count(markets[m][i])); // group: the number of securities of the market
				out.int16(i); // code
				out.int16(MarketState.LEVEL); // level: the price precision
				out.int16(0); // data type
				out.int8(0);
				out.int8(i);
				out.int16(0);
				out.int16(3); // params: two trading sessions, then (0, decimals)
				out.int16(570).int16(690);
				out.int16(780).int16(900);
				out.int16(0).int16(2);
			}
		}
		return out.toBytes();
	}

	private int count(int marketWord) {
		int n = 0;
		for (Security s : market.all()) {
			if (s.market == marketWord) {
				n++;
			}
		}
		return n;
	}

	/** 513/527: a RecordList of the requested securities (the items after the 20-byte head, else the header's key), each under the key it was asked by (an index by its other code, 1A0001) */
	private byte[] realtime(Header2 request, byte[] body) {
		List<byte[]> asked = new ArrayList<byte[]>();
		for (int at = 20; at + 8 <= body.length; at += 8) {
			if (lookup(new SecurityKey(body, at)) != null) {
				asked.add(java.util.Arrays.copyOfRange(body, at, at + 8));
			}
		}
		if (asked.isEmpty() && lookup(request.getKey()) != null) {
			asked.add(java.util.Arrays.copyOfRange(body, 8, 16));
		}
		Bytes out = new Bytes();
		out.raw(replyHeader(request));
		out.int16(asked.size());
		out.int16(0);
		for (byte[] key : asked) {
			quotePacket(out, lookup(new SecurityKey(key, 0)), key);
		}
		return out.toBytes();
	}

	/** the volume of the last step, in shares (现手) */
	private static long lastVolume(Security s) {
		return s.minutes.isEmpty() ? 0 : s.minutes.get(s.minutes.size() - 1)[1] - (s.minutes.size() > 1 ? s.minutes.get(s.minutes.size() - 2)[1] : 0);
	}

	/** a QuotePacket: key, StockOtherData (24 bytes), real-time record (stock 112 / index 136) */
	private void quotePacket(Bytes out, Security s) {
		quotePacket(out, s, key(s));
	}

	private void quotePacket(Bytes out, Security s, byte[] key) {
		synchronized (s) {
			out.raw(key);
			out.int16(s.market);
			out.int16(0);
			// in shares, as the screens divide them by the lot (the record's volume scale)
			out.int32((int) lastVolume(s)); // current volume
			out.int32((int) (s.volume / 2 / s.lotSize * s.lotSize)); // outer
			out.int32((int) (s.volume / 2 / s.lotSize * s.lotSize)); // inner
			out.int32(0);
			out.int32(s.tradeCount);
			// the record RealTimeData.parse reads for the key's market: a Hong Kong index's is the extended one
			if ((s.market & 0xF000) == 0x4000) {
				futuresRecord(out, s);
			} else if ((s.market & 0xF000) == 0x2000) {
				extendedRecord(out, s);
			} else if (s.isIndex()) {
				indexRecord(out, s);
			} else if ((s.market & 0xF000) == 0x7000) {
				optionRecord(out, s);
			} else {
				stockRecord(out, s);
			}
		}
	}

	/**
	 * StockRealTimeData, 112 bytes: the fields the screens read through the snapshot (the amount,
	 * getPeakPrice; the low; the last price, getPriceChange; the volume; the high, getAvgPrice),
	 * the average, five bid and five ask levels (the order screens' five-level panel), the last
	 * price (getLastPrice) and the trade count
	 */
	private static void stockRecord(Bytes out, Security s) {
		out.int32((int) s.amount).int32(s.low).int32(s.last).int32((int) s.volume);
		out.int32(s.high).float32(s.average());
		levels(out, s);
		out.int32(s.last).int32(s.tradeCount);
	}

	/**
	 * IndexHeader, 136 bytes; the amount in hundreds of yuan, unsigned, where the index head and
	 * the index panel read 成交额 (getPeakPrice) and where the home page's index strip reads it
	 * (getTotalAmount); each multiplies it by 100; its bid1 price and volume, the first of its ten
	 * slots, how many A shares of its exchange rose and fell (the index panel's 上涨 and 下跌)
	 */
	private void indexRecord(Bytes out, Security s) {
		out.int32((int) (long) (s.amount / 100)).int32(s.low).int32(s.last).int32((int) s.volume);
		out.int32((int) (long) (s.amount / 100)).int32(0).int32(s.average());
		out.int32(counted(s, 1)).int32(counted(s, -1));
		for (int i = 1; i < 10; i++) {
			out.int32(0).int32(0);
		}
		out.int32(0).int32(0).int32(0).int32(0).int32(0).int32(0);
		out.int32(s.last);
	}

	private static byte[] key(Security s) {
		byte[] b = new byte[8];
		b[0] = (byte) s.market;
		b[1] = (byte) (s.market >> 8);
		if ((s.market & 0xF000) == 0x7000) {
			// an option's code is a number, sent as an int32 (SecurityKey)
			int code = Integer.parseInt(s.code);
			for (int i = 0; i < 4; i++) {
				b[2 + i] = (byte) (code >> (8 * i));
			}
			return b;
		}
		byte[] code = s.code.getBytes();
		System.arraycopy(code, 0, b, 2, Math.min(6, code.length));
		return b;
	}

	/**
	 * 1039: QuoteResponse entries (key, 32 values, StockInfo) of the requested securities when the
	 * request's fields are QuoteView's (1, 72, ...); else a field table of the requested fields.
	 * The first value is the previous close: the screens take QuoteView.getLastPrice as the price
	 * they compare with (昨收), the seventh (getAveragePrice) as the current price; the sixth
	 * (getPreClose) and, for futures, the eighteenth (getPreSettle) are the previous close in yuan
	 * as a float
	 */
	private byte[] quoteList(Header2 request, byte[] body) {
		int keyCount = ByteCodec2.readShort(body, 16);
		List<Security> list = new ArrayList<Security>();
		// each entry goes back under the key it was asked by (an index asked by its other code, 1A0001)
		List<byte[]> asked = new ArrayList<byte[]>();
		for (int i = 0, at = 20; i < keyCount && at + 8 <= body.length; i++, at += 8) {
			Security s = lookup(new SecurityKey(body, at));
			if (s != null) {
				list.add(s);
				asked.add(java.util.Arrays.copyOfRange(body, at, at + 8));
			}
		}
		Bytes out = new Bytes();
		out.raw(replyHeader(request));
		int at = 20 + 8 * keyCount;
		byte[] fields = new byte[Math.max(0, Math.min(ByteCodec2.readShort(body, 18), body.length - at))];
		System.arraycopy(body, at, fields, 0, fields.length);
		if (fields.length < 2 || fields[0] != 1 || fields[1] != 72) {
			// a field table (IndexReport's RowTable): the field count, the fields, then per
			// security its key and the value of each field
			out.int8(fields.length).int8(0).raw(fields);
			for (int i = 0; i < list.size(); i++) {
				Security s = list.get(i);
				synchronized (s) {
					out.raw(asked.get(i));
					for (byte f : fields) {
						typedValue(out, s, f);
					}
				}
			}
			return out.toBytes();
		}
		out.int16(list.size());
		out.int16(0);
		for (int i = 0; i < list.size(); i++) {
			Security s = list.get(i);
			synchronized (s) {
				out.raw(asked.get(i));
				// QuoteView's callers read its first value (getLastPrice) as the previous close, the
				// second (getOpenPrice) as the amount (an index's in hundreds) and the seventh
				// (getAveragePrice) as the last price; the head of an index its third (getHighPrice) and
				// twenty-fourth (getTradeCount) as the high and low; the 更多 panels the fifth
				// (getClosePrice) as 涨停, and the ninth (getTotalVolume) as the shares in circulation
				// (流通), of which the stand-in keeps none; a Hong Kong connect stock's (9729) the third
				// as 跌停, the eighth as 现手, the 15th and 19th as 内盘 and 外盘 (in shares) and the 16th
				// as 换手 (none: no shares in circulation), where an order form reads the 15th and 16th as
				// an A share's limits; another Hong Kong security's the fifth and ninth as 涨停 and 跌停
				// (0 where it has none) and the third as its shares in circulation (换手); an option's head
				// and day's figures (1-6-1) the third as 涨停, and those the fifth as 跌停
				boolean connect = s.market == 0x2601, hongKong = (s.market & 0xF000) == 0x2000, option = s.market == OPTION_MARKET;
				long half = s.volume / 2 / s.lotSize * s.lotSize;
				out.int32(s.prevClose).int32((int) (s.isIndex() ? s.amount / 100 : s.amount)).int32(connect ? s.downLimit : hongKong ? 0 : option ? s.upLimit : s.high).int32(s.low);
				out.int32(hongKong ? (s.upLimit == Integer.MAX_VALUE ? 0 : s.upLimit) : s.isIndex() ? s.last : option ? s.downLimit : s.upLimit);
				out.float32(s.prevClose / (float) MarketState.LEVEL).int32(s.last).int32((int) lastVolume(s));
				out.int32(hongKong ? s.downLimit : 0).int32((int) s.amount).int32((int) (s.amount / 10000));
				out.int32(s.bid1Volume).int32(s.ask1Volume).int32(s.high);
				out.int32(connect ? (int) half : s.isIndex() ? 0 : s.upLimit).int32(connect ? 0 : s.downLimit);
				out.int32(0).float32((s.market & 0xF000) == 0x4000 ? s.prevClose / (float) MarketState.LEVEL : 0);
				out.int32((int) half).int32(0).int32(0).int32(0);
				out.int32(s.minutes.size()).int32(s.low).int32(s.tradeCount).int32(5);
				out.int32(s.lotSize).int32(s.minutes.size());
				// an index's panel reads the 29th and 30th as how many of its exchange's A shares rose and fell
				out.int32(s.isIndex() ? counted(s, 1) : (int) (System.currentTimeMillis() / 1000)).int32(s.isIndex() ? counted(s, -1) : 0).int32(0).int32(0);
				stockInfo(out, s, true);
			}
		}
		return out.toBytes();
	}

	/** how many A shares of the index's exchange trade above (sign 1) or below (-1) their previous close */
	private int counted(Security index, int sign) {
		int n = 0;
		for (Security s : market.all()) {
			if (s.market == (index.market & 0xFF00 | 1) && Integer.signum(s.last - s.prevClose) == sign) {
				n++;
			}
		}
		return n;
	}

	/**
	 * the StockInfo block; its int16 length counts itself in a QuoteResponse entry and counts
	 * only what follows it as a typed value (ValueTypes type 9); the int after the remark is the
	 * price unit (the price table's level) that the quote strips divide field 117's prices by. An
	 * option's holds its first and last trading day (yyyyMMdd) where the others' open and high
	 * stand, and its contract unit for the price unit: the option panels read them as 开始日期,
	 * 到期日期 and 合约单位, and the option lists take the price table's level as the unit
	 */
	private static void stockInfo(Bytes out, Security s, boolean lengthWithSelf) {
		Bytes b = new Bytes();
		boolean option = s.market == OPTION_MARKET;
		int high = option ? Integer.parseInt(lastTradingDay(optionMonth(s)).format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE)) : s.high;
		b.int32(option ? Integer.parseInt(s.columns[0]) : s.open).int32(high).int32(s.low).int32(s.prevClose);
		b.int16('1').int16(s.isIndex() ? 'I' : option ? s.name.contains("沽") ? 'P' : 'C' : 'T');
		b.lengthText(s.name);
		b.lengthText(s.code);
		b.int32(option ? strike(s) : (int) s.volume);
		b.lengthText("");
		b.int32(option ? Integer.parseInt(s.columns[1]) : MarketState.LEVEL).int32(s.isIndex() ? 0 : s.upLimit).int32(s.downLimit);
		byte[] content = b.toBytes();
		out.int16(content.length + (lengthWithSelf ? 2 : 0));
		out.raw(content);
	}

	/**
	 * 5009/5011: a BlockTable of the asked fields for the asked keys, or a page of a market sorted on
	 * the screen's sort column id (request offset 6; the byte at offset 2 is 1 for highest first)
	 */
	private byte[] ranking(Header2 request, byte[] body) {
		int at = 20;
		int code = ByteCodec2.readUShort(body, at);
		final boolean highestFirst = body[at + 2] != 0;
		int offset = ByteCodec2.readShort(body, at + 4);
		final int sortColumn = ByteCodec2.readUShort(body, at + 6);
		int pageSize = ByteCodec2.readShort(body, at + 8);
		int keyCount = ByteCodec2.readShort(body, at + 10);
		at += 12;
		List<Security> list = new ArrayList<Security>();
		for (int i = 0; i < keyCount; i++, at += 8) {
			Security s = lookup(new SecurityKey(body, at));
			if (s != null) {
				list.add(s);
			} else {
				list.addAll(boardMembers(new SecurityKey(body, at)));
			}
		}
		int payloadLength = at + 4 <= body.length ? ByteCodec2.readInt(body, at) : 0;
		byte[] fields = new byte[Math.max(0, Math.min(payloadLength, body.length - at - 4))];
		System.arraycopy(body, at + 4, fields, 0, fields.length);
		fields = distinct(fields);
		byte[] boards = keyCount == 0 ? boards(request, fields, null) : null;
		if (boards != null) {
			return boards;
		}
		if (keyCount == 0) {
			for (Security s : market.all()) {
				// the index futures (股指期货, 0x4501) are the stand-in's futures, filed under the futures
				// code type the order screens ask for (0x4000); the Hong Kong main board's stocks (0x2103)
				// its Hong Kong stocks, all of the main board, filed under the connect market (0x2601); the
				// growth enterprise (创业板, 0x120d) and small and medium (中小板, 0x1206) boards' stocks its
				// Shenzhen stocks (0x1201) of those boards' codes, 300... and 002...
				boolean match = code == 0 ? !s.isIndex() && (s.market & 0xF000) == 0x1000
						: s.market == code || ((code & 0xFF) == 0 && (s.market & ((code & 0xF00) == 0 ? 0xF000 : 0xFF00)) == code && !s.isIndex())
						|| code == 0x4501 && s.market == 0x4000 || code == 0x2103 && s.market == 0x2601
						|| s.market == 0x1201 && (code == 0x120d && s.code.startsWith("300") || code == 0x1206 && s.code.startsWith("002"));
				if (match) {
					list.add(s);
				}
			}
			Collections.sort(list, new Comparator<Security>() {
				@Override
				public int compare(Security a, Security b) {
					int c = Double.compare(sortValue(a, sortColumn), sortValue(b, sortColumn));
					return highestFirst ? -c : c;
				}
			});
			int from = Math.max(0, Math.min(offset, list.size()));
			int to = pageSize <= 0 ? list.size() : Math.min(list.size(), from + pageSize);
			list = new ArrayList<Security>(list.subList(from, to));
		}
		return rows(request, list, fields);
	}

	/** the rows of a ranking or option reply: count, fields, then each security's key, the asked fields and the time */
	private byte[] rows(Header2 request, List<Security> list, byte[] fields) {
		Bytes out = new Bytes();
		out.raw(replyHeader(request));
		out.int16(list.size());
		out.int16(0);
		out.int16(fields.length);
		out.raw(fields);
		for (Security s : list) {
			synchronized (s) {
				out.raw(key(s));
				for (byte f : fields) {
					typedValue(out, s, f);
				}
				out.int32((int) (System.currentTimeMillis() / 1000));
			}
		}
		return out.toBytes();
	}

	/** the value a ranking sorts on: the screens' sort column ids (10049 last price, ...); 0 keeps the file's order */
	private static double sortValue(Security s, int sortColumn) {
		switch (sortColumn) {
		case 10049:
			return s.last;
		case 10050:
			return s.change();
		case 10053:
			return s.high;
		case 10054:
			return s.low;
		case 10057:
			return number(s, (byte) 8);
		case 10059:
			return s.prevClose;
		case 10067:
			return s.amount;
		case 10070:
			return s.prevClose == 0 ? 0 : (double) (s.high - s.low) / s.prevClose;
		default:
			return 0;
		}
	}

	private static byte[] distinct(byte[] fields) {
		Set<Byte> set = new LinkedHashSet<Byte>();
		for (byte f : fields) {
			set.add(f);
		}
		byte[] out = new byte[set.size()];
		int i = 0;
		for (Byte f : set) {
			out[i++] = f;
		}
		return out;
	}

	/**
	 * the value of a quote field, written in the type the project's ValueTypes table gives the
	 * field (its decoder is asked which Java type it reads, so both sides always agree)
	 */
	private static void typedValue(Bytes out, Security s, byte field) {
		Object probe;
		try {
			probe = ValueTypes.readValue(field, new byte[64], 0);
		} catch (Exception e) {
			probe = null;
		}
		if (probe == null || ValueTypes.sizeOf(field, new byte[64], 0) == 0) {
			// a field the table does not know takes no bytes in the reader either
			return;
		}
		if (probe instanceof String) {
			out.lengthUtf8(field == 114 ? s.code : s.name);
		} else if (probe instanceof StockInfo) {
			stockInfo(out, s, false);
		} else if (probe instanceof SecurityKey) {
			out.raw(key(s));
		} else if (probe instanceof Float) {
			out.float32((float) number(s, field));
		} else if (probe instanceof Double) {
			out.float64(number(s, field));
		} else if (probe instanceof Short) {
			out.int16((int) number(s, field));
		} else if (probe instanceof Byte || probe instanceof Character) {
			out.int8((int) number(s, field));
		} else {
			out.int32((int) Math.round(number(s, field)));
		}
	}

	/** the numeric quote fields the screens read (prices in thousandths, as the price table's level) */
	private static double number(Security s, byte field) {
		switch (field) {
		case 2: // previous close
		case 77: // close the screens compare with
			return s.prevClose;
		case 49: // last
			return s.last;
		case 3: // a usual day's volume, 量比's base (ShowListRunnable: in lots, Hong Kong in shares)
			return s.usualDayVolume() * ((s.market & 0xF000) == 0x2000 ? s.lotSize : 1);
		case 93: // the minutes traded today (量比)
			return s.minutes.size();
		case 50: // total volume (ShowListRunnable: 成交量, volume over the lot size)
			return s.volume;
		case 4:
		case 47:
			return s.high;
		case 5:
		case 48:
			return s.low;
		case 6:
		case 46: // the open (ShowListRunnable: 今开)
			return s.open;
		case 51: // amount (ShowListRunnable: 成交额; a Shanghai or Shenzhen index's in hundreds, as its pushed IndexHeader)
			return (s.market & 0xF0FF) == 0x1000 ? (long) (s.amount / 100) : s.amount;
		case 8: // change ratio
			return s.prevClose == 0 ? 0 : (double) s.change() / s.prevClose;
		case 52:
			return s.bid1();
		case 53:
			return s.bid1Volume;
		case 62:
			return s.ask1();
		case 63:
			return s.ask1Volume;
		case 72:
			return s.lotSize;
		case 115:
			return 0;
		default:
			// the stand-in keeps no company reports: 7 and 40 (市盈: the report's quarters, its
			// earnings per share), 41 (市净率: net assets per share), 12 and 14 (换手: the shares in
			// circulation) are 0, and the lists show -- for them
			return 0;
		}
	}

	/** 769 tick series / 779 minute series: date, time, (price, cumulative volume) per step */
	private byte[] ticks(Header2 request, Security s) {
		if (s == null) {
			return null;
		}
		Bytes out = new Bytes();
		out.raw(replyHeader(request));
		synchronized (s) {
			out.int32(MarketState.today()).int32(MarketState.now());
			out.int16(s.minutes.size()).int16(0);
			for (long[] m : s.minutes) {
				out.int32((int) m[0]).int32((int) m[1]);
			}
		}
		return out.toBytes();
	}

	/**
	 * 1026: the K-line of a security (the key in the header, else in the request record at offset
	 * 12): the market holds one trading day, so every period gets the day's bar: date, open, high,
	 * low, close, volume, amount, flags
	 */
	private byte[] kline(Header2 request, Security s) {
		if (s == null) {
			return null;
		}
		Bytes out = new Bytes();
		out.raw(replyHeader(request));
		synchronized (s) {
			out.int32(1);
			out.int32(MarketState.today()).int32(s.open).int32(s.high).int32(s.low).int32(s.last);
			out.int32((int) (s.volume / s.lotSize)).int32((int) (s.amount / 1000)).int32(0);
		}
		return out.toBytes();
	}

	/**
	 * 772: the intraday series of one day (request: key, then the day as yyyymmdd): base value and
	 * previous close, the day (the history dialog shows it; 0 for a day the market did not trade),
	 * then price, cumulative volume and cumulative amount per step. The market holds today only.
	 */
	private byte[] intraday(Header2 request, Security s, int day) {
		if (s == null) {
			return null;
		}
		Bytes out = new Bytes();
		out.raw(replyHeader(request));
		synchronized (s) {
			boolean traded = day == MarketState.today() || day == 0;
			out.int32(s.prevClose).int32(s.prevClose).int32(traded ? MarketState.today() : 0);
			out.int16(traded ? s.minutes.size() : 0).int16(0);
			long amount = 0;
			for (int i = 0; traded && i < s.minutes.size(); i++) {
				long[] m = s.minutes.get(i);
				amount += m[2];
				out.int32((int) m[0]).int32((int) m[1]).int32((int) amount);
			}
		}
		return out.toBytes();
	}

	/**
	 * 1037 ex-rights events (key, int16 count, int16 reserved, events) / 5014 adjustment factors
	 * (int16 count, int16 reserved, factors) of a security: the market holds one trading day and
	 * no corporate actions, so the security is answered with none
	 */
	/**
	 * 5005: the A/H pairs, each Hong Kong security (market 0x26xx) with the Shanghai or Shenzhen
	 * stock of the same name: A key, name, last price (length), H key, name, last price (flags)
	 */
	private byte[] ahPairs(Header2 request) {
		List<Security[]> pairs = new ArrayList<Security[]>();
		for (Security h : market.all()) {
			for (Security a : market.all()) {
				if ((h.market & 0xFF00) == 0x2600 && (a.market & 0xF000) == 0x1000 && !a.isIndex() && a.name.equals(h.name)) {
					pairs.add(new Security[] { a, h });
				}
			}
		}
		Bytes out = new Bytes();
		out.raw(replyHeader(request));
		out.int16(pairs.size()).int16(0);
		for (Security[] pair : pairs) {
			synchronized (pair[0]) {
				out.raw(key(pair[0])).raw(utf8(pair[0].name, 24)).int32(0).int32(pair[0].last);
			}
			synchronized (pair[1]) {
				out.raw(key(pair[1])).raw(utf8(pair[1].name, 24)).int32(0).int32(pair[1].last).int32(0);
			}
		}
		return out.toBytes();
	}

	/** the text in UTF-8 (as IndexEntry reads names), NUL padded to the width */
	private static byte[] utf8(String text, int width) {
		return java.util.Arrays.copyOf(text.getBytes(java.nio.charset.StandardCharsets.UTF_8), width);
	}

	/**
	 * 5008: the DDX of each security asked for (ItemIndex of PriceLevel: key, open, last, DDX): the
	 * day's net buying, the outer-disc (ask1) less the inner-disc (bid1) volume, as a percentage of
	 * the day's volume
	 */
	private byte[] ddx(Header2 request, List<Security> securities) {
		Bytes out = new Bytes();
		out.raw(replyHeader(request));
		out.int16(securities.size()).int16(0);
		for (Security s : securities) {
			synchronized (s) {
				out.raw(key(s)).float32(s.open / (float) MarketState.LEVEL).float32(s.last / (float) MarketState.LEVEL)
						.float32(s.volume == 0 ? 0f : (s.ask1Volume - s.bid1Volume) * 100f / s.volume);
			}
		}
		return out.toBytes();
	}

	/**
	 * 1035 (ProfitSummaryMessage, a DataIndex): per security its key, the previous close, 0, the
	 * upper and the lower limit (0 for a security without limits), 16 bytes after the key
	 */
	private byte[] prevCloses(Header2 request, List<Security> securities) {
		Bytes out = new Bytes();
		out.raw(replyHeader(request));
		out.int16(securities.size()).int8(0).int8(16);
		for (Security s : securities) {
			out.raw(key(s)).int32(s.prevClose).int32(0).int32(s.upLimit == Integer.MAX_VALUE ? 0 : s.upLimit).int32(s.downLimit);
		}
		return out.toBytes();
	}

	private byte[] corporateActions(Header2 request, Security s) {
		if (s == null) {
			return null;
		}
		Bytes out = new Bytes();
		out.raw(replyHeader(request));
		if (request.getCommand() == 1037) {
			out.int16(1).int16(0);
			out.raw(key(s));
		}
		out.int16(0).int16(0);
		return out.toBytes();
	}

	/** 1794: the leading index series of an index: base value, then price, volume, counts per step */
	private byte[] leadingIndex(Header2 request, Security s) {
		if (s == null) {
			return null;
		}
		Bytes out = new Bytes();
		out.raw(replyHeader(request));
		synchronized (s) {
			out.int32(s.prevClose);
			out.int16(s.minutes.size()).int16(0);
			long previous = 0;
			for (long[] m : s.minutes) {
				out.int32((int) m[0]).int32((int) (m[1] - previous));
				out.int16((int) Math.min(Short.MAX_VALUE, m[2] / 10000)).int16(1).int16(0).int16(0);
				previous = m[1];
			}
		}
		return out.toBytes();
	}

	// ---------------------------------------------------------------- push

	/**
	 * 2561: parameter "101" subscribes the listed securities ("SH600000,SZ000001,", the format of
	 * MarketCodes.formatSecurities) or the keys of a quote request body; parameter "100" cancels
	 * the subscription with that id ("" = all of this client)
	 */
	private Packet subscribe(Client client, Envelope request) {
		Subscriptions subs = subscriptions(client);
		String cancel = request.param("100");
		String codes = request.param("101");
		Envelope answer = answer(request, null);
		synchronized (subs) {
			if (cancel != null) {
				if (cancel.length() == 0) {
					subs.byId.clear();
				} else {
					subs.byId.remove(cancel);
				}
				answer.putParam("100", cancel);
				return answer;
			}
			Map<String, Security> set = new java.util.LinkedHashMap<String, Security>();
			if (codes != null) {
				for (String item : codes.split(",")) {
					Security s = parseCode(item.trim());
					if (s != null) {
						set.put(askedKey(s, item.trim().substring(2)), s);
					}
				}
			}
			byte[] body = request.getBody();
			if (body != null && body.length >= 16) {
				for (Security s : keys(body, new Header2(body))) {
					set.put(askedKey(s, s.code), s);
				}
			}
			String id;
			synchronized (this) {
				id = String.valueOf(nextSubscription++);
			}
			subs.byId.put(id, set);
			answer.putParam("100", id);
		}
		return answer;
	}

	/** the client's subscriptions */
	private static Subscriptions subscriptions(Client client) {
		synchronized (client) {
			if (!(client.attachment instanceof Subscriptions)) {
				client.attachment = new Subscriptions();
			}
			return (Subscriptions) client.attachment;
		}
	}

	/**
	 * the filter "105-SH600036" (StockDDEActivity) subscribes the client to the security's money
	 * flows: pushed at once and every time the market moves (function 105, flowPush)
	 */
	private Packet flowSubscription(Client client, Envelope request, Security s) {
		Subscriptions subs = subscriptions(client);
		if (s != null) {
			synchronized (subs) {
				subs.flows.add(s);
			}
			client.send(flowPush(s));
		}
		return answer(request, null);
	}

	/**
	 * the security's money flow by order size, from the steps of its minute series: a step that
	 * trades at or above the price before it is bought (inflow), one below it sold (outflow), sized
	 * by its amount (超大单 from 1,000,000 yuan, 大单 from 200,000, 中单 from 40,000, 小单 below);
	 * per record, the whole stock, the main force (超大单 and 大单) and each size, the inflow and
	 * outflow in yuan
	 */
	public static long[][] flows(Security s) {
		long[][] flows = new long[6][2];
		synchronized (s) {
			long before = s.prevClose;
			for (long[] m : s.minutes) {
				int size = m[2] >= 1000000 ? 2 : m[2] >= 200000 ? 3 : m[2] >= 40000 ? 4 : 5;
				int side = m[0] >= before ? 0 : 1;
				flows[size][side] += m[2];
				flows[0][side] += m[2];
				if (size < 4) {
					flows[1][side] += m[2];
				}
				before = m[0];
			}
		}
		return flows;
	}

	/**
	 * 105 (DdeFlowData): after the header the six records of flows(s), each of four int64: the
	 * inflow and outflow, twice (the alternate rule's are the same)
	 */
	private static Envelope flowPush(Security s) {
		Header2 h = new Header2();
		h.setCommand(105);
		h.setKey(new SecurityKey(s.code, s.market));
		Bytes out = new Bytes();
		out.raw(h.toBytes());
		long[][] flows = flows(s);
		out.int16(flows.length);
		for (long[] f : flows) {
			for (int i = 0; i < 4; i++) {
				out.int32((int) f[i % 2]).int32((int) (f[i % 2] >>> 32));
			}
		}
		return push(105, out.toBytes());
	}

	/** an unsolicited push of the quote system (packet type 2, event id 0) carrying the body */
	private static Envelope push(int function, byte[] body) {
		Envelope push = new Envelope();
		push.setInt("3", 2);
		push.setInt("4", 109);
		push.setInt("5", function);
		push.setInt("11", 0);
		push.setInt("7", 0);
		push.setBytes("8", body);
		return push;
	}

	/** the key of a security under the code it was asked by (an index by its other code, 1A0001), as ISO-8859-1 text */
	private static String askedKey(Security s, String code) {
		byte[] key = key(s);
		if (!code.equals(s.code)) {
			byte[] b = code.getBytes();
			java.util.Arrays.fill(key, 2, 8, (byte) 0);
			System.arraycopy(b, 0, key, 2, Math.min(6, b.length));
		}
		return new String(key, java.nio.charset.StandardCharsets.ISO_8859_1);
	}

	/** the security that the client's MarketCodes.formatSecurity writes as the item (its market's prefix, then the code; an index may be asked by its other code, 1A0001) */
	private Security parseCode(String item) {
		if (item.length() < 3) {
			return null;
		}
		item = item.substring(0, 2) + MarketState.ownCode(item.substring(2));
		for (Security s : market.all()) {
			if (item.equals(MarketCodes.formatSecurity(new SecurityKey(s.code, s.market)))) {
				return s;
			}
		}
		return null;
	}

	/** whether a client has subscribed the security to its pushes (a screen's keys come a moment after it opens) */
	public boolean subscribed(Security security) {
		for (Client client : clients()) {
			Object attachment = client.attachment;
			if (attachment instanceof Subscriptions) {
				synchronized (attachment) {
					for (Map<String, Security> set : ((Subscriptions) attachment).byId.values()) {
						if (set.containsValue(security)) {
							return true;
						}
					}
				}
			}
		}
		return false;
	}

	/** sends each subscribed client the records of its securities (function 101, event id 0) and the money flows it asked (105) */
	private void push() {
		for (Client client : clients()) {
			Object attachment = client.attachment;
			if (!(attachment instanceof Subscriptions)) {
				continue;
			}
			Map<String, Security> set = new java.util.LinkedHashMap<String, Security>();
			List<Security> flows;
			synchronized (attachment) {
				for (Map<String, Security> s : ((Subscriptions) attachment).byId.values()) {
					set.putAll(s);
				}
				flows = new ArrayList<Security>(((Subscriptions) attachment).flows);
			}
			for (Security s : flows) {
				client.send(flowPush(s));
			}
			if (set.isEmpty()) {
				continue;
			}
			Bytes out = new Bytes();
			out.int16(101).int16(0);
			out.int16(set.size());
			for (Map.Entry<String, Security> s : set.entrySet()) {
				quotePacket(out, s.getValue(), s.getKey().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1));
			}
			client.send(push(101, out.toBytes()));
		}
	}

	// ---------------------------------------------------------------- little-endian writer

	/** writes the little-endian fields of the quote packets */
	static final class Bytes {
		private final ByteArrayOutputStream out = new ByteArrayOutputStream();

		Bytes int8(int v) {
			out.write(v);
			return this;
		}

		Bytes int16(int v) {
			out.write(v);
			out.write(v >> 8);
			return this;
		}

		Bytes int32(int v) {
			int16(v);
			int16(v >> 16);
			return this;
		}

		Bytes float32(float v) {
			return int32(Float.floatToIntBits(v));
		}

		Bytes float64(double v) {
			long bits = Double.doubleToLongBits(v);
			int32((int) bits);
			return int32((int) (bits >> 32));
		}

		Bytes raw(byte[] b) {
			out.write(b, 0, b.length);
			return this;
		}

		/** GBK text in a fixed width, NUL padded */
		Bytes text(String s, int width) {
			byte[] b = gbk(s);
			byte[] fixed = new byte[width];
			System.arraycopy(b, 0, fixed, 0, Math.min(width, b.length));
			return raw(fixed);
		}

		/** one length byte, then GBK text */
		Bytes lengthText(String s) {
			byte[] b = gbk(s);
			int8(b.length);
			return raw(b);
		}

		/** one length byte, then UTF-8 text (the typed string values of ValueTypes) */
		Bytes lengthUtf8(String s) {
			byte[] b;
			try {
				b = s.getBytes("UTF-8");
			} catch (UnsupportedEncodingException e) {
				b = s.getBytes();
			}
			int8(b.length);
			return raw(b);
		}

		static byte[] gbk(String s) {
			try {
				return s.getBytes("GBK");
			} catch (UnsupportedEncodingException e) {
				return s.getBytes();
			}
		}

		byte[] toBytes() {
			return out.toByteArray();
		}
	}

	// ---------------------------------------------------------------- quote, home, info (qh): the outer plate, the boards

	/** the boards (RegionActivity): name, code, and the code prefix of their member A shares */
	private static final String[][] BOARDS = { { "沪市主板", "BK0001", "60" }, { "深市主板", "BK0002", "000" },
			{ "中小板", "BK0003", "002" }, { "创业板", "BK0004", "300" } };
	/** the market word of the boards' keys (block_market_type's first board type) */
	private static final int BOARD_MARKET = 0xA501;

	/** the member A shares (markets 0x1101, 0x1201) of the board with the given key; none for another key */
	private List<Security> boardMembers(SecurityKey board) {
		List<Security> members = new ArrayList<Security>();
		for (String[] b : BOARDS) {
			if (board.getMarket() == BOARD_MARKET && b[1].equals(board.getCode())) {
				for (Security s : market.all()) {
					if ((s.market == 0x1101 || s.market == 0x1201) && s.code.startsWith(b[2])) {
						members.add(s);
					}
				}
			}
		}
		return members;
	}

	/**
	 * 5011 asking for a board's name (field 113): each board with its change weighted by the
	 * members' previous closes (112), its member that rose most (108, 116, 110: change in tenths
	 * of a percent) and the one that rose least (109, 119, 111), the member count (115) and its
	 * code (114); only the boards holding the given security unless it is null; null for another list
	 */
	private byte[] boards(Header2 request, byte[] fields, Security of) {
		if (new String(fields, java.nio.charset.StandardCharsets.ISO_8859_1).indexOf(113) < 0) {
			return null;
		}
		List<String[]> shown = new ArrayList<String[]>();
		for (String[] b : BOARDS) {
			if (of == null || boardMembers(new SecurityKey(b[1], BOARD_MARKET)).contains(of)) {
				shown.add(b);
			}
		}
		Bytes out = new Bytes();
		out.raw(replyHeader(request));
		out.int16(shown.size()).int16(0).int16(fields.length).raw(fields);
		for (String[] b : shown) {
			List<Security> members = boardMembers(new SecurityKey(b[1], BOARD_MARKET));
			Security lead = members.get(0), lag = members.get(0);
			long change = 0, prevClose = 0;
			for (Security s : members) {
				change += s.change();
				prevClose += s.prevClose;
				lead = ratio(s) > ratio(lead) ? s : lead;
				lag = ratio(s) < ratio(lag) ? s : lag;
			}
			out.raw(new SecurityKey(b[1], BOARD_MARKET).toBytes());
			for (byte f : fields) {
				if (f == 113 || f == 114 || f == 116 || f == 119) {
					out.lengthUtf8(f == 113 ? b[0] : f == 114 ? b[1] : f == 116 ? lead.name : lag.name);
				} else if (f == 108 || f == 109) {
					out.raw(key(f == 108 ? lead : lag));
				} else if (f == 110 || f == 111) {
					out.int32((int) Math.round(ratio(f == 110 ? lead : lag) * 1000));
				} else if (f == 112) {
					out.float32((float) change / prevClose);
				} else if (f == 115) {
					out.int32(members.size());
				} else {
					typedValue(out, lead, f);
				}
			}
			out.int32((int) (System.currentTimeMillis() / 1000));
		}
		return out.toBytes();
	}

	private static double ratio(Security s) {
		return (double) s.change() / s.prevClose;
	}

	/**
	 * 20296: the world indexes of securities.txt (market 0x5100), request_num of them from the
	 * record vc_position_str on: name, code, close (the last value), change, change ratio in
	 * percent, turnover, open, high, low, average, today, the region (the line's fifth column)
	 * and the number of indexes
	 */
	private byte[] outerIndexes(RecordPacket in) {
		int first = parse(in.getField("vc_position_str"), 0);
		int count = parse(in.getField("request_num"), Integer.MAX_VALUE);
		List<Security> indexes = new ArrayList<Security>();
		for (Security s : market.all()) {
			if (s.market == 0x5100) {
				indexes.add(s);
			}
		}
		String[] columns = { "vc_simple_name", "vc_code", "en_close", "en_price_up", "en_price_growth", "en_indexbase",
				"l_indexbase_date", "en_balance", "en_open", "en_max", "en_min", "en_market_value", "en_weighted_average",
				"l_end_date", "vc_simple_pinyin", "vc_region", "l_total_count" };
		MemoryDataset ds = dataset(columns);
		for (int i = Math.max(0, first); i < indexes.size() && i < first + count; i++) {
			Security s = indexes.get(i);
			synchronized (s) {
				row(ds, columns, new String[] { s.name, s.code, points(s.last), points(s.change()),
						String.format(Locale.US, "%.2f", ratio(s) * 100), "", "", String.format(Locale.US, "%.0f", s.amount),
						points(s.open), points(s.high), points(s.low), "", points(s.average()), String.valueOf(MarketState.today()),
						"", s.columns[0], String.valueOf(indexes.size()) });
			}
		}
		return encode(ds);
	}

	private static String points(int level) {
		return String.format(Locale.US, "%.2f", level / (double) MarketState.LEVEL);
	}

	// quote 200

	/**
	 * 200: the securities of the codes asked ("code", one or several separated by commas, each
	 * matching the codes that begin with it), of the market word "type" unless it is 0, at most
	 * "count" of them: code, name and market word (stock_type)
	 */
	private byte[] stockInfo(RecordPacket in) {
		long type = parse(in.getField("type"), 0);
		int count = parse(in.getField("count"), Integer.MAX_VALUE);
		String[] columns = { "stock_code", "stock_name", "stock_type" };
		MemoryDataset ds = dataset(columns);
		for (String code : nonNull(in.getField("code")).split(",")) {
			for (Security s : market.all()) {
				if (code.trim().length() > 0 && s.code.startsWith(code.trim()) && (type == 0 || s.market == type)
						&& ds.getRowCount() < count) {
					row(ds, columns, new String[] { s.code, s.name, String.valueOf(s.market) });
				}
			}
		}
		return encode(ds);
	}

	// quote leftovers (qo)

	/** 5012: the boards (as the 5011 board list) that hold the security of the request's key */
	private byte[] stockBoards(Header2 request, byte[] body) {
		Security s = lookup(new SecurityKey(body, 32));
		int at = 32 + 8 * ByteCodec2.readShort(body, 30);
		byte[] fields = new byte[at + 4 <= body.length ? Math.min(ByteCodec2.readInt(body, at), body.length - at - 4) : 0];
		System.arraycopy(body, at + 4, fields, 0, fields.length);
		return s == null ? null : boards(request, distinct(fields), s);
	}

	/** the market word of the stock options */
	private static final int OPTION_MARKET = 0x7101;

	/**
	 * 5017: the expiry months of the options on the security of vc_code: exe_date the month key
	 * (yyyyMM), exp_date its fourth Wednesday (the options' last trading day), num_date the days to it
	 */
	private byte[] optionMonths(RecordPacket in) {
		String[] columns = { "exe_date", "exp_date", "num_date" };
		MemoryDataset ds = dataset(columns);
		java.util.TreeSet<Integer> months = new java.util.TreeSet<Integer>();
		for (Security s : options(nonNull(in.getField("vc_code")), 0)) {
			months.add(optionMonth(s));
		}
		java.time.LocalDate today = java.time.LocalDate.now();
		for (int month : months) {
			java.time.LocalDate last = lastTradingDay(month);
			row(ds, columns, new String[] { String.valueOf(month), last.format(java.time.format.DateTimeFormatter.BASIC_ISO_DATE),
					String.valueOf(java.time.temporal.ChronoUnit.DAYS.between(today, last)) });
		}
		return encode(ds);
	}

	/**
	 * 5016: the options of the first key's security expiring in the month of the second key (yyyyMM),
	 * with the asked fields (field 117's StockInfo holds the side as trade flag and the strike as
	 * total volume); null without the two keys
	 */
	private byte[] optionQuotes(Header2 request, byte[] body) {
		if (ByteCodec2.readShort(body, 30) < 2) {
			return null;
		}
		List<Security> list = options(new SecurityKey(body, 32).getCode(), parse(new SecurityKey(body, 40).getCode(), -1));
		int at = 48;
		byte[] fields = new byte[at + 4 <= body.length ? Math.min(ByteCodec2.readInt(body, at), body.length - at - 4) : 0];
		System.arraycopy(body, at + 4, fields, 0, fields.length);
		return rows(request, list, distinct(fields));
	}

	/**
	 * the options (as "50ETF购3月2800": the underlying's short name, 购 call or 沽 put, the expiry
	 * month, the strike in thousandths) on the security of the code whose name holds that short name,
	 * of the given month key (yyyyMM) unless it is 0
	 */
	private List<Security> options(String underlyingCode, int month) {
		String underlying = null;
		for (Security u : market.all()) {
			underlying = u.code.equals(underlyingCode) && u.market != OPTION_MARKET ? u.name : underlying;
		}
		List<Security> list = new ArrayList<Security>();
		for (Security s : market.all()) {
			if (s.market == OPTION_MARKET && underlying != null && underlying.contains(s.name.split("[购沽]")[0])
					&& (month == 0 || optionMonth(s) == month)) {
				list.add(s);
			}
		}
		return list;
	}

	/** the month key (yyyyMM) of an option's expiry month: this year's, or next year's when it is past */
	private static int optionMonth(Security s) {
		int month = Integer.parseInt(s.name.replaceAll(".*[购沽](\\d+)月.*", "$1"));
		int today = MarketState.today();
		return (today / 10000 + (month < today / 100 % 100 ? 1 : 0)) * 100 + month;
	}

	/** the last trading day of the options of the month key (yyyyMM): its fourth Wednesday */
	private static java.time.LocalDate lastTradingDay(int month) {
		return java.time.LocalDate.of(month / 100, month % 100, 1).with(java.time.temporal.TemporalAdjusters.dayOfWeekInMonth(4, java.time.DayOfWeek.WEDNESDAY));
	}

	/** an option's strike price (the last number of its name) in thousandths */
	private static int strike(Security s) {
		return Integer.parseInt(s.name.replaceAll(".*月(\\d+)$", "$1"));
	}

	/**
	 * 1539: the last steps of the security's day (at most the request's limit unless it is 0), one
	 * 24-byte record each: the minute index (1 at the open), price, cumulative volume, the bid and
	 * the ask a tick beneath and above the price, the previous close
	 */
	private byte[] tradeDetail(Header2 request, Security s, int limit) {
		if (s == null) {
			return null;
		}
		Bytes out = new Bytes();
		out.raw(replyHeader(request));
		synchronized (s) {
			int from = limit <= 0 ? 0 : Math.max(0, s.minutes.size() - limit);
			out.int16(s.minutes.size() - from).int16(0);
			for (int i = from; i < s.minutes.size(); i++) {
				long[] m = s.minutes.get(i);
				out.int16(i + 1).int8(0).int8(0).int32((int) m[0]).int32((int) m[1]);
				out.int32((int) m[0] - s.tick()).int32((int) m[0] + s.tick()).int32(s.prevClose);
			}
		}
		return out.toBytes();
	}

	// ---------------------------------------------------------------- product store and branches (hi)

	/**
	 * 720001: a page (start, from 1; limit rows) of the funds products.txt lists of one fund type
	 * (prod_type as the app's product_fund_type names them: 股票型 3, 债券型 6, 货币型 5, 混合型 4,
	 * from the fund's name); 721001, 729001: of its finance and bank finance products (R lines);
	 * ordered by order_column in order_direction, with l_total_count. 720003, 721002, 729002: the
	 * product prod_code.
	 */
	private static byte[] fundProducts(int function, RecordPacket in) {
		String type = in.getField("prod_type");
		String code = in.getField("prod_code");
		List<String> risks = java.util.Arrays.asList("无风险", "低风险", "中低风险", "中风险", "中高风险", "高风险");
		String today = String.format(Locale.US, "%tY%<tm%<td", Calendar.getInstance());
		List<Map<String, String>> rows = new ArrayList<Map<String, String>>();
		boolean funds = function == 720001 || function == 720003;
		// the kind of the products asked: 721001 finance (2), 721002 any (an insurance row opens it too); 729001, 729002 the prod_kind asked (the lists quote it)
		String kind = function / 1000 == 721 ? "2" : nonNull(in.getField("prod_kind")).replace("'", "");
		for (String[] f : products(funds ? "U|" : "R|")) {
			if (!funds && !f[9].equals(kind) && function != 721002) {
				continue;
			}
			Map<String, String> row = new java.util.LinkedHashMap<String, String>();
			row.put("prod_code", f[1]);
			row.put("prod_abbrname", f[2]);
			row.put("prod_id", f[1]);
			row.put("prod_ta_code", f[3]);
			row.put("advisor_name", f[4]);
			row.put("prod_status", "1");
			row.put("data_date", today);
			if (funds) {
				boolean money = f.length > 8 && "m".equals(f[7]);
				row.put("prod_type", money ? "5" : f[2].contains("股票") ? "3" : f[2].contains("债券") ? "6" : "4");
				row.put("prod_risk_level", String.valueOf(risks.indexOf(f[6])));
				row.put("prod_profit_mode", money ? "1" : "0");
				row.put("nav", f[5]);
				row.put("total_nav", f[5]);
				row.put("prod_nav", f[5]);
				row.put("prod_nav_total", f[5]);
				// a money fund's seven-day yearly rate (%) from its daily income per 10000 shares
				row.put("seven_days_rate", money ? String.format(Locale.US, "%.4f", Double.parseDouble(f[8]) * 365 / 100) : "");
				row.put("prod_year_yield_rate", row.get("seven_days_rate"));
				row.put("per_myriad_income", money ? f[8] : "");
				row.put("gain", row.get("per_myriad_income"));
			} else {
				row.put("prod_type", "");
				row.put("prod_profit_mode", "2");
				row.put("prod_year_yield_rate", f[5]);
				row.put("prod_start_balance", f[6]);
				row.put("prod_risk_level", String.valueOf(risks.indexOf(f[7])));
				row.put("prod_term", f[8]);
				row.put("prod_desc", f[4] + "管理，期限" + f[8] + "天");
				row.put("prod_parvalue", f.length > 10 ? f[10] : "");
			}
			row.put("l_total_count", "");
			if (function % 1000 == 2 || function == 720003 ? f[1].equals(code)
					: nonNull(type).length() == 0 || type.equals(row.get("prod_type"))) {
				rows.add(row);
			}
		}
		final String column = nonNull(in.getField("order_column"));
		final int direction = "desc".equals(in.getField("order_direction")) ? -1 : 1;
		if (column.length() > 0) {
			Collections.sort(rows, new Comparator<Map<String, String>>() {
				public int compare(Map<String, String> a, Map<String, String> b) {
					return direction * Double.compare(parseDouble(a.get(column)), parseDouble(b.get(column)));
				}
			});
		}
		int limit = Math.max(1, parse(in.getField("limit"), 20));
		int first = (Math.max(1, parse(in.getField("start"), 1)) - 1) * limit;
		String[] columns = rows.isEmpty() ? new String[] { "prod_code" } : rows.get(0).keySet().toArray(new String[0]);
		MemoryDataset ds = dataset(columns);
		for (int i = first; i < rows.size() && i < first + limit; i++) {
			rows.get(i).put("l_total_count", String.valueOf(rows.size()));
			row(ds, columns, rows.get(i).values().toArray(new String[0]));
		}
		return encode(ds);
	}

	/**
	 * 720016: a page (start, from 1; limit rows) of the financing products (the store's 融资 tab,
	 * products.txt F lines: prod_code, prod_name, prod_desc, prod_extend_1); 720017: the product prod_code
	 */
	private static byte[] financingProducts(int function, RecordPacket in) {
		String[] columns = { "prod_code", "prod_name", "prod_desc", "prod_extend_1" };
		MemoryDataset ds = dataset(columns);
		List<String[]> products = products("F|");
		int limit = Math.max(1, parse(in.getField("limit"), 20));
		int first = (Math.max(1, parse(in.getField("start"), 1)) - 1) * limit;
		for (int i = 0; i < products.size(); i++) {
			String[] f = products.get(i);
			if (function == 720017 ? f[1].equals(in.getField("prod_code")) : i >= first && i < first + limit) {
				row(ds, columns, java.util.Arrays.copyOfRange(f, 1, 5));
			}
		}
		return encode(ds);
	}

	/** the branches: region, city, name, address, phone, map point (latitude|longitude), web page */
	private static final String[][] BRANCHES = {
			{ "0101", "北京", "北京金融大街营业部", "北京市西城区金融大街5号", "010-66001234", "39.9153|116.3601", "bj1.branch.local" },
			{ "0101", "北京", "北京中关村营业部", "北京市海淀区中关村大街18号", "010-62005678", "39.9836|116.3164", "bj2.branch.local" },
			{ "0201", "上海", "上海陆家嘴营业部", "上海市浦东新区陆家嘴环路1000号", "021-68881234", "31.2397|121.4998", "sh1.branch.local" } };

	/**
	 * 20027: the branches (vc_region_no, vc_depart_name, vc_address, vc_tel_no, vc_baidu_map,
	 * vc_url); 50203: the cities of their regions (vc_region_no, vc_city_name)
	 */
	private static byte[] branches(int function) {
		String[] columns = function == 20027 ? new String[] { "vc_region_no", "vc_depart_name", "vc_address", "vc_tel_no", "vc_baidu_map", "vc_url" }
				: new String[] { "vc_region_no", "vc_city_name" };
		MemoryDataset ds = dataset(columns);
		Set<String> regions = new LinkedHashSet<String>();
		for (String[] b : BRANCHES) {
			if (function == 20027) {
				row(ds, columns, new String[] { b[0], b[2], b[3], b[4], b[5], b[6] });
			} else if (regions.add(b[0])) {
				row(ds, columns, new String[] { b[0], b[1] });
			}
		}
		return encode(ds);
	}

	private static double parseDouble(String value) {
		try {
			return Double.parseDouble(value);
		} catch (RuntimeException e) {
			return 0;
		}
	}

	// ---------------------------------------------------------------- product store leftovers (ps)

	/**
	 * 730010: a page (start, from 1; limit rows) of the info of the fund stock_code (a fund list's
	 * prod_id, its code) in the column service_no (101110 notices, 101111 dividends): the N lines of
	 * products.txt, newest first, each dated so many days before today, with its index_no (from
	 * 100001, apart from the news of NewsDesk) and l_total_count; 730015: the info index_no.
	 */
	private static byte[] fundInfo(int function, RecordPacket in) {
		List<String[]> info = products("N|");
		List<String[]> rows = new ArrayList<String[]>();
		for (String[] f : info) {
			if (function == 730015 ? String.valueOf(info.indexOf(f) + 100001).equals(in.getField("index_no"))
					: f[1].equals(in.getField("stock_code")) && f[2].equals(in.getField("service_no"))) {
				int at = 0;
				while (at < rows.size() && parse(rows.get(at)[3], 0) <= parse(f[3], 0)) {
					at++;
				}
				rows.add(at, f);
			}
		}
		String[] columns = { "index_no", "title", "content", "send_date", "send_time", "l_total_count" };
		MemoryDataset ds = dataset(columns);
		int limit = Math.max(1, parse(in.getField("limit"), 20));
		int first = (Math.max(1, parse(in.getField("start"), 1)) - 1) * limit;
		for (int i = first; i < rows.size() && i < first + limit; i++) {
			String[] f = rows.get(i);
			Calendar day = Calendar.getInstance();
			day.add(Calendar.DAY_OF_MONTH, -parse(f[3], 0));
			row(ds, columns, new String[] { String.valueOf(info.indexOf(f) + 100001), f[4], f[5],
					String.format(Locale.US, "%tY%<tm%<td", day), f[6], String.valueOf(rows.size()) });
		}
		return encode(ds);
	}

	/**
	 * HsoptRealTimeData, 132 bytes: the amount, the lower limit (the option head's 跌停 reads the
	 * low, getLowPrice), the last price, the volume, the previous settlement (前结, getBidAmount),
	 * the upper limit (涨停, getAvgPrice) and the average as floats, the volume, the limits, five
	 * bid and five ask levels, four trade flags and the volume unit
	 */
	private static void optionRecord(Bytes out, Security s) {
		out.int32((int) s.amount).int32(s.downLimit).int32(s.last).int32((int) s.volume);
		out.int32(s.prevClose).int32(0).float32(s.upLimit).float32(s.average());
		out.int32((int) s.volume).float32(s.upLimit).float32(s.downLimit);
		levels(out, s);
		out.int32(0).int32(s.lotSize);
	}

	/**
	 * HsqhRealTimeData, 96 bytes: the amount, the low, the last price, the volume, the time, the
	 * previous settlement, the best bid and ask, then the previous settlement again where the
	 * futures head reads its 昨收 (getBidAmount), the open, the limits, the volume, the high (最高,
	 * getAvgPrice), the last price (getLastPrice), the best ask where the 更多 panel reads 卖价
	 * (getSellVolume), the zero flows and open interest, the average where it reads 均价
	 * (getLargeOrderAmount) and the zero ratio
	 */
	private static void futuresRecord(Bytes out, Security s) {
		out.int32((int) s.amount).int32(s.low).int32(s.last).int32((int) s.volume);
		out.int32(MarketState.now()).int32(s.prevClose);
		out.int32(s.bid1()).int32(s.bid1Volume).int32(s.ask1()).int32(s.ask1Volume);
		out.int32(s.prevClose).int32(s.low).int32(s.open).int32(s.upLimit).int32(s.downLimit);
		out.int32((int) s.volume).int32(s.high).int32(s.last);
		out.int32(s.ask1()).int32(0).int32(0).int32(0).int32(s.average()).int32(0);
	}

	/**
	 * ExtendedRealTimeData (Hong Kong), 136 bytes: the amount, the low, the last price, the volume,
	 * the high (最高, getAvgPrice), the open time, the average, five bid and five ask levels, the
	 * close time, the trade count, the status, the amount, volume and open interest, and the volume
	 * unit (the phase, getVolumeScale)
	 */
	private static void extendedRecord(Bytes out, Security s) {
		out.int32((int) s.amount).int32(s.low).int32(s.last).int32((int) s.volume);
		out.int32(s.high).int32(570).float32(s.average());
		levels(out, s);
		out.int32(960).int32(s.tradeCount).int32(0).int32((int) s.amount).int32((int) s.volume).int32(0);
		out.int32(s.lotSize);
	}

	/** five bid levels then five ask levels (price, volume), one tick apart from the best */
	private static void levels(Bytes out, Security s) {
		int tick = Math.max(1, s.ask1() - s.last);
		for (int i = 0; i < 5; i++) {
			out.int32(Math.max(0, s.bid1() - i * tick)).int32(s.bid1Volume);
		}
		for (int i = 0; i < 5; i++) {
			out.int32(s.ask1() + i * tick).int32(s.ask1Volume);
		}
	}
}
