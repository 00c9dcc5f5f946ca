/*
 * Returns the Wi-Fi MAC address and the device's public IP, joined by "|". The IP is reported by a
 * remote HTTP service. execute reads the MAC from WifiManager and then calls fetchIp
 * synchronously, so the blocking network request runs on whatever thread calls execute.
 */
package com.jalvirex.mobile.account.phonegap.plugins;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.cordova.api.CallbackContext;
import org.apache.cordova.api.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONObject;

public class GetIpMacPLugin extends CordovaPlugin {

	/**
	 * Returns null on a non-200 status or on any exception; that null is then concatenated into
	 * execute's reply as the text "null".
	 */
	private static String fetchIp() {
		HttpURLConnection connection = null;
		String ip = null;
		try {
			URL url = new URL("http://pv.sohu.com/cityjson?ie=utf-8");
			connection = (HttpURLConnection) url.openConnection();

			int code = connection.getResponseCode();
			if (code == 200) {
				InputStream in = connection.getInputStream();
				BufferedReader reader = new BufferedReader(
						new InputStreamReader(in, "utf-8"));

				StringBuilder result = new StringBuilder();
				String line = null;
				while ((line = reader.readLine()) != null) {
					result.append(line + "\n");
				}
				in.close();

				// The response wraps a JSON object in other text. The substring from the first "{"
				// through the first "}" is parsed, which assumes the object has no nested braces;
				// its "cip" field holds the IP.
				JSONObject json = new JSONObject(result.substring(
						result.indexOf("{"), result.indexOf("}") + 1)
						.toString());
				ip = json.getString("cip");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ip;
	}

	@Override
	public final boolean execute(String action, JSONArray args,
			final CallbackContext callbackContext) {
		boolean result = false;
		
		try {
			WifiManager wifiMan = (WifiManager) ActivityHolder.getContext()
					.getSystemService(Context.WIFI_SERVICE);
			WifiInfo wifiInfo = wifiMan.getConnectionInfo();
			String mac = wifiInfo.getMacAddress();
			String ip = fetchIp();
			// Example: if the IP lookup fails, the reply string is the MAC followed by "|null".
			mac += "|" + ip;

			callbackContext.success(mac);
			
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
			callbackContext.error(e.getLocalizedMessage());
		}
		return result;
	}

}
