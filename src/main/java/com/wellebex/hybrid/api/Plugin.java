package com.wellebex.hybrid.api;

import android.content.Intent;

import com.wellebex.hybrid.HybridWebView;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Base class for plugins.
 */
public abstract class Plugin implements IPlugin{

	/**
	 * The webView for the plugin
	 */
	public HybridWebView webView;
	
	/**
	 * The hybrid context the plugin runs in.
	 */
	public Hybrid hybrid;
	
	public String id;

    /**
     * Executes the request and returns PluginResult.
     *
     * @param action 			The action to execute.
     * @param args 				JSONArry of arguments for the plugin.
     * @param callbackId 		The callback id used when calling back into JavaScript.
     * @return 					The result of the action.
     */
	public abstract PluginResult execute(final String action, final JSONArray args, final String callbackId);
	
    /**
     * Sets the context of the Command. This can then be used to do things like
     * get file paths associated with the Activity.
     *
     * @param hybrid The context of the main Activity.
     */
	@Override
	public void setContext(Hybrid hybrid) {
		this.hybrid = hybrid;
	}

    /**
     * Sets the main View of the application, this is the WebView within which
     * a, Hybrid app runs.
     *
     * @param webView The Hybrid WebView for the Activity.
     */
	@Override
	public void setView(HybridWebView webView) {
		this.webView = webView;
	}

    /**
     * @param url The url currently being loaded in the WebView.
     * @return Return false to allow the URL to load, return true to prevent
     * the URL from loading.
     */
	public boolean onOverrideUrlLoading(String url) {
		// Default lets every URL load; a subclass returns true to stop the WebView loading it.
		return false;
	}

    public void onResume(boolean multitasking) {
    	
    }
    
    public void onPause(boolean multitasking) {

    }
    
    public void onDestroy() {

    }
    
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {

	}

    public void onNewIntent(Intent intent) {
    	
    }

    /**
     * Default returns null; subclasses return a non-null value to answer a message with the given
     * id.
     */
    public Object onMessage(String id, Object data) {
        return null;
    }
	
	/**
	 * Every error and success helper writes through webView, so setView must run before any of
	 * them or the call throws a NullPointerException.
	 */
	public void error(PluginResult result, String callbackId) {
    	webView.sendJavascript(result.toErrorCallbackString(callbackId));
    }
	
    public void error(String message, String callbackId) {
    	// The message is wrapped in an ERROR result, so the page gets it through the error
    	// callback registered for callbackId.
    	webView.sendJavascript((new PluginResult(PluginResult.Status.ERROR, message)).toErrorCallbackString(callbackId));
    }
    
    public void error(JSONObject message, String callbackId) {
    	webView.sendJavascript((new PluginResult(PluginResult.Status.ERROR, message)).toErrorCallbackString(callbackId));
    }
	
	public void success(PluginResult result, String callbackId) {
    	webView.sendJavascript(result.toSuccessCallbackString(callbackId));
    }

    public void success(String message, String callbackId) {
    	// The message is wrapped in an OK result and passed to the success callback for
    	// callbackId.
    	webView.sendJavascript((new PluginResult(PluginResult.Status.OK, message)).toSuccessCallbackString(callbackId));
    }
    
    public void success(JSONObject message, String callbackId) {
    	webView.sendJavascript((new PluginResult(PluginResult.Status.OK, message)).toSuccessCallbackString(callbackId));
    }

    /**
     * The statement goes to the page as it stands, with no callback wrapping.
     */
    public void sendJavascript(String statement) {
    	webView.sendJavascript(statement);
    }

	/**
	 * Whether the given action is executed synchronously; false by default.
	 */
	public boolean isSynch(String action) {
		// Callers get asynchronous handling for every action unless a subclass overrides this.
		return false;
	}

}
