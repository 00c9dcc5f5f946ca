/*
 * Opens menu "1-90" with a key_url extra pointing at a bundled asset page, and checks that the
 * page's WebView loads that URL. It then fires the WebView's download listener for an apk link and
 * expects a confirmation dialog asking whether to download the account-opening client. The harness
 * must pass the licence screen and connect before the page is opened.
 */
package com.wellebex.winner.application.hsactivity.browser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.AppHarness;
import com.wellebex.winner.crash.ActivityNavigator;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** The plain web page (menu "1-90" with the key_url the app passes), and its apk download. */
@RunWith(RobolectricTestRunner.class)
public class HtmlActivityTest {
    @Rule
    public AppHarness h = new AppHarness();

    /**
     * Searches the view tree depth first, in child order, and returns the first WebView it meets,
     * or null when the tree holds none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void showsThePageAndOffersItsDownload() {
        // Robolectric reports this external storage state to the app for the rest of the test, so
        // the download path sees a mounted card.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        h.behindLicence();
        assertTrue(h.connect());
        Intent intent = new Intent();
        intent.putExtra("key_url", "file:///android_asset/www/m/index.html");
        ActivityNavigator.openPageWithIntent(h.host(), "1-90", intent);
        // The cast fails the test if the started screen is anything other than an HtmlActivity.
        HtmlActivity html = (HtmlActivity) h.follow();

        assertEquals(h.app.getString(R.string.app_name), html.titleText.getText().toString());
        WebView web = findWebView(html.findViewById(R.id.help_contents));
        // The shadow records the last URL the WebView was asked to load, so this proves the
        // key_url extra reached the WebView unchanged.
        assertEquals("file:///android_asset/www/m/index.html", shadowOf(web).getLastLoadedUrl());

        // a link of the page that downloads the account-opening client
        shadowOf(web).getDownloadListener().onDownloadStart("http://127.0.0.1/kaihu.apk", "", "", "application/vnd.android.package-archive", 0);
        // Takes the most recently shown alert dialog, which should be the one raised by the
        // onDownloadStart call above.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否下载在线开户客户端?", shadowOf(ask).getMessage().toString());
    }
}
