/*
 * Reports the device model, manufacturer and Android release string from android.os.Build as
 * {"mobileModel", "mobileBrand", "mobileOs"}. Any failure goes to the error callback.
 */
package com.jalvirex.mobile.account.phonegap.plugins;

import android.os.Build;

import org.apache.cordova.api.CallbackContext;
import org.apache.cordova.api.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 *获取操作系统版本，包括获取本机手机型号、品牌、版本
 */
public class GetOsVersionPlugin extends CordovaPlugin {

	@Override
	public final boolean execute(String action, JSONArray args, CallbackContext callbackContext) {
		boolean result = false;
		
		try {
			JSONObject data =  new JSONObject();
			String  mobileModel = android.os.Build.MODEL; //  手机型号
			String mobileBrand = android.os.Build.MANUFACTURER;//手机品牌
			String mobileVersion = android.os.Build.VERSION.RELEASE; // 手机系统版本号
			data.put("mobileModel", mobileModel);
			data.put("mobileBrand", mobileBrand);
			// The release string goes under "mobileOs" rather than a version-named key, so script
			// code must read that key.
			data.put("mobileOs", mobileVersion);
			callbackContext.success(data);
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
			callbackContext.error(e.getLocalizedMessage());
		}
		return result;
	}
}
