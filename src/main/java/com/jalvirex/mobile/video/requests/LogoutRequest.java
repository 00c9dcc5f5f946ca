/*
 * Posts a logout request with its function number to the video server and stores the reply's error
 * number and message in fields; the action is never notified. requestCount goes up by one on every
 * handler call, counting runs of this instance. errorCode starts at -1 and is only overwritten
 * when a reply is parsed. After a failed call it therefore still holds -1 or the previous call's
 * value.
 */
package com.jalvirex.mobile.video.requests;

import android.util.Log;

import com.jalvirex.adf.core.CallBack.SchedulerCallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.mobile.video.actions.ApplyVideoAction;

import org.json.JSONObject;

public class LogoutRequest implements SchedulerCallBack {
	private MemberCache memberCache = DataCache.getInstance().getCache();
	private Parameter parameter;
	private String serverUrl = null;
	private byte[] responseBytes = null;
	private String responseText;
	public int requestCount;
	public int errorCode = -1;
	private String errorInfo;

	public LogoutRequest(Parameter parameter) {
		this.parameter = parameter;
	}

	@Override
	public void handler(MessageAction action) {
		Log.e("LogoutRequest", "LogoutRequest被请求");
		// The count is raised before any network work, so calls that fail or throw are counted
		// too.
		requestCount++;
		serverUrl = ConfigStore.getConfigValue("system", "VIDEO_SERVER_URL");
		parameter.addParameter("funcNo", "501596");
		new ApplyVideoAction();

		try {
			HttpRequest request = new HttpRequest();
			responseBytes = request.post(serverUrl, parameter);

			if (responseBytes != null) {
				String charSet = ConfigStore.getConfigValue("system", "CHARSET");
				responseText = new String(responseBytes, charSet);
				JSONObject obj = new JSONObject(responseText);

				// The camelCase pair is read only if the snake_case lookup throws, as it does for
				// HttpRequest's substitute error bodies.
				try {
					errorCode = obj.getInt("error_no");
					errorInfo = obj.getString("error_info");
				} catch (Exception e) {
					errorCode = obj.getInt("errorNo");
					errorInfo = obj.getString("errorInfo");
				}
			} else {
				Logger.info(LogoutRequest.class, "获取数据失败");
			}
		} catch (Exception e) {
			Logger.info(LogoutRequest.class, "异常", e);
		}
	}
}
