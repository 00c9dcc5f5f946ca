/*
 * Fetches connection settings from the video server and passes them to the config action's
 * callback. On success, the first result row's conn_str is sent in a bundle with code 0. A
 * -110/-111 error or a null reply gives code 2 with no bundle, and other error numbers give code 1
 * with the number and message. An exception also gives code 2, but carries its message in a
 * bundle.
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
import com.jalvirex.mobile.video.actions.GetServerConfigAction;

import org.json.JSONObject;

public class GetServerConfigRequest implements SchedulerCallBack {
    private MemberCache memberCache = DataCache.getInstance().getCache();
    private Parameter parameter;
    private String serverUrl = null;
    private byte[] responseBytes = null;
    private String responseText;
    private int errorCode;
    private String errorInfo;

    public GetServerConfigRequest(Parameter parameter) {
        this.parameter = parameter;
    }


    @Override
    public void handler(MessageAction action) {
        serverUrl = ConfigStore.getConfigValue("system", "VIDEO_SERVER_URL");
        parameter.addParameter("funcNo", "501585");
        GetServerConfigAction videoAction = new GetServerConfigAction();
        try {
            HttpRequest request = new HttpRequest();
            responseBytes = request.post(serverUrl, parameter);
            Bundle bundle = null;
            if (responseBytes != null) {
                String charSet = ConfigStore.getConfigValue("system", "CHARSET");
                responseText = new String(responseBytes, charSet);
                JSONObject data = new JSONObject(responseText);

                // The camelCase pair is a fallback, read only when the snake_case lookup throws.
                try {
                    errorCode = data.getInt("error_no");
                    errorInfo = data.getString("error_info");
                } catch (Exception e) {
                    errorCode = data.getInt("errorNo");
                    errorInfo = data.getString("errorInfo");
                }

                if (errorCode == 0) {
                    bundle = new Bundle();
                    // Only the first row of results is read. An empty or missing array throws, and
                    // the outer catch handles it.
                    JSONObject row = data.getJSONArray("results").getJSONObject(0);
                    bundle.putString("conn_str", row.getString("conn_str"));

                    action.transferAction(0, bundle, videoAction.createCallback());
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
                Logger.info(GetServerConfigRequest.class, "获取数据失败");
                action.transferAction(2, null, videoAction.createCallback());
            }
        } catch (Exception e) {
            // Unlike the other code-2 paths, this one sends a bundle whose msg is the exception's
            // message. That message can be null when the exception has none.
            Logger.info(GetServerConfigRequest.class, "异常", e);
            Bundle bundle = new Bundle();
            bundle.putString("msg", e.getMessage());
            action.transferAction(2, bundle, videoAction.createCallback());
        }
    }
}
