/*
 * Builds the callback for queue count replies. On status 0 it stores the count and redraws the
 * queue text; on status 2 it reports a network failure and winds the activity down. Any other
 * status, or a context that is not ApplyVideoActivity, is ignored.
 */
package com.jalvirex.mobile.video.actions;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.mobile.video.activities.ApplyVideoActivity;
import com.jalvirex.mobile.video.constants.ActionConstant;

/**
 * 查询排队人数操作
 */
public class QueryQueueCountAction implements ActionConstant {
    /**
     * 创建回调
     */
    public final CallBack.MessageCallBack createCallback() {
        return new CallBack.MessageCallBack() {
            @Override
            public void handler(Context context, int status, Bundle bundle) {
                if (context instanceof ApplyVideoActivity) {
                    ApplyVideoActivity activity = (ApplyVideoActivity) context;
                    switch (status) {
                        case 0://回调成功
                            activity.queueCount = bundle.getString("count");
                            activity.showQueueCount();
                            break;
                        case 2://网络不可用
                            // Later replies with status 2, such as those for queries sent before
                            // the timers stopped, find the flag set and show nothing more.
                            if (!activity.networkErrorShown) {
                                Toast.makeText(context, "网络不给力，请重试！", Toast.LENGTH_LONG).show();
                                activity.stopRefreshQueueThread();
                                activity.stopCheckAcceptedThread();
                                activity.releaseResources();
                                activity.networkErrorShown = true;
                            }
                            break;
                    }
                }
            }
        };
    }
}
