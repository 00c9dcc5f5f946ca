package com.wellebex.winner;

import android.app.Activity;

import com.wellebex.sdk.net.impl.session.BehindLicence;
import com.wellebex.winner.application.hsactivity.splash.SplashActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HarnessProbeTest {
	@Rule
	public AppHarness h = new AppHarness();

	@Test
	public void probe() throws Exception {
		h.behindLicence();
		System.out.println("PROBE connect=" + h.connect() + " refused=" + BehindLicence.refused.get());
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		h.settle(3000);
		System.out.println("PROBE splash " + AppHarness.texts(splash));
		Activity next = h.follow();
		System.out.println("PROBE next " + next + " " + (next == null ? "" : AppHarness.texts(next)));
	}
}
