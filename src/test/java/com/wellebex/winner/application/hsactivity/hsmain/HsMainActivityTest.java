package com.wellebex.winner.application.hsactivity.hsmain;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.wellebex.winner.AppHarness;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HsMainActivityTest {
    @Rule
    public AppHarness h = new AppHarness();

    @Test
    public void probe() {
        h.behindLicence();
        assertTrue(h.connect());
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        Activity main = h.open(from, "1-4");
        for (int i = 0; i < 4; i++) {
            h.settle(1000);
            System.out.println("PROBE " + i + " " + AppHarness.texts(main));
        }
    }
}
