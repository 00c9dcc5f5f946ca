package com.wellebex.winner;

import android.app.Activity;

import com.wellebex.sdk.net.impl.session.BehindLicence;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The tries command (README): mvn -q test -Dtest=TriesRun [-Dtries.screen=1-21-4-1[,ID...]]
 *
 * Starts the program as Android would (SplashActivity) with the stand-ins up, behind the licence
 * check by its own call (AppHarness.behindLicence), goes on to the main screen (HsMainActivity,
 * menu 1-4) and prints what each screen it reaches shows: its title and visible texts, and the
 * dialog it shows. Each MenuRegistry id of tries.screen is then opened from the main screen through
 * the app's own navigation (the trade menus, 1-21..., after a trade login of AppHarness.ACCOUNT).
 * It asserts nothing: it prints.
 */
@RunWith(RobolectricTestRunner.class)
public class TriesRun {
	@Rule
	public AppHarness h = new AppHarness();

	@Test
	public void tries() {
		h.behindLicence();
		final Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		print("start", splash);
		h.waitFor(() -> splash.isFinishing(), 60);
		print("start", splash);
		System.out.println("(licence exchanges refused by the stand-in: " + BehindLicence.refused.get() + ")");
		Activity main = null;
		for (Activity next = h.follow(); next != null; next = h.follow()) {
			print("reached", next);
			if (next instanceof HsMainActivity) {
				main = next;
				break;
			}
		}
		if (main == null) {
			main = h.open(h.host(), "1-4");
			h.settle(1500);
			print("1-4", main);
		}
		for (String id : System.getProperty("tries.screen", "").split(",")) {
			if (id.trim().length() == 0) {
				continue;
			}
			try {
				if (id.startsWith("1-21") && h.app.getAccountStore().getCurrentAccount() == null) {
					print("trade login", h.login(main));
				}
				Activity screen = h.open(main, id.trim());
				h.settle(1500);
				print(id, screen);
			} catch (Throwable t) {
				System.out.println("== " + id + ": " + t);
				t.printStackTrace(System.out);
			}
		}
	}

	private static void print(String how, Activity screen) {
		if (screen == null) {
			System.out.println("== " + how + ": nothing opened");
			return;
		}
		System.out.println("== " + how + ": " + screen.getClass().getSimpleName());
		for (String text : AppHarness.texts(screen)) {
			System.out.println("   " + text);
		}
		if (!AppHarness.dialogTexts().isEmpty()) {
			System.out.println("   [dialog] " + String.join(" | ", AppHarness.dialogTexts()));
		}
	}
}
