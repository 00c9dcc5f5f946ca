package com.wellebex.winner.application.hsactivity.brokers.fzzq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.AppHarness;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The members' club screen (menu "1-52"): its title and its two tabs. (The tabs embed other
 * screens through LocalActivityManager, which Robolectric cannot start.)
 */
@RunWith(RobolectricTestRunner.class)
public class QuanYouHuiActivityTest {
    @Rule
    public AppHarness h = new AppHarness();

    @Test
    public void showsItsTabs() {
        h.behindLicence();
        assertTrue(h.connect());
        QuanYouHuiActivity club = (QuanYouHuiActivity) h.open("1-52");
        assertEquals("泉友会", club.titleText.getText().toString());
        assertEquals("泉友会理财", ((Button) club.findViewById(R.id.product_finance_btn)).getText().toString());
        assertEquals("泉友会资讯", ((Button) club.findViewById(R.id.product_info_btn)).getText().toString());
    }
}
