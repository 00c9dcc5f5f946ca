/*
 * Stand-in for Apache Cordova 2.x: the web view of a Cordova page. The page calls
 * _cordovaNative.exec(service, action, callbackId, argsJson) (www/m/cordova.js wraps it as
 * cordova.exec) and gets results through cordova.callbackFromNative.
 */
package org.apache.cordova;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.apache.cordova.api.CordovaInterface;
import org.apache.cordova.api.PluginManager;
import org.apache.cordova.api.PluginResult;
import org.json.JSONObject;

public class CordovaWebView extends WebView {

    public PluginManager pluginManager;

    private final CordovaInterface cordova;

    public CordovaWebView(Context context) {
        super(context);
        this.cordova = (CordovaInterface) context;
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        this.pluginManager = new PluginManager(this, cordova);
        addJavascriptInterface(new ExposedJsApi(), "_cordovaNative");
    }

    /** The bridge the page calls. */
    public class ExposedJsApi {
        @JavascriptInterface
        public String exec(String service, String action, String callbackId, String arguments) {
            pluginManager.exec(service, action, callbackId, arguments);
            return "";
        }
    }

    /** Runs a statement in the page, on the UI thread. */
    public void sendJavascript(final String statement) {
        cordova.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                loadUrl("javascript:" + statement);
            }
        });
    }

    /** Hands a plug-in's result to the page's callback. */
    public void sendPluginResult(PluginResult result, String callbackId) {
        if (result.getStatus() == PluginResult.Status.NO_RESULT.ordinal() && result.getKeepCallback()) {
            return;
        }
        boolean success = result.getStatus() == PluginResult.Status.OK.ordinal()
                || result.getStatus() == PluginResult.Status.NO_RESULT.ordinal();
        sendJavascript("cordova.callbackFromNative(" + JSONObject.quote(callbackId) + "," + success + ","
                + result.getStatus() + "," + result.getMessage() + "," + result.getKeepCallback() + ");");
    }

    public void handleDestroy() {
        pluginManager.onDestroy();
    }
}
