package com.wellebex.winner.application.hsactivity.hsmain;

import static org.junit.Assert.assertTrue;


import com.wellebex.winner.AppHarness;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The main screen (menu "1-4"): its home view, with the user's stock quoted by the quote stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HsMainActivityTest {
    @Rule
    public AppHarness h = new AppHarness();

    @Test
    public void homeShowsMyStockWithItsQuote() {
        h.behindLicence();
        assertTrue(h.connect());
        h.app.getCacheStore().setValue("my_stocks", "4353-600036");
        final HsMainActivity main = (HsMainActivity) h.open("1-4");
        final String last = String.format("%.2f", h.standIns.market.find(0x1101, "600036").last / 1000f);
        assertTrue(h.waitFor(() -> AppHarness.texts(main).contains(last), 10));
        List<String> shown = AppHarness.texts(main);
        assertTrue(shown.toString(), shown.contains("我的自选") && shown.contains("600036"));
    }
}
