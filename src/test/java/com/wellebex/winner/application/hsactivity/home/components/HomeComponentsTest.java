package com.wellebex.winner.application.hsactivity.home.components;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.wellebex.protocol.SecurityKey;
import com.wellebex.stub.MarketState;
import com.wellebex.winner.AppHarness;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.client.StockPosition;
import com.wellebex.winner.crash.ActivityNavigator;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/** The home page settings screens (menu 1-4-1 and 1-4-2) opened from the menu. */
@RunWith(RobolectricTestRunner.class)
public class HomeComponentsTest {
	@Rule
	public AppHarness h = new AppHarness();
	private Activity from;

	@Before
	public void connect() {
		h.behindLicence();
		// a request an earlier test's screen sent late may have made a connector on no servers
		TradeConnection.disconnect();
		assertTrue(h.connect());
		from = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@Test
	public void salesDepartmentOffersItsTwoTabs() {
		List<String> shown = shownOnce(h.open(from, "1-4-2"), "营业部");
		assertTrue(shown.toString(), shown.containsAll(Arrays.asList("我的营业部", "营业部查询")));
	}

	@Test
	public void indexWidgetSettingListsTheHomeIndexesByNameAndCode() {
		h.app.getConfigStore().setValue("home_indexs", "4352-000001,4608-399006,");
		List<String> shown = shownOnce(h.open(from, "1-4-1"), "创业板指");
		assertTrue(shown.toString(), shown.containsAll(Arrays.asList("首页设置", "上证指数", "000001", "创业板指", "399006")));
		assertEquals(shown.indexOf("上证指数") + 1, shown.indexOf("000001"));
	}

	static String price(int level) {
		return String.format("%.2f", level / (double) MarketState.LEVEL);
	}

	/** the texts of the screen once one of them is the given text (the stand-in answers on its own threads) */
	private List<String> shownOnce(final Activity screen, final String text) {
		h.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return AppHarness.texts(screen).contains(text);
			}
		}, 10);
		return AppHarness.texts(screen);
	}
}
