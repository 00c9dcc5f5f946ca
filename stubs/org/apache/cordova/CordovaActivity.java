/*
 * Stand-in for Apache Cordova 2.x: the activity that shows a Cordova page and hosts its
 * plug-ins.
 */
package org.apache.cordova;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebViewClient;

import org.apache.cordova.api.CordovaInterface;
import org.apache.cordova.api.CordovaPlugin;

public class CordovaActivity extends Activity implements CordovaInterface {

    public static String TAG = "CordovaActivity";

    protected CordovaWebView appView;

    protected CordovaPlugin activityResultCallback = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /** Makes the web view and shows it. */
    public void init() {
        appView = new CordovaWebView(this);
        // A plain Android WebViewClient is installed here, unlike Cordova 2.x, whose init installs
        // its own CordovaWebViewClient for page loading and URL handling.
        appView.setWebViewClient(new WebViewClient());
        setContentView(appView);
    }

    public void loadUrl(String url) {
        if (appView == null) {
            init();
        }
        appView.loadUrl(url);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void startActivityForResult(CordovaPlugin command, Intent intent, int requestCode) {
        this.activityResultCallback = command;
        super.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        CordovaPlugin callback = this.activityResultCallback;
        this.activityResultCallback = null;
        if (callback != null) {
            callback.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    public void onDestroy() {
        if (appView != null) {
            appView.handleDestroy();
        }
        super.onDestroy();
    }
}
