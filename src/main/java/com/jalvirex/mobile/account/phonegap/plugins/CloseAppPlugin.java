/*
 * Closes the home screen from JavaScript by finishing the static HomeActivity.activeInstance, then
 * reports success.
 */
package com.jalvirex.mobile.account.phonegap.plugins;

import com.jalvirex.mobile.account.activitys.HomeActivity;

import org.apache.cordova.api.CallbackContext;
import org.apache.cordova.api.CordovaPlugin;
import org.json.JSONArray;

/**
 * cordova方式关闭应用
 */
public class CloseAppPlugin extends CordovaPlugin {

    /**
     * 参数一action
     * 参数二args：参数
     * 参数三callback：返回结果
     */
    @Override
    public final boolean execute(String action, JSONArray args, CallbackContext callback) {
        boolean flag = false;
        try {
            // If activeInstance is null, the exception is caught, reported through callback.error,
            // and false is returned.
            HomeActivity.activeInstance.finish();
            callback.success();
            flag = true;
        } catch (Exception e) {
            e.printStackTrace();
            callback.error(e.getLocalizedMessage());
            flag = false;
        }
        return flag;
    }
}
