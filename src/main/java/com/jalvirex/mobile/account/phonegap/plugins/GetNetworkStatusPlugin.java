/*
 * Replies with {"netWorkStatus": value}, where the value comes from NetUtil.getNetworkStatus for
 * the current context, and always returns true.
 */
package com.jalvirex.mobile.account.phonegap.plugins;

import com.jalvirex.mobile.account.tools.NetUtil;

import org.apache.cordova.api.CallbackContext;
import org.apache.cordova.api.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取网络状态
 *
 */
public class GetNetworkStatusPlugin extends CordovaPlugin {

	@Override
	public final boolean execute(String action, JSONArray args,
			final CallbackContext callbackContext) throws JSONException {

		JSONObject data =  new JSONObject();
		// Script code must read the key with this exact spelling, "netWorkStatus".
		data.put("netWorkStatus", NetUtil.getNetworkStatus(ActivityHolder.getContext()));
		callbackContext.success(data);
		return true;
	}

}
