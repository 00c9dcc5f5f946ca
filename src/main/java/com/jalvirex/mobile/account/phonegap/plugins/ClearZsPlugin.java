/*
 * Reports success to the JavaScript caller and returns true on every call, without reading the
 * action or the arguments.
 */
package com.jalvirex.mobile.account.phonegap.plugins;

import org.apache.cordova.api.CallbackContext;
import org.apache.cordova.api.CordovaPlugin;
import org.json.JSONArray;

public class ClearZsPlugin extends CordovaPlugin {

    @Override
    public final boolean execute(String action, JSONArray args,final CallbackContext callback) {
        boolean flag = false;
        try {
            callback.success();
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
            callback.error(e.getLocalizedMessage());
        }
        return flag;
    }

}
