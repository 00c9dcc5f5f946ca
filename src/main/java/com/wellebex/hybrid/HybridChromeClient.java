package com.wellebex.hybrid;

import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.wellebex.hybrid.api.Hybrid;
import com.wellebex.hybrid.api.PluginResult;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The bridge from the page: the page calls prompt(argsJson, "hybrid:" + [service, action,
 * callbackId]) and gets the result of a synchronous action back as the prompt's answer; the other
 * actions answer through hybrid.callbackSuccess / hybrid.callbackError.
 */
public class HybridChromeClient extends WebChromeClient {

	public static final String PROMPT_PREFIX = "hybrid:";

	protected final Hybrid hybrid;
	protected final HybridWebView webView;

	public HybridChromeClient(Hybrid hybrid, HybridWebView webView) {
		this.hybrid = hybrid;
		this.webView = webView;
	}

	@Override
	public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
		if (defaultValue != null && defaultValue.startsWith(PROMPT_PREFIX) && hybrid instanceof HybridView) {
			String answer = "";
			try {
				JSONArray call = new JSONArray(defaultValue.substring(PROMPT_PREFIX.length()));
				PluginResult r = ((HybridView) hybrid).exec(call.getString(0), call.getString(1), call.getString(2), message);
				if (r != null) {
					answer = r.getJSONString();
				}
			} catch (JSONException e) {
				answer = new PluginResult(PluginResult.Status.JSON_EXCEPTION).getJSONString();
			}
			result.confirm(answer);
			return true;
		}
		return super.onJsPrompt(view, url, message, defaultValue, result);
	}
}
