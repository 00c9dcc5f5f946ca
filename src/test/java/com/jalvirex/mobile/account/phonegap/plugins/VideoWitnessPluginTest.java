package com.jalvirex.mobile.account.phonegap.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.app.net.RequestSender;
import com.app.net.ResponseReceiver;
import com.app.net.task.NetTask;
import com.app.util.Packet;
import com.jalvirex.adf.core.CoreApplication;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.mobile.account.activitys.HomeActivity;
import com.jalvirex.mobile.video.activities.ApplyVideoActivity;
import com.jalvirex.mobile.video.requests.HttpRequest;
import com.jalvirex.stub.AccountServer;

import java.util.concurrent.Callable;

import org.apache.cordova.CordovaWebView;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedLooper;

/**
 * The page's video-witness call: VideoWitnessPlugin opens ApplyVideoActivity, whose requests go to
 * the account-opening stand-in; the queue moves as earlier applicants leave, and the witness's
 * acceptance comes back to the page through VideoReceiver.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreApplication.class)
public class VideoWitnessPluginTest {

    private AccountServer server;

    @Before
    public void startServer() throws Exception {
        server = new AccountServer(0, 1, 600000, 120000);
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void acceptanceReachesThePage() throws Exception {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ConfigStore.getConfig("system").put("VIDEO_SERVER_URL", server.getUrl());
        CordovaWebView page = (CordovaWebView) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);

        // two earlier applicants: the only witness serves u0, u2 waits
        assertEquals(0, post("501570", "u0").getInt("errorNo"));
        assertEquals(0, post("501570", "u2").getInt("errorNo"));

        page.new ExposedJsApi().exec("VideoWitnessPlugin", "", "cb1",
                "[{\"user_id\":\"u1\",\"user_name\":\"张三\",\"org_id\":\"1\",\"jsessionid\":\"s1\"}]");
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ApplyVideoActivity.class.getName(), started.getComponent().getClassName());
        final ApplyVideoActivity video = Robolectric.buildActivity(ApplyVideoActivity.class, started).setup().get();
        waitFor(() -> video.connStr != null);
        assertEquals("127.0.0.1:" + server.getPort(), video.connStr);

        video.getApplyButton().performClick();
        waitFor(() -> "1".equals(video.applyFlag) && "1".equals(video.queueCount));

        post("501596", "u0");
        waitFor(() -> "0".equals(video.queueCount));
        assertFalse(video.applyAccepted);

        post("501596", "u2");
        waitFor(() -> String.valueOf(shadowOf(page).getLastLoadedUrl()).contains("videoWitnessCallback"));
        String js = shadowOf(page).getLastLoadedUrl();
        String call = "javascript:videoWitnessCallback(";
        assertTrue(js, js.startsWith(call));
        JSONObject answer = new JSONObject((String) new JSONTokener(js.substring(call.length(), js.length() - 1)).nextValue());
        assertEquals("accepted", answer.getString("result"));
        assertEquals("127.0.0.1:" + server.getPort(), answer.getString("conn_str"));
        assertTrue(video.isFinishing());
    }

    /** A com.app.net request (NetTask through RequestSender) and its reply read by Packet. */
    @Test
    public void appNetRequestIsAnswered() throws Exception {
        RequestSender sender = new RequestSender();
        sender.setRequestAddress("127.0.0.1");
        sender.setPort(server.getPort());
        final Object[] reply = new Object[2];
        ResponseReceiver receiver = new ResponseReceiver() {
            @Override
            public void onReceive(int index, byte[] data, boolean bError) {
                reply[0] = data;
                reply[1] = bError;
            }
        };
        new NetTask(RuntimeEnvironment.getApplication(), sender, receiver, 7, "funcNo=501581").run();
        assertEquals(false, reply[1]);
        Packet packet = new Packet((byte[]) reply[0]);
        assertFalse(packet.isError() || packet.isFailed());
        packet.readCommand();
        assertEquals("true", packet.getString(packet.indexOf("result")));

        // a compressed reply, and a function the server does not have
        new NetTask(RuntimeEnvironment.getApplication(), sender, receiver, 8, "funcNo=1&supportCompress=1").run();
        packet = new Packet((byte[]) reply[0]);
        assertTrue(packet.isFailed());
        packet.readCommand();
        assertEquals("不支持的功能号1", packet.getString(0));
    }

    private JSONObject post(String funcNo, String userId) throws Exception {
        Parameter parameter = new Parameter();
        parameter.addParameter("funcNo", funcNo);
        parameter.addParameter("user_id", userId);
        parameter.addParameter("user_name", userId);
        parameter.addParameter("org_id", "1");
        return new JSONObject(new String(new HttpRequest().post(server.getUrl(), parameter), "UTF-8"));
    }

    /** Runs the main looper until the condition holds, waking when a reply is posted to it (the activity polls the server every 3 s). */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            long left = end - System.currentTimeMillis();
            if (left <= 0) {
                fail("timed out");
            }
            ((ShadowPausedLooper) shadowOf(Looper.getMainLooper())).poll(left);
        }
    }
}
