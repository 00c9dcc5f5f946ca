package com.wellebex.winner;

import android.app.Activity;

import com.wellebex.sdk.net.impl.session.BehindLicence;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HarnessProbeTest {
	@Rule
	public AppHarness h = new AppHarness();

	@Test
	public void probe() throws Exception {
		h.behindLicence();
		System.out.println("PROBE connect=" + h.connect() + " refused=" + BehindLicence.refused.get());
		Activity main = h.open("1-4");
		h.settle(2000);
		System.out.println("PROBE main " + main + " " + (main == null ? "" : AppHarness.texts(main)));
		Activity after = h.login();
		h.settle(2000);
		System.out.println("PROBE login -> " + after + " " + AppHarness.texts(after) + " account=" + h.app.getAccountStore().getCurrentAccount());
		Activity pos = h.open("1-21-4-1");
		h.settle(2000);
		System.out.println("PROBE 1-21-4-1 " + pos + " " + (pos == null ? "" : AppHarness.texts(pos)));
	}
}
