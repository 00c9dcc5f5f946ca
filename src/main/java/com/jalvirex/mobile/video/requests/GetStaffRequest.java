/*
 * Asks the video server about staff assignment and passes the result to the staff action's
 * callback. On success, the first result row's result value is sent under "flag" with code 0. A
 * -110/-111 error or a null reply gives code 2, and other error numbers give code 1 with the
 * number and message. Any exception gives code 5.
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
import com.jalvirex.mobile.video.actions.GetStaffAction;

import org.json.JSONObject;

public class GetStaffRequest implements SchedulerCallBack {
    private MemberCache memberCache = DataCache.getInstance().getCache();
    private Parameter parameter;
    private String serverUrl = null;
    private byte[] responseBytes = null;
    private String responseText;
    private int errorCode;
    private String errorInfo;

    public GetStaffRequest(Parameter parameter) {
        this.parameter = parameter;
    }


    @Override
    public void handler(MessageAction action) {
        serverUrl = ConfigStore.getConfigValue("system", "VIDEO_SERVER_URL");
        parameter.addParameter("funcNo", "501581");
        GetStaffAction videoAction = new GetStaffAction();
        try {
            HttpRequest request = new HttpRequest();
            responseBytes = request.post(serverUrl, parameter);
            Bundle bundle = null;
            if (responseBytes != null) {
                String charSet = ConfigStore.getConfigValue("system", "CHARSET");
                responseText = new String(responseBytes, charSet);
                JSONObject data = new JSONObject(responseText);

                // Replies may carry either key spelling. The camelCase pair is used only when the
                // snake_case lookup throws.
                try {
                    errorCode = data.getInt("error_no");
                    errorInfo = data.getString("error_info");
                } catch (Exception e) {
                    errorCode = data.getInt("errorNo");
                    errorInfo = data.getString("errorInfo");
                }

                if (errorCode == 0) {
                    bundle = new Bundle();
                    JSONObject row = data.getJSONArray("results").getJSONObject(0);
                    // The row's result field is stored under the bundle key flag, so the callback
                    // must read flag rather than result.
                    bundle.putString("flag", row.getString("result"));
                    action.transferAction(0, bundle, videoAction.createCallback());
                } else if (-110 == errorCode || -111 == errorCode) {
                    Logger.info(GetStaffRequest.class, "获取数据失败");
                    action.transferAction(2, null, videoAction.createCallback());
                } else {
                    bundle = new Bundle();
                    bundle.putString("error_code", String.valueOf(errorCode));
                    bundle.putString("msg", errorInfo);
                    action.transferAction(1, bundle, videoAction.createCallback());
                }
            } else {
                Logger.info(GetStaffRequest.class, "获取数据失败");
                action.transferAction(2, null, videoAction.createCallback());
            }
        } catch (Exception e) {
            // Exceptions, including a JSON parse error or an empty results array, report code 5.
            // That keeps them distinct from the code 2 used for a null reply or -110/-111.
            Logger.info(GetStaffRequest.class, "异常", e);
            action.transferAction(5, null, videoAction.createCallback());
        }
    }
}
