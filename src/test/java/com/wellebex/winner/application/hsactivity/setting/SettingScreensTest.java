/*
 * Robolectric tests of the about screen (menu 1-91) and the user settings screen (menu 1-20), each
 * run after a fresh connection behind the licence check. Settings are changed the way a user does,
 * by tapping preference rows through tap, which finds a row by its Preference object and clicks
 * it. Persistence is proven by finishing the screen and reopening it, and by reading the cache
 * store directly. The traffic test measures the popup window at a phone-sized configuration,
 * checks its layout and contrast, and compares its figures with the connection's byte counts taken
 * before and after the tap.
 */
package com.wellebex.winner.application.hsactivity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.PixelFormat;
import android.graphics.drawable.ColorDrawable;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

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
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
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
		// The version line is built from the same param config value the screen reads, so any
		// configured version passes.
		assertTrue(shown.toString(), shown.contains("产品版本号：" + h.app.getParamConfig().getString("version_client")));
		assertTrue(shown.toString(), shown.contains("版权所有: " + h.app.getParamConfig().getString("copy_right")));
		assertTrue(shown.toString(), shown.contains("客户端版本号: 5.6.1.2"));
	}

	/** with the site rows shown, 关于 names the quote and the trade site that the servers give */
	@Test
	public void aboutShowsTheQuoteAndTradeSiteNames() {
		// Both site rows are hidden unless these flags are set.
		h.app.getParamConfig().setValue("setting_quotesite_show", "true");
		h.app.getParamConfig().setValue("setting_tradesite_show", "true");
		Activity screen = h.open(from, "1-91");
		// Each site name comes from a server answer, so each is awaited on its own before the
		// texts are read.
		h.waitForText(screen, "本机行情", 10);
		h.waitForText(screen, "本机交易", 10);
		List<String> shown = AppHarness.texts(screen);
		assertTrue(shown.toString(), shown.contains("当前行情站点信息：本机行情"));
		assertTrue(shown.toString(), shown.contains("当前交易站点信息：本机交易"));
	}

	@Test
	public void aChangedLockTimeAndFontSizeAreKeptAndShownOnReopening() {
		// The cache holds 600 while the preference shows 10, so the preference counts in units of
		// 60 stored.
		h.app.getCacheStore().setValue("trade_timeinterval", "600");
		UserSetActivity screen = (UserSetActivity) h.open(from, "1-20");
		assertEquals("10", ((EditTextPreference) screen.findPreference("pref_trade_lock_time_key")).getText());
		tap(screen, "pref_trade_lock_time_key");
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(android.R.id.edit)).setText("15");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idling runs the tasks the positive button posted, so the toast has been recorded before
		// it is checked.
		AppHarness.idle();
		assertTrue(ShadowToast.showedToast("修改成功,重启程序后生效"));
		// the largest system font: the dialog's 大 end of the bar
		tap(screen, "pref_system_text_size_key");
		dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// After reopening, the bar's progress is expected to be 10, the value this max button
		// leaves.
		dialog.findViewById(R.id.max).performClick();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		AppHarness.idle();
		// Finishing first makes the reopened screen read the stored values, not the old screen's
		// state.
		screen.finish();

		screen = (UserSetActivity) h.open(from, "1-20");
		assertEquals("15", ((EditTextPreference) screen.findPreference("pref_trade_lock_time_key")).getText());
		// The typed 15 is stored as 15 × 60 = 900.
		assertEquals("900", h.app.getCacheStore().getValue("trade_timeinterval"));
		tap(screen, "pref_system_text_size_key");
		assertEquals(10, ((SeekBar) ShadowDialog.getLatestDialog().findViewById(R.id.seekBar1)).getProgress());
	}

	@Test
	public void theNoticeSwitchTurnedOffStaysOffOnReopening() {
		UserSetActivity screen = (UserSetActivity) h.open(from, "1-20");
		assertTrue(((android.preference.CheckBoxPreference) screen.findPreference("pref_common_notice_key")).isChecked());
		// Tapping a checkbox preference row toggles it, here from on to off.
		tap(screen, "pref_common_notice_key");
		screen.finish();
		screen = (UserSetActivity) h.open(from, "1-20");
		assertTrue(!((android.preference.CheckBoxPreference) screen.findPreference("pref_common_notice_key")).isChecked());
	}

	/**
	 * 流量查询 after the traffic of the app's config: at 480x800 its window (300x300 dp) shows the title, each
	 * figure and 确定 with room on an opaque ground that they contrast with, the figures are the
	 * sessions' counted bytes (and the kept history plus them) in KB, and 确定 closes it
	 */
	@Test
	@Config(qualifiers = "w320dp-h533dp-hdpi")
	public void flowQueryShowsTheCountedTrafficReadably() {
		assertTrue(h.config());
		// A kept history of 5120 bytes (5 KB) that the second figure must add to the session
		// count.
		h.app.getCacheStore().setValue("flow_history", "5120");
		UserSetActivity screen = (UserSetActivity) h.open(from, "1-20");
		// Counts taken on both sides of the tap bracket the figure, because heartbeats keep adding
		// bytes.
		int before = TradeConnection.getTotalTraffic();
		tap(screen, "pref_query_flux_key");
		int after = TradeConnection.getTotalTraffic();
		PopupWindow window = Shadows.shadowOf(h.app).getLatestPopupWindow();
		View content = window.getContentView();
		// Measuring and laying out at the window's exact size makes hasRoom and getBottom reflect
		// a 300x300 dp window.
		content.getRootView().measure(View.MeasureSpec.makeMeasureSpec(window.getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(window.getHeight(), View.MeasureSpec.EXACTLY));
		content.getRootView().layout(0, 0, window.getWidth(), window.getHeight());
		// An opaque ColorDrawable gives a single ground colour, so the contrast check below
		// compares against what is actually behind the text.
		assertTrue("the window shows through", content.getBackground() instanceof ColorDrawable && content.getBackground().getOpacity() == PixelFormat.OPAQUE);
		int ground = ((ColorDrawable) content.getBackground()).getColor();
		for (int id : new int[] { R.id.title, R.id.contentTitle1, R.id.content1, R.id.contentTitle2, R.id.content2, R.id.contentTitle3, R.id.content3 }) {
			TextView text = (TextView) content.findViewById(id);
			assertTrue(text.getText() + " has no room", AppHarness.hasRoom(text));
			// 4.5:1 is the WCAG contrast minimum for normal-size text.
			assertTrue(text.getText() + " can't be read", ColorUtils.calculateContrast(text.getCurrentTextColor(), ground) >= 4.5);
		}
		View confirm = content.findViewById(R.id.confirm);
		assertTrue("确定 has no room", AppHarness.hasRoom(confirm) && confirm.getBottom() <= window.getHeight());
		assertEquals("流量查询", ((TextView) content.findViewById(R.id.title)).getText().toString());
		String shown = ((TextView) content.findViewById(R.id.content1)).getText().toString();
		String history = ((TextView) content.findViewById(R.id.content2)).getText().toString();
		// the sessions keep counting (heartbeats): the figure lies between the counts before and after the tap
		assertTrue(shown, Arrays.asList(before / 1024 + "KB", after / 1024 + "KB").contains(shown) && before >= 1024);
		// With before = 3000 the history is (5120 + 3000) / 1024 = 7, shown as 7KB.
		assertTrue(history, Arrays.asList((5120 + before) / 1024 + "KB", (5120 + after) / 1024 + "KB").contains(history));
		confirm.performClick();
		assertTrue(!window.isShowing());
	}

	/** taps the preference's row in the screen's list */
	private void tap(UserSetActivity screen, String key) {
		Preference preference = screen.findPreference(key);
		ListView list = screen.getListView();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// Rows are matched by object identity with the adapter's item, so only the very
			// Preference found for the key is clicked.
			if (list.getAdapter().getItem(i) == preference) {
				// A fresh row view from the adapter is passed, since the test never draws the
				// list.
				list.performItemClick(list.getAdapter().getView(i, null, list), i, list.getAdapter().getItemId(i));
				// Idling lets the click's dialog, popup or toggle finish before the caller
				// inspects it.
				h.idle();
				return;
			}
		}
		// A key with no row in the list fails the test here, not later at a missing dialog.
		throw new AssertionError("no row " + key);
	}

	static String price(int level) {
		// The level is divided by MarketState.LEVEL and formatted with two decimals.
		return String.format("%.2f", level / (double) MarketState.LEVEL);
	}

	/** the texts of the screen once one of them is the given text (the stand-in answers on its own threads) */
	private List<String> shownOnce(final Activity screen, final String text) {
		// The wait's result is not checked; the texts are returned either way, so the caller's
		// assertion reports what was actually shown.
		h.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return AppHarness.texts(screen).contains(text);
			}
		}, 10);
		return AppHarness.texts(screen);
	}
}
