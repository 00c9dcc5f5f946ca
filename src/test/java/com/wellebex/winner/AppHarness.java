package com.wellebex.winner;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Bundle;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.wellebex.connection.session.SessionImpl;
import com.wellebex.net.connection.ConnectionManager;
import com.wellebex.net.connection2.BaseConnection;
import com.wellebex.protocol.message.quote.PriceTableMessage;
import com.wellebex.sdk.common.net.event.ResponseEvent;
import com.wellebex.sdk.net.impl.session.BehindLicence;
import com.wellebex.sdk.scheduler.TimerUtil;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.stub.StandIns;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.application.menu.ActivityStruct;
import com.wellebex.winner.application.widget.WordImageButton;
import com.wellebex.winner.application.menu.MenuRegistry;
import com.wellebex.winner.application.menu.bar.ViewNavigator;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;
import com.wellebex.winner.application.hsactivity.trade.base.items.ImageAffix;
import com.wellebex.winner.connection.TradeConnection;
import com.wellebex.winner.crash.AccountDbHelper;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.TradeConfigHelper;
import com.wellebex.winner.data.session.SessionState;
import com.wellebex.winner.trade.menu.TradeSessionManager;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/**
 * Test support for Robolectric tests of the app's jobs (see /work/notes/harness.md): starts the
 * stand-in servers (stubs/com/wellebex/stub) on free loopback ports, points the app's own site
 * settings at them, and offers the app's own ways to connect, log in and open screens. Sessions
 * meet the licence check, which the stand-in refuses; behindLicence() makes the app's sessions
 * go on behind it by the test's own call (BehindLicence).
 */
public class AppHarness extends ExternalResource {
	/** the trade account of stubs/com/wellebex/stub/accounts.txt the tests log in with */
	public static final String ACCOUNT = "100200300";
	public static final String PASSWORD = "111111";

	public StandIns standIns;
	public WinnerApplication app;
	/** the site as the app's config writes it: host:port:sslPort:httpsPort:httpPort:name */
	public String site;
	private final long marketStepMillis;
	private Activity host;
	/** the activities the test started (by the harness or not) that are not destroyed yet, with how far they got: 1 created, 2 started, 3 resumed */
	private final Map<Activity, Integer> activities = new LinkedHashMap<Activity, Integer>();
	/**
	 * the connectors of the sessions the test connected anew (the start connects the main session
	 * again) or dropped (TradeConnection.disconnect): they go on running, and once these stand-ins
	 * stop, each reports its session as not connected to whichever TradeConnection.connect waits then
	 */
	private final List<BaseConnection> connectors = new ArrayList<BaseConnection>();
	private final Application.ActivityLifecycleCallbacks tracker = new Application.ActivityLifecycleCallbacks() {
		public void onActivityCreated(Activity activity, Bundle state) {
			activities.put(activity, 1);
		}

		public void onActivityStarted(Activity activity) {
			activities.put(activity, 2);
		}

		public void onActivityResumed(Activity activity) {
			activities.put(activity, 3);
		}

		public void onActivityPaused(Activity activity) {
			activities.put(activity, 2);
		}

		public void onActivityStopped(Activity activity) {
			activities.put(activity, 1);
		}

		public void onActivitySaveInstanceState(Activity activity, Bundle state) {
		}

		public void onActivityDestroyed(Activity activity) {
			activities.remove(activity);
		}
	};

	public AppHarness() {
		this(0);
	}

	/** with a market that moves every marketStepMillis (0: a still market) */
	public AppHarness(long marketStepMillis) {
		this.marketStepMillis = marketStepMillis;
	}

	@Override
	protected void before() throws Exception {
		standIns = new StandIns(0, 0, marketStepMillis);
		app = (WinnerApplication) RuntimeEnvironment.getApplication();
		app.registerActivityLifecycleCallbacks(tracker);
		resetStatics();
		site = "127.0.0.1:" + standIns.quote.getPort() + ":" + standIns.trade.getPort() + ":0:0:本机";
		app.getConfigStore().setValue("site_cm", site);
		app.getConfigStore().setValue("site_un", "");
		app.getConfigStore().setValue("site_ct", "");
		app.getCacheStore().setValue("site_current", site);
		// the HTTP stand-in (HttpServer): the new-stock calendar's base URLs and the F10 page; the message centre (MessageServer)
		String http = "http://127.0.0.1:" + standIns.http.getPort();
		app.getConfigStore().setValue("new_stock_calendar_quote_url", http + "," + http);
		app.getConfigStore().setValue("information_source_url", "f10_url=" + http + "/f10");
		app.getConfigStore().setValue("message_center_server", "127.0.0.1:" + standIns.message.getPort());
	}

	@Override
	protected void after() {
		destroyActivities();
		for (BaseConnection connector : connectors) {
			connector.cleanup();
		}
		resetStatics();
		BehindLicence.drop();
		standIns.stop();
	}

	/** destroys the activities of the test as Android would (their timers and handlers stop sending) */
	private void destroyActivities() {
		Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
		for (Map.Entry<Activity, Integer> entry : new ArrayList<Map.Entry<Activity, Integer>>(activities.entrySet())) {
			Activity activity = entry.getKey();
			try {
				if (entry.getValue() == 3) {
					instrumentation.callActivityOnPause(activity);
				}
				if (entry.getValue() >= 2) {
					instrumentation.callActivityOnStop(activity);
				}
				instrumentation.callActivityOnDestroy(activity);
			} catch (Throwable t) {
				// a screen that fails to close must not hide the test's own result
				System.err.println("AppHarness: closing " + activity.getClass().getSimpleName() + ": " + t);
			}
		}
		activities.clear();
		app.unregisterActivityLifecycleCallbacks(tracker);
		host = null;
	}

	/**
	 * the state the app keeps in statics, which outlives one test (each test class has a JVM of its
	 * own, its tests share it): the connections and their sockets, the servers, the session token,
	 * the login state, the main screen's context, the navigator's double-tap guard, the trade info
	 * load in flight (TradeConfigHelper's), the timers and the local database (AccountDbHelper's,
	 * which would keep an earlier test's stored values)
	 */
	private static void resetStatics() {
		closeSocket(staticField(TradeConnection.class, "connection"));
		closeSocket(staticField(TradeConnection.class, "sslConnection"));
		TradeConnection.disconnect();
		TradeConnection.setSessionToken(null);
		setStaticField(TradeConnection.class, "pushCallback", null);
		ConnectionManager.getInstance().getServers().clear();
		ConnectionManager.getInstance().setAppId(null);
		SessionState.account = null;
		SessionState.loggedIn = false;
		TradeSessionManager.loginPending = false;
		TradeSessionManager.pendingMessage = null;
		WinnerApplication.currentActivity = null;
		ViewNavigator.getInstance().setContext(null);
		setStaticField(ActivityNavigator.class, "currentActivityClass", null);
		setStaticField(AccountDbHelper.class, "instance", null);
		setStaticField(TradeConfigHelper.class, "loading", false);
		setStaticField(TradeConfigHelper.class, "pendingCallbacks", null);
		Map<?, ?> timers = (Map<?, ?>) staticField(TimerUtil.class, "tasks");
		synchronized (TimerUtil.class) {
			for (Object task : new ArrayList<Object>(timers.keySet())) {
				TimerUtil.unregister((com.wellebex.sdk.scheduler.PeriodicTask) task);
			}
		}
	}

	/** notes the connectors of the main and secure sessions, to be closed when the test ends */
	private void keepConnectors() {
		for (String name : new String[] { "connection", "sslConnection" }) {
			Object session = staticField(TradeConnection.class, name);
			if (session instanceof SessionImpl && field(SessionImpl.class, "connectionHandler", session) != null) {
				connectors.add((BaseConnection) field(SessionImpl.class, "connectionHandler", session));
			}
		}
	}

	/** a session's disconnect leaves its socket open (its reader and timer threads go on): close it */
	private static void closeSocket(Object session) {
		if (session instanceof SessionImpl) {
			BaseConnection socket = (BaseConnection) field(SessionImpl.class, "connectionHandler", session);
			if (socket != null) {
				socket.cleanup();
			}
		}
	}

	private static Object staticField(Class<?> type, String name) {
		return field(type, name, null);
	}

	private static Object field(Class<?> type, String name, Object owner) {
		try {
			Field field = type.getDeclaredField(name);
			field.setAccessible(true);
			return field.get(owner);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void setStaticField(Class<?> type, String name, Object value) {
		try {
			Field field = type.getDeclaredField(name);
			field.setAccessible(true);
			field.set(null, value);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/** the app's sessions made from now on go on behind the licence check (the real exchange still runs and is refused) */
	public AppHarness behindLicence() {
		BehindLicence.use();
		return this;
	}

	/** connects the main (quote) session as the splash screen does (TradeConnection.connect with site_current) */
	public boolean connect() {
		for (int attempt = 0; attempt < 2; attempt++) {
			// a request that an earlier test's timer sent may have made a connector on no servers,
			// on which TradeConnection.connect would wait for ever: end such a wait after 30 s
			keepConnectors();
			TradeConnection.disconnect();
			Thread watchdog = new Thread(AppHarness::endConnectWait, "harness-connect-watchdog");
			watchdog.setDaemon(true);
			watchdog.start();
			try {
				if (TradeConnection.connect(app.getCacheStore().get("site_current"), 1)) {
					return true;
				}
			} finally {
				watchdog.interrupt();
			}
		}
		return false;
	}

	private static void endConnectWait() {
		try {
			Thread.sleep(30000);
			java.lang.reflect.Field lock = TradeConnection.class.getDeclaredField("sslLock");
			java.lang.reflect.Field waiting = TradeConnection.class.getDeclaredField("waitingForResponse");
			lock.setAccessible(true);
			waiting.setAccessible(true);
			synchronized (lock.get(null)) {
				waiting.setBoolean(null, false);
				lock.get(null).notifyAll();
			}
		} catch (InterruptedException e) {
			// connected in time
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * gets the app's config through the app's start: SplashActivity asks for it (300 over the
	 * secure link) and applies the stand-in's reply (SplashMessageHandler); the reply turns the
	 * trade module on. The screen the splash goes on to is not followed. True when it was applied.
	 */
	public boolean config() {
		keepConnectors();
		final Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return app.getConfigStore().isConfigUpdated() && splash.isFinishing();
			}
		}, 30);
		while (shadowOf(app).getNextStartedActivity() != null) {
			// the start's next screen (guide, registration or main), which the caller does not want
		}
		return app.getConfigStore().isConfigUpdated();
	}

	/** loads the market table as the splash screen does (WinnerApplication.subscribeCodes, reply 5006); true when loaded */
	public boolean priceTable() {
		WinnerApplication.subscribeCodes(new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message message) {
				new PriceTableMessage(((ResponseEvent) message.obj).getMessageBody());
			}
		});
		return waitFor(new Callable<Boolean>() {
			public Boolean call() {
				return PriceTableMessage.getInstance() != null;
			}
		}, 10);
	}

	/** starts an activity of the app with the intent its caller made, up to resumed */
	public Activity start(Intent intent) {
		try {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
			Activity activity = Robolectric.buildActivity(type, intent).setup().get();
			idle();
			return activity;
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/** the activity the app asked to start last (Context.startActivity), started; null if none */
	public Activity follow() {
		Intent next = null;
		for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null;) {
			next = i;
		}
		return next == null ? null : start(next);
	}

	/** opens a screen by its MenuRegistry id through the app's own navigation (ActivityNavigator.openPage) */
	public Activity open(String menuId) {
		return open(host(), menuId);
	}

	/** a plain activity to start screens from (ActivityNavigator starts them only from an Activity) */
	public Activity host() {
		if (host == null) {
			host = Robolectric.buildActivity(Activity.class).setup().get();
		}
		return host;
	}

	public Activity open(Context from, String menuId) {
		awaitNavigator(menuId);
		ActivityNavigator.openPage(from, menuId);
		return follow();
	}

	/**
	 * waits until ActivityNavigator would start the screen of the menu id: it drops a start of the
	 * screen it started last within 500 ms of that start (by System.currentTimeMillis, the real clock)
	 */
	public void awaitNavigator(String menuId) {
		// the ids the navigator folds into a tab of "1-21-4"
		ActivityStruct item = MenuRegistry.getInstance().findItem(menuId.matches("1-21-4-[125]") ? "1-21-4" : menuId);
		final Class<?> screen = item == null ? null : item.getActivityClass();
		Callable<Boolean> takes = new Callable<Boolean>() {
			public Boolean call() {
				return staticField(ActivityNavigator.class, "currentActivityClass") != screen
						|| System.currentTimeMillis() - (Long) staticField(ActivityNavigator.class, "preShowActivityTime") >= 500;
			}
		};
		try {
			if (!takes.call()) {
				waitFor(takes, 30);
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** logs in with ACCOUNT through the app's login screen (menu 1-21-1, LoginActivity); returns the screen it goes on to, or the login screen */
	public Activity login() {
		return login(host(), ACCOUNT, PASSWORD);
	}

	public Activity login(Context from) {
		return login(from, ACCOUNT, PASSWORD);
	}

	public Activity login(Context from, final String account, String password) {
		// the trade types, as the home screen loads them once the config is in; the login screen
		// takes the first as its current trade type and closes at once without one
		for (int attempt = 0; attempt < 3 && app.getAccountStore().getEntries().isEmpty(); attempt++) {
			config();
			app.getAccountStore().loadEntries();
		}
		if (app.getAccountStore().getEntries().isEmpty()) {
			throw new IllegalStateException("no trade types: the config reply (300) did not come or did not turn the trade module on");
		}
		final Activity login = open(from, "1-21-1");
		if (login == null || login.isFinishing() || login.findViewById(R.id.accountedit) == null) {
			throw new IllegalStateException("the login screen (1-21-1) did not open: " + login);
		}
		((TextView) login.findViewById(R.id.accountedit)).setText(account);
		((TextView) login.findViewById(R.id.password)).setText(password);
		View captcha = login.findViewById(R.id.captcha_view);
		if (captcha != null && captcha.isShown()) {
			// the code the captcha image shows, typed in as a user reads it
			((TextView) login.findViewById(R.id.safety_password)).setText(((ImageAffix) captcha).getCode());
		}
		login.findViewById(R.id.login_btn).performClick();
		// this login's account (an account logged in before stays current until it is taken)
		final Callable<Boolean> loggedIn = new Callable<Boolean>() {
			public Boolean call() {
				return app.getAccountStore().getCurrentAccount() != null
						&& account.equals(app.getAccountStore().getCurrentAccount().getFundAccount());
			}
		};
		waitFor(new Callable<Boolean>() {
			public Boolean call() throws Exception {
				return loggedIn.call() || login.isFinishing();
			}
		}, 60);
		if (login.isFinishing()) {
			// logged in: the account record follows the screen's close on the main looper
			waitFor(loggedIn, 5);
		}
		Activity next = follow();
		return next != null ? next : login;
	}

	/**
	 * runs the main looper until the condition holds (the stand-ins answer on other threads); the
	 * looper's clock goes on with the real one, so the app's delayed tasks run in their time
	 */
	public boolean waitFor(Callable<Boolean> condition, int seconds) {
		long end = System.currentTimeMillis() + seconds * 1000L;
		try {
			while (true) {
				idle();
				if (condition.call()) {
					return true;
				}
				if (System.currentTimeMillis() > end) {
					return false;
				}
				tick(20);
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * waits until the screen (or the dialog it shows) shows a text that contains the given one,
	 * e.g. a price or name a stand-in computed; true when it did within the seconds
	 */
	public boolean waitForText(final Activity activity, final String text, int seconds) {
		return waitFor(new Callable<Boolean>() {
			public Boolean call() {
				List<String> shown = texts(activity);
				shown.addAll(dialogTexts());
				for (String one : shown) {
					if (one.contains(text)) {
						return true;
					}
				}
				return false;
			}
		}, seconds);
	}

	/** lets the app's handlers and the stand-ins' answers run for a while (prefer waitFor/waitForText: they end as soon as the reply is in) */
	public void settle(int millis) {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			tick(20);
		}
		idle();
	}

	/** taps, as a user taps it, the row of the screen's first list that shows the text; fails if none does */
	public static void tapRow(Activity screen, String text) {
		ListView list = list(screen.getWindow().getDecorView());
		for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (texts(row).contains(text)) {
				list.performItemClick(row, i, list.getAdapter().getItemId(i));
				return;
			}
		}
		throw new AssertionError("no list row shows " + text);
	}

	/** the texts of the row of the screen's first list that shows the text; fails if none does */
	public static List<String> rowTexts(Activity screen, String text) {
		return texts(row(screen, text));
	}

	/** the row of the screen's first list that shows the text, as its adapter makes it; fails if none does */
	public static View row(Activity screen, String text) {
		ListView list = list(screen.getWindow().getDecorView());
		for (int i = 0; list != null && i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			if (texts(row).contains(text)) {
				return row;
			}
		}
		throw new AssertionError("no list row shows " + text);
	}

	private static ListView list(View view) {
		if (view instanceof ListView) {
			return (ListView) view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			ListView found = list(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	/** runs the main looper's tasks that are due */
	public static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** waits the given real time, then moves the main looper's clock on by as much and runs what is due */
	public static void tick(int millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
	}

	/** lays the screen out as a phone of 480x800 px does */
	public static void layOut(Activity screen) {
		View root = screen.getWindow().getDecorView();
		root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		root.layout(0, 0, 480, 800);
	}

	/** whether the view, once layOut ran, is shown with room: some width and height, and within the window or in a container that scrolls */
	public static boolean hasRoom(View view) {
		int[] at = new int[2];
		view.getLocationInWindow(at);
		boolean scrolls = false;
		for (Object p = view.getParent(); p instanceof View; p = ((View) p).getParent()) {
			scrolls |= p instanceof android.widget.ScrollView || p instanceof android.widget.AbsListView;
		}
		return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && (scrolls || at[1] + view.getHeight() <= 800);
	}

	/**
	 * the words that the shown image buttons (ImageButtons and clickable ImageViews) and check boxes of
	 * a view tree show, in layout order: a WordImageButton's word, a check box's text, "" for one that
	 * shows none; call layOut first
	 */
	public static List<String> buttonWords(View view) {
		List<String> out = new ArrayList<String>();
		if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
			return out;
		}
		if (view instanceof WordImageButton) {
			out.add(String.valueOf(view.getContentDescription()));
		} else if (view instanceof ImageView && (view.isClickable() || view.hasOnClickListeners()) || view instanceof CompoundButton && !(view instanceof RadioButton)) {
			out.add(view instanceof TextView ? ((TextView) view).getText().toString() : "");
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			out.addAll(buttonWords(((ViewGroup) view).getChildAt(i)));
		}
		return out;
	}

	/** the screen's title and the texts shown in it (text views, buttons, fields), in layout order */
	public static List<String> texts(Activity activity) {
		List<String> out = new ArrayList<String>();
		if (activity.getTitle() != null) {
			out.add(activity.getTitle().toString());
		}
		collect(activity.getWindow().getDecorView(), out);
		return out;
	}

	/** the texts of the dialog shown last (title, message, buttons); empty if none is showing */
	public static List<String> dialogTexts() {
		Dialog dialog = ShadowDialog.getLatestDialog();
		if (dialog == null || !dialog.isShowing()) {
			return new ArrayList<String>();
		}
		return texts(dialog.getWindow().getDecorView());
	}

	/** the texts of a view tree that are shown */
	public static List<String> texts(View root) {
		List<String> out = new ArrayList<String>();
		collect(root, out);
		return out;
	}

	private static void collect(View view, List<String> out) {
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		if (view instanceof TextView) {
			CharSequence text = view instanceof EditText && ((TextView) view).getText().length() == 0
					? ((TextView) view).getHint() : ((TextView) view).getText();
			if (text != null && text.toString().trim().length() > 0) {
				out.add(text.toString().trim());
			}
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				collect(group.getChildAt(i), out);
			}
		}
	}
}
