/*
 * Returns the device's last known location as {"latitude", "longitude"}. It tries the GPS provider
 * first, and the network provider only when GPS is disabled or gave no fix. It reads cached fixes
 * with getLastKnownLocation and never requests new updates. When neither provider yields a
 * location, no callback is invoked and execute returns false.
 */
package com.jalvirex.mobile.account.phonegap.plugins;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import org.apache.cordova.api.CallbackContext;
import org.apache.cordova.api.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetLocationPlugin extends CordovaPlugin{
	/**
	 * These fields hold the last reported coordinates between calls. They are written just before
	 * being put into the response and are not read otherwise.
	 */
	private double latitude = 0.0;
	private double longitude = 0.0;
		
	@Override
	public final boolean execute(String action, JSONArray args,
			final CallbackContext callbackContext) throws JSONException {
		Location location = null;
		JSONObject data =  new JSONObject();
		
		//1.获取位置管理器
		LocationManager locationManager = (LocationManager) ActivityHolder.getContext().getSystemService(Context.LOCATION_SERVICE);
		
		if(locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)){
			//2.获取最近一次的GPS位置
			int i = 0;
			
			// Calls getLastKnownLocation at most 102 times, stopping early once a location
			// appears. The break fires after the call made when i is 101, and there is no delay
			// between calls.
			while(location==null){
				location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
				if(i>100){
					break;
				}
				i++;
			}
			if(location!=null){
				latitude = location.getLatitude(); //纬度
				longitude = location.getLongitude(); //经度
				data.put("latitude", latitude);
				data.put("longitude", longitude);
				callbackContext.success(data);
				return true;
			}
			
		}
		// location is always null here when the GPS branch did not return, so in effect this
		// checks only whether the network provider is enabled.
		if(location==null && locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)){
			int i = 0;
			while(location==null){
				location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
				
				if(i>100){
					break;
				}
				i++;
			}
			
			if(location!=null){
				latitude = location.getLatitude(); //纬度
				longitude = location.getLongitude(); //经度
				data.put("latitude", latitude);
				data.put("longitude", longitude);
				callbackContext.success(data);
				return true;
			}
		}
		
		return false;
	}

}
