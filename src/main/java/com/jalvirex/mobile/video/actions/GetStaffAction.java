/*
 * Builds the callback for the online staff query. Only a status 0 reply to an ApplyVideoActivity
 * updates staffAssigned, so any other status leaves the last value in place, which is false at
 * start.
 */
package com.jalvirex.mobile.video.actions;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.mobile.video.activities.ApplyVideoActivity;
import com.jalvirex.mobile.video.constants.ActionConstant;

/**
 * 查询是否有见证人员在线操作
 */
public class GetStaffAction implements ActionConstant {
    /**
     * 创建回调
     */
    public final CallBack.MessageCallBack createCallback() {
        return new CallBack.MessageCallBack() {
            @Override
            public void handler(Context context, int status, Bundle bundle) {
                if (context instanceof ApplyVideoActivity && status == 0) {
                    // Staff are online only when the flag is exactly "true".
                    ((ApplyVideoActivity) context).staffAssigned = "true".equals(bundle.getString("flag"));
                }
            }
        };
    }
}
