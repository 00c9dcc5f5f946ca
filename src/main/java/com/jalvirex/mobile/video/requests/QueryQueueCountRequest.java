/*
 * Posts the caller's parameters, with a fixed function number added, to the configured video
 * server URL. It parses the JSON reply and passes a status code to the MessageAction, along with a
 * callback built by QueryQueueCountAction. The codes are: 0 with the queue "count" on success, 1
 * with the server's code and message on a business error, 2 when there is no response or the error
 * is -110 or -111, and 5 on any exception. The Parameter object given to the constructor is
 * changed in place by handler.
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
import com.jalvirex.mobile.video.actions.QueryQueueCountAction;

import org.json.JSONObject;

/**
 * 视频排队
 * 
 */
public class QueryQueueCountRequest implements SchedulerCallBack {

	/**
	 * Obtained when the instance is created, but handler never reads it.
	 */
	private MemberCache cache = DataCache.getInstance().getCache();

	private String serverUrl = null;
	private byte[] responseBytes = null;
	private String responseText = null;
	
	private int errorNo;
	private String errorInfo;

	private Parameter params = null;
	

	public QueryQueueCountRequest(Parameter params) {
		this.params = params;
	}

	@Override
	public void handler(MessageAction action) {

		serverUrl = ConfigStore.getConfigValue("system", "VIDEO_SERVER_URL");
		
		// Writes into the caller's Parameter object, so the caller sees this entry after the call.
		params.addParameter("funcNo", "501586");
		
		QueryQueueCountAction queueAction = new QueryQueueCountAction();
		
		try {
			
			responseBytes = new HttpRequest().post(serverUrl, params);
			
			if (responseBytes == null) {
				Logger.info(QueryQueueCountRequest.class, "获取数据失败");
				action.transferAction(2, null, queueAction.createCallback());
				return;
			}
			
			responseText = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
				
			JSONObject json = new JSONObject(responseText);
				
			// Tries the snake_case keys first and falls back to camelCase; if both are missing,
			// the fallback throws and the outer catch reports code 5.
			try {
				
				errorNo = json.getInt("error_no");
				errorInfo = json.getString("error_info");

			} catch (Exception e) {
				errorNo = json.getInt("errorNo");
				errorInfo = json.getString("errorInfo");
			}
			
			if (errorNo == 0) {
				// 排队成功

				JSONObject resultObject = json.getJSONArray("results").getJSONObject(0);
				// Only the first element of "results" is read; a missing or empty array throws and
				// ends up as code 5.
				String count = resultObject.getString("count");
				
				Bundle bundle = new Bundle();
				bundle.putString("count", count);
				action.transferAction(0, bundle, queueAction.createCallback());

			}else if(-110 == errorNo || -111 == errorNo){
				
				// These two server error numbers are reported like an empty response (code 2), and
				// errorInfo is dropped.
				Logger.info(QueryQueueCountRequest.class, "获取数据失败");
				action.transferAction(2, null, queueAction.createCallback());
				
			} else {
				// 排队失败
				
				Bundle bundle = new Bundle();
				bundle.putString("error_code", String.valueOf(errorNo));
				bundle.putString("msg", errorInfo);
				action.transferAction(1, bundle, queueAction.createCallback());
			}
			
		}catch(Exception e){
			Logger.info(QueryQueueCountRequest.class, "异常", e);
			// Covers network failure, a bad CHARSET value, malformed JSON and missing keys alike,
			// all mapped to code 5 with no detail for the receiver.
			action.transferAction(5, null, queueAction.createCallback());
		}
	}
}
