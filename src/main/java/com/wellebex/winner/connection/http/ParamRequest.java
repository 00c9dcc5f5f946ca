/*
 * Request built from a base address plus optional path and action segments. Its named parameters
 * go out as a query string from toString or as a form body from getBody.
 */
package com.wellebex.winner.connection.http;

import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class ParamRequest extends Request {
	private Map<String, String> params;
	private String action;
	private String path;
	
	public ParamRequest(String path, String action) {
		this.path = path;
		this.action = action;
		
		// A HashMap, so the order of parameters in the URL and body is not fixed.
		params = new HashMap<String, String>();
	}
	
	public final void addParam(String name, String value) {
		params.put(name, value);
	}
	
	public final String getUrl() {
		StringBuffer sb = new StringBuffer();
		sb.append(useHttps ? urlBuilder.toHttpsUrl() : urlBuilder.getRequest());
		
		if (!TextUtils.isEmpty(path)) {
			sb.append("/");
			sb.append(path);
		}
		
		if (!TextUtils.isEmpty(action)) {
			sb.append("/");
			sb.append(action);
		}
		
		return sb.toString();
	}
	
	public final String getBody() {
		StringBuffer sb = new StringBuffer();
		// Values go in unencoded here; HttpClient2 later rewrites "+" as "%2B".
		Iterator<String> it = params.keySet().iterator();
		while (it.hasNext()) {
			if (sb.length() > 0) {
				sb.append("&");
			}
			String key = it.next();
			sb.append(key);
			sb.append("=");
			sb.append(params.get(key));
		}
		return sb.toString();
	}
	
	public final String toString() {

		StringBuffer sb = new StringBuffer();
		sb.append(useHttps ? urlBuilder.toHttpsUrl() : urlBuilder.getRequest());
		
		if (!TextUtils.isEmpty(path)) {
			sb.append("/");
			sb.append(path);
		}
		
		if (!TextUtils.isEmpty(action)) {
			sb.append("/");
			sb.append(action);
		}
		
		// "?" is added only when there are parameters and the URL has none yet. Each later pair
		// gets "&" unless the last character is "?".
		if (this.params != null && this.params.size() > 0 && sb.indexOf("?") == -1) {
			sb.append("?");
		}

		Iterator<String> it = this.params.keySet().iterator();
		while (it.hasNext()) {
			if (sb.charAt(sb.length() - 1) != '?') {
				sb.append("&");
			}

			String key = it.next();
			sb.append(key);
			sb.append("=");

			String value = this.params.get(key);
			try {
				// Only values are URL-encoded; for example, k="a b" appends k=a+b. On an encoding
				// failure the raw value is kept.
				value = URLEncoder.encode(value, "UTF-8");
			} catch (Exception e) {

			}
			sb.append(value);
		}
		return sb.toString();
	}
}
