package com.wellebex.winner.application.hsactivity.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.wellebex.winner.AppHarness;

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
}
