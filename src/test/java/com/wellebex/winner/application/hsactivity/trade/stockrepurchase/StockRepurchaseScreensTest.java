package com.wellebex.winner.application.hsactivity.trade.stockrepurchase;

import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.NOT_SERVED;
import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.item;
import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.loggedIn;
import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.shows;
import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.allowEmbeddedActivities;
import static com.wellebex.winner.application.hsactivity.trade.CreditScreens.search;

import android.app.Activity;
import android.content.Intent;

import com.wellebex.winner.AppHarness;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The stock-pledge repurchase screens (menu 1-51), after a trade login on the stand-in, which serves
 * none of the repurchase functions: the pages show its refusal, with the function they would need.
 */
@RunWith(RobolectricTestRunner.class)
public class StockRepurchaseScreensTest {
	@Rule
	public AppHarness h = new AppHarness();

	@Before
	public void logIn() {
		loggedIn(h);
	}

	/** 展期 page (RepurchaseZhanqiActivity), embedded as the tab screen starts it: its extension contracts, 7786, refused by the stand-in */
	@Test
	public void repurchaseZhanqi() {
		shows(h, h.start(new Intent(h.app, RepurchaseZhanqiActivity.class).putExtra("isview", "true")), NOT_SERVED + 7786);
	}

	/** RepurchaseHisEntrustActivity (which no menu opens), as an embedded page: the history of the dates it shows, 7795 */
	@Test
	public void repurchaseHisEntrust() {
		Activity screen = h.start(new Intent(h.app, RepurchaseHisEntrustActivity.class).putExtra("isview", "true"));
		shows(h, search(screen), NOT_SERVED + 7795);
	}
}
