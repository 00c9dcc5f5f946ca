package com.jalvirex.adf.invocation.http;

import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.Results;
import com.jalvirex.adf.invocation.results.DefaultResults;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.mobile.video.requests.HttpRequest;

import java.io.UnsupportedEncodingException;

/**
 * 通过HTTP调用服务端接口, 返回解析后的结果集.
 */
public class DefaultHttpInvoke {

	/**
	 * @param url 服务地址
	 * @param parameter 请求参数, 可为null
	 * @param type 调用方式(1: POST)
	 * @return 结果集; 服务端无返回时为null
	 */
	public Results invoke(String url, Parameter parameter, int type) throws UnsupportedEncodingException {
		byte[] response = new HttpRequest().post(url, parameter);
		if (response == null) {
			return null;
		}
		return new DefaultResults(new String(response, ConfigStore.getConfigValue("system", "CHARSET")));
	}
}
