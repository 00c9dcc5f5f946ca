/*
 * Posts params to the address configured as URL_HTTP, decodes the reply with the configured
 * charset and reads error_no and error_info. It passes a code to the MessageAction with an
 * ActionTemplate callback: 0 on success with no data, 1 with the error code and message in a
 * Bundle, 2 when the post returns null, and 5 on any exception. Unlike the queue request, only the
 * snake_case keys are accepted.
 */
package com.jalvirex.mobile.video.requests;

import android.os.Bundle;

import com.jalvirex.adf.core.CallBack.SchedulerCallBack;
import com.jalvirex.adf.core.MessageAction;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.log.Logger;
import com.jalvirex.adf.tools.ConfigStore;
import com.jalvirex.mobile.video.actions.ActionTemplate;

import org.json.JSONObject;

public class RequestTemplate implements SchedulerCallBack{

	private String url = null;
    private byte[] responseBytes = null;
    private String responseText = null;
	private Parameter params = null;

	@Override
	public void handler(MessageAction action) {

		url = ConfigStore.getConfigValue("system", "URL_HTTP");

		ActionTemplate actionTemplate = new ActionTemplate();
        try{
        	responseBytes = new HttpRequest().post(url, params);
        	
            if (responseBytes != null) {
            	responseText = new String(responseBytes, ConfigStore.getConfigValue("system", "CHARSET"));
            	JSONObject json = new JSONObject(responseText);
            	// A reply without error_no or error_info throws here and is reported as code 5,
            	// not as a business error.
            	int error_no = json.getInt("error_no");
            	String error_info = json.getString("error_info");
            	if(error_no == 0){
            		//请求成功
            		action.transferAction(0, null, actionTemplate.createCallback());
            	}else{
            		//请求失败
            		Bundle bundle = new Bundle();
            		bundle.putString("error_code", String.valueOf(error_no));
					bundle.putString("msg", error_info);
            		action.transferAction(1, bundle, actionTemplate.createCallback());
            	}
            }else {
                Logger.info(RequestTemplate.class, "获取数据失败");
                // A null body from HttpRequest.post is treated as a failed fetch, distinct from an
                // exception.
                action.transferAction(2, null, actionTemplate.createCallback());
            }
        } catch (Exception e) {
            Logger.info(RequestTemplate.class, "异常", e);
            action.transferAction(5, null, actionTemplate.createCallback());
        }
	}

}
