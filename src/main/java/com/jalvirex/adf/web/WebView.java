/*
 * A WebView that configures itself on construction: each constructor calls the superclass and then
 * initView, which attaches the default clients and enables JavaScript, DOM storage, app cache and
 * database storage. It also registers Java objects as script interfaces, taken from the
 * "scriptinterface" configuration that maps a JavaScript name to a class name that ObjectFactory
 * instantiates.
 */
package com.jalvirex.adf.web;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;

import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.adf.tools.ObjectFactory;
import com.jalvirex.adf.tools.Utilities;

import java.util.HashMap;

public class WebView extends android.webkit.WebView
{
	
	public WebView(Context context) 
	{
		super(context);
		
		initView();
	}
	
	public WebView(Context context, AttributeSet attributeSet) 
	{
		super(context, attributeSet);
		
		initView();
	}
	
	public WebView(Context context, AttributeSet attributeSet, int defStyle) 
	{
		super(context, attributeSet, defStyle);
		
		initView();
	}
	
	public WebView(Context context, AttributeSet attributeSet, int defStyle, boolean privateBrowsing) 
	{
		super(context, attributeSet, defStyle, privateBrowsing);
		
		initView();
	}
	
	@SuppressWarnings("deprecation")
	@SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface","SdCardPath" })
	private void initView()
	{
		setWebViewClient(new DefaultWebViewClient());
		
		setWebChromeClient(new DefaultChromeClient(this.getContext()));
	
		WebSettings webSetting = this.getSettings();
		
		webSetting.setJavaScriptEnabled(true);
		webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
		webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
		webSetting.setDomStorageEnabled(true);
		webSetting.setAppCacheEnabled(true);
		// Cache and database paths are directories of the application context, so every instance
		// of this view shares them.
		webSetting.setAppCachePath(getContext().getApplicationContext().getDir("cache",0).getPath());
		// 1024 * 1024 * 5 = 5,242,880 bytes.
		webSetting.setAppCacheMaxSize(1024 * 1024 * 5);
		webSetting.setDatabaseEnabled(true);
		webSetting.setDatabasePath(getContext().getApplicationContext().getDir("database", 0).getPath());
		
		initJavascriptInterface();
		webSetting.setAllowFileAccess(true);	
	}
	
	@SuppressWarnings("unchecked")
	@SuppressLint("JavascriptInterface")
	private void initJavascriptInterface()
	{
		HashMap<String, String> map = ConfigStore.getConfig("scriptinterface");
		
		if (Utilities.isNotEmptyAsCollection(map))
		{
			for (String name : map.keySet())
			{
				// The key is the name scripts use to reach the object, and the value is the class
				// to instantiate.
				String className = map.get(name);
				Object o = ObjectFactory.getInstance(className);
				// Objects implementing JavaScriptInvoke get a reference back to this view before
				// being exposed to scripts.
				if (o instanceof JavaScriptInvoke)
				{
					((JavaScriptInvoke<?>) o).setWebView(this);
				}
				this.addJavascriptInterface(o, name);
			}
		}
	}
	
}
