/*
 * Gives the app a stable random device UUID: the first run generates one and stores it in private
 * shared preferences, and later runs read it back. The UUID is static, so getUuid works only after
 * getInstance has built the singleton.
 */
package com.wellebex.winner.crash;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.util.UUID;

public class DeviceIdentifier {

	private static DeviceIdentifier instance = null;

	protected static UUID deviceUuid = null;

	protected String androidId;

	protected String telephonyDeviceId;

	private DeviceIdentifier(Context context) {
		// Skips all work when the UUID is already known in this process.
		if (deviceUuid == null) {
			synchronized (DeviceIdentifier.class) {
				SharedPreferences pref = context.getSharedPreferences("device_id.xml", Context.MODE_PRIVATE);
				String id = pref.getString("device_id", null);

				if (id != null) {
					// Use the id previously stored in the prefs file
					deviceUuid = UUID.fromString(id);

				} else {

					// These two values are kept in fields only; the stored UUID is random and is
					// not derived from them.
					androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

					final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
					telephonyDeviceId = tm.getDeviceId();

					// Generate a random id and write it out to the prefs file
					deviceUuid = UUID.randomUUID();
					pref.edit().putString("device_id", deviceUuid.toString()).commit();
				}
			}
		}
	}

	public static DeviceIdentifier getInstance(Context context) {
		if (instance == null) {
			instance = new DeviceIdentifier(context);
		}
		return instance;
	}

	public static String getUuid() {
		return deviceUuid.toString();
	}
}
