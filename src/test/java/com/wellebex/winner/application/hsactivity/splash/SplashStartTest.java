package com.wellebex.winner.application.hsactivity.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.wellebex.winner.AppHarness;
import com.wellebex.winner.application.hsactivity.guide.GuideActivity;
import com.wellebex.winner.application.hsactivity.home.components.HomeComponentsTest;
import com.wellebex.winner.application.hsactivity.trade.TradeScreens;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * The start as Android makes it (WinnerApplication.onCreate, then SplashActivity) with the
 * stand-ins running and the app's site settings pointing at them. The licence check stays in
 * force: the stand-in refuses it, so no session comes up and the splash screen says so.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashStartTest {
    @Rule
    public AppHarness h = new AppHarness();

    @Test
    public void refusedLicenceShowsConnectFailure() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(h.waitFor(() -> !AppHarness.dialogTexts().isEmpty(), 40));
        assertEquals(Arrays.asList("信息提示", "连接服务器失败，再次尝试连接？", "连接", "退出"), AppHarness.dialogTexts());
        assertTrue(AppHarness.texts(splash).contains("连接服务器失败!"));
    }

    /**
     * The start behind the licence check: the config it asks for (300) is applied, so after the
     * guide the main screen has the trade types and the new-stock calendar its base URLs: the
     * calendar (1-94) lists today's issues that the HTTP stand-in computes from its file and the date.
     * The home page's index strip follows the market from the start: its keys are handed to the push
     * manager's first copy (on its own thread) while the main screen resumes the page a second time.
     */
    @Test
    public void startAppliesTheConfig() {
        h.behindLicence();
        final SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(h.waitFor(() -> splash.isFinishing(), 60));
        assertTrue(h.follow() instanceof GuideActivity);
        assertTrue(h.app.getConfigStore().isConfigUpdated());
        Activity main = h.open("1-4");
        assertFalse(h.app.getAccountStore().getEntries().isEmpty());
        HomeComponentsTest.assertStripFollowsAStep(h, main);
        Activity calendar = h.open(main, "1-94");
        String shown = TradeScreens.waitShown(h, calendar, "示例科技", "732101", "18.36");
        assertTrue(shown, shown.contains("示例科技") && shown.contains("732101") && shown.contains("18.36"));
    }
}
