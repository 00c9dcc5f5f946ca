package com.jalvirex.mobile.account.activitys.assist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvirex.adf.core.CoreApplication;
import com.jalvirex.mobile.account.activitys.HomeActivity;
import com.jalvirex.stub.AccountServer;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.apache.cordova.CordovaWebView;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedLooper;

/**
 * The page's photo call: CarmeraPlugin opens CameraActivity (a BasicActivity), the camera's
 * picture is previewed, and its upload button sends it through the adf task scheduler to the
 * account stand-in; the server's answer reaches the page's imgState. The bank-card call
 * (UploadBankPlugin) goes the same way.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreApplication.class)
public class CameraActivityTest {

    @Test
    public void photoIsTakenUploadedAndReported() throws Exception {
        callAndUpload("CarmeraPlugin", "cb1", "[{\"phototype\":\"身份证正面\",\"action\":\"pai\","
                + "\"user_id\":\"u3\",\"r\":\"r1\",\"key\":\"k1\",\"img_type\":\"4\",\"url\":\"%s\"}]", "身份证正面", "u3", "4");
    }

    /** The bank-card call (UploadBankPlugin) of a page that never used CarmeraPlugin: its imgState gets the answer. */
    @Test
    public void bankCardIsUploadedAndReportedToThePageThatAsked() throws Exception {
        callAndUpload("UploadBankPlugin", "cb2", "[{\"action\":\"pai\",\"user_id\":\"u6\","
                + "\"img_type\":\"7\",\"url\":\"%s\",\"mobile_no\":\"13900000000\"}]", "银行卡", "u6", "7");
        // the wait dialog of the upload is gone
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The page calls the plug-in with its arguments (%s: the account stand-in's address), then the camera takes and uploads. */
    private static void callAndUpload(String plugin, String callbackId, String args, String photoType, String userId, String imgType)
            throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        AccountServer server = new AccountServer(0, 1, 600000, 120000);
        server.start();
        try {
            HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            CordovaWebView page = (CordovaWebView) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
            page.new ExposedJsApi().exec(plugin, "", callbackId, String.format(args, server.getUrl()));
            takeAndUpload(home, page, photoType, userId, imgType);
        } finally {
            server.stop();
        }
    }

    /** The camera the page's call opened takes a picture and uploads it; the page's imgState gets the stand-in's record of it. */
    private static void takeAndUpload(HomeActivity home, CordovaWebView page, String photoType, String userId, String imgType)
            throws Exception {
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), started.getComponent().getClassName());

        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, started).setup().get();
        ShadowActivity.IntentForResult capture = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // the camera writes its picture where it was asked to
        File photo = new File(((Uri) capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        assertEquals(userId + "_" + imgType + ".jpg", photo.getName());
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(camera).receiveResult(capture.intent, Activity.RESULT_OK, null);

        assertEquals(photoType, ((TextView) camera.findViewById(135004162)).getText().toString());
        camera.findViewById(135004163).performClick();

        long end = System.currentTimeMillis() + 20000;
        while (!camera.isFinishing()) {
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                fail("no upload answer");
            }
            // wakes when the upload's answer is posted to the main looper
            ((ShadowPausedLooper) shadowOf(Looper.getMainLooper())).poll(left);
            shadowOf(Looper.getMainLooper()).idle();
        }
        String js = shadowOf(page).getLastLoadedUrl();
        String answer = "javascript:imgState('" + imgType + "',";
        assertTrue(js, js != null && js.startsWith(answer));
        JSONObject source = new JSONObject((String) new JSONTokener(js.substring(answer.length(), js.length() - 1)).nextValue());
        assertEquals(0, source.getInt("errorNo"));
        JSONObject stored = source.getJSONArray("results").getJSONObject(0);
        assertEquals(userId, stored.getString("user_id"));
        assertEquals(String.valueOf(photo.length()), stored.getString("file_size"));
    }
}
