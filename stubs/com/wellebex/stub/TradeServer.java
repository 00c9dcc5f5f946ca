/*
 * Stand-in (not the broker's trading counter) for the trade connection: the TLS server that the
 * secure session (TradeConnection.initSsl, connector type 3) reaches on the site's sslPort. Its
 * key store is trade_server.bks, of the type and password the app's own SSL setup uses (BKS,
 * "111111"); the app's side is res/raw/client_keystore and client_truststore, made with keytool
 * for loopback. It keeps the accounts of accounts.txt and answers: login (200, and 28017, the
 * dynamic-password form, on account and password alone, not its token sync, ProductDesk's; a futures login, on sub-system 111, is
 * answered as 28017; by client id, login_type 6, a margin client's ordinary account: CreditDesk)
 * with the session fields later requests
 * carry (the token in parameter "vtk", session_no, user_code, client_id, fund_account, asset_type,
 * branch_no), funds (405), positions (403), today's orders (401, the ETF orders among them; with action_in 1 only those that
 * may be withdrawn) and deals (402, those of the ETF orders among them), holder accounts (407: plain records, the login reads them one
 * by one; 408, and 407 asked with request_num, a list), the designation of the Shanghai account (302 of 799999), the history of orders (421) and deals (411) and the money flow (412, 308) within the dates
 * asked for (not of the credit system), the amount an order may take (301; 300, the sell form, with entrust_bs 2 or a stock code, unlike the config), orders (302; a market order at the last price) that are matched against
 * MarketState's prices as the market moves, withdrawals (304), the bank list (452), bank
 * transfers (9874) and their records (9873; 501 today's, 418 within the dates), the bank balance
 * (502), password changes (201), the client's fund accounts
 * (9602: the main one and those of accounts.txt's & lines) and the moves between them (9603, 9605), subscriptions of the new issues of
 * new_shares.txt on their day (107 lists them, or one by stock_code; 302, 1731 a batch; 300/301 the holdings' quota) and their numbers (406), the winning lots of new issues (414, 355 with the payment due; 356 gives up shares of one, the rest stays due: the issues of
 * new_shares.txt, the HTTP stand-in's calendar, that accounts.txt gives the account, announced two
 * days after the subscription day), reverse repo orders (entrust_prop 4: 302 lends cash, 300/301 what it lends; a buy borrows on
 * the standard bonds held, 409 what they pledge), orders on a holding that the market does not fill (warrant exercise P, bond
 * conversion 7 and put 8; fund split 7604 and merge 7603, 7610 the shares), the history of ETF orders (7752), and the server time (system 104, 203) that the splash screen
 * asks here before any login.
 * A request without a live session gets the error -20121012 that makes the app log out.
 * List replies start with the two header rows the app's table reader (TableRow2) skips: column
 * titles (the columns shown) and the field names; where a list has plain readers too, a table page's
 * request (tableRequest) gets them.
 */
package com.wellebex.stub;

import com.wellebex.dataset.memory.MemoryDataset;
import com.wellebex.sdk.comm.impl.packet.Packet;
import com.wellebex.stub.MarketState.Security;
import com.wellebex.trade.packet.RecordPacket;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.KeyStore;
import java.security.Provider;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.net.ServerSocketFactory;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLServerSocket;
import javax.net.ssl.TrustManagerFactory;

public final class TradeServer extends FrameServer {

	/** the error number of a lost trade session; the app logs out on it */
	public static final String SESSION_INVALID = "-20121012";
	/** idle time after which a session ends */
	static final long SESSION_IDLE_MILLIS = 30 * 60 * 1000L;
	static final String KEYSTORE_TYPE = "BKS";
	static final String KEYSTORE_PASSWORD = "111111";

	static final class Position {
		final Security security;
		long amount;
		/** what may be sold today: bought shares count from the next day, sells in progress are held */
		long enable;
		double cost;

		Position(Security security) {
			this.security = security;
		}
	}

	static final class Order {
		int no;
		Security security;
		String bs;
		String stockAccount;
		long amount;
		int price;
		long dealt;
		double dealtBalance;
		/** 2 reported, 8 filled, 6 withdrawn */
		String status = "2";
		String time;
		double frozen;
		/** a subscription of a new issue: not matched against the market, its lots are numbered (406) */
		boolean subscription;
		/** an order that the market does not fill (repo, exercise, split, merge, conversion, put): what it is listed as */
		String kind;
	}

	static final class Deal {
		int no;
		Order order;
		long amount;
		int price;
		String time;
	}

	static final class Transfer {
		int no;
		String type;
		double amount;
		String time;
	}

	/** a secondary fund account of the client (multi-bank), or a move of money between two of them */
	static final class SubAccount {
		String fundAccount;
		String bankName;
		double balance;
	}

	static final class Move {
		int no;
		String from;
		String to;
		double amount;
		String time;
	}

	/** shares won of a new issue (a row of new_shares.txt) */
	static final class Lot {
		String[] issue;
		long shares;
	}

	static final class Account {
		String fundAccount;
		String password;
		String clientName;
		String branch;
		double cash;
		double frozen;
		String shHolder;
		String szHolder;
		String bankNo;
		String bankName;
		double bankBalance;
		/** 0 a cash account, 1 a margin (credit) account: the login reply's asset_type */
		String assetType = "0";
		/** whether the Shanghai holder account is designated to this broker (799999) */
		boolean designated;
		final Map<Security, Position> positions = new LinkedHashMap<Security, Position>();
		final List<Order> orders = new ArrayList<Order>();
		final List<Deal> deals = new ArrayList<Deal>();
		final List<Transfer> transfers = new ArrayList<Transfer>();
		final List<Lot> lots = new ArrayList<Lot>();
		final List<SubAccount> subAccounts = new ArrayList<SubAccount>();
		final List<Move> moves = new ArrayList<Move>();

		String holder(Security s) {
			return (s.market & 0xFF00) == 0x1100 ? shHolder : szHolder;
		}
	}

	static final class Session {
		final Account account;
		final String token;
		final String sessionNo;
		long lastUsed = System.currentTimeMillis();

		Session(Account account, String token, String sessionNo) {
			this.account = account;
			this.token = token;
			this.sessionNo = sessionNo;
		}
	}

	final MarketState market;
	final Map<String, Account> accounts = new LinkedHashMap<String, Account>();
	private final Map<String, Session> sessions = new HashMap<String, Session>();
	/** the new issues of new_shares.txt by code, and the securities their subscriptions are made in */
	private final Map<String, String[]> issues = new HashMap<String, String[]>();
	private final Map<String, Security> issueSecurities = new HashMap<String, Security>();
	private final SecureRandom random = new SecureRandom();
	private int nextNo = 1;
	/** the quote stand-in, whose client config (300) this server hands out too: the app asks for it over the secure link */
	QuoteServer quote;

	public TradeServer(MarketState market) throws IOException {
		super("stub-trade");
		this.market = market;
		loadAccounts();
		market.addListener(new Runnable() {
			@Override
			public void run() {
				matchAll();
			}
		});
	}

	private void loadAccounts() throws IOException {
		BufferedReader shares = new BufferedReader(new InputStreamReader(MarketState.open("new_shares.txt"), "UTF-8"));
		try {
			for (String line; (line = shares.readLine()) != null;) {
				if (line.trim().length() > 0 && !line.startsWith("#")) {
					issues.put(line.split("\\|")[0], line.split("\\|", -1));
				}
			}
		} finally {
			shares.close();
		}
		InputStream in = MarketState.open("accounts.txt");
		BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
		try {
			Account account = null;
			for (String line; (line = reader.readLine()) != null;) {
				line = line.trim();
				if (line.length() == 0 || line.startsWith("#")) {
					continue;
				}
				if (line.startsWith("+") && account != null) {
					String[] f = line.substring(1).split("\\|");
					Security s = market.find(Integer.parseInt(f[1], 16), f[0]);
					if (s != null) {
						Position p = new Position(s);
						p.amount = Long.parseLong(f[2]);
						p.enable = p.amount;
						p.cost = Double.parseDouble(f[3]);
						account.positions.put(s, p);
					}
					continue;
				}
				if (line.startsWith("&") && account != null) {
					String[] f = line.substring(1).split("\\|");
					SubAccount sub = new SubAccount();
					sub.fundAccount = f[0];
					sub.bankName = f[1];
					sub.balance = Double.parseDouble(f[2]);
					account.subAccounts.add(sub);
					continue;
				}
				if (line.startsWith("*") && account != null) {
					String[] f = line.substring(1).split("\\|");
					Lot lot = new Lot();
					lot.issue = issues.get(f[0]);
					lot.shares = Long.parseLong(f[1]);
					if (lot.issue != null) {
						account.lots.add(lot);
					}
					continue;
				}
				String[] f = line.split("\\|");
				account = new Account();
				account.fundAccount = f[0];
				account.password = f[1];
				account.clientName = f[2];
				account.branch = f[3];
				account.cash = Double.parseDouble(f[4]);
				account.shHolder = f[5];
				account.szHolder = f[6];
				account.bankNo = f[7];
				account.bankName = f[8];
				account.bankBalance = Double.parseDouble(f[9]);
				if (f.length > 10) {
					account.assetType = f[10];
				}
				accounts.put(account.fundAccount, account);
			}
		} finally {
			reader.close();
		}
	}

	/** TLS with the BKS key store (the provider comes from Bouncy Castle, as on the device) */
	@Override
	protected ServerSocketFactory socketFactory() throws Exception {
		if (java.security.Security.getProvider("BC") == null) {
			java.security.Security.addProvider((Provider) Class
					.forName("org.bouncycastle.jce.provider.BouncyCastleProvider").getDeclaredConstructor().newInstance());
		}
		KeyStore keyStore = KeyStore.getInstance(KEYSTORE_TYPE);
		InputStream in = MarketState.open("trade_server.bks");
		try {
			keyStore.load(in, KEYSTORE_PASSWORD.toCharArray());
		} finally {
			in.close();
		}
		KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
		kmf.init(keyStore, KEYSTORE_PASSWORD.toCharArray());
		TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
		tmf.init(keyStore);
		SSLContext context = SSLContext.getInstance("TLS");
		context.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
		final ServerSocketFactory factory = context.getServerSocketFactory();
		return new ServerSocketFactory() {
			@Override
			public java.net.ServerSocket createServerSocket(int port) throws IOException {
				return want(factory.createServerSocket(port));
			}

			@Override
			public java.net.ServerSocket createServerSocket(int port, int backlog) throws IOException {
				return want(factory.createServerSocket(port, backlog));
			}

			@Override
			public java.net.ServerSocket createServerSocket(int port, int backlog, java.net.InetAddress address)
					throws IOException {
				return want(factory.createServerSocket(port, backlog, address));
			}

			private java.net.ServerSocket want(java.net.ServerSocket socket) {
				((SSLServerSocket) socket).setWantClientAuth(true);
				return socket;
			}
		};
	}

	@Override
	protected synchronized Packet handle(Client client, Envelope request) {
		int function = request.getFunctionId();
		RecordPacket in = new RecordPacket(request.getBody());
		if (function == 200 || function == 28017 && first(in, "token_serial_no") == null) { // 28017 with a token serial: its sync (ProductDesk)
			return login(request, in);
		}
		if (function == 300 && quote != null && !"2".equals(in.getField("entrust_bs")) && first(in, "stock_code") == null) {
			return answer(request, quote.config());
		}
		if (function == 232) {
			// the name of the site serving the quote (server_type 1) or trade (2) link, asked before any login
			return answer(request, QuoteServer.record(new String[] { "site_name" },
					new String[] { "1".equals(in.getField("server_type")) ? "本机行情" : "本机交易" }));
		}
		if (function == 203) {
			// the splash screen asks the server time over this connection before any login
			return answer(request, QuoteServer.record(new String[] { "time_stamp" },
					new String[] { String.valueOf(System.currentTimeMillis()) }));
		}
		Session session = session(request, in);
		if (session == null) {
			return fail(request, SESSION_INVALID, "交易会话已失效，请重新登录");
		}
		Account a = session.account;
		Envelope subscription = ipo(request, session, in);
		if (subscription != null) return subscription;
		Envelope fundReply = fundOrder(request, session, in); // fund orders: the block at the end of the class
		if (fundReply != null) return etfKept(request, a, in, fundReply); // ETF orders kept for their history (7752): the block at the end
		Envelope bondReply = repo(request, a, in); // bonds, warrants, fund split: the block at the end of the class
		if (bondReply != null) { bondReply.putParam("vtk", session.token); return bondReply; }
		Envelope reply;
		// the order history and money flow of a margin account or of the credit system (112) are left to the desks
		boolean credit = "1".equals(a.assetType) || request.getSystemId() == 112 || request.getSubSystemNo() == 112;
		boolean creditHistory = credit && (function == 421 || function == 411 || function == 412 || function == 308);
		switch (creditHistory ? 0 : function) {
		case 405:
			reply = answer(request, funds(a));
			break;
		case 403:
			reply = answer(request, positions(a, in.getField("stock_code")));
			break;
		case 401:
			reply = answer(request, orders(a, "1".equals(in.getField("action_in")), true));
			break;
		case 402:
			reply = answer(request, deals(a, true));
			break;
		case 421:
			reply = answer(request, orders(a, false, today(in)));
			break;
		case 411:
			reply = answer(request, deals(a, today(in)));
			break;
		case 412:
		case 308:
			reply = answer(request, flow(a, today(in)));
			break;
		case 418:
			reply = answer(request, transfers(a, today(in)));
			break;
		case 501:
			reply = answer(request, transfers(a, true));
			break;
		case 502:
			reply = answer(request, QuoteServer.record(new String[] { "error_no", "error_info", "occur_balance", "entrust_no" },
					new String[] { "0", "", money(a.bankBalance), "" }));
			break;
		case 407:
			// a list for a table page (the configured query 1-21-4-29), else record by record (the login)
			reply = answer(request, tableRequest(in) ? holderTable(a) : holders(a));
			break;
		case 408:
			reply = answer(request, holderTable(a));
			break;
		case 300:
		case 301:
			reply = enableAmount(request, a, in);
			break;
		case 302:
			reply = entrust(request, a, in);
			break;
		case 304:
			reply = withdraw(request, a, in);
			break;
		case 452:
			reply = answer(request, QuoteServer.record(
					new String[] { "bank_no", "bank_name", "money_type", "bank_account", "showpassword", "password_flag" },
					new String[] { a.bankNo, a.bankName, "0", "6222****" + a.fundAccount.substring(a.fundAccount.length() - 4), "1", "1" }));
			break;
		case 201:
			// a password change: the account's one password stands for the trade and the fund password
			if (!a.password.equals(in.getField("old_password"))) {
				reply = fail(request, "-1", "原密码错误");
			} else {
				a.password = in.getField("new_password");
				reply = answer(request, QuoteServer.record(new String[] { "error_no", "error_info" }, new String[] { "0", "" }));
			}
			break;
		case 9874:
			reply = transfer(request, a, in);
			break;
		case 9602:
			reply = answer(request, fundAccounts(a));
			break;
		case 9603:
			reply = move(request, a, in);
			break;
		case 9604:
			reply = answer(request, flow(a, true));
			break;
		case 9605:
			reply = answer(request, moves(a));
			break;
		case 9873:
			reply = answer(request, transfers(a, true));
			break;
		case 406:
			reply = answer(request, lotNumbers(a));
			break;
		case 414:
			reply = answer(request, lots(a, in.getField("start_date"), in.getField("end_date")));
			break;
		default:
			reply = CreditDesk.handle(this, request, a, in);
			if (reply == null) {
				reply = ProductDesk.handle(this, request, a, in);
			}
			if (reply == null) {
				reply = fail(request, "-1", "交易替身不支持此功能：" + function);
			}
			break;
		}
		reply.putParam("vtk", session.token);
		return reply;
	}

	/** an error answer that carries error_no and error_info in its body too */
	static Envelope fail(Envelope request, String errorNo, String errorInfo) {
		Envelope reply = error(request, errorNo, errorInfo);
		reply.setBytes("8", QuoteServer.record(new String[] { "error_no", "error_info" },
				new String[] { errorNo, errorInfo }));
		return reply;
	}

	/** the live session of a request: by its token (parameter vtk), else by its SessionNo field */
	private Session session(Envelope request, RecordPacket in) {
		long now = System.currentTimeMillis();
		String token = request.param("vtk");
		Session s = token == null ? null : sessions.get(token);
		if (s == null) {
			String no = in.getField("SessionNo");
			for (Session candidate : sessions.values()) {
				if (no != null && no.equals(candidate.sessionNo)) {
					s = candidate;
				}
			}
		}
		if (s != null && now - s.lastUsed > SESSION_IDLE_MILLIS) {
			sessions.remove(s.token);
			s = null;
		}
		if (s != null) {
			s.lastUsed = now;
		}
		return s;
	}

	private Envelope login(Envelope request, RecordPacket in) {
		String id = first(in, "account", "account_content", "fund_account", "input_content");
		if (id == null && "6".equals(in.getField("login_type"))) {
			id = CreditDesk.ordinaryAccount(accounts, in.getField("client_id"));
		}
		String password = in.getField("password");
		Account a = id == null ? null : accounts.get(id);
		if (a == null) {
			return fail(request, "-51", "账号不存在");
		}
		if (password == null || !password.equals(a.password)) {
			return fail(request, "-61", "交易密码错误");
		}
		String token = Long.toHexString(random.nextLong()) + Long.toHexString(random.nextLong());
		String sessionNo = String.valueOf(100000 + nextNo++);
		Session s = new Session(a, token, sessionNo);
		sessions.put(token, s);
		Date now = new Date();
		String[] columns = { "error_no", "error_info", "fund_account", "client_id", "client_name", "branch_no",
				"init_date", "login_date", "login_time", "client_rights", "session_no", "user_code", "user_param1",
				"user_param2", "user_param3", "asset_type", "corp_risk_level", "corp_risklevel_name", "corp_end_date",
				"corp_valid_flag", "user_reserve_mesg", "last_op_station", "last_mac_addr", "last_login_region",
				"money_type" };
		String[] values = { "0", "", a.fundAccount, a.fundAccount, a.clientName, a.branch,
				new SimpleDateFormat("yyyyMMdd", Locale.US).format(now),
				new SimpleDateFormat("yyyyMMdd", Locale.US).format(now),
				new SimpleDateFormat("HHmmss", Locale.US).format(now), "", sessionNo, a.fundAccount, a.branch, "", "",
				// the futures login (111) has no asset type: the app takes "0" for a stock session
				request.getSystemId() == 111 ? "" : a.assetType, "3", "稳健型", "20991231", "1", ProductDesk.reserved(a), "127.0.0.1", "", "本机", "0" };
		Session link = request.param("vtk") == null ? null : sessions.get(request.param("vtk"));
		boolean guarantee = link != null && a.fundAccount.equals(CreditDesk.ordinaryAccount(accounts, link.account.fundAccount));
		Envelope reply = answer(request, guarantee ? CreditDesk.withHolders(a, columns, values) : QuoteServer.record(columns, values));
		if (request.getSystemId() == 111) {
			// the futures login (sub-system 111) is answered as 28017, the reply on which the app opens a futures session
			reply.setInt("5", 28017);
		}
		// a margin client's ordinary account logged in over its margin session's link (the guarantee login) leaves the link the margin session's
		reply.putParam("vtk", guarantee ? link.token : token);
		return reply;
	}

	private static String first(RecordPacket in, String... fields) {
		for (String f : fields) {
			String v = in.getField(f);
			if (v != null && v.length() > 0) {
				return v;
			}
		}
		return null;
	}

	// ---------------------------------------------------------------- queries

	private double marketValue(Account a) {
		double value = 0;
		for (Position p : a.positions.values()) {
			value += p.amount * (double) p.security.last / MarketState.LEVEL;
		}
		return value;
	}

	/**
	 * a list reply (the funds screens read it with TableRow2); money_type and available_funds (the enable_balance under the
	 * name the OTC service screen reads) have no title, so they are not shown
	 */
	private byte[] funds(Account a) {
		double value = marketValue(a);
		String[] columns = { "money_type", "current_balance", "enable_balance", "fetch_balance", "frozen_balance",
				"market_value", "asset_balance", "available_funds" };
		MemoryDataset ds = table(columns,
				new String[] { "", "资金余额", "可用资金", "可取资金", "冻结资金", "证券市值", "总资产", "" });
		QuoteServer.row(ds, columns, new String[] { "0", money(a.cash + a.frozen), money(a.cash), money(a.cash),
				money(a.frozen), money(value), money(a.cash + a.frozen + value), money(a.cash) });
		return QuoteServer.encode(ds);
	}

	/** a list reply: title row, field name row, then the records */
	static MemoryDataset table(String[] columns, String[] titles) {
		MemoryDataset ds = QuoteServer.dataset(columns);
		QuoteServer.row(ds, columns, titles);
		QuoteServer.row(ds, columns, columns);
		return ds;
	}

	private byte[] positions(Account a, String code) {
		String[] columns = { "stock_code", "stock_name", "current_amount", "enable_amount", "cost_price", "last_price",
				"market_value", "income_balance", "exchange_type", "stock_account", "position_str" };
		String[] titles = { "证券代码", "证券名称", "当前数量", "可卖数量", "成本价", "最新价", "市值", "浮动盈亏", "", "", "" };
		MemoryDataset ds = table(columns, titles);
		int i = 0;
		for (Position p : a.positions.values()) {
			Security s = p.security;
			if (p.amount == 0 || (code != null && code.length() > 0 && !code.equals(s.code))) {
				continue;
			}
			double last = (double) s.last / MarketState.LEVEL;
			QuoteServer.row(ds, columns, new String[] { s.code, s.name, String.valueOf(p.amount),
					String.valueOf(p.enable), price(p.cost), price(last), money(p.amount * last),
					money(p.amount * (last - p.cost)), exchangeType(s), a.holder(s), String.valueOf(++i) });
		}
		return QuoteServer.encode(ds);
	}

	/** today's orders; with action_in 1 (the withdraw screen) only those still reported, which may be withdrawn */
	byte[] orders(Account a, boolean withdrawable, boolean listed) {
		String[] columns = { "entrust_no", "stock_code", "stock_name", "bs_name", "entrust_price", "entrust_amount",
				"business_amount", "business_price", "status_name", "entrust_time", "entrust_bs", "entrust_status",
				"exchange_type", "stock_account", "position_str" };
		String[] titles = { "委托编号", "证券代码", "证券名称", "买卖方向", "委托价格", "委托数量", "成交数量", "成交均价", "委托状态",
				"委托时间", "", "", "", "", "" };
		MemoryDataset ds = table(columns, titles);
		for (Order o : listed ? a.orders : new ArrayList<Order>()) {
			if (withdrawable && !"2".equals(o.status)) {
				continue;
			}
			QuoteServer.row(ds, columns, new String[] { String.valueOf(o.no), o.security.code, o.security.name,
					o.kind != null ? o.kind : "1".equals(o.bs) ? "买入" : "卖出", price((double) o.price / MarketState.LEVEL),
					String.valueOf(o.amount), String.valueOf(o.dealt),
					price(o.dealt == 0 ? 0 : o.dealtBalance / o.dealt), statusName(o.status), o.time, o.bs, o.status,
					exchangeType(o.security), o.stockAccount, String.valueOf(o.no) });
		}
		return QuoteServer.encode(ds);
	}

	byte[] deals(Account a, boolean listed) {
		String[] columns = { "business_no", "entrust_no", "stock_code", "stock_name", "bs_name", "business_price",
				"business_amount", "business_balance", "business_time", "entrust_bs", "exchange_type",
				"stock_account", "position_str" };
		String[] titles = { "成交编号", "委托编号", "证券代码", "证券名称", "买卖方向", "成交价格", "成交数量", "成交金额", "成交时间",
				"", "", "", "" };
		MemoryDataset ds = table(columns, titles);
		for (Deal d : listed ? a.deals : new ArrayList<Deal>()) {
			Order o = d.order;
			double p = (double) d.price / MarketState.LEVEL;
			QuoteServer.row(ds, columns, new String[] { String.valueOf(d.no), String.valueOf(o.no), o.security.code,
					o.security.name, "1".equals(o.bs) ? "买入" : "卖出", price(p), String.valueOf(d.amount),
					money(p * d.amount), d.time, o.bs, exchangeType(o.security), o.stockAccount, String.valueOf(d.no) });
		}
		return QuoteServer.encode(ds);
	}

	private byte[] holders(Account a) {
		String[] columns = { "exchange_type", "stock_account", "holder_rights", "main_flag", "exchange_name" };
		// no header rows: the login reads this reply record by record (ShareholderInfoResponse), not as a table
		MemoryDataset ds = QuoteServer.dataset(columns);
		QuoteServer.row(ds, columns, new String[] { "1", a.shHolder, "", "1", "上海Ａ股" });
		QuoteServer.row(ds, columns, new String[] { "2", a.szHolder, "", "1", "深圳Ａ股" });
		return QuoteServer.encode(ds);
	}

	/** the client's fund accounts (9602): the main one, whose balance is the cash, then the secondary ones */
	private byte[] fundAccounts(Account a) {
		String[] columns = { "fund_account", "bank_name", "current_balance", "enable_balance", "collect_balance",
				"bank_account", "money_type", "main_flag" };
		MemoryDataset ds = table(columns, new String[] { "资金账号", "银行", "当前余额", "可用资金", "可归集资金", "银行账号", "", "" });
		QuoteServer.row(ds, columns, new String[] { a.fundAccount, a.bankName, money(a.cash + a.frozen), money(a.cash),
				money(a.cash), bankAccount(a.fundAccount), "0", "1" });
		for (SubAccount sub : a.subAccounts) {
			QuoteServer.row(ds, columns, new String[] { sub.fundAccount, sub.bankName, money(sub.balance), money(sub.balance),
					money(sub.balance), bankAccount(sub.fundAccount), "0", "0" });
		}
		return QuoteServer.encode(ds);
	}

	private static String bankAccount(String fundAccount) {
		return "6222****" + fundAccount.substring(fundAccount.length() - 4);
	}

	/** moves money between two fund accounts of the client (9603) */
	private Envelope move(Envelope request, Account a, RecordPacket in) {
		String from = in.getField("fund_account_out");
		String to = in.getField("fund_account_in");
		double amount;
		try {
			amount = Double.parseDouble(in.getField("occur_balance"));
		} catch (Exception e) {
			amount = 0;
		}
		double[] balances = { -1, -1 };
		String[] ends = { from, to };
		for (int i = 0; i < 2; i++) {
			if (a.fundAccount.equals(ends[i])) {
				balances[i] = a.cash;
			}
			for (SubAccount sub : a.subAccounts) {
				if (sub.fundAccount.equals(ends[i])) {
					balances[i] = sub.balance;
				}
			}
		}
		if (balances[0] < 0 || balances[1] < 0 || from.equals(to)) {
			return fail(request, "-1", "资金账号错误");
		}
		if (amount <= 0 || amount > balances[0] + 1e-6) {
			return fail(request, "-1", "可划转资金不足");
		}
		for (int i = 0; i < 2; i++) {
			double change = i == 0 ? -amount : amount;
			if (a.fundAccount.equals(ends[i])) {
				a.cash += change;
			}
			for (SubAccount sub : a.subAccounts) {
				if (sub.fundAccount.equals(ends[i])) {
					sub.balance += change;
				}
			}
		}
		Move m = new Move();
		m.no = nextNo++;
		m.from = from;
		m.to = to;
		m.amount = amount;
		m.time = time();
		a.moves.add(m);
		return answer(request, QuoteServer.record(new String[] { "error_no", "error_info", "serial_no" },
				new String[] { "0", "", String.valueOf(m.no) }));
	}

	/** the moves between the client's fund accounts (9605) */
	private byte[] moves(Account a) {
		String[] columns = { "serial_no", "fund_account_out", "fund_account_in", "occur_balance", "occur_time" };
		MemoryDataset ds = table(columns, new String[] { "流水号", "转出账号", "转入账号", "发生金额", "时间" });
		for (Move m : a.moves) {
			QuoteServer.row(ds, columns, new String[] { String.valueOf(m.no), m.from, m.to, money(m.amount), m.time });
		}
		return QuoteServer.encode(ds);
	}

	/** the holder accounts as a list (408), with whether the Shanghai account is designated to this broker */
	private byte[] holderTable(Account a) {
		String[] columns = { "exchange_type", "stock_account", "exchange_name", "holder_status" };
		MemoryDataset ds = table(columns, new String[] { "", "股东账号", "市场", "指定状态" });
		QuoteServer.row(ds, columns, new String[] { "1", a.shHolder, "上海Ａ股", a.designated ? "已指定" : "未指定" });
		QuoteServer.row(ds, columns, new String[] { "2", a.szHolder, "深圳Ａ股", "" });
		return QuoteServer.encode(ds);
	}

	private byte[] transfers(Account a, boolean listed) {
		String[] columns = { "entrust_no", "transfer_name", "occur_balance", "bank_name", "entrust_time",
				"status_name", "transfer_type" };
		MemoryDataset ds = table(columns, new String[] { "流水号", "业务名称", "发生金额", "银行", "时间", "状态", "" });
		for (Transfer t : listed ? a.transfers : new ArrayList<Transfer>()) {
			QuoteServer.row(ds, columns, new String[] { String.valueOf(t.no),
					"1".equals(t.type) ? "银行转证券" : "证券转银行", money(t.amount), a.bankName, t.time, "成功", t.type });
		}
		return QuoteServer.encode(ds);
	}

	/** whether today (every order, deal and transfer of this server is of today) lies within the dates asked for */
	static boolean today(RecordPacket in) {
		String date = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
		String start = in.getField("start_date");
		String end = in.getField("end_date");
		return (start == null || start.replace("-", "").compareTo(date) <= 0)
				&& (end == null || end.length() == 0 || end.replace("-", "").compareTo(date) >= 0);
	}

	/** the numbers of today's subscriptions (406): one number a step, each subscription from a number of its own */
	private byte[] lotNumbers(Account a) {
		String[] columns = { "stock_code", "stock_name", "fetch_no", "occur_amount", "entrust_amount", "init_date" };
		MemoryDataset ds = table(columns, new String[] { "证券代码", "证券名称", "起始配号", "配号数量", "申购数量", "日期" });
		String date = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
		for (Order o : a.orders) {
			if (o.subscription && !"6".equals(o.status)) {
				QuoteServer.row(ds, columns, new String[] { o.security.code, o.security.name,
						String.valueOf(100000000L + o.no * 100000L), String.valueOf(o.amount / subscriptionStep(o.security)),
						String.valueOf(o.amount), date });
			}
		}
		return QuoteServer.encode(ds);
	}

	/** the money flow (fund flow, statement, 9604 today's): each deal's, bank transfer's and move's change of the cash, in order, with the balance after it */
	private byte[] flow(Account a, boolean listed) {
		String[] columns = { "business_name", "stock_name", "occur_balance", "post_balance", "occur_amount",
				"business_price", "stock_code", "init_date", "serial_no" };
		MemoryDataset ds = table(columns,
				new String[] { "业务名称", "证券名称", "发生金额", "资金余额", "成交数量", "成交价格", "证券代码", "日期", "" });
		String date = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
		List<String[]> rows = new ArrayList<String[]>();
		double change = 0;
		for (Deal d : listed ? a.deals : new ArrayList<Deal>()) {
			double amount = d.amount * (double) d.price / MarketState.LEVEL * ("1".equals(d.order.bs) ? -1 : 1);
			change += amount;
			rows.add(new String[] { "1".equals(d.order.bs) ? "证券买入" : "证券卖出", d.order.security.name, money(amount), null,
					String.valueOf(d.amount), price((double) d.price / MarketState.LEVEL), d.order.security.code, date,
					String.valueOf(d.no) });
		}
		for (Transfer t : listed ? a.transfers : new ArrayList<Transfer>()) {
			double amount = "1".equals(t.type) ? t.amount : -t.amount;
			change += amount;
			rows.add(new String[] { "1".equals(t.type) ? "银行转证券" : "证券转银行", "", money(amount), null, "", "", "", date,
					String.valueOf(t.no) });
		}
		for (Move m : listed ? a.moves : new ArrayList<Move>()) {
			double amount = a.fundAccount.equals(m.to) ? m.amount : a.fundAccount.equals(m.from) ? -m.amount : 0;
			change += amount;
			rows.add(new String[] { "主辅划转", "", money(amount), null, "", "", "", date, String.valueOf(m.no) });
		}
		rows.sort((x, y) -> Integer.parseInt(x[8]) - Integer.parseInt(y[8]));
		// the balance before the first movement: today's cash and frozen funds less what moved
		double balance = a.cash + a.frozen - change;
		for (String[] row : rows) {
			balance += Double.parseDouble(row[2]);
			row[3] = money(balance);
			QuoteServer.row(ds, columns, row);
		}
		return QuoteServer.encode(ds);
	}

	/** the lots announced (two days after the subscription day) by today, within the dates asked for if any; what is due beyond the cash is short */
	private byte[] lots(Account a, String start, String end) {
		String[] columns = { "init_date", "stock_code", "stock_name", "occur_amount", "business_price",
				"business_balance", "ipo_lucky_amount", "issue_price", "exchange_type", "stock_account", "lucky_balance",
				"ipo_short_balance" };
		MemoryDataset ds = table(columns,
				new String[] { "中签日期", "证券代码", "证券名称", "中签数量", "发行价格", "应缴金额", "", "", "", "", "", "" });
		for (Lot lot : a.lots) {
			int announced = Integer.parseInt(lot.issue[8]) + 2;
			String date = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date(System.currentTimeMillis() + announced * 86400000L));
			if (announced > 0 || (start != null && start.replace("-", "").compareTo(date) > 0)
					|| (end != null && end.length() > 0 && end.replace("-", "").compareTo(date) < 0)) {
				continue;
			}
			String exchange = lot.issue[2];
			double issuePrice = Double.parseDouble(lot.issue[3]);
			QuoteServer.row(ds, columns, new String[] { date, lot.issue[0], lot.issue[1], money(lot.shares), price(issuePrice),
					money(lot.shares * issuePrice), money(lot.shares), price(issuePrice), exchange,
					"1".equals(exchange) ? a.shHolder : a.szHolder, money(lot.shares * issuePrice),
					money(Math.max(0, lot.shares * issuePrice - a.cash)) });
		}
		return QuoteServer.encode(ds);
	}

	// ---------------------------------------------------------------- orders and transfers

	private Security security(RecordPacket in) {
		String code = in.getField("stock_code");
		if (code == null) {
			return null;
		}
		String exchange = in.getField("exchange_type");
		Security listed = "1".equals(exchange) || "2".equals(exchange)
				? market.find("1".equals(exchange) ? 0x1101 : 0x1201, code) : market.findByCode(code);
		if (listed == null && ("1".equals(exchange) || "2".equals(exchange))) {
			// a security of the exchange's other markets (the share transfer's 1C05 trades as Shenzhen, 2)
			Security other = market.findByCode(code);
			listed = other != null && exchange.equals(exchangeType(other)) ? other : null;
		}
		return listed == null && issues.containsKey(code) ? issue(code) : listed;
	}

	/** the security a new issue is subscribed in (its previous close is the issue price) */
	private Security issue(String code) {
		Security s = issueSecurities.get(code);
		if (s == null) {
			String[] f = issues.get(code);
			s = new Security(f[0], f[1], "1".equals(f[2]) ? 0x1101 : 0x1201, parsePrice(f[3]), 0);
			issueSecurities.put(code, s);
		}
		return s;
	}

	/** a subscription's step: 1000 shares in Shanghai, 500 in Shenzhen */
	private static long subscriptionStep(Security s) {
		return (s.market & 0xFF00) == 0x1100 ? 1000 : 500;
	}

	private long maxAmount(Account a, Security s, String bs, int price) {
		if (issueSecurities.containsValue(s)) {
			// a new issue: up to its subscription limit, on its subscription day
			String[] f = issues.get(s.code);
			return Integer.parseInt(f[8]) == 0 ? Long.parseLong(f[5]) : 0;
		}
		if ("2".equals(bs)) {
			Position p = a.positions.get(s);
			return p == null ? 0 : p.enable;
		}
		if (price <= 0) {
			price = s.last;
		}
		long lots = (long) (a.cash / ((double) price / MarketState.LEVEL * s.lotSize));
		return lots * s.lotSize;
	}

	private Envelope enableAmount(Envelope request, Account a, RecordPacket in) {
		Security s = security(in);
		if (s == null || s.isIndex()) {
			return fail(request, "-1", "证券代码不存在");
		}
		int price = orderPrice(s, in);
		long amount = maxAmount(a, s, in.getField("entrust_bs"), price);
		// the sell form (300) answers the amount as "quantity" too, without a price
		return answer(request, QuoteServer.record(
				new String[] { "error_no", "error_info", "enable_amount", "quantity", "stock_code", "stock_name", "stock_account" },
				new String[] { "0", "", String.valueOf(amount), String.valueOf(amount), s.code, s.name, a.holder(s) }));
	}

	/** the order's price; a market order (an entrust_prop of a letter, such as a: 五档即成剩撤) takes the market's last price */
	private static int orderPrice(Security s, RecordPacket in) {
		String prop = in.getField("entrust_prop");
		return prop != null && prop.matches("[a-zA-Z]") ? s.last : parsePrice(in.getField("entrust_price"));
	}

	private static int parsePrice(String text) {
		try {
			return (int) Math.round(Double.parseDouble(text) * MarketState.LEVEL);
		} catch (Exception e) {
			return 0;
		}
	}

	private Envelope entrust(Envelope request, Account a, RecordPacket in) {
		if ("799999".equals(in.getField("stock_code")) && "1".equals(in.getField("exchange_type"))) {
			// the designation of the Shanghai holder account to this broker (登记指定), once
			if (a.designated) {
				return fail(request, "-1", "股东账号已指定交易");
			}
			a.designated = true;
			return answer(request, QuoteServer.record(new String[] { "error_no", "error_info", "entrust_no" },
					new String[] { "0", "", String.valueOf(nextNo++) }));
		}
		Security s = security(in);
		if (s == null || s.isIndex()) {
			return fail(request, "-1", "证券代码不存在");
		}
		String bs = in.getField("entrust_bs");
		if (!"1".equals(bs) && !"2".equals(bs)) {
			return fail(request, "-1", "买卖方向错误");
		}
		int price = orderPrice(s, in);
		long amount;
		try {
			amount = Long.parseLong(in.getField("entrust_amount").trim());
		} catch (Exception e) {
			amount = 0;
		}
		boolean subscription = issueSecurities.containsValue(s);
		if (subscription) {
			// a subscription of a new issue: at the issue price, on its subscription day, in steps up to its limit
			if (!"1".equals(bs) || Integer.parseInt(issues.get(s.code)[8]) != 0) {
				return fail(request, "-1", s.name + "今日不可申购");
			}
			if (amount <= 0 || amount % subscriptionStep(s) != 0 || amount > maxAmount(a, s, bs, price)) {
				return fail(request, "-1", "申购数量错误");
			}
			price = s.prevClose;
		} else if (price < s.downLimit || price > s.upLimit) {
			return fail(request, "-1", "委托价格超出涨跌停限制（" + price((double) s.downLimit / MarketState.LEVEL) + "～"
					+ price((double) s.upLimit / MarketState.LEVEL) + "）");
		}
		if (!subscription && (amount <= 0 || ("1".equals(bs) && amount % s.lotSize != 0))) {
			return fail(request, "-1", "委托数量错误");
		}
		Order o = new Order();
		o.security = s;
		o.bs = bs;
		o.amount = amount;
		o.price = price;
		o.stockAccount = a.holder(s);
		o.time = time();
		o.subscription = subscription;
		if (subscription) {
			// nothing is frozen: the lots won are paid for after the draw
		} else if ("1".equals(bs)) {
			double cost = amount * (double) price / MarketState.LEVEL;
			if (cost > a.cash + 1e-6) {
				return fail(request, "-1", "可用资金不足");
			}
			a.cash -= cost;
			a.frozen += cost;
			o.frozen = cost;
		} else {
			Position p = a.positions.get(s);
			if (p == null || p.enable < amount) {
				return fail(request, "-1", "可卖数量不足");
			}
			p.enable -= amount;
		}
		o.no = nextNo++;
		a.orders.add(o);
		match(a, o);
		return answer(request, QuoteServer.record(
				new String[] { "error_no", "error_info", "entrust_no", "batch_no" },
				new String[] { "0", "", String.valueOf(o.no), "" }));
	}

	private Envelope withdraw(Envelope request, Account a, RecordPacket in) {
		String no = in.getField("entrust_no");
		for (Order o : a.orders) {
			if (String.valueOf(o.no).equals(no)) {
				if (!"2".equals(o.status)) {
					return fail(request, "-1", "委托" + no + "状态为" + statusName(o.status) + "，不能撤单");
				}
				o.status = "6";
				if ("1".equals(o.bs) || o.frozen > 0) {
					a.cash += o.frozen;
					a.frozen -= o.frozen;
					o.frozen = 0;
				} else {
					a.positions.get(o.security).enable += o.amount - o.dealt;
				}
				int withdrawNo = nextNo++;
				return answer(request, QuoteServer.record(new String[] { "error_no", "error_info", "entrust_no" },
						new String[] { "0", "", String.valueOf(withdrawNo) }));
			}
		}
		return fail(request, "-1", "委托编号不存在：" + no);
	}

	private Envelope transfer(Envelope request, Account a, RecordPacket in) {
		double amount;
		try {
			amount = Double.parseDouble(in.getField("amount"));
		} catch (Exception e) {
			amount = 0;
		}
		String type = in.getField("transfer_type");
		if (amount <= 0) {
			return fail(request, "-1", "转账金额错误");
		}
		if ("1".equals(type)) {
			if (amount > a.bankBalance) {
				return fail(request, "-1", "银行余额不足");
			}
			a.bankBalance -= amount;
			a.cash += amount;
		} else if ("2".equals(type)) {
			String fundPassword = in.getField("fund_password");
			if (fundPassword != null && fundPassword.length() > 0 && !fundPassword.equals(a.password)) {
				return fail(request, "-1", "资金密码错误");
			}
			if (amount > a.cash) {
				return fail(request, "-1", "可取资金不足");
			}
			a.cash -= amount;
			a.bankBalance += amount;
		} else {
			return fail(request, "-1", "转账类型错误");
		}
		Transfer t = new Transfer();
		t.no = nextNo++;
		t.type = type;
		t.amount = amount;
		t.time = time();
		a.transfers.add(t);
		return answer(request, QuoteServer.record(new String[] { "error_no", "error_info", "entrust_no", "serial_no" },
				new String[] { "0", "", String.valueOf(t.no), String.valueOf(t.no) }));
	}

	/** fills a reported order when the market's last price reaches its limit */
	private void match(Account a, Order o) {
		if (!"2".equals(o.status) || o.subscription || o.kind != null) {
			return;
		}
		Security s = o.security;
		int last = s.last;
		boolean fills = "1".equals(o.bs) ? last <= o.price : last >= o.price;
		if (!fills) {
			return;
		}
		long qty = o.amount - o.dealt;
		double balance = qty * (double) last / MarketState.LEVEL;
		o.dealt += qty;
		o.dealtBalance += balance;
		o.status = "8";
		Position p = a.positions.get(s);
		if ("1".equals(o.bs)) {
			a.frozen -= o.frozen;
			a.cash += o.frozen - balance;
			o.frozen = 0;
			if (p == null) {
				p = new Position(s);
				a.positions.put(s, p);
			}
			p.cost = (p.cost * p.amount + balance) / (p.amount + qty);
			p.amount += qty;
		} else {
			a.cash += balance;
			p.amount -= qty;
		}
		s.trade(qty, last);
		Deal d = new Deal();
		d.no = nextNo++;
		d.order = o;
		d.amount = qty;
		d.price = last;
		d.time = time();
		a.deals.add(d);
	}

	private synchronized void matchAll() {
		for (Account a : accounts.values()) {
			for (Order o : a.orders) {
				match(a, o);
			}
		}
	}

	private static String statusName(String status) {
		return "8".equals(status) ? "已成" : "6".equals(status) ? "已撤" : "已报";
	}

	private static String exchangeType(Security s) {
		return (s.market & 0xFF00) == 0x1100 ? "1" : "2";
	}

	static String money(double v) {
		return String.format(Locale.US, "%.2f", v);
	}

	static String price(double v) {
		return String.format(Locale.US, "%.3f", v);
	}

	private static String time() {
		return new SimpleDateFormat("HHmmss", Locale.US).format(new Date());
	}

	// IPO: the issues of new_shares.txt subscribed today (107) and subscriptions to them (300/301
	// the quota, 302 one, 1731 a batch "market,holder,code,1,price,amount,0;..."), the lots won with
	// the payment due (355) and the give-up of lots won (356); null for any other request

	private Envelope ipo(Envelope request, Session session, RecordPacket in) {
		Account a = session.account;
		int function = request.getFunctionId();
		Envelope reply = null;
		if (function == 1731) {
			String[] columns = { "stock_code", "entrust_no", "error_result", "entrust_result" };
			MemoryDataset ds = QuoteServer.dataset(columns);
			for (String record : String.valueOf(in.getField("batch_entrust_info")).split(";")) {
				String[] f = (record + ",,,,,,").split(",", -1);
				String error = subscribe(a, f[0], f[1], f[2], f[5]);
				boolean done = error.matches("\\d+");
				QuoteServer.row(ds, columns, new String[] { f[2], done ? error : "-1", done ? "" : error, done ? "委托成功" : error });
			}
			reply = answer(request, QuoteServer.encode(ds));
		} else if ((function == 300 || function == 301 || function == 302) && issueToday(in.getField("stock_code")) != null) {
			String[] issue = issueToday(in.getField("stock_code"));
			String exchange = first(in, "exchange_type", "stock_market");
			if (exchange != null && !issue[2].equals(exchange)) {
				reply = fail(request, "-1", "交易类别错误");
			} else if (function != 302) {
				reply = answer(request, QuoteServer.record(new String[] { "error_no", "error_info", "enable_amount", "stock_code", "stock_name" },
						new String[] { "0", "", String.valueOf(quota(a, issue)), issue[0], issue[1] }));
			} else {
				String error = subscribe(a, issue[2], in.getField("stock_account"), issue[0], in.getField("entrust_amount"));
				reply = error.matches("\\d+") ? answer(request, QuoteServer.record(new String[] { "error_no", "error_info", "entrust_no" },
						new String[] { "0", "", error })) : fail(request, "-1", error);
			}
		} else if (function == 107) {
			String[] columns = { "stock_code", "stock_name", "last_price", "high_amount", "exchange_type" };
			// with a stock_code (the pledge subscription form's price query) that issue's record alone, no title rows
			String code = first(in, "stock_code");
			MemoryDataset ds = code != null ? QuoteServer.dataset(columns) : table(columns, new String[] { "申购代码", "证券名称", "发行价格", "申购上限", "" });
			for (String[] issue : ISSUES_TODAY.values()) {
				if (code == null || code.equals(issue[0])) {
					QuoteServer.row(ds, columns, new String[] { issue[0], issue[1], issue[3], issue[5], issue[2] });
				}
			}
			reply = answer(request, QuoteServer.encode(ds));
		} else if (function == 355) {
			String[] columns = { "init_date", "stock_code", "stock_name", "ipo_lucky_amount", "issue_price", "lucky_balance",
					"ipo_short_balance", "exchange_type", "stock_account" };
			MemoryDataset ds = table(columns, new String[] { "中签日期", "证券代码", "证券名称", "中签数量", "发行价格", "中签金额", "缺口金额", "", "" });
			double cash = a.cash;
			for (Lot lot : lotsAnnounced(a)) {
				double due = lot.shares * Double.parseDouble(lot.issue[3]);
				QuoteServer.row(ds, columns, new String[] { new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date()), lot.issue[0],
						lot.issue[1], String.valueOf(lot.shares), price(Double.parseDouble(lot.issue[3])), money(due),
						money(Math.max(0, due - Math.max(0, cash))), lot.issue[2], "1".equals(lot.issue[2]) ? a.shHolder : a.szHolder });
				cash -= due;
			}
			reply = answer(request, QuoteServer.encode(ds));
		} else if (function == 356) {
			Lot won = null;
			for (Lot lot : lotsAnnounced(a)) {
				won = lot.issue[0].equals(in.getField("stock_code")) ? lot : won;
			}
			long amount = won == null ? 0 : parseAmount(in.getField("ipo_accancel_amount"));
			if (won == null) {
				reply = fail(request, "-1", "没有该证券的中签记录");
			} else if (amount <= 0 || amount > won.shares) {
				reply = fail(request, "-1", "放弃数量错误，中签数量" + won.shares);
			} else {
				won.shares -= amount;
				double issuePrice = Double.parseDouble(won.issue[3]);
				reply = answer(request, QuoteServer.record(new String[] { "error_no", "error_info", "occur_balance", "ipo_accancel_amount",
						"ipo_lucky_amount", "lucky_balance" }, new String[] { "0", "", money(amount * issuePrice), String.valueOf(amount),
						String.valueOf(won.shares), money(won.shares * issuePrice) }));
			}
		}
		if (reply != null) {
			reply.putParam("vtk", session.token);
		}
		return reply;
	}

	/** the issues of new_shares.txt subscribed today, by code */
	static final Map<String, String[]> ISSUES_TODAY = new LinkedHashMap<String, String[]>();

	static {
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(MarketState.open("new_shares.txt"), "UTF-8"));
			try {
				for (String line; (line = reader.readLine()) != null;) {
					String[] f = line.split("\\|", -1);
					if (!line.startsWith("#") && f.length > 8 && "0".equals(f[8])) {
						ISSUES_TODAY.put(f[0], f);
					}
				}
			} finally {
				reader.close();
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/** the row of new_shares.txt of an issue subscribed today, or null */
	private static String[] issueToday(String code) {
		return ISSUES_TODAY.get(code);
	}

	/**
	 * the shares the account may subscribe of an issue: per 10000 yuan of Shanghai holdings 1000
	 * shares, per 5000 yuan of Shenzhen holdings 500 (at the previous close), within the issue's limit
	 */
	private static long quota(Account a, String[] issue) {
		boolean shanghai = "1".equals(issue[2]);
		double value = 0;
		for (Position p : a.positions.values()) {
			if (((p.security.market & 0xFF00) == 0x1100) == shanghai) {
				value += p.amount * (double) p.security.prevClose / MarketState.LEVEL;
			}
		}
		long unit = shanghai ? 1000 : 500;
		return Math.min(Long.parseLong(issue[5]), (long) (value / (unit * 10)) * unit);
	}

	/** a subscription order of today's issue: its order number, else why it was refused */
	private String subscribe(Account a, String market, String holder, String code, String amountText) {
		String[] issue = issueToday(code);
		if (issue == null) {
			return "证券代码" + code + "不在今日申购之列";
		}
		if (!issue[2].equals(market) || !("1".equals(market) ? a.shHolder : a.szHolder).equals(holder)) {
			return "交易类别或股东账号错误";
		}
		long amount = parseAmount(amountText);
		long unit = "1".equals(issue[2]) ? 1000 : 500;
		if (amount <= 0 || amount % unit != 0 || amount > quota(a, issue)) {
			return "申购数量错误，可申购" + quota(a, issue) + "股，须为" + unit + "股的整数倍";
		}
		for (Order o : a.orders) {
			if (o.security.code.equals(code) && !"6".equals(o.status)) {
				return code + "已申购，不能重复申购";
			}
		}
		int issuePrice = parsePrice(issue[3]);
		Order o = new Order();
		o.security = new Security(issue[0], issue[1], "1".equals(issue[2]) ? 0x1101 : 0x1201, issuePrice, 0);
		// not listed yet: no market price reaches it, so a subscription is never filled here
		o.security.last = Integer.MAX_VALUE;
		o.bs = "1";
		o.amount = amount;
		o.price = issuePrice;
		o.stockAccount = "1".equals(issue[2]) ? a.shHolder : a.szHolder;
		o.time = time();
		o.subscription = true;
		o.no = nextNo++;
		a.orders.add(o);
		return String.valueOf(o.no);
	}

	/** the lots announced (two days after the subscription day) by today */
	private static List<Lot> lotsAnnounced(Account a) {
		List<Lot> announced = new ArrayList<Lot>();
		for (Lot lot : a.lots) {
			if (Integer.parseInt(lot.issue[8]) + 2 <= 0 && lot.shares > 0) {
				announced.add(lot);
			}
		}
		return announced;
	}

	private static long parseAmount(String text) {
		try {
			return (long) Double.parseDouble(text.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	// fund orders

	/**
	 * the fund orders that the ETF and LOF screens send as stock orders (302) and their enable amount
	 * (301) with entrust_prop N (ETF), L or 3 (LOF), for a fund of the exchange's fund market
	 * (exchange_type 1: 1109 Shanghai, else 1208 Shenzhen): ProductDesk computes them; else null
	 */
	private Envelope fundOrder(Envelope request, Session session, RecordPacket in) {
		int function = request.getFunctionId();
		String prop = in.getField("entrust_prop");
		Security s = (function == 301 || function == 302) && prop != null && prop.matches("[NL3]")
				? market.find("1".equals(in.getField("exchange_type")) ? 0x1109 : 0x1208, in.getField("stock_code")) : null;
		if (s == null) {
			return null;
		}
		Envelope reply = ProductDesk.fundOrder(request, session.account, s, in);
		reply.putParam("vtk", session.token);
		return reply;
	}

	// bonds, warrants, fund split

	/**
	 * repo orders (entrust_prop 4) of a repo of the exchange's bond market (exchange_type 1: 1103
	 * Shanghai, else 1203 Shenzhen), in units of 100 yuan, 10 a lot: a sell (逆回购) lends, freezing
	 * 100 yuan a unit of the cash; 300/301 answer the units the cash lends; a buy (融资回购) borrows
	 * against the standard bonds held (888880 Shanghai, 131990 Shenzhen: a unit each), 409 and
	 * 301 with entrust_bs 1 answering the units not yet pledged by the buys that stand; else held()
	 */
	private Envelope repo(Envelope request, Account a, RecordPacket in) {
		int function = request.getFunctionId();
		boolean shanghai = "1".equals(in.getField("exchange_type"));
		Security s = (function == 300 || function == 301 || function == 302 || function == 409)
				&& ("4".equals(in.getField("entrust_prop")) || function == 409)
				? market.find(shanghai ? 0x1103 : 0x1203, in.getField("stock_code")) : null;
		if (s == null) {
			return held(request, a, in);
		}
		boolean borrow = function == 409 || "1".equals(in.getField("entrust_bs"));
		long units = borrow ? pledgeable(a, shanghai ? 0x1100 : 0x1200) : (long) (a.cash / 1000) * 10;
		if (function != 302) {
			return answer(request, QuoteServer.record(new String[] { "error_no", "error_info", "enable_amount", "quantity",
					"bond_fin_amount", "stock_code", "stock_name", "stock_account" }, new String[] { "0", "", String.valueOf(units),
					String.valueOf(units), String.valueOf(units), s.code, s.name, a.holder(s) }));
		}
		long amount = parsePrice(in.getField("entrust_amount")) / MarketState.LEVEL;
		if (borrow && units == 0) {
			return fail(request, "-1", "无可质押的标准券");
		}
		if (amount <= 0 || amount % 10 != 0 || amount > units) {
			return fail(request, "-1", "委托数量错误");
		}
		Order o = new Order();
		o.security = s;
		o.bs = borrow ? "1" : "2";
		o.kind = borrow ? "买入" : "卖出";
		o.amount = amount;
		o.price = parsePrice(in.getField("entrust_price"));
		o.stockAccount = a.holder(s);
		o.time = time();
		o.frozen = borrow ? 0 : amount * 100.0;
		a.cash -= o.frozen;
		a.frozen += o.frozen;
		o.no = nextNo++;
		a.orders.add(o);
		return answer(request, QuoteServer.record(new String[] { "error_no", "error_info", "entrust_no" },
				new String[] { "0", "", String.valueOf(o.no) }));
	}

	/** the standard bonds of an exchange (0x1100, 0x1200) held, less the units the standing repo buys pledge */
	private long pledgeable(Account a, int exchange) {
		long units = 0;
		for (Position p : a.positions.values()) {
			units += p.security.code.equals(exchange == 0x1100 ? "888880" : "131990") ? p.enable / 10 * 10 : 0;
		}
		for (Order o : a.orders) {
			units -= o.kind != null && "1".equals(o.bs) && "2".equals(o.status) && (o.security.market & 0xFF00) == exchange ? o.amount : 0;
		}
		return units;
	}

	/**
	 * orders on a holding that the market does not fill, each holding its shares until withdrawn:
	 * warrant exercise (entrust_prop P), bond conversion (7) and put (8) of the bonds and other
	 * securities (11x3, 11xF, 12x3, 12xF) held, with their enable amount (300/301), and the split (7604) and merge (7603)
	 * of a fund held (fund_code), with its enable shares (7610); else null
	 */
	private Envelope held(Envelope request, Account a, RecordPacket in) {
		int function = request.getFunctionId();
		if (function == 7752) {
			return answer(request, etfHistory(a, in));
		}
		String prop = String.valueOf(in.getField("entrust_prop"));
		boolean fund = function == 7603 || function == 7604 || function == 7610;
		Security s = market.findByCode(in.getField(fund ? "fund_code" : "stock_code"));
		if (s == null || !fund && !(prop.matches("[P78]") && (function == 300 || function == 301 || function == 302)
				&& ((s.market & 0xF) == 3 || (s.market & 0xF) == 0xF))) {
			return null;
		}
		Position p = a.positions.get(s);
		long enable = p == null ? 0 : p.enable;
		if (function != 302 && function != 7603 && function != 7604) {
			return answer(request, QuoteServer.record(new String[] { "error_no", "error_info", "enable_amount", "enable_balance",
					"quantity", "stock_code", "stock_name", "stock_account" }, new String[] { "0", "", String.valueOf(enable),
					String.valueOf(enable), String.valueOf(enable), s.code, s.name, a.holder(s) }));
		}
		long amount = parseAmount(in.getField("entrust_amount"));
		if (amount <= 0 || amount > enable) {
			return fail(request, "-1", "可用数量不足，可用" + enable);
		}
		Order o = new Order();
		o.security = s;
		o.bs = "2";
		o.kind = function == 7604 ? "分拆" : function == 7603 ? "合并" : "P".equals(prop) ? "行权" : "7".equals(prop) ? "转股" : "回售";
		o.amount = amount;
		o.price = fund ? 0 : parsePrice(in.getField("entrust_price"));
		o.stockAccount = a.holder(s);
		o.time = time();
		p.enable -= amount;
		o.no = nextNo++;
		a.orders.add(o);
		return answer(request, QuoteServer.record(new String[] { "error_no", "error_info", "entrust_no" },
				new String[] { "0", "", String.valueOf(o.no) }));
	}

	/** the ETF purchases and redemptions (entrust_prop N) of each account that the product desk filled */
	private final Map<Account, List<Order>> etfOrders = new HashMap<Account, List<Order>>();

	/** keeps an ETF order (302 of entrust_prop N) that the fund reply took, also among today's orders (401) with the shares and price the desk filled, and its deal among today's deals (402); hands the reply on */
	private Envelope etfKept(Envelope request, Account a, RecordPacket in, Envelope reply) {
		Security s = market.findByCode(in.getField("stock_code"));
		if (request.getFunctionId() == 302 && "N".equals(in.getField("entrust_prop")) && reply.getReturnCode() == 0 && s != null) {
			Order o = new Order();
			o.no = Integer.parseInt(new RecordPacket(reply.getBody()).getField("entrust_no"));
			o.security = s;
			o.bs = in.getField("entrust_bs");
			o.kind = "1".equals(o.bs) ? "申购" : "赎回";
			o.amount = parseAmount(in.getField("entrust_amount"));
			String[] filled = ProductDesk.filledOrder(a, String.valueOf(o.no));
			o.dealt = Long.parseLong(filled[5]);
			o.dealtBalance = o.dealt * Double.parseDouble(filled[6]);
			o.status = "8";
			o.time = time();
			o.stockAccount = a.holder(s);
			etfOrders.computeIfAbsent(a, k -> new ArrayList<Order>()).add(o);
			a.orders.add(o);
			Deal d = new Deal();
			d.no = nextNo++;
			d.order = o;
			d.amount = o.dealt;
			d.price = (int) Math.round(Double.parseDouble(filled[6]) * MarketState.LEVEL);
			d.time = o.time;
			a.deals.add(d);
		}
		return reply;
	}

	/** the ETF orders within the dates asked for (7752): all of them are of today */
	private byte[] etfHistory(Account a, RecordPacket in) {
		String[] columns = { "stock_code", "stock_name", "bs_name", "entrust_amount", "entrust_no", "init_date", "status_name", "entrust_time" };
		MemoryDataset ds = table(columns, new String[] { "证券代码", "证券名称", "业务名称", "委托数量", "委托编号", "委托日期", "", "" });
		String date = new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
		for (Order o : today(in) && etfOrders.containsKey(a) ? etfOrders.get(a) : new ArrayList<Order>()) {
			QuoteServer.row(ds, columns, new String[] { o.security.code, o.security.name, o.kind, String.valueOf(o.amount),
					String.valueOf(o.no), date, statusName(o.status), o.time });
		}
		return QuoteServer.encode(ds);
	}

	/**
	 * a table page's request, whose list reply carries the two header rows (titles, field names) that
	 * TablePacket and TableRow2 skip: it asks page by page (request_num; the paging table pages send
	 * their position_str with it); the record readers' requests get plain records
	 */
	static boolean tableRequest(RecordPacket in) {
		return in.getField("request_num") != null && in.getField("request_num").length() > 0;
	}
}
