/*
 * Answers the "getParameter" action, the only one reported as synchronous, by returning with OK
 * status the web view's parameter for the "name" field of the first argument object.
 */
package com.wellebex.hybrid.plugins;

import android.util.Log;

import com.wellebex.hybrid.api.Plugin;
import com.wellebex.hybrid.api.PluginResult;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 装载当前页面的上下文信息
 */
public class PageContext extends Plugin {

    public static final String TAG = PageContext.class.getSimpleName();

    public boolean isSynch(String action) {

        return "getParameter".equals(action);
    }

    @Override
    public PluginResult execute(String action, JSONArray args, String callbackId) {
        Log.d(TAG, "execute action " + action + ", args " + args);
        PluginResult result = null;
        try {
            // Null or empty args skip to the empty-string reply, so getJSONObject(0) is never
            // called on an empty array.
            if ("getParameter".equals(action) && args != null && args.length() > 0) {
                JSONObject obj = args.getJSONObject(0);
                String key = obj.getString("name");
                JSONObject para = webView.getParameter(key);
                result = new PluginResult(PluginResult.Status.OK, para);

            } else {
                result = new PluginResult(PluginResult.Status.OK, "");
            }
        } catch (JSONException e) {
            // Reached when the first argument is not an object or has no "name" key.
            result = new PluginResult(PluginResult.Status.JSON_EXCEPTION);
        }
        return result;
    }
}
