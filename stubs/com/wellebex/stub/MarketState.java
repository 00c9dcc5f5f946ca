/*
 * Stand-in (not the broker's market): the market behind the quote and trade stand-ins. It loads
 * the securities of securities.txt (code, name, market, previous close) and moves their prices
 * as a trading day would: a seeded random walk in steps of one price tick, bounded by the daily
 * limits of +-10% (+-20% for the 300xxx board, none for indexes), with volume and amount that
 * accumulate and a minute series that grows with each step. The foreign-exchange rows (markets
 * 0x8xxx) follow the stock rules (ticks of 0.01, limits of +-10%): the quote lists show them with
 * the two decimals of the price table; the exchange-rate reply (20298) writes four, the last two
 * 0. Every quote the stand-ins send is computed from this state.
 */
package com.wellebex.stub;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Random;

public final class MarketState {

	/** prices are kept in thousandths of a yuan, the level the price table announces */
	public static final int LEVEL = 1000;

	/** the steps of the standalone stand-ins' lifetime (StandIns.main), the opening step with them */
	static final long LIFETIME_STEPS = StandIns.LIFETIME_SECONDS * 1000 / StandIns.STEP_MILLIS + 1;

	/** one security and its trading day */
	public static final class Security {
		public final String code;
		public final String name;
		public final int market;
		public final int prevClose;
		public final int upLimit;
		public final int downLimit;
		public final int lotSize;
		public int open;
		public int high;
		public int low;
		public int last;
		public long volume;
		public double amount;
		public int tradeCount;
		public int bid1Volume;
		public int ask1Volume;
		/** its line's columns after the previous close: a world index's region; an option's first trading day and contract unit */
		public String[] columns = {};
		/** one point per step: price, cumulative volume, amount of the step */
		public final List<long[]> minutes = new ArrayList<long[]>();
		final Random random;

		Security(String code, String name, int market, int prevClose, long seed) {
			this.code = code;
			this.name = name;
			this.market = market;
			this.prevClose = prevClose;
			int percent = isIndex() ? 0 : code.startsWith("300") ? 20 : 10;
			this.upLimit = percent == 0 ? Integer.MAX_VALUE : roundTick(prevClose * (100 + percent) / 100.0);
			this.downLimit = percent == 0 ? 0 : roundTick(prevClose * (100 - percent) / 100.0);
			this.lotSize = isIndex() ? 1 : 100;
			this.random = new Random(seed ^ code.hashCode() ^ market);
			this.last = prevClose;
		}

		/** an index (a market of kind 0); the futures contracts walk as the indexes do, whatever their market's kind */
		public boolean isIndex() {
			return (market & 0xFF) == 0 || (market & 0xF000) == 0x4000;
		}

		/** the price tick: 0.01 yuan for stocks, 0.001 point for indexes */
		int tick() {
			return isIndex() ? 1 : 10;
		}

		int roundTick(double price) {
			int t = tick();
			return (int) Math.round(price / t) * t;
		}

		/** the change against the previous close, in thousandths */
		public int change() {
			return last - prevClose;
		}

		public int average() {
			return volume == 0 ? last : (int) Math.round(amount * LEVEL / volume);
		}

		public int bid1() {
			return Math.max(downLimit, last - tick());
		}

		public int ask1() {
			return Math.min(upLimit, last + tick());
		}

		/**
		 * the most lots one step trades at the price: up to 400 (an index 200000), as many as keep the
		 * step's amount within its share of the standalone stand-ins' lifetime (LIFETIME_STEPS) of what
		 * a pushed record holds, an int32 of the day's amount in yuan (an index header's, IndexHeader,
		 * in hundreds; the futures and Hong Kong records' in yuan), which the lists show
		 */
		int maxStepLots(int price) {
			int family = market & 0xF000;
			double unit = isIndex() && family != 0x2000 && family != 0x4000 ? 100 : 1;
			long most = (long) (Integer.MAX_VALUE * unit / LIFETIME_STEPS / (lotSize * (double) price / LEVEL));
			return (int) Math.max(1, Math.min(isIndex() ? 200000 : 400, most));
		}

		/** the volume of a usual day in lots: 240 minutes of the walk's mean step (量比 measures the day against it) */
		public long usualDayVolume() {
			return 240L * (1 + maxStepLots(prevClose)) / 2;
		}

		synchronized void step() {
			int next;
			if (open == 0) {
				next = roundTick(prevClose * (1 + random.nextGaussian() * 0.004));
			} else {
				next = roundTick(last * (1 + random.nextGaussian() * 0.002));
			}
			next = Math.max(downLimit, Math.min(upLimit, Math.max(tick(), next)));
			long lots = 1 + random.nextInt(maxStepLots(next));
			long shares = lots * lotSize;
			last = next;
			if (open == 0) {
				open = high = low = next;
			}
			high = Math.max(high, next);
			low = Math.min(low, next);
			// in whole yuan on the Hong Kong markets, as their pushed record holds it (the list's float likewise)
			double stepAmount = (market & 0xF000) == 0x2000 ? Math.floor(shares * (double) next / LEVEL) : shares * (double) next / LEVEL;
			volume += shares;
			amount += stepAmount;
			tradeCount += 1 + random.nextInt(30);
			bid1Volume = (1 + random.nextInt(200)) * lotSize;
			ask1Volume = (1 + random.nextInt(200)) * lotSize;
			minutes.add(new long[] { next, volume, (long) stepAmount });
			if (minutes.size() > 241) {
				minutes.remove(0);
			}
		}

		/** a share index's day, its points walked: the volume and amount of the shares of the market given (0: A and B) */
		void total(int kind, List<Security> all) {
			long shares = 0;
			double sum = 0;
			for (Security s : all) {
				if (kind == 0 ? s.market == 0x1201 || s.market == 0x1202 : s.market == kind) {
					synchronized (s) {
						shares += s.volume;
						sum += s.amount;
					}
				}
			}
			synchronized (this) {
				minutes.get(minutes.size() - 1)[1] = shares;
				minutes.get(minutes.size() - 1)[2] = (long) (sum - amount);
				volume = shares;
				amount = sum;
			}
		}

		/** adds a matched order of the trade stand-in to the day's volume and amount */
		synchronized void trade(long shares, int price) {
			volume += shares;
			amount += shares * (double) price / LEVEL;
			tradeCount++;
		}
	}

	private final List<Security> securities = new ArrayList<Security>();
	private final List<Runnable> listeners = new ArrayList<Runnable>();
	private Thread ticker;
	private volatile boolean running;

	/** loads the securities file and opens the day with one step for each security */
	public MarketState(long seed) throws IOException {
		InputStream in = open("securities.txt");
		BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
		try {
			for (String line; (line = reader.readLine()) != null;) {
				line = line.trim();
				if (line.length() == 0 || line.startsWith("#")) {
					continue;
				}
				String[] f = line.split("\\|");
				int prevClose = (int) Math.round(Double.parseDouble(f[3]) * LEVEL);
				Security s = new Security(f[0], f[1], Integer.parseInt(f[2], 16), prevClose, seed);
				s.columns = java.util.Arrays.copyOfRange(f, 4, f.length);
				securities.add(s);
			}
		} finally {
			reader.close();
		}
		step();
	}

	/** a data file of the stand-ins: from the class path, else from stubs/ under the working directory */
	static InputStream open(String name) throws IOException {
		InputStream in = MarketState.class.getResourceAsStream(name);
		if (in != null) {
			return in;
		}
		File file = new File(System.getProperty("stub.data.dir", "stubs/com/wellebex/stub"), name);
		return new FileInputStream(file);
	}

	public List<Security> all() {
		return securities;
	}

	public Security find(int market, String code) {
		if (code == null) {
			return null;
		}
		code = ownCode(code);
		for (Security s : securities) {
			if (s.market == market && s.code.equals(code)) {
				return s;
			}
		}
		return null;
	}

	/**
	 * the security's own code of an index's other code: 1A or 1B and four digits, a Shanghai or CSI
	 * index, is 00 and the digits (1A0001 上证指数, 1B0300 沪深300); 2A and two digits 3990 and the
	 * digits (2A01 深证成指); 2C01, 2C02 and 2C03, which a Shenzhen index's panel asks where a Shanghai
	 * index's asks 1A0002 and 1A0003 (A股指数, B股指数), the share indexes 399106 to 399108 (深证综指,
	 * 深证A指, 深证B指); another code as it is
	 */
	public static String ownCode(String code) {
		return code.matches("1[AB]\\d{4}") ? "00" + code.substring(2) : code.matches("2A\\d{2}") ? "3990" + code.substring(2)
				: code.matches("2C\\d{2}") ? String.valueOf(399105 + Integer.parseInt(code.substring(2))) : code;
	}

	/** finds by code alone, preferring a stock over an index of the same code */
	public Security findByCode(String code) {
		Security found = null;
		for (Security s : securities) {
			if (s.code.equals(code) && (found == null || found.isIndex())) {
				found = s;
			}
		}
		return found;
	}

	/** moves every security one step and tells the listeners (order matching, pushes) */
	public void step() {
		for (Security s : securities) {
			s.step();
		}
		// the share indexes 深证综指, 深证A指 and 深证B指 (2C01, 2C02, 2C03) trade what the exchange's
		// shares, its A shares (0x1201) and its B shares (0x1202) trade
		for (Security index : securities) {
			if (index.market == 0x1200 && index.code.matches("39910[678]")) {
				int kind = Integer.parseInt(index.code) - 399106;
				index.total(kind == 0 ? 0 : 0x1200 + kind, securities);
			}
		}
		List<Runnable> copy;
		synchronized (listeners) {
			copy = new ArrayList<Runnable>(listeners);
		}
		for (Runnable r : copy) {
			r.run();
		}
	}

	public void addListener(Runnable r) {
		synchronized (listeners) {
			listeners.add(r);
		}
	}

	/** steps the market every interval until stop() */
	public synchronized void start(final long intervalMillis) {
		if (ticker != null) {
			return;
		}
		running = true;
		ticker = new Thread("stub-market") {
			@Override
			public void run() {
				while (running) {
					try {
						Thread.sleep(intervalMillis);
					} catch (InterruptedException e) {
						return;
					}
					step();
				}
			}
		};
		ticker.setDaemon(true);
		ticker.start();
	}

	public synchronized void stop() {
		running = false;
		if (ticker != null) {
			ticker.interrupt();
			ticker = null;
		}
	}

	/** today as yyyyMMdd */
	public static int today() {
		Calendar c = Calendar.getInstance();
		return c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DAY_OF_MONTH);
	}

	/** now as HHmmss */
	public static int now() {
		Calendar c = Calendar.getInstance();
		return c.get(Calendar.HOUR_OF_DAY) * 10000 + c.get(Calendar.MINUTE) * 100 + c.get(Calendar.SECOND);
	}
}
