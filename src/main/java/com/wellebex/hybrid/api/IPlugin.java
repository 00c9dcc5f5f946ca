/*
 * Contract HybridView uses for each plugin it builds from XML: setContext and setView right after
 * construction, then execute for page calls, onMessage for page events and onOverrideUrlLoading
 * for links.
 */
package com.wellebex.hybrid.api;

import android.content.Intent;

import com.wellebex.hybrid.HybridWebView;

import org.json.JSONArray;

/**
 * A plugin the page reaches through the hybrid bridge.
 */
public interface IPlugin {

	PluginResult execute(String action, JSONArray args, String callbackId);

	boolean isSynch(String action);

	void setContext(Hybrid hybrid);

	void setView(HybridWebView webView);

	boolean onOverrideUrlLoading(String url);

	Object onMessage(String id, Object data);

	void onResume(boolean multitasking);

	void onPause(boolean multitasking);

	void onDestroy();

	void onActivityResult(int requestCode, int resultCode, Intent intent);

	void onNewIntent(Intent intent);
}
