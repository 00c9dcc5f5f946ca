package com.wellebex.winner.application.hsactivity.trade.refinance.specialmargin;

import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.item;
import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.order;
import static org.junit.Assert.assertTrue;
import static com.wellebex.winner.application.hsactivity.trade.TradeScreens.loggedIn;
import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.shows;

import android.app.Activity;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.AppHarness;
import com.wellebex.winner.application.hsactivity.trade.CreditScreens;
import com.wellebex.winner.application.hsactivity.trade.TradeScreens;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The special margin screens (trade menu 1-21-22-3), opened as the trade menu opens them after a
 * trade login on the stand-in, showing the quotas and securities it computes for the account.
 */
@RunWith(RobolectricTestRunner.class)
public class SpecialMarginScreensTest {
	@Rule
	public AppHarness h = new AppHarness();

	@Before
	public void logIn() {
		loggedIn(h);
	}

	/** 专项融资买入 (1-21-22-3-1): 1000 600036 at 33.00 on credit; the order in today's orders and the finance quota it uses */
	@Test
	public void specialMarginRZMR() {
		String done = order(h, item(h, "1-21-22-3-1", "专项融资买入"), "600036", "33.00", "1000");
		assertTrue(done, done.contains("委托号：500012"));
		String today = TradeScreens.waitShown(h, TradeScreens.open(h, h.host(), "1-21-4-9"), "600036", "33.00", "1000");
		assertTrue(today, today.contains("600036 招商银行 买入 33.00 1000"));
		// 500000.00 less the debts: 58363.52 before, and 33000.00 with a day's interest (7.65)
		shows(h, item(h, "1-21-22-3-3", "专项头寸资金查询"), "500000.00", "408628.83");
	}

	/** 专项融券卖出 (1-21-22-3-2): 500 600036 borrowed and sold at 34.00 (OK without a price first: the screen asks for it); the order in today's orders */
	@Test
	public void specialMarginRQMC() {
		Activity sell = item(h, "1-21-22-3-2", "专项融券卖出");
		CreditScreens.pick(h, sell, "600036");
		// the price the quote filled in, cleared
		TradeScreens.type(sell, R.id.price_et, "");
		TradeScreens.type(sell, R.id.amount_et, "500");
		sell.findViewById(R.id.trade_ok_btn).performClick();
		shows(h, sell, "请输入价格");
		String done = order(h, sell, "600036", "34.00", "500");
		assertTrue(done, done.contains("委托号：500012"));
		String today = TradeScreens.waitShown(h, TradeScreens.open(h, h.host(), "1-21-4-9"), "600036", "卖出", "34.00", "500");
		assertTrue(today, today.contains("600036 招商银行 卖出 34.00 500"));
	}

	/** 专项头寸资金查询 (1-21-22-3-3): the finance quota, what the contracts use and what is left */
	@Test
	public void specialMoneyQuery() {
		shows(h, item(h, "1-21-22-3-3", "专项头寸资金查询"), "500000.00", "441636.48");
	}

	/** 专项头寸股份查询 (1-21-22-3-4): the securities of the position */
	@Test
	public void specialStockQuery() {
		shows(h, item(h, "1-21-22-3-4", "专项头寸股份查询"), "浦发银行", "白云机场");
	}
}
