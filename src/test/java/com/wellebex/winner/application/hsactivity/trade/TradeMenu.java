package com.wellebex.winner.application.hsactivity.trade;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.AppHarness;
import com.wellebex.winner.trade.menu.TradeFunctionItem;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * Test support for the trade-products screens: a trade login on the stand-in, and the items of a
 * trade menu (trade_function_config.xml) tapped as the user taps them.
 */
public final class TradeMenu {

	private TradeMenu() {
	}

	/** connects, logs in with the stand-in's account through the login screen; returns the screen it goes on to */
	public static Activity loggedIn(AppHarness h) {
		h.behindLicence();
		assertTrue(h.connect());
		Activity next = h.login(Robolectric.buildActivity(Activity.class).setup().get());
		assertNotNull(h.app.getAccountStore().getCurrentAccount());
		return next;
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

	/** what the app told the user last: the message of the alert showing, else the latest toast; null if nothing */
	public static String told() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog.isShowing()) {
			return String.valueOf(shadowOf(dialog).getMessage());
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
}
