/*
 * Replies with {"version": versionCode} for the app's own package, read through PackageManager.
 */
package com.jalvirex.mobile.account.phonegap.plugins;

import android.content.Context;
import android.content.pm.PackageManager;

import org.apache.cordova.api.CallbackContext;
import org.apache.cordova.api.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 获取本机客户端版本号
 *
 */
public class GetVersionPlugin extends CordovaPlugin {

	/**
	 * 获取本地应用版本号versionCode
	 */

	private static int getVersionCode(Context context) {
		// 0 is returned when the lookup throws NameNotFoundException. The exception is only
		// logged, so execute still reports success with version 0.
		int versionCode = 0;

		try {
			// Flags value 0 requests only the basic package info, which already includes
			// versionCode.
			versionCode = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return versionCode;
	}

	@Override
	public final boolean execute(String action, JSONArray args,
			final CallbackContext callbackContext) {
		boolean result = false;
		
		try {
			JSONObject data = new JSONObject();
			int versionCode = getVersionCode(ActivityHolder.getContext());
			data.put("version", versionCode);
			callbackContext.success(data);
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
			callbackContext.error(e.getLocalizedMessage());
		}
		return result;
	}
}
