package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import static org.junit.Assert.assertFalse;
import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.item;
import static com.wellebex.winner.application.hsactivity.trade.TradeScreens.loggedIn;
import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.shows;
import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.allowEmbeddedActivities;
import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.search;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;

import com.wellebex.winner.AppHarness;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * The stock-pledge repurchase screens (menu 1-51), after a trade login on the stand-in, showing the
 * pledge contracts it keeps for the account; where it does not serve a page's query, the page shows
 * its refusal, with the function it would need.
 */
@RunWith(RobolectricTestRunner.class)
public class StockRepurchaseScreensTest {
	@Rule
	public AppHarness h = new AppHarness();

	@Before
	public void logIn() {
		loggedIn(h);
	}

	/** 股票质押 (1-51): its five tabs, with the return, extension, top-up and my-pledge pages embedded; the financing page shows the cash */
	@Test
	public void stockRepurchaseTab() {
		allowEmbeddedActivities(h);
		shows(h, item(h, "1-51", "股票质押"), "融资", "归还", "展期", "补仓", "我的质押", "200000.00");
	}

	/** 展期 page (RepurchaseZhanqiActivity), embedded as the tab screen starts it: the pledge contracts that may be extended */
	@Test
	public void repurchaseZhanqi() {
		shows(h, h.start(new Intent(h.app, RepurchaseZhanqiActivity.class).putExtra("isview", "true")), "招商银行", "15000.00");
	}

	/** 补仓 page (RepurchaseBucangActivity), embedded as the tab screen starts it: the pledge contracts that may be topped up */
	@Test
	public void repurchaseBucang() {
		shows(h, h.start(new Intent(h.app, RepurchaseBucangActivity.class).putExtra("isview", "true")), "招商银行");
	}

	/** RepurchaseHisEntrustActivity (which no menu opens), as an embedded page: the pledge orders of the dates it shows, this month's one of today, the one of 30 days ago from a start 40 days back */
	@Test
	public void repurchaseHisEntrust() {
		Activity screen = h.start(new Intent(h.app, RepurchaseHisEntrustActivity.class).putExtra("isview", "true"));
		assertFalse(shows(h, search(screen), "工商银行", "20000.00").contains("招商银行"));
		Calendar start = Calendar.getInstance();
		start.add(Calendar.DAY_OF_MONTH, -40);
		((TextView) screen.findViewById(R.id.begin_date)).setText(new SimpleDateFormat("yyyyMMdd", Locale.US).format(start.getTime()));
		shows(h, search(screen), "招商银行", "1000");
	}
}
