package com.wellebex.winner.application.hsactivity.trade;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.AppHarness;
import com.wellebex.winner.trade.menu.TradeFunctionItem;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Test support for the trade-products screens: a trade login on the stand-in, and the items of a
 * trade menu (trade_function_config.xml) tapped as the user taps them.
 */
public final class TradeMenu {

	/** the stand-in's answer to a function it does not serve (TradeServer), followed by the function id */
	public static final String UNSERVED = "交易替身不支持此功能：";

	private TradeMenu() {
	}

	/** connects, logs in with the stand-in's account through the login screen; returns the activity to open screens from */
	public static Activity loggedIn(AppHarness h) {
		h.behindLicence();
		assertTrue(h.connect());
		h.login();
		assertNotNull(h.app.getAccountStore().getCurrentAccount());
		return h.host();
	}

	/** opens the trade menu menuId (a TradeMainActivity) and taps its item itemId (on whichever tab holds it) */
	public static Activity item(AppHarness h, Activity from, String menuId, String itemId) {
		Activity menu = h.open(from, menuId);
		ListView list = (ListView) menu.findViewById(R.id.trade_list);
		RadioGroup tabs = (RadioGroup) menu.findViewById(R.id.tabs);
		for (int tab = 0;; tab++) {
			ListAdapter items = list.getAdapter();
			for (int i = 0; i < items.getCount(); i++) {
				if (itemId.equals(((TradeFunctionItem) items.getItem(i)).getName())) {
					View row = items.getView(i, null, list);
					list.performItemClick(row, i, items.getItemId(i));
					return h.follow();
				}
			}
			assertTrue(itemId + " not in menu " + menuId, tabs != null && tab < tabs.getChildCount());
			tabs.getChildAt(tab).performClick();
			AppHarness.idle();
		}
	}

	/** what the app told the user last: the message of the latest alert showing (not a progress note), else the latest toast */
	public static String told() {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= 0; i--) {
			Dialog dialog = shown.get(i);
			if (dialog.isShowing() && dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog)) {
				return String.valueOf(shadowOf((AlertDialog) dialog).getMessage());
			}
		}
		return ShadowToast.getTextOfLatestToast();
	}

	/** waits (at most 10 s) until the app tells the user something, and returns it */
	public static String reply(AppHarness h) {
		h.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return told() != null;
			}
		}, 10);
		return told();
	}

	/** starts a screen that no MenuRegistry id leads to, with the intent its caller makes (activityId: the id it is called by, or null) */
	public static Activity start(AppHarness h, Activity from, Class<? extends Activity> type, String activityId) {
		return h.start(new Intent(from, type).putExtra("activity_id", activityId));
	}

	/** asserts that the app shows the stand-in's answer to a function it does not serve */
	public static void assertUnserved(AppHarness h) {
		String told = reply(h);
		assertTrue("told: " + told, told != null && told.startsWith(UNSERVED));
	}

	/** presses the search button of a screen with a date range (TradeWithDateActivity), which sends its query */
	public static void search(Activity screen) {
		screen.findViewById(R.id.search_btn).performClick();
	}
}
