package com.wellebex.winner.application.hsactivity.brokers.fzzq;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.wellebex.winner.AppHarness;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QuanYouHuiActivityTest {
    @Rule
    public AppHarness h = new AppHarness();

    @Test
    public void probe() {
        h.behindLicence();
        assertTrue(h.connect());
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        QuanYouHuiActivity q = (QuanYouHuiActivity) h.open(from, "1-52");
        q.findViewById(com.wellebex.stockwinner.hazq.R.id.product_finance_btn).performClick();
        for (int i = 0; i < 3; i++) {
            h.settle(1000);
            System.out.println("PROBE F " + i + " " + q.financeLayout.getChildCount() + " " + AppHarness.texts(q));
        }
        q.findViewById(com.wellebex.stockwinner.hazq.R.id.product_info_btn).performClick();
        for (int i = 0; i < 3; i++) {
            h.settle(1000);
            System.out.println("PROBE I " + i + " " + q.financeLayout.getChildCount() + " " + AppHarness.texts(q));
        }
    }
}
