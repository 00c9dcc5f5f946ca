package com.wellebex.winner.application.hsactivity.trade;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AbsListView;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.AppHarness;
import com.wellebex.winner.application.menu.ActivityStruct;
import com.wellebex.winner.application.menu.MenuRegistry;
import com.wellebex.winner.application.menu.bar.ViewNavigator;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

/**
 * Test support for the trade screens: a trade login on the stand-in behind the licence check (the
 * shared AppHarness), screens opened as the trade menu opens them, and what a screen shows.
 */
public final class TradeScreens {
	private TradeScreens() {
	}

	/** the main connection and a trade login of AppHarness.ACCOUNT; returns the screen the menus open from */
	public static Activity login(AppHarness h) {
		h.behindLicence();
		assertTrue(h.connect());
		Activity host = h.host();
		ViewNavigator.getInstance().setContext(host);
		h.login(host);
		assertNotNull(message(), h.app.getAccountStore().getCurrentAccount());
		return host;
	}

	/** a trade menu item (trade_function_config.xml) tapped: ActivityNavigator with the item's caption as title */
	public static Activity open(AppHarness h, Activity host, String menuId) {
		// ActivityNavigator drops a second start of the same screen within 500 ms (the login goes on to "1-21-4")
		h.settle(550);
		Activity screen = h.open(host, menuId);
		assertNotNull(menuId + " opened nothing", screen);
		h.settle(300);
		return screen;
	}

	/** opens a menu id and checks that its screen is the one MenuRegistry names and shows the given texts; returns what it shows */
	public static String opens(AppHarness h, Activity host, String menuId, String... texts) {
		Activity screen = open(h, host, menuId);
		assertTrue(menuId + " opened " + screen, MenuRegistry.getInstance().findItem(menuId).getActivityClass().isInstance(screen));
		String shown = waitShown(h, screen, texts);
		for (String t : texts) {
			assertTrue(shown + "\n" + message(), shown.contains(t));
		}
		return shown;
	}

	/** the screen MenuRegistry names for an id that ActivityNavigator folds into a tab of "1-21-4" (buy, sell, withdraw) */
	public static Activity openRegistered(AppHarness h, String menuId) {
		ActivityStruct item = MenuRegistry.getInstance().findItem(menuId);
		Intent intent = new Intent(h.app, item.getActivityClass());
		intent.putExtra("activity_id", menuId);
		Activity screen = h.start(intent);
		h.settle(300);
		return screen;
	}

	/** the texts of the screen, its list rows included (each row's texts joined by spaces), joined by " | " */
	public static String shown(Activity screen) {
		StringBuilder out = new StringBuilder();
		for (String t : AppHarness.texts(screen)) {
			out.append(t).append(" | ");
		}
		rows(screen.getWindow().getDecorView(), out);
		return out.toString();
	}

	private static void rows(View view, StringBuilder out) {
		if (view instanceof AbsListView && ((AbsListView) view).getAdapter() != null) {
			Adapter adapter = ((AbsListView) view).getAdapter();
			for (int i = 0; i < adapter.getCount(); i++) {
				View row = adapter.getView(i, null, (ViewGroup) view);
				for (String t : AppHarness.texts(row)) {
					out.append(t).append(' ');
				}
				out.append(" | ");
			}
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				rows(((ViewGroup) view).getChildAt(i), out);
			}
		}
	}

	/** waits until the screen shows all the given texts (the stand-in answers on another thread) */
	public static String waitShown(AppHarness h, final Activity screen, final String... texts) {
		h.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				String s = shown(screen).replace(",", "");
				for (String t : texts) {
					if (!s.contains(t)) {
						return false;
					}
				}
				return true;
			}
		}, 15);
		return shown(screen).replace(",", "");
	}

	/** the message of the dialog shown last, or the latest toast */
	public static String message() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		CharSequence m = dialog == null ? null : org.robolectric.Shadows.shadowOf(dialog).getMessage();
		if (m == null && dialog != null) {
			StringBuilder b = new StringBuilder();
			for (String t : AppHarness.texts(dialog.getWindow().getDecorView())) {
				b.append(t).append('\n');
			}
			m = b;
		}
		return (m == null ? "" : m + "\n") + (ShadowToast.getTextOfLatestToast() == null ? "" : ShadowToast.getTextOfLatestToast());
	}

	public static void type(Activity screen, int id, String text) {
		((TextView) screen.findViewById(id)).setText(text);
		AppHarness.idle();
	}
}
