package com.wellebex.winner.application.hsactivity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;

import com.wellebex.stockwinner.hazq.R;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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
	public void aChangedLockTimeAndFontSizeAreKeptAndShownOnReopening() {
		h.app.getCacheStore().setValue("trade_timeinterval", "600");
		UserSetActivity screen = (UserSetActivity) h.open(from, "1-20");
		assertEquals("10", ((EditTextPreference) screen.findPreference("pref_trade_lock_time_key")).getText());
		tap(screen, "pref_trade_lock_time_key");
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(android.R.id.edit)).setText("15");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppHarness.idle();
		assertTrue(ShadowToast.showedToast("修改成功,重启程序后生效"));
		// the largest system font: the dialog's 大 end of the bar
		tap(screen, "pref_system_text_size_key");
		dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.findViewById(R.id.max).performClick();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppHarness.idle();
		screen.finish();

		screen = (UserSetActivity) h.open(from, "1-20");
		assertEquals("15", ((EditTextPreference) screen.findPreference("pref_trade_lock_time_key")).getText());
		assertEquals("900", h.app.getCacheStore().getValue("trade_timeinterval"));
		tap(screen, "pref_system_text_size_key");
		assertEquals(10, ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.seekBar1)).getProgress());
	}

	/** taps the preference's row in the screen's list */
	private void tap(UserSetActivity screen, String key) {
		Preference preference = screen.findPreference(key);
		ListView list = screen.getListView();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			if (list.getAdapter().getItem(i) == preference) {
				list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
				h.idle();
				return;
			}
		}
		throw new AssertionError("no row " + key);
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
