/*
 * Returns the app manifest's "CHANNEL" meta-data value to the caller as {"channelid": value}, or
 * reports an error if the package info cannot be read.
 */
package com.jalvirex.mobile.account.phonegap.plugins;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import org.apache.cordova.api.CallbackContext;
import org.apache.cordova.api.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetChannelPlugin extends CordovaPlugin {
	/**
	 * The value is kept on the instance. If a later call finds no CHANNEL entry, it returns the
	 * value from the previous call, or "" if none was ever set.
	 */
	private String channelId = "";

	@Override
	public final boolean execute(String action, JSONArray args,
			final CallbackContext callbackContext) throws JSONException {
		boolean result = false;
		
		try {
			ApplicationInfo appInfo = ActivityHolder.getContext().getPackageManager().getApplicationInfo(ActivityHolder.getContext().getPackageName(),
					PackageManager.GET_META_DATA);
			// get returns an Object, so both number and string entries work through toString.
			Object object = appInfo.metaData.get("CHANNEL");
			if(object != null){
				channelId = object.toString();
			}
		} catch (Exception e) {
			callbackContext.error("获取渠道号失败");
			return result;
		}
		callbackContext.success(new JSONObject().put("channelid", channelId));
		
		result = true;
		return result;
	}
}
