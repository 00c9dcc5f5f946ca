/*
 * Builds the callback for an acceptance check on an ApplyVideoActivity. Status 0 with a bundle
 * flag of "true" sends empty message 1 to the activity's handler and marks it accepted. Status 2
 * shows a network toast and tears down the threads and resources. Any other flag value, status or
 * context is ignored.
 */
package com.jalvirex.mobile.video.actions;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.mobile.video.activities.ApplyVideoActivity;
import com.jalvirex.mobile.video.constants.ActionConstant;

/**
 * 检测视频申请是否被接受操作
 *
 */
public class CheckApplyAcceptedAction implements ActionConstant {
    /**
     * 创建回调
     */
    public final CallBack.MessageCallBack createCallback() {
        return new CallBack.MessageCallBack() {
            @Override
            public void handler(Context context, int status, Bundle bundle) {
                if (context instanceof ApplyVideoActivity) {
                    final ApplyVideoActivity activity = (ApplyVideoActivity) context;
                    switch (status) {
                        case 0://回调成功
                            String flag = bundle.getString("flag");
                            // Comparing from the literal means a missing flag, which is null,
                            // counts as not accepted.
                            if ("true".equals(flag)) {
                                if (context instanceof ApplyVideoActivity) {
                                    ((ApplyVideoActivity) context).getHandler().sendEmptyMessage(1);
                                    ((ApplyVideoActivity) context).setAccepted(true);
                                }
                            }
                            break;
                        case 2://网络不可用
                            // Once networkErrorShown is set, later status 2 results on this
                            // activity skip the toast and the teardown.
                            if(!activity.networkErrorShown){
                                Toast.makeText(context, "网络不给力，请重试！", Toast.LENGTH_LONG).show();
                                activity.stopRefreshQueueThread();
                                activity.stopCheckAcceptedThread();
                                activity.releaseResources();
                                activity.networkErrorShown=true;
                            }
                            break;
                    }
                }
            }
        };
    }
}
