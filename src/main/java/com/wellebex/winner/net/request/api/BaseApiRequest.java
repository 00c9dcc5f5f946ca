/*
 * Has two construction paths. The no-argument one builds a GET request against the shared base
 * URL, choosing HTTPS from its scheme. The Response one parses a reply, setting errorCode and
 * errorInfo or handing the JSON to the subclass's parseResponse.
 */
package com.wellebex.winner.net.request.api;

import com.wellebex.sdk.util.NetworkUtil;
import com.wellebex.winner.connection.http.GetRequest;
import com.wellebex.winner.connection.http.Request;
import com.wellebex.winner.connection.http.Response;
import com.wellebex.winner.json.JSONException2;
import com.wellebex.winner.json.JSONObject;

/**
 * <p>
 * 说明：基础APn请求实现类，处理基于HTTP请求的API，自动处理错误码
 * <br>
 */
public abstract class BaseApiRequest extends ApiRequest {

	protected GetRequest client;
	
	protected int errorCode;
	protected String errorInfo;
	
	/**
	 * Shared by all subclasses; setBaseUrl must be called before the no-argument constructor,
	 * which dereferences it.
	 */
	private static String baseUrl;
	
	public BaseApiRequest(Response response) {
		if (response.getBody() == null) {
			// -1 marks a reply with no body; the message depends on whether the network is
			// available.
			errorCode = -1;
			if (NetworkUtil.isNetworkAvailable()) {
				errorInfo = "请求失败";
			} else {
				errorInfo = "连接失败，请检查您的网络";
			}
		} else {
			// 去掉开头的BOM
			String body = new String(response.getBody());
			// A leading byte order mark would make the JSON parse fail.
			if (body.startsWith("\ufeff")) {
				body = body.substring(1);
			}
			try {
				JSONObject jo = new JSONObject(body);
				if (jo.has("error_no")) {
					errorCode = Integer.parseInt(jo.getString("error_no"));
					if (errorCode != 0) {
						errorInfo = jo.has("error_info") ? jo
								.getString("error_info") : "";
					} else {
						// parseResponse runs inside this superclass constructor, so subclass
						// fields it sets must not have initializers, which would run afterwards
						// and overwrite them.
						parseResponse(jo);
					}
				} else {
					parseResponse(jo);
				}
			} catch (JSONException2 ex) {
				// -2 marks a body that is not valid JSON, or a JSONException2 thrown from
				// parseResponse.
				errorCode = -2;
				errorInfo = "数据解析失败";
			}
		}
	}
	
	public BaseApiRequest() {
		client = new GetRequest();
		if (baseUrl.startsWith("https")) {
			client.setUseHttps(true);
		} else {
			client.setUseHttps(false);
		}
		client.setUrl(baseUrl);
	}
	
	public static void setBaseUrl(String url){
		baseUrl = url;	
	}

	@Override
	public final Request getRequest() {
		return client;
	}
	
	/**
	 * 解析响应数据
	 * @param result
	 * @throws JSONException2
	 */
	protected abstract void parseResponse(JSONObject result)
			throws JSONException2;
	
	/**
	 * 取消请求
	 */
	public final void cancel() {
		client.reset();
	}

}
