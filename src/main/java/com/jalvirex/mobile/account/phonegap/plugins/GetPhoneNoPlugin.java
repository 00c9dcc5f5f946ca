/*
 * Returns the line-1 phone number from TelephonyManager as a plain string result.
 */
package com.jalvirex.mobile.account.phonegap.plugins;

import android.content.Context;
import android.telephony.TelephonyManager;

import org.apache.cordova.api.CallbackContext;
import org.apache.cordova.api.CordovaPlugin;
import org.json.JSONArray;

/**
 *获取本机手机号码
 */
public class GetPhoneNoPlugin extends CordovaPlugin {

	@Override
	public final boolean execute(String action, JSONArray args,
			final CallbackContext callbackContext) {

		boolean result = false;
		
		try {
			TelephonyManager telephonyManager = (TelephonyManager) ActivityHolder.getContext().getSystemService(Context.TELEPHONY_SERVICE);
		
			// getLine1Number can return null or an empty string when the SIM does not expose the
			// number, and that value is passed to success unchanged. A SecurityException thrown
			// without phone-state permission lands in the catch and becomes an error.
			String phoneNumber = telephonyManager.getLine1Number(); // 电话号码
			callbackContext.success(phoneNumber);
			
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
			callbackContext.error(e.getLocalizedMessage());
		}
		return result;
	}
}
