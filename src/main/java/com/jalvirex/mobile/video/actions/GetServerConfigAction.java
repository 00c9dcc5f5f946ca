/*
 * Builds the callback for the video server config reply. On status 0 with an ApplyVideoActivity
 * context it stores conn_str as the activity's connStr, which stops onStart from fetching the
 * config again.
 */
package com.jalvirex.mobile.video.actions;

import android.content.Context;
import android.os.Bundle;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.mobile.video.activities.ApplyVideoActivity;
import com.jalvirex.mobile.video.constants.ActionConstant;

/**
 * 获取视频服务器配置操作
 */
public class GetServerConfigAction implements ActionConstant {
    /**
     * 创建回调
     */
    public final CallBack.MessageCallBack createCallback() {
        return new CallBack.MessageCallBack() {
            @Override
            public void handler(Context context, int status, Bundle bundle) {
                if (context instanceof ApplyVideoActivity && status == 0) {
                    ((ApplyVideoActivity) context).connStr = bundle.getString("conn_str");
                }
            }
        };
    }
}
