package com.wellebex.winner.application.hsactivity.setting;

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

/** The settings screens (menu 1-20 and 1-91) opened from the menu. */
@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {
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
	public void aboutShowsTheConfiguredVersionAndCopyright() {
		List<String> shown = shownOnce(h.open(from, "1-91"), "关于");
		assertTrue(shown.toString(), shown.contains("产品版本号：" + h.app.getParamConfig().getString("version_client")));
		assertTrue(shown.toString(), shown.contains("版权所有: " + h.app.getParamConfig().getString("copy_right")));
		assertTrue(shown.toString(), shown.contains("客户端版本号: 5.6.1.2"));
	}

	@Test
	public void userSetShowsTheLockTimeInMinutesAndTheRegistration() {
		h.app.getCacheStore().setValue("trade_timeinterval", "600");
		UserSetActivity screen = (UserSetActivity) h.open(from, "1-20");
		List<String> shown = shownOnce(screen, "系统设置");
		assertTrue(shown.toString(), shown.containsAll(Arrays.asList("交易锁定时间(分钟)", "站点选择", "注册手机")));
		assertEquals("10", ((android.preference.EditTextPreference) screen.findPreference("pref_trade_lock_time_key")).getText());
		assertTrue(shown.toString(), shown.contains(h.app.getCacheStore().isUserBound() ? "<已注册>" : "<未注册>"));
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
