/*
 * Stand-in for Apache Cordova 2.x: finds plug-ins the way Cordova 2 does, from the plugin list
 * res/xml/config.xml (<plugins><plugin name="Service" value="full.class.Name"/></plugins>), makes
 * each one on its first call and hands a call from the page to its execute.
 */
package org.apache.cordova.api;

import android.content.Intent;
import android.content.res.XmlResourceParser;
import android.util.Log;

import org.apache.cordova.CordovaWebView;
import org.json.JSONArray;
import org.json.JSONException;
import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class PluginManager {

    private static final String TAG = "PluginManager";

    private final CordovaInterface ctx;
    private final CordovaWebView app;
    private final Map<String, String> classNames = new HashMap<String, String>();
    private final Map<String, CordovaPlugin> plugins = new HashMap<String, CordovaPlugin>();

    public PluginManager(CordovaWebView app, CordovaInterface ctx) {
        this.app = app;
        this.ctx = ctx;
        loadPlugins();
    }

    /** Reads the plugin list from res/xml/config.xml. */
    public void loadPlugins() {
        int id = ctx.getActivity().getResources().getIdentifier("config", "xml", ctx.getActivity().getPackageName());
        if (id == 0) {
            Log.e(TAG, "res/xml/config.xml is missing: no plug-ins");
            return;
        }
        XmlResourceParser xml = ctx.getActivity().getResources().getXml(id);
        try {
            int eventType = xml.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG && "plugin".equals(xml.getName())) {
                    // Only the name and value attributes are read, so every plug-in is made lazily
                    // on its first call; Cordova 2.x also reads onload="true" to start a plug-in
                    // at startup.
                    classNames.put(xml.getAttributeValue(null, "name"), xml.getAttributeValue(null, "value"));
                }
                eventType = xml.next();
            }
        } catch (Exception e) {
            Log.e(TAG, "reading config.xml", e);
        } finally {
            xml.close();
        }
    }

    /** The plug-in registered under service, made and initialised on first use; null if none. */
    public CordovaPlugin getPlugin(String service) {
        CordovaPlugin plugin = plugins.get(service);
        if (plugin == null) {
            String className = classNames.get(service);
            if (className == null) {
                return null;
            }
            try {
                plugin = (CordovaPlugin) Class.forName(className).newInstance();
            } catch (Exception e) {
                Log.e(TAG, "cannot make plug-in " + className, e);
                return null;
            }
            plugin.initialize(ctx, app);
            plugins.put(service, plugin);
        }
        return plugin;
    }

    /**
     * Runs the action of the named plug-in; errors go back to the page through the callback.
     */
    public void exec(String service, String action, String callbackId, String rawArgs) {
        CallbackContext callbackContext = new CallbackContext(callbackId, app);
        CordovaPlugin plugin = getPlugin(service);
        if (plugin == null) {
            callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.CLASS_NOT_FOUND_EXCEPTION));
            return;
        }
        try {
            JSONArray args = new JSONArray(rawArgs == null || rawArgs.length() == 0 ? "[]" : rawArgs);
            // The call is neither timed nor logged here, unlike Cordova 2.x, which warns when a
            // plug-in's execute blocks the calling thread for too long.
            if (!plugin.execute(action, args, callbackContext)) {
                callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.INVALID_ACTION));
            }
        } catch (JSONException e) {
            callbackContext.sendPluginResult(new PluginResult(PluginResult.Status.JSON_EXCEPTION));
        }
    }

    public void onActivityResult(CordovaPlugin plugin, int requestCode, int resultCode, Intent intent) {
        if (plugin != null) {
            plugin.onActivityResult(requestCode, resultCode, intent);
        }
    }

    public void onDestroy() {
        for (CordovaPlugin plugin : plugins.values()) {
            plugin.onDestroy();
        }
    }
}
