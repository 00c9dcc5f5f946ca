/*
 * Bridge object exposed to page JavaScript, whose JavascriptInterface methods are the ones script
 * can call. exitApp clears all WebView cookies, syncs them, and then shows the application's exit
 * dialog. forwardUrl opens the page registered as 1-92 and passes the given url as an extra. The
 * constructor's context must be an Activity, because exitApp casts it to show the dialog.
 * setCallbackWebview only stores the WebView for later use.
 */
package com.wellebex.winner.application.hsactivity.hybird;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.crash.ActivityNavigator;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("UseSparseArrays")
public class JsFunction {

    private WebView mWebView;
    private Context mContext;

    public static int INTENT_REQUEST_CODE = 1000;

    public static int CAMERA_REQUEST_CODE = 9001;

    public static int IMAGE_REQUEST_CODE = 9002;

    public static int IMAGES_REQUEST_CODE = 9003;

    /**
     * Maps a request code to a JavaScript callback name; it is created on the first registration,
     * and a repeated code overwrites the earlier name.
     */
    private Map<Integer,String> jsCallbackMap;

    private static int RequestCodeBasic = 1000;

    private int requestEventId = -1;

    public JsFunction(Context context){
        mContext = context;
    }

    private int createRequestCode(){
        // The post-increment returns the counter before bumping it, so successive calls give 1000,
        // 1001 and so on; the counter is static and shared by all instances.
        return RequestCodeBasic++%Integer.MAX_VALUE;
    }

    private void regJsCallBack(int eventId,String jscallback){
        if (jsCallbackMap == null){
            jsCallbackMap = new HashMap<>();
        }
        jsCallbackMap.put(eventId, jscallback);
    }

    @JavascriptInterface
    public void exitApp() {
        CookieSyncManager.createInstance(mContext);  //Create a singleton CookieSyncManager within a context
        CookieManager cookieManager = CookieManager.getInstance(); // the singleton CookieManager instance
        cookieManager.removeAllCookie();// Removes all cookies.
        CookieSyncManager.getInstance().sync(); // forces sync manager to sync now
        WinnerApplication.getInstance().showExitDialog((Activity) mContext);
    }

    @JavascriptInterface
    public void forward(String activityId) {
        if(requestEventId != -1){

        }
    }

    @JavascriptInterface
    public void forwardUrl(String url){
        Intent intent = new Intent();
        intent.putExtra("url" , url);
        ActivityNavigator.openPageWithIntent(mContext, "1-92",intent);
    }

    public void setCallbackWebview(WebView webview){
        mWebView = webview;
    }
}
