/*
 * Cordova-based entry activity that keeps the screen on and loads the bundled index page from the
 * app assets. When the "IS_THIRD_INTEGRATION" business setting is "true", the launching intent
 * must carry a "DATA" extra. That extra goes into DataCache for the account opening module before
 * the page loads. Without it, the activity shows a toast and loads nothing.
 */
package com.jalvirex.mobile.account.activitys;

import android.os.Bundle;
import android.os.PowerManager;
import android.util.Log;
import android.view.WindowManager;
import android.widget.Toast;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.mobile.account.base.PhoneGapActivity;

import org.apache.cordova.CordovaActivity;

public class HomeActivity extends PhoneGapActivity 
{	
	private PowerManager.WakeLock wakeLock;

	/**
	 * Set on every onCreate, so it refers to the most recently created instance.
	 */
	public static HomeActivity activeInstance = null;

	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		activeInstance = this;

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		String thirdIntegration = ConfigStore.getConfigValue("business", "IS_THIRD_INTEGRATION");
		// Any value other than exactly "true" skips the integration check.
		if (!Utilities.isEmptyAsString(thirdIntegration) && "true".equals(thirdIntegration))
		{
			// 获取传入的数据
			String data = getIntent().getStringExtra("DATA");
			if (Utilities.isEmptyAsString(data))
			{
				Toast.makeText(this, "渠道参数为空，不能启动开户，如有疑问请联系星河软件公司！", Toast.LENGTH_LONG).show();
				// Returning here leaves the activity open with no page loaded.
				return;
			}

			// 存到缓存中传给开户模块
			DataCache.getInstance().getCache().addCacheItem("third_integration_data", data);
		}

		// Looks up the drawable named "launcher" at runtime and passes its id to Cordova as the
		// splash screen through the intent extra.
		int id = Utilities.getResourceID(HomeActivity.this, "drawable", "launcher");

		Log.d(CordovaActivity.TAG, "Setting integer properties in CordovaActivity will be deprecated in 3.0 on July 2013, please use config.xml");
		getIntent().putExtra("splashscreen", id);
		super.loadUrl("file:///android_asset/www/m/index.html");
	}

	protected void onResume() 
	{
		super.onResume();
	}

	@Override
	protected void onStart() 
	{
		super.onStart();

		
	}

	protected void onPause() 
	{
		super.onPause();
		
		if (wakeLock != null)
		{
			wakeLock.release();
		}
	}

	@Override
	public void onDestroy() 
	{
		super.onDestroy();

		
	}

}
