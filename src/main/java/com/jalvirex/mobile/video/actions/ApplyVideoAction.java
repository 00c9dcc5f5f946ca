/*
 * Builds the callback for a video queue application, acting only when the context is an
 * ApplyVideoActivity. On status 0 it records applyFlag, starts the queue-refresh and
 * accepted-check threads, and turns the queue button into an enabled cancel button. On status 2 it
 * shows a network toast, stops both threads and then releases resources. Other statuses are
 * ignored.
 */
package com.jalvirex.mobile.video.actions;

import android.content.Context;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.mobile.video.activities.ApplyVideoActivity;
import com.jalvirex.mobile.video.constants.ActionConstant;

/**
 * 申请视频操作
 *
 * @ClassName: ApplyVideoAction
 */
public class ApplyVideoAction implements ActionConstant {
    /**
     * 创建回调
     */
    public final CallBack.MessageCallBack createCallback() {
        return new CallBack.MessageCallBack() {
            @Override
            public void handler(Context context, int status, Bundle bundle) {
                if (context instanceof ApplyVideoActivity) {
                    final ApplyVideoActivity activity = (ApplyVideoActivity) context;
                    final Button btn = activity.getQueueButton();
                    switch (status) {
                        case 0://回调成功
                            activity.applyFlag = "1";
                            activity.startRefreshQueueThread();
                            activity.startCheckAcceptedThread();
                            // Button text, background and clickability are changed through
                            // runOnUiThread, since Android views may only be touched on the UI
                            // thread.
                            activity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    btn.setText("取消排队");
                                    btn.setBackgroundResource(Utilities.getResourceID(context, "color", "btn_video_bg"));
                                    btn.setClickable(true);
                                }
                            });
                            break;
                        case 2://网络不可用
                            Toast.makeText(context, "网络不给力，请重试！", Toast.LENGTH_LONG).show();
                            // Teardown mirrors the success branch: both threads started there are
                            // stopped, then the activity releases its resources.
                            activity.stopRefreshQueueThread();
                            activity.stopCheckAcceptedThread();
                            activity.releaseResources();
                            break;
                    }
                }
            }
        };
    }
}
