package com.wellebex.winner.net.request.api;

import android.text.TextUtils;

import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.connection.http.ParamRequest;
import com.wellebex.winner.connection.http.Request;
import com.wellebex.winner.connection.http.Response;
import com.wellebex.winner.json.JSONObject;

/**
 * Json请求。
 * 
 *
 */
public abstract class JsonApiRequest extends ApiRequest {

	/**
	 * Each outgoing request carries its own parameters, and the token is added when the request is
	 * created.
	 */
	private ParamRequest request;

	protected int errorCode;

	protected String errorInfo;

	/**
	 * Must be set with setBaseUrl before any outgoing request is built.
	 */
	private static String baseUrl;

	public static void setBaseUrl(String url) {
		baseUrl = url;
	}

	/**
	 * The url argument is the path under baseUrl (ParamRequest appends it), and HTTPS is chosen
	 * from baseUrl's scheme.
	 */
	public JsonApiRequest(String url) {
		request = new ParamRequest(url, "");
		if (baseUrl.startsWith("https")) {
			request.setUseHttps(true);
		} else {
			request.setUseHttps(false);
		}
		request.setUrl(baseUrl);
		// The stored token is sent as access_token only when it is non-empty.
		String token = WinnerApplication.getInstance().getConfigManager()
				.getStore().get("tdc_token");
		if (!TextUtils.isEmpty(token)) {
			request.addParam("access_token", token);
		}
	}

	public JsonApiRequest(Response response) {

		if (response.getBody() == null) {
			errorCode = -1;
			// -1 marks a reply with no body.
			errorInfo = "http请求失败.";
		} else {
			// 去掉开头的BOM
			String body = new String(response.getBody());
			if (body.startsWith("\ufeff")) {
				body = body.substring(1);
			}
			try {
				JSONObject jo = new JSONObject(body);
				if (jo.has("error_no")) {
					errorCode = Integer.parseInt(jo.getString("error_no"));
					if (errorCode != 0) {
						errorInfo = jo.getString("error_info");
						// A nonzero error code returns before parseResponse, so subclass data
						// stays null.
						return;
					}
				}
				// This call happens during the superclass constructor, so subclass field
				// initializers would run afterwards and overwrite what it sets.
				parseResponse(jo);
			} catch (Exception ex) {
				// Any exception, including a non-numeric error_no or a failure inside
				// parseResponse, becomes -2.
				errorCode = -2;
				errorInfo = "http解析失败";
			}
		}
	}

	@Override
	public final Request getRequest() {
		return request;
	}

	protected final void addParam(String key, String value) {
		request.addParam(key, value);
	}

	protected abstract void parseResponse(JSONObject result);
}
