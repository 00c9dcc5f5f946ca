package com.wellebex.hybrid;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebView;

import com.wellebex.hybrid.utils.QueryString;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The web view of a hybrid page: runs statements from the plugins in the page and gives the
 * parameters of the page's address.
 */
public class HybridWebView extends WebView {

	private String url;

	public HybridWebView(Context context) {
		super(context);
		getSettings().setJavaScriptEnabled(true);
		getSettings().setDomStorageEnabled(true);
	}

	public HybridWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
		getSettings().setJavaScriptEnabled(true);
		getSettings().setDomStorageEnabled(true);
	}

	@Override
	public void loadUrl(String url) {
		if (url != null && !url.startsWith("javascript:")) {
			this.url = url;
		}
		super.loadUrl(url);
	}

	/**
	 * Runs the statement in the page on the UI thread.
	 */
	public void sendJavascript(final String statement) {
		Runnable task = new Runnable() {
			@Override
			public void run() {
				loadUrl("javascript:" + statement);
			}
		};
		if (getContext() instanceof Activity) {
			((Activity) getContext()).runOnUiThread(task);
		} else {
			post(task);
		}
	}

	/**
	 * The named parameter of the current page's address as {name: value}; an empty object when
	 * the address has no such parameter.
	 */
	public JSONObject getParameter(String key) {
		JSONObject para = new JSONObject();
		if (url == null || key == null) {
			return para;
		}
		Map<String, String[]> params = new HashMap<String, String[]>();
		QueryString.parseParameters(params, Uri.parse(url).getEncodedQuery());
		String[] values = params.get(key);
		if (values != null && values.length > 0) {
			try {
				para.put(key, values[0]);
			} catch (JSONException e) {
			}
		}
		return para;
	}
}
