/*
 * Handles clicks on the apply-video button and uses the button's label as a two-way toggle. When
 * the label is the cancel-queue text, the handler cancels the queue and closes the activity.
 * Otherwise it clears the activity's queue-tracking fields, submits a new application and starts
 * polling the queue. It then greys out and disables the button so it cannot be clicked again.
 * register attaches this listener to one view id only.
 */
package com.jalvirex.mobile.video.controller;

import android.view.View;
import android.widget.Button;

import com.jalvirex.adf.core.cache.DataCache;
import com.jalvirex.adf.core.cache.MemberCache;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.adf.tools.Utilities;
import com.jalvirex.mobile.video.activities.ApplyVideoActivity;

public class ApplyVideoController extends ListenerControllerAdapter implements View.OnClickListener {

    private ApplyVideoActivity activity;
    private MemberCache memberCache = DataCache.getInstance().getCache();

    @Override
    public void onClick(View v) {
        activity = (ApplyVideoActivity) getContext();
        if (v.getId() == Utilities.getResourceID(getContext(), "id", "btn_apply_video")) {
            // Only an exact match on the cancel label takes the cancel path. Any other text,
            // including the pending label set below, starts a fresh application.
            if (((Button) v).getText().toString().equals("取消排队")) {
                activity.cancelQueue();
                activity.finish();
            } else {
                // reset the state before a new application
                activity.queueCanceled = false;
                activity.applyAccepted = false;
                activity.queryStopped = false;
                activity.staffAssigned = false;
                activity.queueCount = "0";

                activity.applyVideo();
                activity.setWaitingVisible(false);
                activity.startQueueQuery();
                activity.getApplyButton().setBackgroundResource(Utilities.getResourceID(getContext(), "color", "global_dislable_fontcolor"));
                activity.getApplyButton().setText("正在申请视频见证...");
                // Turning off clickability stops a second application from being sent while this
                // one is pending.
                activity.getApplyButton().setClickable(false);
            }
        }
    }

    @Override
    public void register(int viewId, View view) {
        switch (viewId) {
            case 7974913:
                view.setOnClickListener(this);
                break;
            // Views with any other id get no click listener from this controller.
            default:
                break;
        }
    }
}
