/*
 * Asks the video server whether the submitted application has been accepted and passes the answer
 * to the check action's callback. On success, the first result row's flag value is placed in a
 * bundle under "flag" and sent with code 0. A -110/-111 error, a null reply or any exception sends
 * code 2 with no bundle. Every other error number sends code 1 with the number and message.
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
import com.jalvirex.mobile.video.actions.CheckApplyAcceptedAction;

import org.json.JSONObject;

/**
  * 
  * 类说明： 视频见证申请成功后搜索结果
  */

public class CheckApplyAcceptedRequest implements SchedulerCallBack {

    private MemberCache memberCache = DataCache.getInstance().getCache();
    private Parameter parameter;
    private String serverUrl = null;
    private byte[] responseBytes = null;
    private String responseText;
    private int errorCode;
    private String errorInfo;

    public CheckApplyAcceptedRequest(Parameter parameter) {
        this.parameter = parameter;
    }


    @Override
    public void handler(MessageAction action) {
        serverUrl = ConfigStore.getConfigValue("system", "VIDEO_SERVER_URL");
        parameter.addParameter("funcNo", "501575");
        CheckApplyAcceptedAction videoAction = new CheckApplyAcceptedAction();
        try {
            HttpRequest request = new HttpRequest();
            responseBytes = request.post(serverUrl, parameter);
            Bundle bundle = null;
            if (responseBytes != null) {
                String charSet = ConfigStore.getConfigValue("system", "CHARSET");
                responseText = new String(responseBytes, charSet);
                JSONObject data = new JSONObject(responseText);

                // The camelCase keys are read only if the snake_case lookup throws, which covers
                // HttpRequest's substitute error bodies.
                try {
                    errorCode = data.getInt("error_no");
                    errorInfo = data.getString("error_info");
                } catch (Exception e) {
                    errorCode = data.getInt("errorNo");
                    errorInfo = data.getString("errorInfo");
                }

                if (errorCode == 0) {
                    bundle = new Bundle();
                    // Only the first element of results is used. An empty or missing array throws
                    // a JSONException, which the outer catch reports as code 2.
                    JSONObject row = data.getJSONArray("results").getJSONObject(0);
                    bundle.putString("flag", row.getString("flag"));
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
                // A null reply, from a non-200 status for example, is reported with the same code
                // 2 as a connection error.
                Logger.info(CheckApplyAcceptedRequest.class, "获取数据失败");
                action.transferAction(2, null, videoAction.createCallback());
            }
        } catch (Exception e) {
            Logger.info(CheckApplyAcceptedRequest.class, "异常", e);
            action.transferAction(2, null, videoAction.createCallback());
        }
    }
}
