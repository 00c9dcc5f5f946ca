package com.wellebex.winner.application.hsactivity.trade;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.AppHarness;
import com.wellebex.winner.application.menu.ActivityStruct;
import com.wellebex.winner.application.menu.MenuRegistry;
import com.wellebex.winner.application.menu.bar.ViewNavigator;
import com.wellebex.winner.trade.menu.TradeFunctionItem;

import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * Test support for the trade screens: a trade login on the stand-in behind the licence check (the
 * shared AppHarness), screens opened as the trade menu opens them, the items of a trade menu
 * (trade_function_config.xml) tapped as the user taps them, and what a screen shows or tells.
 */
public final class TradeScreens {

	/** the stand-in's answer to a function it does not serve (TradeServer), followed by the function id */
	public static final String UNSERVED = "交易替身不支持此功能：";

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
		Activity screen = h.open(host, menuId);
		assertNotNull(menuId + " opened nothing", screen);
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
		return h.start(intent);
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

	/**
	 * waits until an order screen with a five-level panel shows the quote that taking a stock asks
	 * (its answer clears the amount typed before it)
	 */
	public static void quoted(AppHarness h, Activity screen) {
		final TextView sell1 = (TextView) screen.findViewById(R.id.sell1_price_tv);
		if (sell1 != null) {
			h.waitFor(new Callable<Boolean>() {
				public Boolean call() {
					return sell1.getText().length() > 0 && !"--".contentEquals(sell1.getText());
				}
			}, 10);
		}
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
					h.awaitNavigator(itemId);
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

	/**
	 * presses the button, waits for the confirmation it asks (an alert shown since that shows all the
	 * texts), confirms it and returns the app's answer to that (answer)
	 */
	public static String confirm(AppHarness h, View button, final String... texts) {
		final AlertDialog confirm = asked(h, button, texts);
		return answer(h, new Runnable() {
			public void run() {
				confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			}
		});
	}

	/** presses the button, waits for the confirmation it asks (as confirm) and confirms it; the test waits for what follows */
	public static void accept(AppHarness h, View button, final String... texts) {
		asked(h, button, texts).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	private static AlertDialog asked(AppHarness h, View button, final String... texts) {
		final int dialogs = ShadowDialog.getShownDialogs().size();
		button.performClick();
		h.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return confirmation(dialogs, texts) != null;
			}
		}, 15);
		final AlertDialog confirm = confirmation(dialogs, texts);
		assertNotNull(AppHarness.dialogTexts() + " " + told(), confirm);
		return confirm;
	}

	private static AlertDialog confirmation(int dialogs, String... texts) {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= dialogs; i--) {
			if (shown.get(i).isShowing() && shown.get(i) instanceof AlertDialog && !(shown.get(i) instanceof ProgressDialog)) {
				String text = AppHarness.texts(shown.get(i).getWindow().getDecorView()).toString();
				for (String t : texts) {
					if (!text.contains(t)) {
						return null;
					}
				}
				return (AlertDialog) shown.get(i);
			}
		}
		return null;
	}

	/**
	 * does the step (a tap) and waits (at most 15 s) until the app answers it: an alert shown since
	 * (not a progress note) or a toast shown since, so that nothing a step before showed can be
	 * taken for the answer; what it tells
	 */
	public static String answer(AppHarness h, Runnable step) {
		final int dialogs = ShadowDialog.getShownDialogs().size();
		final int toasts = ShadowToast.shownToastCount();
		step.run();
		h.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return toldSince(dialogs, toasts) != null;
			}
		}, 15);
		return toldSince(dialogs, toasts);
	}

	private static String toldSince(int dialogs, int toasts) {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= dialogs; i--) {
			Dialog dialog = shown.get(i);
			if (dialog.isShowing() && dialog instanceof AlertDialog && !(dialog instanceof ProgressDialog)) {
				CharSequence m = shadowOf((AlertDialog) dialog).getMessage();
				return m != null ? m.toString() : AppHarness.texts(dialog.getWindow().getDecorView()).toString();
			}
		}
		return ShadowToast.shownToastCount() > toasts ? ShadowToast.getTextOfLatestToast() : null;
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

	/** the order screen laid out at a phone's 480x800 (the test runs as w320dp-h533dp-hdpi): its order button stands whole in the window as the screen opened, no scroll past the five-level table */
	public static void assertOrderButtonShown(Activity screen) {
		AppHarness.layOut(screen);
		View ok = screen.findViewById(R.id.trade_ok_btn);
		Rect seen = new Rect();
		assertTrue("trade_ok_btn " + seen, ok.getGlobalVisibleRect(seen) && seen.height() == ok.getHeight());
	}

	/** laid out at 480x800, the figure stands right after its caption in its row, the view before it carrying the word */
	public static void assertCaptioned(Activity screen, String word, int figureId) {
		AppHarness.layOut(screen);
		View figure = screen.findViewById(figureId);
		ViewGroup row = (ViewGroup) figure.getParent();
		View caption = row.getChildAt(row.indexOfChild(figure) - 1);
		int[] at = new int[2], figureAt = new int[2];
		figure.getLocationInWindow(figureAt);
		if (caption != null) {
			caption.getLocationInWindow(at);
		}
		assertTrue(word + " before " + AppHarness.texts(row), caption instanceof TextView && word.contentEquals(((TextView) caption).getText())
				&& AppHarness.hasRoom(caption) && AppHarness.hasRoom(figure) && at[0] + caption.getWidth() <= figureAt[0]
				&& Math.abs(at[1] - figureAt[1]) < figure.getHeight());
	}

	/**
	 * laid out at 480x800, the views stand with room in the order given, top to bottom (the fields as a
	 * user fills them, then the button that sends them), each inside the form's ScrollView sv
	 */
	public static void assertFilledInOrder(Activity screen, int... ids) {
		AppHarness.layOut(screen);
		View form = screen.findViewById(R.id.sv);
		int last = -1;
		for (int id : ids) {
			View view = screen.findViewById(id);
			int[] at = new int[2];
			view.getLocationInWindow(at);
			boolean inForm = false;
			for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
				inForm |= p == form;
			}
			String name = screen.getResources().getResourceEntryName(id);
			assertTrue(name + " in sv, with room, below the one before it", inForm && AppHarness.hasRoom(view) && at[1] > last);
			last = at[1];
		}
	}
}
