/*
 * Stand-in (not the broker's trading counter) for the margin (credit) account, repurchase, refinancing
 * and stock-repurchase functions of the trade connection: TradeServer hands it each request of a live
 * session that it does not serve itself. It keeps per account what credit.txt ships (credit quotas
 * and rates, finance and securities-lending contracts, quoted repurchases held, stock pledge
 * contracts, refinancing conventions) and computes each reply from it, the account's cash and
 * positions and MarketState's prices. Functions served:
 * - margin: credit assets and debts (705); finance and lending debts in detail (720, 706) and by
 *   stock (721, 722); the contracts (28501, 731); the credit contract (730) and credit limit (28325);
 *   the securities that may be bought on credit (715), lent (716; 727 with the shares the client
 *   may still borrow) or count as guarantee (714); the rates (729 one record of both, 28502 a row each); with query_type "1" the
 *   contracts closed (720, 706);
 * - margin orders: what a finance buy (702: by the finance quota left, or the cash for a buy to
 *   return shares) or a short sell (703: by the lending quota left) may take, and the order (704):
 *   a finance buy (entrust type 6, buy) books a finance contract for the amount at its price and
 *   buys with that loan, a short sell (7, sell) books a lending contract and sells the shares
 *   borrowed; a sell to pay back (6, sell) sets its proceeds against the finance contracts, a buy
 *   to return shares (7, buy) its shares against the lending ones; each becomes an order in
 *   today's orders (numbered from 500001), matched as the trade stand-in matches its own; the
 *   shares that may be sold to pay back (700) or returned as held (701), their return (708), the
 *   shares of a stock still owed (722 with query_type); the cash repayment (707), which pays the
 *   finance contracts back oldest first out of the cash, and closes those paid in full; the debt
 *   flow of these (728, by business flag: 31011/31021 contract opened by a finance buy / short
 *   sell, 31012 sell to pay back, 31014 cash repayment, 31022 buy to return, 31025 shares
 *   returned) and the fund flow (412: the deals, bank transfers and cash repayments of today);
 * - refinancing: the special position's funds (740) and shares (741); the convention orders (9018;
 *   9090 those from begin_date to end_date), their withdrawal (9017, an order: it changes the
 *   convention) and contracts (9019; 9091 of a date range), the loan-out
 *   orders that may be withdrawn (9055);
 * - quoted repurchase: the products (7700), the repurchases held (7721; with advance_buy_flag "1"
 *   those that may still be bought back early), today's (7720), those that may be extended or no
 *   longer renewed (7727), those whose early repurchase is booked (28351, 28352), and the booking
 *   or its cancel (7705, an order: it changes the repurchase), a new repurchase (7702, an order: it
 *   takes the cash, at the rate of the product's tier for its balance), the repurchase orders (7750) and deals (7722) of a date range,
 *   the rate tiers of a product (28427; of every product without stock_code), an early buy-back of a repurchase held (7704, as 28518 ends it);
 * - new shares: the subscription quotas by exchange (28525), from the shares held;
 * - pledge financing and stock repurchase: the pledge contracts (7786), the pledge orders (7787,
 *   with cancel_flag "0" those still reported; 7795 those of a date range), the withdrawal of one
 *   still reported (28760), the securities that may be pledged (7781) and the pledge rates (7785);
 *   the market's next step deals the pledge orders reported (7797, 7789): each becomes a contract.
 * - margin leftovers: the margin account's order (421) and deal (411) history; collateral: the
 *   guarantee login (TradeServer's login by client id) of the client's ordinary account, shares
 *   moved from it to the margin account (711, 712) or back (712), these moves (713) and their
 *   withdrawal (719), the assure ratios (710, as 714).
 * - pledge loans: the terms (7785), what a pledge of a stock held allows (28762), the pledge order (7797),
 *   the repayment of a pledge contract (7798), the contracts repaid that began within the dates (7757);
 * - the quoted repurchases held as the pledge registry lists them (7707);
 * - quoted repurchase by product list: the products (28516), an agreement's status (28524), a buy
 *   (28517, as 7702 with its end date), today's buys (28519) and their withdrawal (28518: the cash back);
 * - stock repurchase top-up with the contract's stock (7789, 7790 with contract_id), loan return (28538, 28541);
 * - szbjhg leftovers: the repurchases held (28520, 28515, 28522 by dates), their termination (28518), its booking and cancel
 *   (28521, 28512), cash withdrawals booked (28513, 28514), agreements signed or cancelled (28523, 28524 with reserve_balance);
 * - stock repurchase financing: its products (7785 with query_type 0), what the stocks held may
 *   borrow (28540, with the loans and interest of the contracts; 28537), the shares and fees of a loan on a stock (7790) and its order (7789, a
 *   pledge order reported);
 * - stock repurchase extension: a contract's date back (7786 with contract_id), the rate and the
 *   interest of an extension to end_date (7792), the extension (7791);
 * - pledge-financed subscriptions of today's new issues: what may be subscribed (28763) and the subscription (28761);
 *   a supplementary pledge to a contract (join_contract_id): what may be added (28762) and the addition (7797);
 *   with a funder_no, 7786 lists that funder's contracts only; an agreement's status by exchange (28390), its
 *   signing or cancelling for a holder account (28391);
 * - stock repurchase calendar: what the open contracts pay out on their dates back (28539); the
 *   lists of the table pages with their two header rows (28516, 28520, 28515, 28522, 28512, 28524 for a table page's request
 *   (TradeServer.tableRequest); 7700 by a paging table page, as its pick lists ask page by page too; 28519, 28537).
 * Any other function: null, for ProductDesk.
 */
package com.wellebex.stub;

import com.wellebex.dataset.memory.MemoryDataset;
import com.wellebex.stub.FrameServer.Envelope;
import com.wellebex.stub.MarketState.Security;
import com.wellebex.stub.TradeServer.Account;
import com.wellebex.stub.TradeServer.Position;
import com.wellebex.trade.packet.RecordPacket;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

final class CreditDesk {

	/** a finance ("0") or securities-lending ("1") contract */
	static final class Contract {
		String no;
		String type;
		Security security;
		long amount;
		int price;
		int days;
		/** money paid back of a finance contract, shares returned of a lending one */
		double repaid;
	}

	static final class Product {
		String code;
		String name;
		int days;
		String expireRate;
		String earlyRate;
		/** the rate tiers: lowest balance, highest balance, expire year rate */
		final List<String[]> tiers = new ArrayList<String[]>();
	}

	/** a quoted repurchase held */
	static final class Repurchase {
		String serialNo;
		Product product;
		double balance;
		int days;
		boolean reserved;
		/** the expire year rate, the product's tier for the balance bought */
		String rate;
	}

	/** a stock pledge contract */
	static final class Pledge {
		String no;
		Security security;
		long amount;
		double loan;
		int days;
		int term;
		String rate;
		String funder;
		/** "0" an order reported, "1" a contract (dealt), "2" an order withdrawn */
		String status;
	}

	/** a refinancing convention (kind "0" finance, "1" lending) or loan-out order ("2"): "0" reported, "1" dealt, "2" withdrawn */
	static final class Convention {
		String no;
		Security security;
		long amount;
		String rate;
		int days;
		int term;
		String kind;
		String status;
	}

	static final class Credit {
		double financeQuota;
		double lendingQuota;
		String financeRate = "0";
		String lendingRate = "0";
		final List<Contract> contracts = new ArrayList<Contract>();
		final List<Repurchase> repurchases = new ArrayList<Repurchase>();
		final List<Pledge> pledges = new ArrayList<Pledge>();
		final List<Convention> conventions = new ArrayList<Convention>();
		final Map<String, Product> products = new LinkedHashMap<String, Product>();
		/** the agreements signed (agreement types) */
		final List<String> agreements = new ArrayList<String>();
		/** the changes of the debts, as the debt flow lists them: business flag, name, security, money, shares */
		final List<Object[]> flows = new ArrayList<Object[]>();
		int nextNo = 1;
	}

	private static final Map<Account, Credit> credits = new WeakHashMap<Account, Credit>();

	private CreditDesk() {
	}

	/** the reply to a request of account a, or null when this desk does not serve its function */
	static Envelope handle(TradeServer server, Envelope request, Account a, RecordPacket in) {
		Credit c = credit(server, a);
		switch (request.getFunctionId()) {
		case 705:
			return TradeServer.answer(request, assets(a, c, given(in, "type_code") || given(in, "query_type")));
		case 720:
		case 706:
			return TradeServer.answer(request, contracts(a, c, request.getFunctionId() == 720 ? "0" : "1", false,
					"1".equals(in.getField("query_type"))));
		case 702:
		case 703:
			return enableAmount(server, request, a, c, in);
		case 704:
			return entrust(server, request, a, c, in);
		case 700:
		case 701:
			return returnable(server, request, a, c, in);
		case 708:
			return returnShares(server, request, a, c, in);
		case 707:
			return repay(request, a, c, in);
		case 728:
			return TradeServer.answer(request, flows(c, in));
		case 412:
			return TradeServer.answer(request, fundFlow(a, c));
		case 28501:
		case 731:
			return TradeServer.answer(request, contracts(a, c, null, false, false));
		case 721:
			return TradeServer.answer(request, contracts(a, c, "0", true, false));
		case 722:
			if (given(in, "query_type") && given(in, "stock_code")) {
				Security s = security(server, in);
				return TradeServer.answer(request, QuoteServer.record(new String[] { "stock_code", "real_return_amount" },
						new String[] { in.getField("stock_code"), String.valueOf(s == null ? 0 : owed(c, s)) }));
			}
			return TradeServer.answer(request, contracts(a, c, "1", true, false));
		case 730:
		case 28325:
		case 740:
			return TradeServer.answer(request, limits(c));
		case 715:
		case 716:
		case 727:
		case 741:
		case 714:
		case 710:
		case 7781:
			return TradeServer.answer(request, objects(server, a, c, request.getFunctionId()));
		case 729:
		case 28502:
			return TradeServer.answer(request, rates(c, request.getFunctionId()));
		case 7785:
			return TradeServer.answer(request, kinds(c, in));
		case 28762:
			return given(in, "join_contract_id") ? supplement(server, request, a, c, in, false) : pledgeAmounts(server, request, a, in);
		case 7797:
			return given(in, "join_contract_id") ? supplement(server, request, a, c, in, true) : pledgeOrder(server, request, a, c, in);
		case 7798:
			return repayPledge(request, a, c, in);
		case 28516:
			return TradeServer.answer(request, TradeServer.tableRequest(in) ? titled(components(c), "产品代码", "产品名称", "", "期限(天)", "",
					"最低金额", "到期年利率", "提前购回年利率", "") : components(c));
		case 28524:
			// an agreement's status; without agreement_type it is the cash product's booked withdrawal (ProductDesk)
			if (!given(in, "agreement_type")) {
				return null;
			}
			return agreementStatus(request, a, c, in);
		case 28523:
			return given(in, "agreement_type") ? sign(request, a, c, in) : null;
		case 28517:
			return buyComponent(request, a, c, in);
		case 28519:
			return TradeServer.answer(request, titled(componentOrders(c), "委托编号", "产品代码", "产品名称", "委托金额", "到期日期", "委托日期", ""));
		case 28518:
		case 7704:
			return terminate(request, a, c, in);
		case 28522:
			// without begin_date, the cash product's booking dates (ProductDesk)
			if (!given(in, "begin_date")) {
				return null;
			}
		case 28520:
		case 28515:
		case 28512:
			return TradeServer.answer(request, heldComponents(a, c, request.getFunctionId(), in));
		case 28521:
			return bookTermination(request, c, in);
		case 28513:
			return bookWithdrawal(request, a, c, in);
		case 28514:
			return TradeServer.answer(request, withdrawalsBooked(a));
		case 28540:
			return TradeServer.answer(request, pledgeSummary(a, c));
		case 28539:
			return TradeServer.answer(request, pledgeCalendar(c));
		case 28537:
			return TradeServer.answer(request, titled(pledgeStocks(a), "证券代码", "证券名称", "", "可融资金额", "可质押数量"));
		case 7790:
			return given(in, "contract_id") ? topUp(server, request, a, c, in, false) : repurchaseAmounts(server, request, a, in);
		case 7789:
			return given(in, "contract_id") ? topUp(server, request, a, c, in, true) : repurchaseOrder(server, request, a, c, in);
		case 28541:
		case 28538:
			return returnPledge(request, a, c, in);
		case 7721:
		case 7707:
		case 7720:
		case 7727:
		case 28351:
		case 28352:
			return TradeServer.answer(request, repurchases(a, c, request.getFunctionId(), in));
		case 7705:
			return reserve(request, c, in);
		case 7702:
			return buy(request, a, c, in);
		case 28525:
			return TradeServer.answer(request, quotas(a, in.getField("exchange_type")));
		case 7750:
		case 7722:
			return TradeServer.answer(request, history(a, c, in));
		case 28427:
			return TradeServer.answer(request, tiers(c, in));
		case 7700:
			return TradeServer.answer(request, paged(in) ? titled(products(a, c), "产品代码", "产品名称", "期限(天)",
					"到期年利率", "提前购回年利率", "", "", "最低金额", "", "", "", "", "", "", "") : products(a, c));
		case 9018:
		case 9019:
		case 9055:
		case 9090:
		case 9091:
			return TradeServer.answer(request, conventions(a, c, request.getFunctionId(), in));
		case 9017:
			return withdrawConvention(request, c, in);
		case 7786:
		case 7787:
		case 7795:
		case 7757:
			return TradeServer.answer(request, request.getFunctionId() == 7786 && given(in, "contract_id") ? extension(c, in, null)
					: pledges(a, c, request.getFunctionId(), in));
		case 7792:
		case 7791:
			return extend(request, c, in);
		case 28760:
			return withdrawPledge(request, c, in);
		case 28390:
		case 28391:
			return agreement(request, a, c, in);
		case 28763:
		case 28761:
			return financedSubscription(request, a, c, in, request.getFunctionId() == 28761);
		case 421:
		case 411:
			return marginHistory(server, request, a, in);
		case 711:
		case 712:
			return submitCollateral(server, request, a, in);
		case 713:
			return TradeServer.answer(request, collaterals(a, in));
		case 719:
			return withdrawCollateral(server, request, a, in);
		default:
			return null;
		}
	}

	// ---------------------------------------------------------------- state

	private static synchronized Credit credit(TradeServer server, Account a) {
		Credit c = credits.get(a);
		if (c != null) {
			return c;
		}
		c = new Credit();
		credits.put(a, c);
		final Credit dealt = c;
		server.market.addListener(() -> deal(a, dealt));
		Map<String, Product> products = c.products;
		try {
			BufferedReader reader = new BufferedReader(new InputStreamReader(MarketState.open("credit.txt"), "UTF-8"));
			try {
				for (String line; (line = reader.readLine()) != null;) {
					String[] f = line.trim().split("\\|");
					if (f.length < 3 || line.startsWith("#")) {
						continue;
					}
					if ("P".equals(f[0])) {
						Product p = new Product();
						p.code = f[1];
						p.name = f[2];
						p.days = Integer.parseInt(f[3]);
						p.expireRate = f[4];
						p.earlyRate = f[5];
						products.put(p.code, p);
						continue;
					}
					if ("T".equals(f[0])) {
						products.get(f[1]).tiers.add(new String[] { f[2], f[3], f[4] });
						continue;
					}
					if (!a.fundAccount.equals(f[1])) {
						continue;
					}
					if ("L".equals(f[0])) {
						c.financeQuota = Double.parseDouble(f[2]);
						c.lendingQuota = Double.parseDouble(f[3]);
						c.financeRate = f[4];
						c.lendingRate = f[5];
					} else if ("F".equals(f[0]) || "S".equals(f[0])) {
						Contract k = new Contract();
						k.no = String.valueOf(c.nextNo++);
						k.type = "F".equals(f[0]) ? "0" : "1";
						k.security = server.market.find(Integer.parseInt(f[3], 16), f[2]);
						k.amount = Long.parseLong(f[4]);
						k.price = (int) Math.round(Double.parseDouble(f[5]) * MarketState.LEVEL);
						k.days = Integer.parseInt(f[6]);
						c.contracts.add(k);
					} else if ("R".equals(f[0])) {
						Repurchase r = new Repurchase();
						r.serialNo = String.valueOf(c.nextNo++);
						r.product = products.get(f[2]);
						r.balance = Double.parseDouble(f[3]);
						r.days = Integer.parseInt(f[4]);
						r.reserved = "1".equals(f[5]);
						r.rate = tierRate(r.product, r.balance);
						c.repurchases.add(r);
					} else if ("G".equals(f[0])) {
						Pledge g = new Pledge();
						g.no = String.valueOf(c.nextNo++);
						g.security = server.market.find(Integer.parseInt(f[3], 16), f[2]);
						g.amount = Long.parseLong(f[4]);
						g.loan = Double.parseDouble(f[5]);
						g.days = Integer.parseInt(f[6]);
						g.term = Integer.parseInt(f[7]);
						g.rate = f[8];
						g.funder = f[9];
						g.status = f.length > 10 ? f[10] : "1";
						c.pledges.add(g);
					} else if ("A".equals(f[0])) {
						c.agreements.add(f[2]);
					} else if ("C".equals(f[0])) {
						Convention v = new Convention();
						v.no = String.valueOf(c.nextNo++);
						v.security = server.market.find(Integer.parseInt(f[3], 16), f[2]);
						v.amount = Long.parseLong(f[4]);
						v.rate = f[5];
						v.days = Integer.parseInt(f[6]);
						v.term = Integer.parseInt(f[7]);
						v.kind = f[8];
						v.status = f[9];
						c.conventions.add(v);
					}
				}
			} finally {
				reader.close();
			}
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return c;
	}

	private static boolean given(RecordPacket in, String field) {
		return in.getField(field) != null && in.getField(field).length() > 0;
	}

	private static String date(int days) {
		Calendar calendar = Calendar.getInstance();
		calendar.add(Calendar.DAY_OF_MONTH, days);
		return new SimpleDateFormat("yyyyMMdd", Locale.US).format(calendar.getTime());
	}

	private static double last(Security s) {
		return (double) s.last / MarketState.LEVEL;
	}

	/** the money a contract owes: a finance contract its loan, a lending contract the shares at today's price */
	private static double debt(Contract k) {
		return "0".equals(k.type) ? k.amount * (double) k.price / MarketState.LEVEL - k.repaid : (k.amount - k.repaid) * last(k.security);
	}

	/** interest so far, by the year rate over 360 days */
	private static double interest(double balance, String rate, int days) {
		return balance * Double.parseDouble(rate) / 100 * Math.max(-days, 1) / 360;
	}

	private static String rate(Credit c, Contract k) {
		return "0".equals(k.type) ? c.financeRate : c.lendingRate;
	}

	private static double debts(Credit c, String type) {
		double sum = 0;
		for (Contract k : c.contracts) {
			if (type.equals(k.type) && !closed(k)) {
				sum += debt(k) + interest(debt(k), rate(c, k), k.days);
			}
		}
		return sum;
	}

	private static boolean closed(Contract k) {
		return "0".equals(k.type) ? debt(k) < 0.005 : k.amount - k.repaid < 0.5;
	}

	/** the shares of a security still owed on the lending contracts */
	private static long owed(Credit c, Security s) {
		long shares = 0;
		for (Contract k : c.contracts) {
			if ("1".equals(k.type) && k.security == s) {
				shares += k.amount - (long) k.repaid;
			}
		}
		return shares;
	}

	/**
	 * pays back (finance: money) or returns (lending: shares of the security) to the open contracts
	 * of a type, oldest first or the one given; what they took
	 */
	private static double settle(Credit c, String type, Security s, double quantity, String only) {
		double left = quantity;
		for (Contract k : c.contracts) {
			if (type.equals(k.type) && !closed(k) && (s == null || k.security == s)
					&& (only == null || only.length() == 0 || only.equals(k.no)) && left > 0) {
				double paid = Math.min(left, "0".equals(type) ? debt(k) : k.amount - k.repaid);
				k.repaid += paid;
				left -= paid;
			}
		}
		return quantity - left;
	}

	private static double marketValue(Account a) {
		double value = 0;
		for (Position p : a.positions.values()) {
			value += p.amount * last(p.security);
		}
		return value;
	}

	// ---------------------------------------------------------------- replies

	private static byte[] table(String[] columns, String[] titles, List<String[]> rows) {
		MemoryDataset ds = TradeServer.table(columns, titles);
		for (String[] row : rows) {
			QuoteServer.row(ds, columns, row);
		}
		return QuoteServer.encode(ds);
	}

	/** the credit account's assets and debts, one record (plain, without the header rows, for the repayment's queries: by type_code or query_type) */
	private static byte[] assets(Account a, Credit c, boolean plain) {
		double finance = debts(c, "0");
		double lending = debts(c, "1");
		double assure = a.cash + a.frozen + marketValue(a);
		String[] columns = { "enable_balance", "fin_debit", "fin_enable_quota", "slo_debit", "slo_enable_quota",
				"assure_asset", "market_value", "per_assurescale_value", "available_balance", "real_compact_balance",
				"money_type", "payable_balance", "finance_amount" };
		String[] titles = { "可用资金", "融资负债", "融资可用额度", "融券负债", "融券可用额度", "担保资产", "证券市值", "维持担保比例", "可还款金额",
				"应还金额", "币种", "", "" };
		List<String[]> rows = new ArrayList<String[]>();
		rows.add(new String[] { TradeServer.money(a.cash), TradeServer.money(finance),
				TradeServer.money(c.financeQuota - finance), TradeServer.money(lending),
				TradeServer.money(c.lendingQuota - lending), TradeServer.money(assure), TradeServer.money(marketValue(a)),
				finance + lending == 0 ? "" : TradeServer.money(assure / (finance + lending) * 100) + "%",
				TradeServer.money(a.cash), TradeServer.money(finance), "0", TradeServer.money(finance),
				TradeServer.money(finance) });
		return plain ? QuoteServer.record(columns, rows.get(0)) : table(columns, titles, rows);
	}

	/** the contracts of a type (null: all), open or closed, one row each or summed by stock */
	private static byte[] contracts(Account a, Credit c, String type, boolean byStock, boolean closed) {
		String[] columns = { "compact_id", "stock_code", "stock_name", "compact_type_name", "business_amount",
				"business_balance", "real_compact_amount", "real_compact_balance", "compact_interest", "year_rate",
				"init_date", "ret_end_date", "real_return_amount", "compact_type", "exchange_type", "stock_account",
				"position_str" };
		String[] titles = { "", "证券代码", "证券名称", "", "成交数量", "成交金额", "", "未还金额", "利息", "年利率", "开仓日期", "到期日期", "",
				"", "", "", "" };
		Map<String, String[]> rows = new LinkedHashMap<String, String[]>();
		for (Contract k : c.contracts) {
			if ((type != null && !type.equals(k.type)) || closed != closed(k)) {
				continue;
			}
			String key = byStock ? k.type + k.security.code : k.no;
			String[] old = rows.get(key);
			long amount = k.amount + (old == null ? 0 : Long.parseLong(old[4]));
			double balance = k.amount * (double) k.price / MarketState.LEVEL + (old == null ? 0 : Double.parseDouble(old[5]));
			long open = ("0".equals(k.type) ? k.amount : k.amount - (long) k.repaid) + (old == null ? 0 : Long.parseLong(old[6]));
			double debt = debt(k) + (old == null ? 0 : Double.parseDouble(old[7]));
			double interest = interest(debt(k), rate(c, k), k.days) + (old == null ? 0 : Double.parseDouble(old[8]));
			rows.put(key, new String[] { byStock ? "" : k.no, k.security.code, k.security.name,
					"0".equals(k.type) ? "融资" : "融券", String.valueOf(amount), TradeServer.money(balance),
					String.valueOf(open), TradeServer.money(debt), TradeServer.money(interest), rate(c, k),
					date(k.days), date(k.days + 180), String.valueOf(open), k.type,
					(k.security.market & 0xFF00) == 0x1100 ? "1" : "2", a.holder(k.security), k.no });
		}
		return table(columns, titles, new ArrayList<String[]>(rows.values()));
	}

	/** the credit contract: quotas, what is used and what is left */
	private static byte[] limits(Credit c) {
		double finance = debts(c, "0");
		double lending = debts(c, "1");
		String[] columns = { "fin_max_quota", "fin_used_quota", "fin_enable_quota", "slo_max_quota", "slo_used_quota",
				"slo_enable_quota", "fin_ratio", "slo_ratio" };
		String[] titles = { "融资额度", "融资已用", "融资可用", "融券额度", "融券已用", "融券可用", "融资年利率", "融券年利率" };
		List<String[]> rows = new ArrayList<String[]>();
		rows.add(new String[] { TradeServer.money(c.financeQuota), TradeServer.money(finance),
				TradeServer.money(c.financeQuota - finance), TradeServer.money(c.lendingQuota),
				TradeServer.money(lending), TradeServer.money(c.lendingQuota - lending), c.financeRate, c.lendingRate });
		return table(columns, titles, rows);
	}

	/**
	 * The securities a credit account may use: to buy on credit (715), to borrow and sell (716; 727
	 * and the special position 741 with the shares it may still borrow), as guarantee (714) or to pledge (7781). The ratio is
	 * the share of the value the desk lends: by board, less for the growth board.
	 */
	private static byte[] objects(TradeServer server, Account a, Credit c, int function) {
		String[] columns = { "stock_code", "stock_name", "exchange_type", "fin_ratio", "slo_ratio", "assure_ratio",
				"last_price", "enable_amount", "stock_account" };
		String[] titles = { "证券代码", "证券名称", "", function == 727 || function == 741 ? "" : "融资保证金比例", "融券保证金比例", "折算率", "最新价",
				function == 727 || function == 741 ? "可融券数量" : "", "" };
		List<String[]> rows = new ArrayList<String[]>();
		double lendingLeft = c.lendingQuota - debts(c, "1");
		for (Security s : server.market.all()) {
			if (s.isIndex() || (function == 7781 && !a.positions.containsKey(s))) {
				continue;
			}
			boolean growth = s.code.startsWith("300");
			long lendable = (long) (lendingLeft / last(s) / s.lotSize) * s.lotSize;
			rows.add(new String[] { s.code, s.name, (s.market & 0xFF00) == 0x1100 ? "1" : "2", growth ? "1.00" : "0.80",
					growth ? "1.00" : "0.80", growth ? "0.50" : "0.70", TradeServer.price(last(s)),
					function == 727 || function == 741 ? String.valueOf(lendable) : "", a.holder(s) });
		}
		return table(columns, titles, rows);
	}

	/**
	 * the year rates: finance and lending, a row each for the list (28502); one record of both for
	 * the detail page of 729, which shows one record's fields under their titles
	 */
	private static byte[] rates(Credit c, int function) {
		String[] columns = { "rate_kind", "rate_name", "year_rate", "begin_date" };
		String[] titles = { "", "利率类型", "年利率(%)", "生效日期" };
		List<String[]> rows = new ArrayList<String[]>();
		if (function == 729) {
			rows.add(new String[] { c.financeRate, c.lendingRate, date(0) });
			return table(new String[] { "fin_year_rate", "slo_year_rate", "begin_date" }, new String[] { "融资利率", "融券利率", "生效日期" }, rows);
		}
		rows.add(new String[] { "0", "融资利率", c.financeRate, date(0) });
		rows.add(new String[] { "1", "融券利率", c.lendingRate, date(0) });
		return table(columns, titles, rows);
	}

	/**
	 * The quoted repurchases held (7721; with advance_buy_flag "1" those that may still be bought
	 * back early), of today (7720), that may be extended or no longer renewed (7727), with their early repurchase booked (28351) or whose booking may be cancelled
	 * (28352). Income at expiry by the product's rate.
	 */
	private static byte[] repurchases(Account a, Credit c, int function, RecordPacket in) {
		String[] columns = { "serial_no", "stock_code", "stock_name", "entrust_balance", "expire_year_rate",
				"preend_year_rate", "entrust_date", "date_back", "expire_income", "status_name", "entrust_no",
				"exchange_type", "stock_account", "can_postpone_flag", "cancel_flag", "entrust_type", "advance_buy_flag",
				"position_str" };
		String[] titles = { "流水号", "证券代码", "证券名称", "委托金额", "到期年收益率", "提前购回年收益率", "委托日期", "到期日期", "到期收益",
				"状态", "", "", "", "", "", "", "", "" };
		List<String[]> rows = new ArrayList<String[]>();
		for (Repurchase r : c.repurchases) {
			boolean advance = "1".equals(in.getField("advance_buy_flag"));
			if ((function == 7720 && r.days != 0) || ((function == 28351 || function == 28352) && !r.reserved)
					|| (advance && r.reserved)) {
				continue;
			}
			Product p = r.product;
			rows.add(new String[] { r.serialNo, p.code, p.name, TradeServer.money(r.balance), r.rate, p.earlyRate,
					date(r.days), date(r.days + p.days),
					TradeServer.money(r.balance * Double.parseDouble(r.rate) / 100 * p.days / 365),
					r.reserved ? "已预约提前购回" : "未到期", r.serialNo, "1", a.shHolder, "1", r.reserved ? "1" : "0", "0",
					r.reserved ? "0" : "1", r.serialNo });
		}
		return table(columns, titles, rows);
	}

	/** the quoted-repurchase products, record by record (no header rows: the screens read it as plain records) */
	private static byte[] products(Account a, Credit c) {
		String[] columns = { "stock_code", "stock_name", "bond_term", "expire_year_rate", "preend_year_rate",
				"code_postpone_flag", "buy_flag", "low_balance", "high_balance", "buy_unit", "postpone_name",
				"enable_quota", "enable_balance", "exchange_type", "end_date_flag" };
		MemoryDataset ds = QuoteServer.dataset(columns);
		for (Product p : c.products.values()) {
			QuoteServer.row(ds, columns, new String[] { p.code, p.name, String.valueOf(p.days), p.expireRate, p.earlyRate,
					"1", "1", "1000.00", TradeServer.money(a.cash), "1000", "自动续做", TradeServer.money(a.cash),
					TradeServer.money(a.cash), "1", "0" });
		}
		return QuoteServer.encode(ds);
	}

	/**
	 * The new-share subscription quotas by exchange (plain records: the ration screens read the first),
	 * of the exchange asked or of both: 1000 shares for each 10000.00 of Shanghai shares held, 500 for
	 * each 5000.00 of Shenzhen ones.
	 */
	private static byte[] quotas(Account a, String exchange) {
		String[] columns = { "exchange_type", "enable_amount", "stock_account" };
		double[] values = new double[2];
		for (Position p : a.positions.values()) {
			values[(p.security.market & 0xFF00) == 0x1100 ? 0 : 1] += p.amount * last(p.security);
		}
		MemoryDataset ds = QuoteServer.dataset(columns);
		for (int i = 0; i < 2; i++) {
			String type = String.valueOf(i + 1);
			if (exchange == null || !(exchange.equals("1") || exchange.equals("2")) || exchange.equals(type)) {
				long lots = (long) (values[i] / (i == 0 ? 10000 : 5000));
				QuoteServer.row(ds, columns, new String[] { type, String.valueOf(lots * (i == 0 ? 1000 : 500)),
						i == 0 ? a.shHolder : a.szHolder });
			}
		}
		return QuoteServer.encode(ds);
	}

	/** a new quoted repurchase (an order): the cash it takes becomes a repurchase held from today */
	private static Envelope buy(Envelope request, Account a, Credit c, RecordPacket in) {
		Product p = c.products.get(in.getField("stock_code"));
		if (p == null) {
			return TradeServer.fail(request, "-1", "报价回购品种不存在：" + in.getField("stock_code"));
		}
		double balance;
		try {
			balance = Double.parseDouble(in.getField("entrust_balance"));
		} catch (Exception e) {
			balance = 0;
		}
		if (balance < 1000 || balance % 1000 != 0) {
			return TradeServer.fail(request, "-1", "委托金额错误：应为1000元的整数倍");
		}
		if (balance > a.cash + 1e-6) {
			return TradeServer.fail(request, "-1", "可用资金不足");
		}
		a.cash -= balance;
		Repurchase r = new Repurchase();
		r.serialNo = String.valueOf(c.nextNo++);
		r.product = p;
		r.balance = balance;
		r.rate = tierRate(p, balance);
		c.repurchases.add(r);
		return TradeServer.answer(request, QuoteServer.record(new String[] { "error_no", "error_info", "entrust_no" },
				new String[] { "0", "", r.serialNo }));
	}

	/**
	 * The repurchase orders (7750) and deals (7722): each repurchase held was ordered and dealt on its
	 * date; those from the request's begin_date to its end_date, when it gives them.
	 */
	private static byte[] history(Account a, Credit c, RecordPacket in) {
		String[] columns = { "entrust_date", "entrust_no", "stock_code", "stock_name", "bs_name", "entrust_balance",
				"business_balance", "status_name", "entrust_bs", "exchange_type", "stock_account", "serial_no" };
		String[] titles = { "委托日期", "委托编号", "证券代码", "证券名称", "买卖方向", "委托金额", "成交金额", "委托状态", "", "", "", "" };
		List<String[]> rows = new ArrayList<String[]>();
		String begin = in.getField("begin_date");
		String end = in.getField("end_date");
		for (Repurchase r : c.repurchases) {
			String day = date(r.days);
			if ((begin != null && begin.length() > 0 && day.compareTo(begin) < 0)
					|| (end != null && end.length() > 0 && day.compareTo(end) > 0)) {
				continue;
			}
			rows.add(new String[] { day, r.serialNo, r.product.code, r.product.name, "买入", TradeServer.money(r.balance),
					TradeServer.money(r.balance), "已成", "1", "1", a.shHolder, r.serialNo });
		}
		return table(columns, titles, rows);
	}

	/** books (operation flag "0") or cancels (any other) the early repurchase of a repurchase held */
	private static Envelope reserve(Envelope request, Credit c, RecordPacket in) {
		String serialNo = in.getField("serial_no");
		for (Repurchase r : c.repurchases) {
			if (r.serialNo.equals(serialNo)) {
				r.reserved = "0".equals(in.getField("operation_flag"));
				return TradeServer.answer(request, QuoteServer.record(new String[] { "error_no", "error_info", "serial_no" },
						new String[] { "0", "", serialNo }));
			}
		}
		return TradeServer.fail(request, "-1", "回购流水号不存在：" + serialNo);
	}

	/**
	 * The refinancing conventions: the orders (9018; with action_in "1" those still reported, which
	 * may be withdrawn; 9090 those of the days from begin_date to end_date), the contracts they
	 * became (9019; 9091 of a date range), the loan-out orders that may be withdrawn (9055); the
	 * amount valued at today's price.
	 */
	private static byte[] conventions(Account a, Credit c, int function, RecordPacket in) {
		String[] columns = { "refpreapply_id", "stock_code", "stock_name", "kind_name", "entrust_amount",
				"status_name", "entrust_balance", "year_rate", "term_days", "entrust_date", "entrust_no",
				"exchange_type", "stock_account", "position_str" };
		String[] titles = { "申请编号", "证券代码", "证券名称", "类别", "数量", "状态", "金额", "年费率", "期限(天)", "申请日期", "", "", "",
				"" };
		List<String[]> rows = new ArrayList<String[]>();
		String begin = in.getField("begin_date");
		String end = in.getField("end_date");
		for (Convention v : c.conventions) {
			if ((function == 9090 || function == 9091) && ((begin != null && date(v.days).compareTo(begin) < 0)
					|| (end != null && date(v.days).compareTo(end) > 0))) {
				continue;
			}
			boolean shown = function == 9019 || function == 9091 ? "1".equals(v.status) && !"2".equals(v.kind)
					: function == 9055 ? "2".equals(v.kind) && "0".equals(v.status)
							: !"2".equals(v.kind) && (!"1".equals(in.getField("action_in")) || "0".equals(v.status));
			if (!shown) {
				continue;
			}
			rows.add(new String[] { v.no, v.security.code, v.security.name,
					"0".equals(v.kind) ? "融资" : "1".equals(v.kind) ? "融券" : "出借", String.valueOf(v.amount),
					"1".equals(v.status) ? "已成" : "2".equals(v.status) ? "已撤" : "已报",
					TradeServer.money(v.amount * last(v.security)), v.rate, String.valueOf(v.term), date(v.days), v.no,
					(v.security.market & 0xFF00) == 0x1100 ? "1" : "2", a.holder(v.security), v.no });
		}
		return table(columns, titles, rows);
	}

	/** withdraws a refinancing convention order still reported (an order: it changes the convention) */
	private static Envelope withdrawConvention(Envelope request, Credit c, RecordPacket in) {
		String no = in.getField("refpreapply_id");
		for (Convention v : c.conventions) {
			if (v.no.equals(no) && !"2".equals(v.kind)) {
				if (!"0".equals(v.status)) {
					return TradeServer.fail(request, "-1", "约定申请" + no + "不能撤单");
				}
				v.status = "2";
				return TradeServer.answer(request, QuoteServer.record(new String[] { "error_no", "error_info", "entrust_no" },
						new String[] { "0", "", no }));
			}
		}
		return TradeServer.fail(request, "-1", "约定申请不存在：" + no);
	}

	/**
	 * The stock pledge contracts (7786; 7757 those repaid, begun from begin_date to end_date) and
	 * their pledge orders (7787; 7795 those made from the range's start_date to its end_date), valued at today's price.
	 */
	private static byte[] pledges(Account a, Credit c, int function, RecordPacket in) {
		String[] columns = { "contract_id", "stock_code", "stock_name", "entrust_amount", "entrust_balance",
				"market_value", "year_rate", "entrust_date", "date_back", "current_guarantee", "required_guarantee",
				"funder_no", "funder_type", "join_contract_id", "status", "serial_no", "entrust_no", "exchange_type",
				"stock_account", "position_str", "real_date_back" };
		String[] titles = { "合同编号", "证券代码", "证券名称", "质押数量", "融资金额", "质押市值", "年利率", "初始交易日", "购回日期", "履约保障比例",
				"", "", "", "", "", "", "", "", "", "", "" };
		List<String[]> rows = new ArrayList<String[]>();
		String start = function == 7795 ? in.getField("start_date") : function == 7757 ? in.getField("begin_date") : null;
		String end = function == 7795 ? in.getField("end_date") : function == 7757 ? in.getField("end_date") : null;
		for (Pledge g : c.pledges) {
			if ((start != null && date(g.days).compareTo(start) < 0) || (end != null && date(g.days).compareTo(end) > 0)
					|| (function == 7786 && (!"1".equals(g.status) || given(in, "funder_no") && !in.getField("funder_no").equals(g.funder)))
					|| (function == 7757 && !"3".equals(g.status))
					|| (function == 7787 && "0".equals(in.getField("cancel_flag")) && !"0".equals(g.status))) {
				continue;
			}
			double value = g.amount * last(g.security);
			rows.add(new String[] { "ZY" + g.no, g.security.code, g.security.name, String.valueOf(g.amount),
					TradeServer.money(g.loan), TradeServer.money(value), g.rate, date(g.days), date(g.days + g.term),
					TradeServer.money(value / (g.loan + interest(g.loan, g.rate, g.days)) * 100) + "%", "160.00%",
					g.funder, "0" + g.funder, "ZY" + g.no, g.status, g.no, g.no,
					(g.security.market & 0xFF00) == 0x1100 ? "1" : "2", a.holder(g.security),
					g.no, date(g.days + g.term) });
		}
		return table(columns, titles, rows);
	}


	/** withdraws a pledge order still reported (28760): it will not become a contract */
	private static Envelope withdrawPledge(Envelope request, Credit c, RecordPacket in) {
		for (Pledge g : c.pledges) {
			if (g.no.equals(in.getField("entrust_no"))) {
				if (!"0".equals(g.status)) {
					return TradeServer.fail(request, "-1", "委托" + g.no + "不能撤单");
				}
				g.status = "2";
				return TradeServer.answer(request, QuoteServer.record(new String[] { "error_no", "error_info", "entrust_no" },
						new String[] { "0", "", g.no }));
			}
		}
		return TradeServer.fail(request, "-1", "委托编号不存在：" + in.getField("entrust_no"));
	}

	// ---------------------------------------------------------------- margin orders

	private static Security security(TradeServer server, RecordPacket in) {
		String code = in.getField("stock_code");
		String exchange = in.getField("exchange_type");
		return code == null ? null
				: "1".equals(exchange) || "2".equals(exchange) ? server.market.find("1".equals(exchange) ? 0x1101 : 0x1201, code)
						: server.market.findByCode(code);
	}

	private static int price(RecordPacket in, Security s) {
		try {
			return (int) Math.round(Double.parseDouble(in.getField("entrust_price")) * MarketState.LEVEL);
		} catch (Exception e) {
			return s.last;
		}
	}

	/** whole lots of the security that the money buys at the price */
	private static long lots(double money, Security s, int price) {
		return Math.max(0, (long) (money / ((double) price / MarketState.LEVEL * s.lotSize))) * s.lotSize;
	}

	/** what a finance buy (702; entrust type 7: a buy to return shares, out of the cash) or a short sell (703) may take */
	private static Envelope enableAmount(TradeServer server, Envelope request, Account a, Credit c, RecordPacket in) {
		Security s = security(server, in);
		if (s == null || s.isIndex()) {
			return TradeServer.fail(request, "-1", "证券代码不存在");
		}
		int price = price(in, s);
		double money = request.getFunctionId() == 703 ? c.lendingQuota - debts(c, "1")
				: "7".equals(in.getField("entrust_type")) ? a.cash : c.financeQuota - debts(c, "0");
		return TradeServer.answer(request, QuoteServer.record(
				new String[] { "error_no", "error_info", "enable_amount", "stock_code", "stock_name", "stock_account" },
				new String[] { "0", "", String.valueOf(lots(money, s, request.getFunctionId() == 703 ? s.last : price)), s.code,
						s.name, a.holder(s) }));
	}

	/**
	 * A margin order (704): a finance buy (entrust type 6, buy) borrows its cost on a new finance
	 * contract and buys with it; a short sell (7, sell) borrows the shares on a new lending contract
	 * and sells them. Either is an order of today, as the trade stand-in keeps them.
	 */
	private static Envelope entrust(TradeServer server, Envelope request, Account a, Credit c, RecordPacket in) {
		Security s = security(server, in);
		if (s == null || s.isIndex()) {
			return TradeServer.fail(request, "-1", "证券代码不存在");
		}
		String type = in.getField("entrust_type");
		String bs = in.getField("entrust_bs");
		boolean finance = "6".equals(type) && "1".equals(bs);
		if (!finance && !("7".equals(type) && "2".equals(bs))) {
			return "6".equals(type) || "7".equals(type) ? repayOrder(server, request, a, c, in, s) : TradeServer.fail(request, "-1", "委托类别错误");
		}
		int price = price(in, s);
		long amount;
		try {
			amount = Long.parseLong(in.getField("entrust_amount").trim());
		} catch (Exception e) {
			amount = 0;
		}
		if (price < s.downLimit || price > s.upLimit) {
			return TradeServer.fail(request, "-1", "委托价格超出涨跌停限制");
		}
		if (amount <= 0 || amount % s.lotSize != 0) {
			return TradeServer.fail(request, "-1", "委托数量错误");
		}
		double cost = amount * (double) price / MarketState.LEVEL;
		if (finance ? cost > c.financeQuota - debts(c, "0") + 1e-6 : amount > lots(c.lendingQuota - debts(c, "1"), s, s.last)) {
			return TradeServer.fail(request, "-1", finance ? "融资可用额度不足" : "融券可用额度不足");
		}
		Contract k = new Contract();
		k.no = String.valueOf(c.nextNo++);
		k.type = finance ? "0" : "1";
		k.security = s;
		k.amount = amount;
		k.price = price;
		c.contracts.add(k);
		flow(c, finance ? "31011" : "31021", finance ? "融资开仓" : "融券开仓", s, cost, finance ? 0 : amount);
		TradeServer.Order o = new TradeServer.Order();
		o.no = 500000 + c.nextNo++;
		o.security = s;
		o.bs = bs;
		o.amount = amount;
		o.price = price;
		o.stockAccount = a.holder(s);
		o.time = new SimpleDateFormat("HHmmss", Locale.US).format(Calendar.getInstance().getTime());
		if (finance) {
			a.frozen += cost;
			o.frozen = cost;
		} else {
			Position p = a.positions.get(s);
			if (p == null) {
				p = new Position(s);
				a.positions.put(s, p);
			}
			p.amount += amount;
		}
		a.orders.add(o);
		return TradeServer.answer(request, QuoteServer.record(new String[] { "error_no", "error_info", "entrust_no" },
				new String[] { "0", "", String.valueOf(o.no) }));
	}

	/** a cash repayment (707): out of the cash, to the finance contracts oldest first (or the one given), closing those paid in full */
	private static Envelope repay(Envelope request, Account a, Credit c, RecordPacket in) {
		double money;
		try {
			money = Double.parseDouble(in.getField("repay_amount"));
		} catch (Exception e) {
			money = 0;
		}
		if (money <= 0) {
			return TradeServer.fail(request, "-1", "还款金额错误");
		}
		if (money > a.cash + 1e-6) {
			return TradeServer.fail(request, "-1", "可用资金不足");
		}
		double paid = settle(c, "0", null, money, "1".equals(in.getField("repay_type")) ? in.getField("contract_serial_no") : null);
		if (paid == 0) {
			return TradeServer.fail(request, "-1", "没有需要归还的融资负债");
		}
		a.cash -= paid;
		flow(c, "31014", "直接还款", null, paid, 0);
		return TradeServer.answer(request, QuoteServer.record(new String[] { "error_no", "error_info", "serial_no", "entrust_no" },
				new String[] { "0", "", String.valueOf(c.nextNo++), "" }));
	}


	/** what may go to the debts: the shares held that may be sold to pay back (700, as enable_balance) or returned as they are (701: no more than owed) */
	private static Envelope returnable(TradeServer server, Envelope request, Account a, Credit c, RecordPacket in) {
		Security s = security(server, in);
		Position p = s == null ? null : a.positions.get(s);
		long held = p == null ? 0 : p.enable;
		String amount = String.valueOf(request.getFunctionId() == 700 ? held : Math.min(held, owed(c, s)));
		return TradeServer.answer(request, QuoteServer.record(
				new String[] { "error_no", "error_info", "enable_balance", "enable_amount", "enable_return_amount" },
				new String[] { "0", "", amount, amount, amount }));
	}

	/** returns shares held to the lending contracts of the security (708): no order, the position gives them */
	private static Envelope returnShares(TradeServer server, Envelope request, Account a, Credit c, RecordPacket in) {
		Security s = security(server, in);
		Position p = s == null ? null : a.positions.get(s);
		long amount;
		try {
			amount = Long.parseLong(in.getField("occur_amount").trim());
		} catch (Exception e) {
			amount = 0;
		}
		if (amount <= 0 || p == null || amount > p.enable || amount > owed(c, s)) {
			return TradeServer.fail(request, "-1", amount <= 0 ? "还券数量错误" : "可还券数量不足");
		}
		settle(c, "1", s, amount, in.getField("compact_id"));
		flow(c, "31025", "直接还券", s, 0, amount);
		p.amount -= amount;
		p.enable -= amount;
		return TradeServer.answer(request, QuoteServer.record(new String[] { "error_no", "error_info", "entrust_no" },
				new String[] { "0", "", String.valueOf(500000 + c.nextNo++) }));
	}

	/**
	 * An order to pay the debts (704): a sell to pay back (entrust type 6, sell), whose proceeds at
	 * its price go to the finance contracts out of the cash when it is taken (the sale brings them
	 * back when it fills), or a buy to return shares (7, buy), whose shares go to the lending
	 * contracts when it is taken (the buy brings them when it fills).
	 */
	private static Envelope repayOrder(TradeServer server, Envelope request, Account a, Credit c, RecordPacket in, Security s) {
		boolean sell = "2".equals(in.getField("entrust_bs"));
		int price = price(in, s);
		long amount;
		try {
			amount = Long.parseLong(in.getField("entrust_amount").trim());
		} catch (Exception e) {
			amount = 0;
		}
		if (price < s.downLimit || price > s.upLimit) {
			return TradeServer.fail(request, "-1", "委托价格超出涨跌停限制");
		}
		Position p = a.positions.get(s);
		double money = amount * (double) price / MarketState.LEVEL;
		if (amount <= 0 || (!sell && amount % s.lotSize != 0)) {
			return TradeServer.fail(request, "-1", "委托数量错误");
		}
		if (sell ? p == null || p.enable < amount : amount > owed(c, s) || money > a.cash + 1e-6) {
			return TradeServer.fail(request, "-1", sell ? "可卖数量不足" : amount > owed(c, s) ? "超出应还券数量" : "可用资金不足");
		}
		TradeServer.Order o = new TradeServer.Order();
		o.no = 500000 + c.nextNo++;
		o.security = s;
		o.bs = sell ? "2" : "1";
		o.amount = amount;
		o.price = price;
		o.stockAccount = a.holder(s);
		o.time = new SimpleDateFormat("HHmmss", Locale.US).format(Calendar.getInstance().getTime());
		if (sell) {
			p.enable -= amount;
			double paid = settle(c, "0", null, money, in.getField("compact_id"));
			a.cash -= paid;
			flow(c, "31012", "卖券还款", s, paid, 0);
		} else {
			a.cash -= money;
			a.frozen += money;
			o.frozen = money;
			flow(c, "31022", "买券还券", s, 0, settle(c, "1", s, amount, in.getField("compact_id")));
			if (p == null) {
				p = new Position(s);
				a.positions.put(s, p);
			}
			p.amount -= amount;
		}
		a.orders.add(o);
		return TradeServer.answer(request, QuoteServer.record(new String[] { "error_no", "error_info", "entrust_no" },
				new String[] { "0", "", String.valueOf(o.no) }));
	}


	// ---------------------------------------------------------------- flows

	private static void flow(Credit c, String flag, String name, Security s, double money, double shares) {
		c.flows.add(new Object[] { flag, name, s, money, (long) shares, String.valueOf(c.flows.size() + 1) });
	}

	/** the debt flow (728): the changes of today, those of the business flags asked (en_business_flag) */
	private static byte[] flows(Credit c, RecordPacket in) {
		String[] columns = { "init_date", "serial_no", "business_name", "stock_code", "stock_name", "occur_balance",
				"occur_amount", "business_flag" };
		String[] titles = { "日期", "流水号", "业务名称", "证券代码", "证券名称", "发生金额", "发生数量", "" };
		List<String[]> rows = new ArrayList<String[]>();
		String flags = in.getField("en_business_flag");
		for (Object[] f : c.flows) {
			if (flags != null && flags.length() > 0 && !("," + flags + ",").contains("," + f[0] + ",")) {
				continue;
			}
			Security s = (Security) f[2];
			rows.add(new String[] { date(0), (String) f[5], (String) f[1], s == null ? "" : s.code, s == null ? "" : s.name,
					TradeServer.money((Double) f[3]), String.valueOf(f[4]), (String) f[0] });
		}
		return table(columns, titles, rows);
	}

	/** the fund flow (412): the cash the deals of today took or brought, the transfers and the repayments out of the cash */
	private static byte[] fundFlow(Account a, Credit c) {
		String[] columns = { "init_date", "serial_no", "business_name", "stock_code", "stock_name", "occur_balance",
				"post_balance" };
		String[] titles = { "日期", "流水号", "业务名称", "证券代码", "证券名称", "发生金额", "" };
		List<String[]> rows = new ArrayList<String[]>();
		for (TradeServer.Deal d : a.deals) {
			double balance = d.amount * (double) d.price / MarketState.LEVEL;
			boolean buy = "1".equals(d.order.bs);
			rows.add(new String[] { date(0), String.valueOf(d.no), buy ? "证券买入" : "证券卖出", d.order.security.code,
					d.order.security.name, TradeServer.money(buy ? -balance : balance), "" });
		}
		for (TradeServer.Transfer t : a.transfers) {
			rows.add(new String[] { date(0), String.valueOf(t.no), "1".equals(t.type) ? "银行转证券" : "证券转银行", "", "",
					TradeServer.money("1".equals(t.type) ? t.amount : -t.amount), "" });
		}
		for (Object[] f : c.flows) {
			if ("31014".equals(f[0])) {
				rows.add(new String[] { date(0), (String) f[5], (String) f[1], "", "", TradeServer.money(-(Double) f[3]), "" });
			}
		}
		if (!rows.isEmpty()) {
			rows.get(rows.size() - 1)[6] = TradeServer.money(a.cash);
		}
		return table(columns, titles, rows);
	}

	// ---------------------------------------------------------------- margin leftovers

	/** the order (421) or deal (411) history of the margin account: its orders and deals, all of today, if today lies within the dates asked */
	private static Envelope marginHistory(TradeServer server, Envelope request, Account a, RecordPacket in) {
		boolean listed = TradeServer.today(in);
		return TradeServer.answer(request, request.getFunctionId() == 421 ? server.orders(a, false, listed) : server.deals(a, listed));
	}

	/** the ordinary account of a margin client (its account of the same client name that is not a margin one), for a login by client id (login_type 6) */
	static String ordinaryAccount(Map<String, Account> accounts, String clientId) {
		Account client = clientId == null ? null : accounts.get(clientId);
		for (Account o : accounts.values()) {
			if (client != null && "1".equals(client.assetType) && o.clientName.equals(client.clientName) && !"1".equals(o.assetType)) {
				return o.fundAccount;
			}
		}
		return null;
	}

	/** the login reply of a margin client's ordinary account (the guarantee login): the login record on each of its holder accounts */
	static byte[] withHolders(Account a, String[] columns, String[] values) {
		String[] all = new String[columns.length + 3];
		System.arraycopy(columns, 0, all, 0, columns.length);
		all[columns.length] = "exchange_type";
		all[columns.length + 1] = "stock_account";
		all[columns.length + 2] = "main_flag";
		MemoryDataset ds = QuoteServer.dataset(all);
		for (String[] holder : new String[][] { { "1", a.shHolder }, { "2", a.szHolder } }) {
			String[] row = new String[all.length];
			System.arraycopy(values, 0, row, 0, values.length);
			row[columns.length] = holder[0];
			row[columns.length + 1] = holder[1];
			row[columns.length + 2] = "1";
			QuoteServer.row(ds, all, row);
		}
		return QuoteServer.encode(ds);
	}

	/** shares moved from the client's ordinary account to its margin account as collateral (711), withdrawn again by 719 */
	static final class Collateral {
		String no;
		Security security;
		long amount;
		String stockAccount;
		/** returned from the margin account to the ordinary one (712, direction 2) */
		boolean back;
		boolean withdrawn;
	}

	private static final Map<Account, List<Collateral>> collaterals = new WeakHashMap<Account, List<Collateral>>();

	private static synchronized List<Collateral> collaterals(Account a) {
		List<Collateral> list = collaterals.get(a);
		if (list == null) {
			list = new ArrayList<Collateral>();
			collaterals.put(a, list);
		}
		return list;
	}

	/**
	 * moves shares of the client's ordinary account (711: fund_account; 712: opposite_fund_account)
	 * into the margin account as collateral, or with transfer_direction 2 (712) back out of it
	 */
	private static Envelope submitCollateral(TradeServer server, Envelope request, Account a, RecordPacket in) {
		boolean back = "2".equals(in.getField("transfer_direction"));
		Account ordinary = server.accounts.get(in.getField(request.getFunctionId() == 711 ? "fund_account" : "opposite_fund_account"));
		if (ordinary == null || !ordinary.fundAccount.equals(ordinaryAccount(server.accounts, a.fundAccount))) {
			return TradeServer.fail(request, "-1", "普通资金账号错误");
		}
		Security s = security(server, in);
		Position from = s == null ? null : (back ? a : ordinary).positions.get(s);
		long amount;
		try {
			amount = Long.parseLong(in.getField("entrust_amount").trim());
		} catch (Exception e) {
			amount = 0;
		}
		if (amount <= 0 || from == null || amount > from.enable) {
			return TradeServer.fail(request, "-1", amount <= 0 ? "委托数量错误" : "可划转数量不足");
		}
		move(back ? a : ordinary, back ? ordinary : a, s, amount);
		Collateral t = new Collateral();
		t.back = back;
		t.no = String.valueOf(700000 + collaterals(a).size() + 1);
		t.security = s;
		t.amount = amount;
		t.stockAccount = in.getField("stock_account");
		collaterals(a).add(t);
		return TradeServer.answer(request, QuoteServer.record(new String[] { "error_no", "error_info", "entrust_no" },
				new String[] { "0", "", t.no }));
	}

	private static void move(Account from, Account to, Security s, long amount) {
		Position p = from.positions.get(s);
		p.amount -= amount;
		p.enable -= amount;
		Position q = to.positions.get(s);
		if (q == null) {
			q = new Position(s);
			q.cost = p.cost;
			to.positions.put(s, q);
		}
		q.amount += amount;
		q.enable += amount;
	}

	/** the collateral moves of today (713); cancel_flag "1" while one may be withdrawn */
	private static byte[] collaterals(Account a, RecordPacket in) {
		String[] columns = { "entrust_no", "init_date", "business_name", "stock_code", "stock_name", "entrust_amount",
				"status_name", "stock_account", "exchange_type", "cancel_flag" };
		String[] titles = { "委托编号", "日期", "业务名称", "证券代码", "证券名称", "委托数量", "状态", "股东账号", "", "" };
		List<String[]> rows = new ArrayList<String[]>();
		for (Collateral t : collaterals(a)) {
			rows.add(new String[] { t.no, date(0), t.back ? "担保品划出" : "担保品划入", t.security.code, t.security.name, String.valueOf(t.amount),
					t.withdrawn ? "已撤" : "已报", t.stockAccount, (t.security.market & 0xFF00) == 0x1100 ? "1" : "2",
					t.withdrawn ? "0" : "1" });
		}
		return table(columns, titles, rows);
	}

	/** withdraws a collateral move (719): its shares back to the account they came from, while the other still holds them */
	private static Envelope withdrawCollateral(TradeServer server, Envelope request, Account a, RecordPacket in) {
		Account ordinary = server.accounts.get(ordinaryAccount(server.accounts, a.fundAccount));
		for (Collateral t : collaterals(a)) {
			Position held = ordinary == null ? null : (t.back ? ordinary : a).positions.get(t.security);
			if (t.no.equals(in.getField("entrust_no")) && !t.withdrawn && held != null && held.enable >= t.amount) {
				move(t.back ? ordinary : a, t.back ? a : ordinary, t.security, t.amount);
				t.withdrawn = true;
				return TradeServer.answer(request, QuoteServer.record(new String[] { "error_no", "error_info", "entrust_no" },
						new String[] { "0", "", t.no }));
			}
		}
		return TradeServer.fail(request, "-1", "该委托不能撤单");
	}

	// ---------------------------------------------------------------- pledge loans and repurchase leftovers

	/** the share of a pledged stock's value that it may borrow */
	private static final double PLEDGE_RATIO = 0.5;

	/** the pledge terms and their year rates, from the pledge contracts: term days to rate */
	private static Map<Integer, String> terms(Credit c) {
		Map<Integer, String> terms = new LinkedHashMap<Integer, String>();
		for (Pledge g : c.pledges) {
			terms.put(g.term, g.rate);
		}
		return terms;
	}

	/**
	 * the pledge terms (7785), a row each, with the two header rows for a table request (TradeServer.tableRequest: the list
	 * page, the term picker and the initial trade's rate, whose SrpKindPacket skips them); query_type "0" the stock
	 * repurchase products, "34" the personal ones (their term range: the term)
	 */
	private static byte[] kinds(Credit c, RecordPacket in) {
		String[] columns = { "kind_days", "kind_name", "finance_rate", "begin_date" };
		List<String[]> rows = new ArrayList<String[]>();
		for (Map.Entry<Integer, String> t : terms(c).entrySet()) {
			rows.add(new String[] { String.valueOf(t.getKey()), t.getKey() + "天", t.getValue(), date(0) });
		}
		if ("0".equals(in.getField("query_type")) || "34".equals(in.getField("query_type"))) {
			return products(terms(c));
		}
		if (TradeServer.tableRequest(in)) {
			return table(columns, new String[] { "", "期限", "年利率(%)", "生效日期" }, rows);
		}
		MemoryDataset ds = QuoteServer.dataset(columns);
		for (String[] row : rows) {
			QuoteServer.row(ds, columns, row);
		}
		return QuoteServer.encode(ds);
	}

	private static long number(RecordPacket in, String field) {
		try {
			return Math.round(Double.parseDouble(in.getField(field).replace(",", "").trim()));
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * What a pledge of a stock held allows (28762): a first record with the shares that may be
	 * pledged (max_quantity, entrust_amount), the loan they allow (borrowable_balance, in hundreds)
	 * and the date back of the term srp_kind_days (repurchase_amount, which the pledge screens send
	 * back as date_back); with an entrust_balance, a second record with the shares that loan takes.
	 */
	private static Envelope pledgeAmounts(TradeServer server, Envelope request, Account a, RecordPacket in) {
		Security s = security(server, in);
		Position p = s == null ? null : a.positions.get(s);
		if (p == null || p.enable <= 0) {
			return TradeServer.fail(request, "-1", "没有可质押的证券");
		}
		double perShare = last(s) * PLEDGE_RATIO;
		String[] columns = { "error_no", "error_info", "max_quantity", "borrowable_balance", "repurchase_amount",
				"guarantee_rate", "entrust_amount" };
		MemoryDataset ds = QuoteServer.dataset(columns);
		QuoteServer.row(ds, columns, new String[] { "0", "", String.valueOf(p.enable),
				TradeServer.money(Math.floor(p.enable * perShare / 100) * 100), date((int) number(in, "srp_kind_days")),
				TradeServer.money(100 / PLEDGE_RATIO), String.valueOf(p.enable) });
		long balance = number(in, "entrust_balance");
		if (balance > 0) {
			long lots = (long) Math.ceil(balance / perShare / s.lotSize);
			QuoteServer.row(ds, columns, new String[] { "0", "", "", "", date((int) number(in, "srp_kind_days")), "",
					String.valueOf(lots * s.lotSize) });
		}
		return TradeServer.answer(request, QuoteServer.encode(ds));
	}

	/**
	 * A pledge order (7797) of shares held (entrust_amount) for a loan (entrust_balance) of no
	 * more than their share of value, back on date_back at the rate of that term: it stands
	 * reported (a pledge order of 7787, which 28760 may withdraw) until it is dealt (deal).
	 */
	private static Envelope pledgeOrder(TradeServer server, Envelope request, Account a, Credit c, RecordPacket in) {
		Security s = security(server, in);
		Position p = s == null ? null : a.positions.get(s);
		long amount = number(in, "entrust_amount");
		long loan = number(in, "entrust_balance");
		if (p == null || amount <= 0 || amount > p.enable) {
			return TradeServer.fail(request, "-1", "可质押数量不足");
		}
		if (loan <= 0 || loan > amount * last(s) * PLEDGE_RATIO + 1e-6) {
			return TradeServer.fail(request, "-1", "借款金额超出质押证券可借金额");
		}
		int term;
		try {
			SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.US);
			term = (int) Math.round((day.parse(in.getField("date_back")).getTime() - day.parse(date(0)).getTime()) / 86400000.0);
		} catch (Exception e) {
			term = 0;
		}
		if (!terms(c).containsKey(term)) {
			return TradeServer.fail(request, "-1", "购回日期错误");
		}
		Pledge g = new Pledge();
		g.no = String.valueOf(c.nextNo++);
		g.security = s;
		g.amount = amount;
		g.loan = loan;
		g.term = term;
		g.rate = terms(c).get(term);
		g.funder = in.getField("funder_no");
		g.status = "0";
		c.pledges.add(g);
		return TradeServer.answer(request, QuoteServer.record(new String[] { "error_no", "error_info", "entrust_no" },
				new String[] { "0", "", g.no }));
	}

	/** repays a pledge contract (7798, by join_contract_id) out of the cash, its loan and interest: the contract is closed */
	private static Envelope repayPledge(Envelope request, Account a, Credit c, RecordPacket in) {
		for (Pledge g : c.pledges) {
			if (("ZY" + g.no).equals(in.getField("join_contract_id")) && "1".equals(g.status)) {
				double cost = g.loan + interest(g.loan, g.rate, g.days);
				if (cost > a.cash + 1e-6) {
					return TradeServer.fail(request, "-1", "可用资金不足");
				}
				a.cash -= cost;
				g.status = "3";
				return TradeServer.answer(request, QuoteServer.record(new String[] { "error_no", "error_info", "return_code", "entrust_no" },
						new String[] { "0", "", "0", g.no }));
			}
		}
		return TradeServer.fail(request, "-1", "合同不存在：" + in.getField("join_contract_id"));
	}

	/** the quoted-repurchase products as the product list reads them (28516), plain records */
	private static byte[] components(Credit c) {
		String[] columns = { "component_code", "component_name", "stock_code", "bond_term", "buy_unit", "low_balance",
				"expire_year_rate", "preend_year_rate", "exchange_type" };
		MemoryDataset ds = QuoteServer.dataset(columns);
		for (Product p : c.products.values()) {
			QuoteServer.row(ds, columns, new String[] { p.code, p.name, p.code, String.valueOf(p.days), "1000", "1000.00",
					p.expireRate, p.earlyRate, "1" });
		}
		return QuoteServer.encode(ds);
	}

	/** a buy of a product of the list (28517): a new repurchase as 7702 makes it, answered with its end date */
	private static Envelope buyComponent(Envelope request, Account a, Credit c, RecordPacket in) {
		int held = c.repurchases.size();
		Envelope reply = buy(request, a, c, in);
		if (c.repurchases.size() == held) {
			return reply;
		}
		Repurchase r = c.repurchases.get(held);
		return TradeServer.answer(request, QuoteServer.record(new String[] { "error_no", "error_info", "entrust_no", "end_date" },
				new String[] { "0", "", r.serialNo, date(r.product.days) }));
	}

	/** today's buys of quoted repurchase (28519), plain records */
	private static byte[] componentOrders(Credit c) {
		String[] columns = { "entrust_no", "component_code", "component_name", "entrust_balance", "end_date", "entrust_date",
				"exchange_type" };
		MemoryDataset ds = QuoteServer.dataset(columns);
		for (Repurchase r : c.repurchases) {
			if (r.days == 0) {
				QuoteServer.row(ds, columns, new String[] { r.serialNo, r.product.code, r.product.name,
						TradeServer.money(r.balance), date(r.product.days), date(0), "1" });
			}
		}
		return QuoteServer.encode(ds);
	}

	/** the pledge contract of a request's contract_id, open (status 1), or null */
	private static Pledge contract(Credit c, RecordPacket in) {
		for (Pledge g : c.pledges) {
			if (("ZY" + g.no).equals(in.getField("contract_id")) && "1".equals(g.status)) {
				return g;
			}
		}
		return null;
	}

	/** a contract's date back (plain record: the extension page reads its first), with the rate and interest of the days to an end date when given */
	private static byte[] extension(Credit c, RecordPacket in, String end) {
		Pledge g = contract(c, in);
		String back = g == null ? "" : date(g.days + g.term);
		double interest = 0;
		try {
			SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.US);
			interest = g.loan * Double.parseDouble(g.rate) / 100 * (day.parse(end).getTime() - day.parse(back).getTime()) / 86400000.0 / 360;
		} catch (Exception e) {
			// no end date: no extension
		}
		return QuoteServer.record(new String[] { "error_no", "error_info", "contract_id", "date", "date_back", "rate", "balance" },
				new String[] { "0", "", in.getField("contract_id"), back, back, g == null ? "" : g.rate, TradeServer.money(Math.max(0, interest)) });
	}

	/** what an extension of a contract to end_date costs (7792), or the extension (7791): the contract's date back becomes the end date */
	private static Envelope extend(Envelope request, Credit c, RecordPacket in) {
		Pledge g = contract(c, in);
		String end = in.getField("end_date");
		if (g == null) {
			return TradeServer.fail(request, "-1", "合同不存在：" + in.getField("contract_id"));
		}
		if (request.getFunctionId() == 7791) {
			int term = g.term;
			while (date(g.days + g.term).compareTo(end) < 0 && g.term < term + 3660) {
				g.term++;
			}
			if (!date(g.days + g.term).equals(end)) {
				g.term = term;
				return TradeServer.fail(request, "-1", "调整购回日期错误");
			}
			return TradeServer.answer(request, QuoteServer.record(new String[] { "error_no", "error_info", "contract_id" },
					new String[] { "0", "", in.getField("contract_id") }));
		}
		return TradeServer.answer(request, extension(c, in, end));
	}

	/** what the shares held of a stock (null: of all) may borrow */
	private static double pledgeable(Account a, Position only) {
		double sum = 0;
		for (Position p : a.positions.values()) {
			if (only == null || only == p) {
				sum += Math.floor(p.enable * last(p.security) * PLEDGE_RATIO / 100) * 100;
			}
		}
		return sum;
	}

	/** the stock repurchase products, one per pledge term (plain records; the product lists name them srp_kind_name, the personal one shows the term range down_limit_date-up_limit_date) */
	private static byte[] products(Map<Integer, String> terms) {
		String[] columns = { "product_id", "product_code", "product_name", "kind_code", "kind_days", "kind_name", "term_kind",
				"repurchase_days", "reference_rate", "rate", "exchange_type", "entrust_date", "date_back", "funder_no",
				"early_return_flag", "srp_kind_name", "srp_interest_ratio", "end_date", "min_financing", "financing_step",
				"early_repay_flag", "extension_flag", "interest_mode", "principal_breach_rate", "down_limit_date", "up_limit_date" };
		MemoryDataset ds = QuoteServer.dataset(columns);
		for (Map.Entry<Integer, String> t : terms.entrySet()) {
			QuoteServer.row(ds, columns, new String[] { "ZY" + t.getKey(), "ZY" + t.getKey(), "股票质押" + t.getKey() + "天", "1",
					String.valueOf(t.getKey()), t.getKey() + "天", "1", String.valueOf(t.getKey()), t.getValue(), t.getValue(), "1",
					date(0), date(t.getKey()), "1", "0", "股票质押" + t.getKey() + "天", t.getValue(), date(t.getKey()), "1000.00",
					"100.00", "0", "1", "0", "0.05", String.valueOf(t.getKey()), String.valueOf(t.getKey()) });
		}
		return QuoteServer.encode(ds);
	}

	/** the stocks held that may be pledged, with what each may borrow (28537, plain records) */
	private static byte[] pledgeStocks(Account a) {
		String[] columns = { "stock_code", "stock_name", "exchange_type", "enable_finance_quota", "enable_amount" };
		MemoryDataset ds = QuoteServer.dataset(columns);
		for (Position p : a.positions.values()) {
			if (p.enable > 0) {
				QuoteServer.row(ds, columns, new String[] { p.security.code, p.security.name,
						(p.security.market & 0xFF00) == 0x1100 ? "1" : "2", TradeServer.money(pledgeable(a, p)),
						String.valueOf(p.enable) });
			}
		}
		return QuoteServer.encode(ds);
	}

	/** the shares held of the request's stock that may borrow its entrust_balance, or null */
	private static Position lender(TradeServer server, Account a, RecordPacket in) {
		Security s = security(server, in);
		Position p = s == null ? null : a.positions.get(s);
		long balance = number(in, "entrust_balance");
		return p == null || balance <= 0 || balance > pledgeable(a, p) ? null : p;
	}

	/** the whole lots of a security that a loan takes as pledge */
	private static long pledgeShares(double loan, Security s) {
		return (long) Math.ceil(loan / (last(s) * PLEDGE_RATIO) / s.lotSize) * s.lotSize;
	}

	/** the shares a loan (entrust_balance) on a stock held takes, and its fees: registration 0.1%, no trade fee (7790) */
	private static Envelope repurchaseAmounts(TradeServer server, Envelope request, Account a, RecordPacket in) {
		Position p = lender(server, a, in);
		if (p == null) {
			return TradeServer.fail(request, "-1", "超出可融资金额");
		}
		long balance = number(in, "entrust_balance");
		return TradeServer.answer(request, QuoteServer.record(new String[] { "error_no", "error_info", "entrust_amount",
				"registration_fee", "trade_fee" }, new String[] { "0", "", String.valueOf(pledgeShares(balance, p.security)),
						TradeServer.money(balance * 0.001), "0.00" }));
	}

	/** a stock repurchase financing order (7789): the shares its loan takes pledged for the product's term, reported until dealt */
	private static Envelope repurchaseOrder(TradeServer server, Envelope request, Account a, Credit c, RecordPacket in) {
		Position p = lender(server, a, in);
		int term = (int) number(in, "repurchase_days");
		if (p == null || !terms(c).containsKey(term)) {
			return TradeServer.fail(request, "-1", p == null ? "超出可融资金额" : "产品期限错误");
		}
		Pledge g = new Pledge();
		g.no = String.valueOf(c.nextNo++);
		g.security = p.security;
		g.loan = number(in, "entrust_balance");
		g.amount = pledgeShares(g.loan, p.security);
		g.term = term;
		g.rate = terms(c).get(term);
		g.funder = "1";
		g.status = "0";
		c.pledges.add(g);
		return TradeServer.answer(request, QuoteServer.record(new String[] { "error_no", "error_info", "entrust_no" },
				new String[] { "0", "", g.no }));
	}

	/** what the stocks held may borrow, and the loans and interest of the open pledge contracts (28540) */
	private static byte[] pledgeSummary(Account a, Credit c) {
		double principal = 0;
		double interest = 0;
		for (Pledge g : c.pledges) {
			if ("1".equals(g.status)) {
				principal += g.loan;
				interest += interest(g.loan, g.rate, g.days);
			}
		}
		return QuoteServer.record(new String[] { "error_no", "error_info", "enable_balance", "total_principal", "total_interest",
				"settled_interest" }, new String[] { "0", "", TradeServer.money(pledgeable(a, null)), TradeServer.money(principal),
						TradeServer.money(interest), "0.00" });
	}

	// ---------------------------------------------------------------- stock repurchase leftovers (sr)

	/**
	 * A top-up of a pledge contract (7789 with contract_id) with entrust_amount shares held of its
	 * stock: they are frozen and pledged to it; its fees (7790 with contract_id): registration 0.1%
	 * of their value, no trade fee.
	 */
	private static Envelope topUp(TradeServer server, Envelope request, Account a, Credit c, RecordPacket in, boolean order) {
		Pledge g = contract(c, in);
		Security s = security(server, in);
		Position p = s == null ? null : a.positions.get(s);
		long amount = number(in, "entrust_amount");
		if (g == null || s != g.security) {
			return TradeServer.fail(request, "-1", g == null ? "合同不存在：" + in.getField("contract_id") : "补仓证券须为合同的质押证券");
		}
		if (p == null || amount <= 0 || amount > p.enable) {
			return TradeServer.fail(request, "-1", "可用数量不足");
		}
		if (!order) {
			return TradeServer.answer(request, QuoteServer.record(new String[] { "error_no", "error_info", "registration_fee", "trade_fee" },
					new String[] { "0", "", TradeServer.money(amount * last(s) * 0.001), "0.00" }));
		}
		p.enable -= amount;
		g.amount += amount;
		return TradeServer.answer(request, QuoteServer.record(new String[] { "error_no", "error_info", "entrust_no" },
				new String[] { "0", "", String.valueOf(c.nextNo++) }));
	}

	/**
	 * What a return of return_balance of a contract's loan takes (28541): the principal, no
	 * compensation, the interest on it so far; the return (28538) takes both out of the cash, and a
	 * contract whose loan is all returned is closed.
	 */
	private static Envelope returnPledge(Envelope request, Account a, Credit c, RecordPacket in) {
		Pledge g = contract(c, in);
		double balance = number(in, "return_balance");
		if (g == null || balance <= 0 || balance > g.loan + 1e-6) {
			return TradeServer.fail(request, "-1", g == null ? "合同不存在：" + in.getField("contract_id") : "归还金额超出融资金额");
		}
		double interest = Math.round(interest(balance, g.rate, g.days) * 100) / 100.0;
		if (request.getFunctionId() == 28541) {
			return TradeServer.answer(request, QuoteServer.record(new String[] { "error_no", "error_info", "return_amount", "penalty",
					"fetch_interest" }, new String[] { "0", "", TradeServer.money(balance), "0.00", TradeServer.money(interest) }));
		}
		if (balance + interest > a.cash + 1e-6) {
			return TradeServer.fail(request, "-1", "可用资金不足");
		}
		a.cash -= balance + interest;
		g.loan -= balance;
		if (g.loan < 1e-6) {
			g.status = "3";
		}
		return TradeServer.answer(request, QuoteServer.record(new String[] { "error_no", "error_info", "entrust_no" },
				new String[] { "0", "", String.valueOf(c.nextNo++) }));
	}

	// szbjhg leftovers (sz)

	/** the termination booked on a quoted repurchase held: its date and balance */
	private static final Map<Repurchase, String[]> terminations = new WeakHashMap<Repurchase, String[]>();
	/** the cash withdrawals booked from the quoted repurchases of an account: serial no, balance, date */
	private static final Map<Account, List<String[]>> withdrawals = new WeakHashMap<Account, List<String[]>>();
	/** the balance kept by the automatic order agreement of an account */
	private static final Map<Account, String> reserveBalances = new WeakHashMap<Account, String>();

	private static String[] component(Account a, Repurchase r) {
		String[] booked = terminations.get(r);
		return new String[] { r.serialNo, r.product.code, r.product.name, TradeServer.money(r.balance),
				date(r.days + r.product.days), booked == null ? TradeServer.money(r.balance) : booked[1], date(r.days),
				r.rate, booked == null ? "" : booked[0], "1", a.shHolder, date(r.days), r.serialNo };
	}

	/**
	 * the quoted repurchases held (28520): with action_in "2" those whose termination may still be
	 * booked; those begun from begin_date to end_date (28515, 28522); booked for termination (28512);
	 * with the two header rows for a table page's request
	 */
	private static byte[] heldComponents(Account a, Credit c, int function, RecordPacket in) {
		String[] columns = { "serial_no", "component_code", "component_name", "entrust_balance", "end_date", "enable_balance",
				"entrust_date", "expire_year_rate", "pre_date", "exchange_type", "stock_account", "init_date", "entrust_no" };
		String[] titles = { "流水号", "产品代码", "产品名称", "金额", "到期日期", "可终止金额", "委托日期", "", "", "", "", "", "" };
		List<String[]> rows = new ArrayList<String[]>();
		for (Repurchase r : c.repurchases) {
			String day = date(r.days);
			if ((function == 28512 && !r.reserved) || (r.reserved && "2".equals(in.getField("action_in")))
					|| (function != 28520 && function != 28512 && (day.compareTo(in.getField("begin_date")) < 0 || day.compareTo(in.getField("end_date")) > 0))) {
				continue;
			}
			rows.add(component(a, r));
		}
		if (TradeServer.tableRequest(in)) {
			return table(columns, titles, rows);
		}
		MemoryDataset ds = QuoteServer.dataset(columns);
		for (String[] row : rows) {
			QuoteServer.row(ds, columns, row);
		}
		return QuoteServer.encode(ds);
	}

	private static Repurchase held(Credit c, RecordPacket in) {
		for (Repurchase r : c.repurchases) {
			if (r.serialNo.equals(in.getField("serial_no"))) {
				return r;
			}
		}
		return null;
	}

	/**
	 * ends a quoted repurchase held, all of it or the entrust_balance given (28518; a buy of today
	 * withdrawn): the balance comes back with its interest at the early rate, the repurchase is gone
	 * when nothing is left
	 */
	private static Envelope terminate(Envelope request, Account a, Credit c, RecordPacket in) {
		Repurchase r = held(c, in);
		double balance = given(in, "entrust_balance") ? number(in, "entrust_balance") : r == null ? 0 : r.balance;
		if (r == null || balance <= 0 || balance > r.balance + 1e-6) {
			return TradeServer.fail(request, "-1", r == null ? "回购流水号不存在：" + in.getField("serial_no") : "终止金额有误");
		}
		a.cash += balance + (r.days < 0 ? interest(balance, r.product.earlyRate, r.days) : 0);
		r.balance -= balance;
		if (r.balance < 0.005) {
			c.repurchases.remove(r);
		}
		return TradeServer.answer(request, QuoteServer.record(new String[] { "error_no", "error_info", "entrust_no", "serial_no" },
				new String[] { "0", "", String.valueOf(c.nextNo++), r.serialNo }));
	}

	/** books (qrp_pre_type "0": the entrust_balance on pre_date) or cancels ("1") the termination of a repurchase held (28521) */
	private static Envelope bookTermination(Envelope request, Credit c, RecordPacket in) {
		Repurchase r = held(c, in);
		boolean book = "0".equals(in.getField("qrp_pre_type"));
		if (r == null || r.reserved == book) {
			return TradeServer.fail(request, "-1", book ? "该合约不能预约终止" : "该合约没有预约终止");
		}
		if (book) {
			double balance = number(in, "entrust_balance");
			if (balance <= 0 || balance > r.balance + 1e-6 || String.valueOf(in.getField("pre_date")).compareTo(date(0)) < 0) {
				return TradeServer.fail(request, "-1", "预约金额或日期有误");
			}
			terminations.put(r, new String[] { in.getField("pre_date"), TradeServer.money(balance) });
		} else {
			terminations.remove(r);
		}
		r.reserved = book;
		return TradeServer.answer(request, QuoteServer.record(new String[] { "error_no", "error_info", "serial_no" },
				new String[] { "0", "", r.serialNo }));
	}

	/**
	 * books (action_in "1") the withdrawal of entrust_balance from the quoted repurchases held, at most
	 * their balance less what is booked, or cancels ("2") the booking of that balance (28513)
	 */
	private static synchronized Envelope bookWithdrawal(Envelope request, Account a, Credit c, RecordPacket in) {
		List<String[]> booked = withdrawals.get(a);
		if (booked == null) {
			booked = new ArrayList<String[]>();
			withdrawals.put(a, booked);
		}
		String balance = TradeServer.money(number(in, "entrust_balance"));
		if ("2".equals(in.getField("action_in"))) {
			for (String[] b : booked) {
				if (b[1].equals(balance)) {
					booked.remove(b);
					return TradeServer.answer(request, QuoteServer.record(new String[] { "error_no", "error_info", "serial_no" },
							new String[] { "0", "", b[0] }));
				}
			}
			return TradeServer.fail(request, "-1", "没有该预约取款：" + balance);
		}
		double free = 0;
		for (Repurchase r : c.repurchases) {
			free += r.balance;
		}
		for (String[] b : booked) {
			free -= Double.parseDouble(b[1]);
		}
		if (number(in, "entrust_balance") <= 0 || number(in, "entrust_balance") > free + 1e-6) {
			return TradeServer.fail(request, "-1", "预约取款金额有误，可取金额：" + TradeServer.money(free));
		}
		String[] b = { String.valueOf(c.nextNo++), balance, date(1) };
		booked.add(b);
		return TradeServer.answer(request, QuoteServer.record(new String[] { "error_no", "error_info", "serial_no" },
				new String[] { "0", "", b[0] }));
	}

	/** the cash withdrawals booked (28514), a list with its two header rows */
	private static synchronized byte[] withdrawalsBooked(Account a) {
		List<String[]> rows = new ArrayList<String[]>();
		List<String[]> booked = withdrawals.get(a);
		for (int i = 0; booked != null && i < booked.size(); i++) {
			rows.add(new String[] { booked.get(i)[0], booked.get(i)[1], booked.get(i)[2], "已预约" });
		}
		return table(new String[] { "serial_no", "occur_balance", "init_date", "status_name" }, new String[] { "流水号", "金额", "预约日期", "状态" }, rows);
	}

	/** signs (action_in "1") or cancels ("2") an agreement (28523), the automatic order one with its reserve_balance */
	private static Envelope sign(Envelope request, Account a, Credit c, RecordPacket in) {
		String type = in.getField("agreement_type");
		c.agreements.remove(type);
		if ("1".equals(in.getField("action_in"))) {
			c.agreements.add(type);
			if (given(in, "reserve_balance")) {
				reserveBalances.put(a, TradeServer.money(number(in, "reserve_balance")));
			}
		}
		return TradeServer.answer(request, QuoteServer.record(new String[] { "error_no", "error_info" }, new String[] { "0", "" }));
	}

	/** an agreement's status (28524; a list for a table page's request): account_status "0" signed, "1" not; the automatic order one's reserve_balance */
	private static Envelope agreementStatus(Envelope request, Account a, Credit c, RecordPacket in) {
		boolean signed = c.agreements.contains(in.getField("agreement_type"));
		String reserve = reserveBalances.get(a);
		String[] columns = { "agreement_type", "account_status", "reserve_balance" };
		String[] values = { in.getField("agreement_type"), signed ? "0" : "1", signed && reserve != null ? reserve : "" };
		return TradeServer.answer(request, TradeServer.tableRequest(in) ? table(columns, new String[] { "协议类型", "协议状态", "保留金额" },
				Collections.singletonList(values)) : QuoteServer.record(columns, values));
	}

	// rongzidaxin leftovers (rz)

	/** the part of today's pledge-financed subscriptions that the pledgeable holdings lend, per account */
	private static final Map<Account, Double> subscriptionLoans = new WeakHashMap<Account, Double>();

	/**
	 * What a pledge-financed subscription of today's issue stock_code may take (28763): the own
	 * cash (self_balance), what the stocks held may still lend (ipo_balance), both together
	 * (enable_balance) and the shares they pay at entrust_price (enable_amount, in steps, within
	 * the issue's limit); or the subscription (28761) of entrust_amount: the own cash goes first
	 * and is frozen, the stocks held lend the rest, an order of today that is never filled.
	 */
	private static synchronized Envelope financedSubscription(Envelope request, Account a, Credit c, RecordPacket in, boolean order) {
		String[] issue = TradeServer.ISSUES_TODAY.get(in.getField("stock_code"));
		if (issue == null) {
			return TradeServer.fail(request, "-1", "证券代码" + in.getField("stock_code") + "不在今日申购之列");
		}
		String holder = "1".equals(issue[2]) ? a.shHolder : a.szHolder;
		if (!holder.equals(in.getField("stock_account"))) {
			return TradeServer.fail(request, "-1", "交易类别或股东账号错误");
		}
		double price = Double.parseDouble(issue[3]);
		long step = "1".equals(issue[2]) ? 1000 : 500;
		double loans = subscriptionLoans.containsKey(a) ? subscriptionLoans.get(a) : 0;
		double lendable = Math.max(0, pledgeable(a, null) - loans);
		double enable = Math.max(0, a.cash) + lendable;
		long most = Math.min(Long.parseLong(issue[5]), (long) (enable / price / step) * step);
		if (!order) {
			return TradeServer.answer(request, QuoteServer.record(new String[] { "error_no", "error_info", "enable_amount",
					"enable_balance", "self_balance", "ipo_balance" }, new String[] { "0", "", String.valueOf(most),
							TradeServer.money(enable), TradeServer.money(Math.max(0, a.cash)), TradeServer.money(lendable) }));
		}
		long amount = number(in, "entrust_amount");
		if (amount <= 0 || amount % step != 0 || amount > most) {
			return TradeServer.fail(request, "-1", "申购数量错误，可申购" + most + "股，须为" + step + "股的整数倍");
		}
		for (TradeServer.Order o : a.orders) {
			if (o.security.code.equals(issue[0]) && !"6".equals(o.status)) {
				return TradeServer.fail(request, "-1", issue[0] + "已申购，不能重复申购");
			}
		}
		double cost = amount * price;
		double own = Math.min(cost, Math.max(0, a.cash));
		a.cash -= own;
		a.frozen += own;
		subscriptionLoans.put(a, loans + cost - own);
		TradeServer.Order o = new TradeServer.Order();
		o.security = new Security(issue[0], issue[1], "1".equals(issue[2]) ? 0x1101 : 0x1201, (int) Math.round(price * MarketState.LEVEL), 0);
		// not listed yet: no market price reaches it
		o.security.last = Integer.MAX_VALUE;
		o.bs = "1";
		o.amount = amount;
		o.price = o.security.prevClose;
		o.stockAccount = holder;
		o.time = new SimpleDateFormat("HHmmss", Locale.US).format(Calendar.getInstance().getTime());
		o.subscription = true;
		o.frozen = own;
		o.no = 500000 + c.nextNo++;
		a.orders.add(o);
		return TradeServer.answer(request, QuoteServer.record(new String[] { "error_no", "error_info", "entrust_no" },
				new String[] { "0", "", String.valueOf(o.no) }));
	}

	/**
	 * A supplementary pledge to the open contract join_contract_id: the shares held of its stock
	 * that may be added (28762: enable_amount, with the contract's finance_rate and date_back), or
	 * their addition (7797, entrust_amount): the contract pledges them too, its loan unchanged.
	 */
	private static Envelope supplement(TradeServer server, Envelope request, Account a, Credit c, RecordPacket in, boolean order) {
		Pledge g = null;
		for (Pledge k : c.pledges) {
			g = ("ZY" + k.no).equals(in.getField("join_contract_id")) && "1".equals(k.status) ? k : g;
		}
		Security s = security(server, in);
		if (g == null || s != g.security) {
			return TradeServer.fail(request, "-1", g == null ? "合同不存在：" + in.getField("join_contract_id") : "补充质押的证券须为合同的证券");
		}
		Position p = a.positions.get(s);
		long enable = p == null ? 0 : p.enable;
		if (!order) {
			return TradeServer.answer(request, QuoteServer.record(new String[] { "error_no", "error_info", "enable_amount", "finance_rate",
					"date_back" }, new String[] { "0", "", String.valueOf(enable), g.rate, date(g.days + g.term) }));
		}
		long amount = number(in, "entrust_amount");
		if (amount <= 0 || amount > enable) {
			return TradeServer.fail(request, "-1", "可质押数量不足，可补充" + enable + "股");
		}
		g.amount += amount;
		return TradeServer.answer(request, QuoteServer.record(new String[] { "error_no", "error_info", "entrust_no" },
				new String[] { "0", "", String.valueOf(c.nextNo++) }));
	}

	/**
	 * The status of agreement_type on each exchange (28390: "1" once every holder account of it has
	 * signed), or its signing (28391, op_type "1") or cancelling ("2") for the holder account
	 * stock_account
	 */
	private static synchronized Envelope agreement(Envelope request, Account a, Credit c, RecordPacket in) {
		String type = in.getField("agreement_type");
		if (request.getFunctionId() == 28390) {
			String[] columns = { "exchange_type", "agreement_type", "agreement_status" };
			MemoryDataset ds = QuoteServer.dataset(columns);
			QuoteServer.row(ds, columns, new String[] { "1", type, c.agreements.contains(type + ":" + a.shHolder) ? "1" : "0" });
			QuoteServer.row(ds, columns, new String[] { "2", type, c.agreements.contains(type + ":" + a.szHolder) ? "1" : "0" });
			return TradeServer.answer(request, QuoteServer.encode(ds));
		}
		String holder = in.getField("stock_account");
		if (!a.shHolder.equals(holder) && !a.szHolder.equals(holder)) {
			return TradeServer.fail(request, "-1", "股东账号错误：" + holder);
		}
		boolean sign = "1".equals(in.getField("op_type"));
		if (!sign && !c.agreements.remove(type + ":" + holder)) {
			return TradeServer.fail(request, "-1", "股东账号" + holder + "未签署该协议");
		}
		if (sign) {
			c.agreements.add(type + ":" + holder);
		}
		return TradeServer.answer(request, QuoteServer.record(new String[] { "error_no", "error_info" }, new String[] { "0", "" }));
	}

	// ---------------------------------------------------------------- table pages (tp)

	/**
	 * The repurchase calendar (28539), by date: each open pledge contract's date back, the reason
	 * and what goes out then (out_balance: the loan and its interest over the term).
	 */
	private static byte[] pledgeCalendar(Credit c) {
		List<String[]> rows = new ArrayList<String[]>();
		for (Pledge g : c.pledges) {
			if ("1".equals(g.status)) {
				rows.add(new String[] { date(g.days + g.term), "到期购回 " + g.security.name,
						TradeServer.money(g.loan + interest(g.loan, g.rate, -g.term)) });
			}
		}
		rows.sort((x, y) -> x[0].compareTo(y[0]));
		return table(new String[] { "date_back", "reason", "out_balance" }, new String[] { "购回日期", "变动原因", "预估出账金额" }, rows);
	}

	/** plain records as a list reply: the two header rows (these titles, the field names) before them */
	private static byte[] titled(byte[] plain, String... titles) {
		MemoryDataset records = new RecordPacket(plain).getRecords();
		String[] columns = new String[records.getColumnCount()];
		for (int i = 0; i < columns.length; i++) {
			columns[i] = records.getColumnName(i + 1);
		}
		List<String[]> rows = new ArrayList<String[]>();
		for (int r = 1; r <= records.getRowCount(); r++) {
			String[] row = new String[columns.length];
			for (int i = 0; i < columns.length; i++) {
				row[i] = records.getValueAt(r, i + 1);
			}
			rows.add(row);
		}
		return table(columns, titles, rows);
	}

	/** a paging table page's request: it carries its paging position (position_str, empty for the first page) */
	private static boolean paged(RecordPacket in) {
		for (int i = 1; i <= in.getRecords().getColumnCount(); i++) {
			if ("position_str".equals(in.getRecords().getColumnName(i))) {
				return true;
			}
		}
		return false;
	}

	/** the expire year rate of a product for a balance: that of its tier holding the balance, else the product's */
	private static String tierRate(Product p, double balance) {
		for (String[] t : p.tiers) {
			if (balance >= Double.parseDouble(t[0]) && balance <= Double.parseDouble(t[1])) {
				return t[2];
			}
		}
		return p.expireRate;
	}

	/** the rate tiers of the quoted-repurchase product stock_code (28427; without one, of every product), a list with its two header rows */
	private static byte[] tiers(Credit c, RecordPacket in) {
		List<String[]> rows = new ArrayList<String[]>();
		for (Product p : c.products.values()) {
			for (String[] t : !given(in, "stock_code") || p.code.equals(in.getField("stock_code")) ? p.tiers : new ArrayList<String[]>()) {
				rows.add(new String[] { p.code, p.name, t[0], t[1], t[2] });
			}
		}
		return table(new String[] { "stock_code", "stock_name", "low_balance", "high_balance", "expire_year_rate" },
				new String[] { "产品代码", "产品名称", "最低金额", "最高金额", "到期年利率" }, rows);
	}

	/** at the market's step, the pledge orders still reported are dealt: each becomes a contract from today, its loan paid into the cash */
	private static void deal(Account a, Credit c) {
		for (Pledge g : new ArrayList<Pledge>(c.pledges)) {
			if ("0".equals(g.status)) {
				g.status = "1";
				a.cash += g.loan;
			}
		}
	}
}
