package com.wellebex.winner.application.hsactivity.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.AppHarness;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.application.hsactivity.trade.base.items.ImageAffix;
import com.wellebex.winner.application.hsactivity.trade.items.TradeNormalEntrustView;
import com.wellebex.winner.trade.input.TradeInputView;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Test support for the trade-credit screens (margin, quoted and stock-pledge repurchase,
 * refinancing, rongzidaxin): a trade login on the stand-in, screens opened by their menu ids with
 * the extras their callers pass (ActivityNavigator, as the trade menus do), and what a screen shows
 * (its texts, its last toast and its open dialog).
 */
public final class CreditScreens {
	/** the stand-in's answer to a function it does not serve */
	public static final String NOT_SERVED = "交易替身不支持此功能：";
	/** the margin (credit) account of the stand-in (accounts.txt, credit.txt) */
	public static final String MARGIN_ACCOUNT = "100200302";

	private CreditScreens() {
	}

	/**
	 * a margin (credit) login of MARGIN_ACCOUNT as the app asks for one when a margin screen is opened
	 * without it (ActivityNavigator: the login screen with login_trade_type 3 and the screen to go on
	 * to), typed in as a user does; the screen to open others from
	 */
	public static Activity marginLoggedIn(AppHarness h) {
		h.behindLicence();
		assertTrue(h.connect());
		for (int attempt = 0; attempt < 3 && h.app.getAccountStore().getEntries().isEmpty(); attempt++) {
			h.config();
			h.app.getAccountStore().loadEntries();
		}
		final Activity login = open(h, "1-21-1", "login_trade_type", "3", "next_activity_id", "1-21-9");
		((TextView) login.findViewById(R.id.accountedit)).setText(MARGIN_ACCOUNT);
		((TextView) login.findViewById(R.id.password)).setText("333333");
		View captcha = login.findViewById(R.id.captcha_view);
		if (captcha != null && captcha.isShown()) {
			((TextView) login.findViewById(R.id.safety_password)).setText(((ImageAffix) captcha).getCode());
		}
		login.findViewById(R.id.login_btn).performClick();
		h.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return h.app.getAccountStore().getCurrentAccount() != null;
			}
		}, 60);
		assertNotNull(TradeScreens.message(), h.app.getAccountStore().getCurrentAccount());
		assertTrue(h.app.getAccountStore().getCurrentAccount().isBusinessType3());
		h.follow();
		return h.host();
	}

	/** types a stock code on an order screen and waits until the screen has the stock (its name) */
	public static void pick(AppHarness h, Activity screen, String code) {
		TradeScreens.type(screen, R.id.code_et, code);
		final View view = screen.findViewById(R.id.tradenormalentrustview);
		h.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				String name = view instanceof TradeInputView ? ((TradeInputView) view).getStockName()
						: ((TradeNormalEntrustView) view).getStockName();
				return name != null && name.trim().length() > 0;
			}
		}, 15);
		TradeScreens.quoted(h, screen);
	}

	/**
	 * a margin order typed in as a user does on an order screen (code, price unless null, amount),
	 * OK and the confirmation's OK; what the app tells then
	 */
	public static String order(final AppHarness h, final Activity screen, String code, String price, String amount) {
		pick(h, screen, code);
		if (price != null) {
			TradeScreens.type(screen, R.id.price_et, price);
		}
		TradeScreens.type(screen, R.id.amount_et, amount);
		return TradeScreens.confirm(h, screen.findViewById(R.id.trade_ok_btn), code, amount);
	}

	/** opens a menu id as the trade menus do, with the given extras (name, value, ...) */
	public static Activity open(AppHarness h, String menuId, String... extras) {
		Intent intent = new Intent();
		for (int i = 0; i + 1 < extras.length; i += 2) {
			intent.putExtra(extras[i], extras[i + 1]);
		}
		h.awaitNavigator(menuId);
		ShadowToast.reset();
		ActivityNavigator.openPageWithIntent(h.host(), menuId, intent);
		Activity screen = h.follow();
		assertNotNull("nothing opened for " + menuId, screen);
		return screen;
	}

	/** opens a trade menu item as the menu does (its caption as the title extra); the screen, showing that title */
	public static Activity item(AppHarness h, String menuId, String caption, String... extras) {
		String[] all = new String[extras.length + 2];
		all[0] = "title";
		all[1] = caption;
		System.arraycopy(extras, 0, all, 2, extras.length);
		Activity screen = open(h, menuId, all);
		assertEquals(caption, title(screen));
		return screen;
	}

	/** a date-range list asks for its records, of the dates it shows, when its search button is pressed */
	public static Activity search(Activity screen) {
		ShadowToast.reset();
		screen.findViewById(R.id.search_btn).performClick();
		return screen;
	}

	/** the title bar text */
	public static String title(Activity screen) {
		return ((TextView) screen.findViewById(R.id.title_text)).getText().toString();
	}

	/** waits until the screen shows all the texts (in views, a toast or an open dialog); the shown texts */
	public static String shows(AppHarness h, final Activity screen, final String... texts) {
		h.waitFor(new Callable<Boolean>() {
			public Boolean call() {
				String shown = shown(screen);
				for (String t : texts) {
					if (!shown.contains(t)) {
						return false;
					}
				}
				return true;
			}
		}, 15);
		String shown = shown(screen);
		for (String t : texts) {
			assertTrue("'" + t + "' not shown in " + shown, shown.contains(t));
		}
		return shown;
	}

	/** the texts a screen shows, with its last toast and its open dialog */
	public static String shown(Activity screen) {
		List<String> all = new ArrayList<String>(AppHarness.texts(screen));
		if (ShadowToast.getTextOfLatestToast() != null) {
			all.add(ShadowToast.getTextOfLatestToast());
		}
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog != null && dialog.isShowing()) {
			all.addAll(AppHarness.texts(dialog.getWindow().getDecorView()));
		}
		return all.toString();
	}

	/** the button of the list row that shows the text (the row buttons of the credit lists: withdraw, redeem, extend, buy) */
	public static Button rowButton(Activity screen, String text) {
		ListView list = (ListView) find(screen.getWindow().getDecorView(), ListView.class);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (AppHarness.texts(row).contains(text)) {
				return (Button) find(row, Button.class);
			}
		}
		throw new AssertionError("no list row shows " + text);
	}

	public static View find(View view, Class<?> type) {
		if (type.isInstance(view) && view.getVisibility() == View.VISIBLE) {
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			View found = find(((ViewGroup) view).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/**
	 * Robolectric's ActivityThread has no system context, which LocalActivityManager (the embedded
	 * pages of tab screens) needs; a device has one. Launching a page asks that context's package
	 * manager for the SDK sandbox's package name, which Robolectric's package service does not
	 * answer: it answers none, as a device without an SDK sandbox does.
	 */
	public static void allowEmbeddedActivities(AppHarness h) {
		ClassLoader loader = CreditScreens.class.getClassLoader();
		Object thread = ReflectionHelpers.callStaticMethod(ReflectionHelpers.loadClass(loader, "android.app.ActivityThread"),
				"currentActivityThread");
		Context system = ((ContextWrapper) h.app).getBaseContext();
		ReflectionHelpers.setField(thread, "mSystemContext", system);
		Object packageManager = system.getPackageManager();
		final Object service = ReflectionHelpers.getField(packageManager, "mPM");
		ReflectionHelpers.setField(packageManager, "mPM", Proxy.newProxyInstance(loader,
				new Class<?>[] { ReflectionHelpers.loadClass(loader, "android.content.pm.IPackageManager") },
				new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
						if ("getSdkSandboxPackageName".equals(method.getName())) {
							return null;
						}
						try {
							return method.invoke(service, args);
						} catch (InvocationTargetException e) {
							throw e.getCause();
						}
					}
				}));
	}
}
