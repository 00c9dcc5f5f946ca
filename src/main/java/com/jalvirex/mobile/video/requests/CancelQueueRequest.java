/*
 * Posts a cancel-queue request with its function number to the video server. The reply's error
 * number and message are only stored in fields; the action is never notified. errorCode starts at
 * -1 and keeps that value when no reply arrives or the reply is not valid JSON, so a caller
 * reading the public field after handler sees -1 in those cases.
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

public class CancelQueueRequest implements SchedulerCallBack {
	private MemberCache memberCache = DataCache.getInstance().getCache();
	private Parameter parameter;
	private String serverUrl = null;
	private byte[] responseBytes = null;
	private String responseText;
	public int errorCode = -1;
	private String errorInfo;

	public CancelQueueRequest(Parameter parameter) {
		this.parameter = parameter;
	}

	@Override
	public void handler(MessageAction action) {
		Log.e("CancelQueueRequest", "CancelQueueRequest被请求");
		serverUrl = ConfigStore.getConfigValue("system", "VIDEO_SERVER_URL");
		parameter.addParameter("funcNo", "501597");
		new ApplyVideoAction();
		
		try {
			HttpRequest request = new HttpRequest();
			responseBytes = request.post(serverUrl, parameter);
			if (responseBytes != null) {
				String charSet = ConfigStore.getConfigValue("system", "CHARSET");
				responseText = new String(responseBytes, charSet);
				JSONObject obj = new JSONObject(responseText);
				Log.e("CancelQueueRequest", responseText);
				// Both key spellings are accepted. The camelCase pair is tried only after the
				// snake_case lookup throws.
				try {
					errorCode = obj.getInt("error_no");
					errorInfo = obj.getString("error_info");
				} catch (Exception e) {
					errorCode = obj.getInt("errorNo");
					errorInfo = obj.getString("errorInfo");
				}
			} else {
				Logger.info(CancelQueueRequest.class, "获取数据失败");
			}
		} catch (Exception e) {
			Logger.info(CancelQueueRequest.class, "异常", e);
		}
	}
}
