/*
 * Turns the video witness result broadcast into a call to the page's videoWitnessCallback: the
 * result and conn_str extras are packed into a JSON object and passed through the plugin's static
 * webView when it is set. The receiver then unregisters itself, so each registration handles one
 * result.
 */
package com.jalvirex.mobile.account.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.jalvirex.mobile.account.phonegap.plugins.VideoWitnessPlugin;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 接收视频见证的结果(action "com.jalvirex.mobile.video"), 交给发起见证的页面的
 * videoWitnessCallback, 然后注销自己.
 */
public class VideoReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        JSONObject result = new JSONObject();
        try {
            result.put("result", intent.getStringExtra("result"));
            result.put("conn_str", intent.getStringExtra("conn_str"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (VideoWitnessPlugin.webView != null) {
            // JSONObject.quote makes the JSON text a JavaScript string literal, so the callback
            // receives a string it must parse; an extra that is missing is left out of the object.
            VideoWitnessPlugin.webView.sendJavascript("videoWitnessCallback(" + JSONObject.quote(result.toString()) + ")");
        }
        try {
            context.unregisterReceiver(this);
        } catch (IllegalArgumentException e) {
            // already unregistered
        }
    }
}
