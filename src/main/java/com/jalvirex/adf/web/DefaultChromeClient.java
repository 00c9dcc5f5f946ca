/*
 * Routes web page console output to the Android log and replaces JavaScript alert and confirm
 * boxes with native dialogs built by DialogFrame on the context given at construction. Each dialog
 * callback settles the pending JsResult, so the page script resumes only after a button is tapped.
 * Storage quota requests are answered with a fixed 2 MB grant.
 */
package com.jalvirex.adf.web;

import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebStorage;

import com.jalvirex.adf.ui.DialogFrame;

public class DefaultChromeClient extends WebChromeClient
{
	/**
	 * Used to build every dialog, so it must be a context that can host dialogs.
	 */
	private Context context;
	
	public DefaultChromeClient(Context context) 
	{
		this.context = context;
	}
	
	@Override
	public boolean onConsoleMessage(ConsoleMessage consoleMessage) 
	{
		// Uses the same tag as DefaultWebViewClient, so page output and load errors appear
		// together in the log.
		Log.d("JALVIREX.LOGGER", "[" + consoleMessage.messageLevel() + "] as Line: " + consoleMessage.lineNumber() + " " + consoleMessage.message());
		return super.onConsoleMessage(consoleMessage);
	}

	@Override
	public void onExceededDatabaseQuota(String url, String databaseIdentifier, long currentQuota, long estimatedSize, long totalUsedQuota, WebStorage.QuotaUpdater quotaUpdater) 
	{
		// 2 * 1024 * 1024 = 2,097,152 bytes, granted whatever estimatedSize the page asks for.
		quotaUpdater.updateQuota(2 * 1024 * 1024);
	}

	@Override
	public boolean onJsAlert(android.webkit.WebView view, String url, String message, final JsResult result) 
	{
		DialogFrame df = new DialogFrame(context);
		
		df.alert("消息", message, new DialogFrame.AlertDialogPrompt() 
		{
			public void onClickConfirm(DialogInterface dialog, int which) 
			{
				result.cancel();
			}
		});
		
		// Returning true tells the WebView the dialog is handled here, so the JsResult must be
		// settled in the callback or the script stays blocked.
		return true;
	}

	@Override
	public boolean onJsConfirm(android.webkit.WebView view, String url, String message, final JsResult result) 
	{
		DialogFrame df = new DialogFrame(context);
		
		df.confirm("提示", "取消", message, new DialogFrame.ConfirmDialogPrompt() 
		{
			public void onClickConfirm(DialogInterface dialog, int which) 
			{
				// confirm() makes the page's confirm() call return true, while cancel() below
				// makes it return false.
				result.confirm();
			}

			@Override
			public void onClickCancel(DialogInterface dialog, int which) 
			{
				result.cancel();
			}
		});
		
		return true;
	}

	@Override
	public void onReachedMaxAppCacheSize(long requiredStorage, long quota, WebStorage.QuotaUpdater quotaUpdater) 
	{
		quotaUpdater.updateQuota(2 * 1024 * 1024);
	}
}
