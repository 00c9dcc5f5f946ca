/*
 * Submits a video application by posting the caller's parameters, tagged with a function number,
 * to the configured video server. The outcome goes to the action's callback as a numeric code
 * chosen by the reply's error number. Code 0 means success. Code 2 covers -110, -111, no reply and
 * any exception. Code 1, with the error number and message in a bundle, covers every other server
 * error.
 */
package com.jalvirex.mobile.video.requests;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack.SchedulerCallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.mobile.video.actions.ApplyVideoAction;

import org.json.JSONObject;

public class ApplyVideoRequest implements SchedulerCallBack {
	private MemberCache memberCache = DataCache.getInstance().getCache();
	private Parameter parameter;
	private String serverUrl = null;
	private byte[] responseBytes = null;
	private String responseText;
	private int errorCode;
	private String errorInfo;

	public ApplyVideoRequest(Parameter parameter) {
		this.parameter = parameter;
	}

	@Override
	public void handler(MessageAction action) {
		serverUrl = ConfigStore.getConfigValue("system", "VIDEO_SERVER_URL");
		parameter.addParameter("funcNo", "501570");
		ApplyVideoAction videoAction = new ApplyVideoAction();
		
		try {
			HttpRequest request = new HttpRequest();
			responseBytes = request.post(serverUrl, parameter);
			Bundle bundle = null;
			if (responseBytes != null) {
				String charSet = ConfigStore.getConfigValue("system", "CHARSET");
				responseText = new String(responseBytes, charSet);
				JSONObject obj = new JSONObject(responseText);
				// Replies may use either error_no/error_info or errorNo/errorInfo. The second pair
				// is read only when the first lookup throws, as with the {"errorNo":"-110"} body
				// HttpRequest builds on a reset connection; getInt turns that string into -110.
				try {
					errorCode = obj.getInt("error_no");
					errorInfo = obj.getString("error_info");
				} catch (Exception e) {
					errorCode = obj.getInt("errorNo");
					errorInfo = obj.getString("errorInfo");
				}
				if (errorCode == 0) {
					action.transferAction(0, null, videoAction.createCallback());
					
				} else if (-110 == errorCode || -111 == errorCode) {
					Logger.info(QueryQueueCountRequest.class, "获取数据失败");
					action.transferAction(2, null, videoAction.createCallback());
				} else {
					bundle = new Bundle();
					bundle.putString("error_code", String.valueOf(errorCode));
					bundle.putString("msg", errorInfo);
					action.transferAction(1, bundle, videoAction.createCallback());
				}
			} else {
				Logger.info(ApplyVideoRequest.class, "获取数据失败");
				action.transferAction(2, null, videoAction.createCallback());
			}
		} catch (Exception e) {
			Logger.info(ApplyVideoRequest.class, "异常", e);
			action.transferAction(2, null, videoAction.createCallback());
		}
	}
}
