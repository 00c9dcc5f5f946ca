/*
 * Runs HomeActivity under Robolectric and checks the first child of its content view. It should be
 * a Cordova page that loads the local account index, with the screen kept on. When the business
 * config marks a third-party start, a toast appears and no page is shown unless the intent carries
 * DATA, and that text is then cached.
 */
package com.jalvirex.mobile.account.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.jalvirex.adf.core.CoreApplication;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.tools.ConfigStore;

import org.apache.cordova.CordovaWebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The account-opening start screen: it shows the module's page; a third-party start needs its channel data. */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreApplication.class)
public class HomeActivityTest {

    @Test
    public void showsTheAccountPage() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        CordovaWebView page = (CordovaWebView) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("file:///android_asset/www/m/index.html", shadowOf(page).getLastLoadedUrl());
        // Masking with FLAG_KEEP_SCREEN_ON tests that one flag, whatever other window flags are
        // set.
        assertEquals(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                home.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Test
    public void thirdPartyStartNeedsItsData() {
        // The config is changed before the activity is built, because the toast after setup shows
        // that the screen reads it while being set up.
        ConfigStore.getConfig("business").put("IS_THIRD_INTEGRATION", "true");
        HomeActivity bare = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertEquals("渠道参数为空，不能启动开户，如有疑问请联系星河软件公司！", ShadowToast.getTextOfLatestToast());
        assertNull(((ViewGroup) bare.findViewById(android.R.id.content)).getChildAt(0));

        // The third-party config still holds, so this start gets past the check only because the
        // DATA extra is present; its JSON text is expected back unchanged under
        // third_integration_data.
        Intent intent = new Intent().putExtra("DATA", "{\"channel\":\"c9\"}");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        assertEquals("{\"channel\":\"c9\"}", DataCache.getInstance().getCache().getCacheItem("third_integration_data"));
        assertEquals("file:///android_asset/www/m/index.html",
                shadowOf((CordovaWebView) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0)).getLastLoadedUrl());
    }
}
