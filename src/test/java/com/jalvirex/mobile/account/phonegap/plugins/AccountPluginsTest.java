package com.jalvirex.mobile.account.phonegap.plugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.jalvirex.adf.core.CoreApplication;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.mobile.account.activitys.HomeActivity;
import com.jalvirex.mobile.account.activitys.WebViewActivity;
import com.jalvirex.mobile.account.activitys.assist.CameraActivity;
import com.jalvirex.mobile.video.requests.HttpRequest;
import com.jalvirex.stub.AccountServer;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * The account-opening page's plug-ins, one test a family, each called as the page calls it:
 * HomeActivity's page -> the Cordova bridge -> res/xml/config.xml -> the plug-in's execute ->
 * cordova.callbackFromNative(...) back in the page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreApplication.class)
public class AccountPluginsTest {

    private HomeActivity home;
    private CordovaWebView page;
    private int calls;

    @Before
    public void openPage() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        page = (CordovaWebView) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Calls the plug-in from the page; the answer the page got: [callbackId, success, status, message, keep]. */
    private JSONArray call(String service, String args) throws Exception {
        String callbackId = service + (++calls);
        page.new ExposedJsApi().exec(service, "", callbackId, args);
        shadowOf(Looper.getMainLooper()).idle();
        String js = shadowOf(page).getLastLoadedUrl();
        String prefix = "javascript:cordova.callbackFromNative(";
        assertTrue(js, js.startsWith(prefix));
        JSONArray answer = new JSONArray("[" + js.substring(prefix.length(), js.length() - 2) + "]");
        assertEquals(callbackId, answer.getString(0));
        return answer;
    }

    private JSONObject success(String service, String args) throws Exception {
        JSONArray answer = call(service, args);
        assertTrue(answer.toString(), answer.getBoolean(1));
        return answer.optJSONObject(3);
    }

    private String error(String service, String args) throws Exception {
        JSONArray answer = call(service, args);
        assertFalse(answer.toString(), answer.getBoolean(1));
        return answer.getString(3);
    }

    @Test
    public void deviceFactsComeFromTheDevice() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        JSONObject os = success("GetOsVersionPlugin", "[]");
        assertEquals(Build.VERSION.RELEASE, os.getString("mobileOs"));
        assertEquals(Build.MODEL, os.getString("mobileModel"));

        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        assertEquals(info.versionCode, success("GetVersionPlugin", "[]").getInt("version"));

        // the channel of the build, from the manifest's meta-data
        assertEquals("hazq", success("GetChannelPlugin", "[]").getString("channelid"));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setLine1Number("13912345678");
        assertEquals("13912345678", call("GetPhoneNoPlugin", "[]").getString(3));

        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertEquals("wifi", success("GetNetworkStatusPlugin", "[]").getString("netWorkStatus"));
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertEquals("none", success("GetNetworkStatusPlugin", "[]").getString("netWorkStatus"));

        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(31.86);
        fix.setLongitude(117.28);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        JSONObject where = success("GetLocationPlugin", "[]");
        assertEquals(31.86, where.getDouble("latitude"), 1e-9);
        assertEquals(117.28, where.getDouble("longitude"), 1e-9);
    }

    /**
     * GetIpMacPLugin asks an outside host for the public address: here the JVM's http proxy is a
     * loopback server that answers in that host's form, so nothing leaves this machine.
     */
    @Test
    public void ipAndMacAnswerThroughALoopbackProxy() throws Exception {
        final String[] asked = new String[1];
        HttpServer proxy = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        proxy.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws java.io.IOException {
                asked[0] = exchange.getRequestHeaders().getFirst("Host");
                byte[] body = "var returnCitySN = {\"cip\": \"10.1.2.3\", \"cname\": \"local\"};".getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            }
        });
        proxy.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(proxy.getAddress().getPort()));
        try {
            List<Proxy> route = ProxySelector.getDefault().select(new URI("http://pv.sohu.com/cityjson?ie=utf-8"));
            assertEquals(proxy.getAddress().getPort(), ((InetSocketAddress) route.get(0).address()).getPort());
            String mac = ((WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE))
                    .getConnectionInfo().getMacAddress();
            assertEquals(mac + "|10.1.2.3", call("GetIpMacPLugin", "[]").getString(3));
            assertEquals("pv.sohu.com", asked[0]);
        } finally {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            proxy.stop(0);
        }
    }

    @Test
    public void filesAreWrittenReadAndFound() throws Exception {
        success("FileWriteReadPlugin", "[{\"client_id\":\"00731\",\"type\":\"write\",\"fileName\":\"hazq/client.txt\",\"metaName\":\"CLIENT_ID\"}]");
        assertEquals("00731", success("FileWriteReadPlugin",
                "[{\"client_id\":\"\",\"type\":\"read\",\"fileName\":\"hazq/client.txt\",\"metaName\":\"CLIENT_ID\"}]").getString("client_id"));
        assertEquals("参数fileName不能为空", error("FileWriteReadPlugin",
                "[{\"client_id\":\"1\",\"type\":\"read\",\"fileName\":\"\",\"metaName\":\"\"}]"));

        String photo = "[{\"userId\":\"u9\",\"mediaid\":\"4\"}]";
        assertEquals("", success("FileIsExistsPlugin", photo).getString("mediaId"));
        File taken = new File(Environment.getExternalStorageDirectory(), "mobiletrader/u9_4.jpg");
        taken.getParentFile().mkdirs();
        new FileOutputStream(taken).close();
        assertEquals("4", success("FileIsExistsPlugin", photo).getString("mediaId"));
    }

    /** The certificate SDK's stand-in refuses its licence: every certificate call answers an error. */
    @Test
    public void certificateCallsAreRefused() throws Exception {
        String refused = "certificate licence not accepted";
        assertTrue(error("CreateKeyPlugin", "[{\"rodam\":\"r1\",\"key\":\"k1\",\"userId\":\"u1\"}]").contains(refused));
        assertEquals(refused, error("ImportCertPlugin", "[{\"userId\":\"u1\",\"content\":\"MII\",\"type\":\"tw\",\"issuer\":\"CA\"}]"));
        assertEquals(refused, error("ImportCertWithPwdPlugin", "[{\"userId\":\"u1\",\"content\":\"MII\",\"type\":\"zd\",\"pwd\":\"p\"}]"));
        assertEquals(refused, error("InitZsPlugin", "[{\"userId\":\"u1\",\"content\":\"MII\",\"type\":\"tw\"}]"));
        assertEquals(refused, error("FileIsExistsPlugin", "[{\"userId\":\"u1\",\"mediaid\":\"certificate\",\"type\":\"tw\"}]"));
        assertEquals("参数[0]:userId不能为空", error("InitZsPlugin", "[{\"userId\":\"\",\"content\":\"MII\",\"type\":\"tw\"}]"));
        assertTrue(call("ClearZsPlugin", "[]").getBoolean(1));
    }

    @Test
    public void dialogsOfThePage() throws Exception {
        success("WaitDialogPlugin", "[{\"title\":\"提示\",\"content\":\"加载中\",\"isBack\":false,\"isShow\":true}]");
        ProgressDialog progress = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertEquals("加载中", shadowOf(progress).getMessage().toString());
        success("ChangeDialogInfoPlugin", "[\"提示\",\"提交中\"]");
        assertEquals("提交中", shadowOf(progress).getMessage().toString());
        success("WaitDialogPlugin", "[{\"isShow\":false}]");
        assertFalse(progress.isShowing());
        // the start page's cover (PhoneGapActivity's dialog)
        success("WaitDialogPlugin", "[{\"title\":\"launch\",\"content\":\"-\",\"isShow\":true}]");
        Dialog cover = ShadowDialog.getLatestDialog();
        assertFalse(cover instanceof ProgressDialog);
        assertTrue(cover.isShowing());

        // the date the user sets goes back to the page's calendarCallback
        page.new ExposedJsApi().exec("CalendarPlugin", "", "cal", "[{\"selector\":\"#birth\",\"year\":\"1990\",\"month\":\"03\",\"day\":\"07\"}]");
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        assertEquals(2, picker.getDatePicker().getMonth());
        picker.updateDate(1991, 10, 5);
        picker.getButton(Dialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        String js = shadowOf(page).getLastLoadedUrl();
        assertTrue(js, js.startsWith("javascript:calendarCallback(") && js.contains("\"date\":\"1991-11-05\"")
                && js.contains("#birth"));
    }

    /** The page's soft keyboard: a key goes in where the user put the cursor, and the field goes back to the page. */
    @Test
    public void softKeyboardTypesAtTheCursor() throws Exception {
        success("SoftKeyBoardPlugin", "[{\"elementName\":\"password\",\"value\":\"1234\"}]");
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(home.getWindowManager())).getViews();
        ViewGroup shown = (ViewGroup) windows.get(windows.size() - 1);
        EditText field = (EditText) shown.getChildAt(0);
        KeyboardView keyboard = (KeyboardView) shown.getChildAt(1);
        field.setSelection(2); // the user taps between "12" and "34"
        for (String label : new String[] {"5", "⌫", "6", "完成"}) {
            for (Keyboard.Key key : keyboard.getKeyboard().getKeys()) {
                if (label.equals(String.valueOf(key.label))) {
                    float x = keyboard.getPaddingLeft() + key.x + key.width / 2f, y = keyboard.getPaddingTop() + key.y + key.height / 2f;
                    keyboard.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
                    keyboard.onTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
                }
            }
        }
        assertEquals("javascript:getInput('12634','password')", shadowOf(page).getLastLoadedUrl());
        assertEquals(3, field.getSelectionStart());
    }

    @Test
    public void callsThatLeaveThePage() throws Exception {
        success("CallPhonePlugin", "[{\"telNo\":\"95318\",\"callStatus\":\"1\"}]");
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:95318", dial.getDataString());

        success("WebViewPlugin", "[{\"url\":\"file:///android_asset/www/m/index.html\"}]");
        Intent web = shadowOf(home).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        WebViewActivity opened = Robolectric.buildActivity(WebViewActivity.class, web).setup().get();
        assertEquals("file:///android_asset/www/m/index.html",
                shadowOf((android.webkit.WebView) ((ViewGroup) opened.findViewById(android.R.id.content)).getChildAt(0)).getLastLoadedUrl());

        JSONArray bank = call("UploadBankPlugin",
                "[{\"action\":\"phone\",\"user_id\":\"u5\",\"img_type\":\"7\",\"url\":\"http://127.0.0.1/up\",\"mobile_no\":\"139\"}]");
        assertTrue(bank.getBoolean(1));
        Intent camera = shadowOf(home).getNextStartedActivity();
        assertEquals(CameraActivity.class.getName(), camera.getComponent().getClassName());
        assertEquals(8437761, camera.getIntExtra("CAMERA_TYPE", 0));
        assertEquals("银行卡", camera.getStringExtra("PHOTO_TYPE"));
        assertEquals("u5", camera.getStringExtra("user_id"));

        success("CloseAppPlugin", "[]");
        assertTrue(home.isFinishing());
    }

    /**
     * InterfacePlugin posts the page's function to the service server (the account stand-in) and
     * hands the page the server's answer: its results, or its errorInfo as an error.
     */
    @Test
    public void interfaceCallReachesTheServiceServer() throws Exception {
        AccountServer server = new AccountServer(0, 1, 600000, 120000);
        server.start();
        try {
            ConfigStore.getConfig("business").put("SERVICE_SERVER", server.getUrl());
            assertEquals("user_id, user_name和org_id不能为空",
                    error("InterfacePlugin", "[\"501570\",{\"user_id\":\"u7\",\"user_name\":\"\",\"org_id\":\"1\"}]"));
            JSONArray applied = call("InterfacePlugin", "[\"501570\",{\"user_id\":\"u7\",\"user_name\":\"李四\",\"org_id\":\"1\"}]");
            assertTrue(applied.toString(), applied.getBoolean(1));
            assertEquals("accepted", applied.getJSONArray(3).getJSONObject(0).getString("state"));
            Parameter parameter = new Parameter();
            parameter.addParameter("funcNo", "501575");
            parameter.addParameter("user_id", "u7");
            JSONObject accepted = new JSONObject(new String(new HttpRequest().post(server.getUrl(), parameter), "UTF-8"));
            assertEquals(0, accepted.getInt("errorNo"));
            assertEquals("true", accepted.getJSONArray("results").getJSONObject(0).getString("flag"));
        } finally {
            server.stop();
        }
    }

    /** A plug-in the page names that config.xml does not list: an error back to the page. */
    @Test
    public void unknownPluginAnswersAnError() throws Exception {
        JSONArray answer = call("NoSuchPlugin", "[]");
        assertFalse(answer.getBoolean(1));
        assertEquals("CLASS_NOT_FOUND_EXCEPTION", answer.getString(3));
        answer = call("GetOsVersionPlugin", "not json");
        assertEquals("JSON_EXCEPTION", answer.getString(3));
    }
}
