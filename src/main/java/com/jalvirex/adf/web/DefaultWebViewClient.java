/*
 * Logs page load failures and keeps every link navigation inside the same WebView instead of
 * handing it to another app.
 */
package com.jalvirex.adf.web;

import android.util.Log;
import android.webkit.WebViewClient;

public class DefaultWebViewClient extends WebViewClient 
{
	@Override
	public void onReceivedError(android.webkit.WebView view, int errorCode, String description, String failingUrl) 
	{
		Log.d("JALVIREX.LOGGER", this.getClass() + "网页出现错误"  + "[" + errorCode + "]@"  + description   + "在"  + failingUrl);
	}

	@Override
	public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) 
	{
		// Loading the URL here and returning true replaces the default handling of the navigation.
		view.loadUrl(url);
		return true ;
	}
}
