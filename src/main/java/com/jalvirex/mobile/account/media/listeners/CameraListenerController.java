/*
 * Handles clicks for the camera flow. One view id closes the activity with result 0. Another
 * starts the image upload on the task scheduler. Any other view opens CameraActivity using the
 * settings stored in its tag. register attaches the listener to a single id.
 */
package com.jalvirex.mobile.account.media.listeners;

import android.content.Intent;
import android.view.View;

import com.jalvirex.adf.activitys.BasicActivity;
import com.jalvirex.adf.core.CallBack;
import com.jalvirex.adf.core.Parameter;
import com.jalvirex.adf.listeners.ListenerControllerAdapter;
import com.jalvirex.adf.ui.DialogFrame;
import com.jalvirex.mobile.account.activitys.assist.CameraActivity;
import com.jalvirex.mobile.account.media.callback.NetCallBack;

/**
 * 界面的事件处理器
 */
public class CameraListenerController extends ListenerControllerAdapter implements View.OnClickListener {

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case 135004162:
                BasicActivity activity = (BasicActivity) getContext();
                activity.setResult(0);
                activity.finish();
                break;
            case 135004163:
                // Shows the wait dialog, stores the activity's image data in its Parameter as
                // img_data and starts the upload task; NetCallBack's handler calls unWaitDialog
                // when the result arrives.
                final CameraActivity cameraActivity = (CameraActivity) getContext();
                DialogFrame dialogFrame = new DialogFrame(getContext());
                dialogFrame.waitDialog("请稍等...", "影像上传中.", false);
                Parameter parameter = cameraActivity.getParameter();
                parameter.addParameter("img_data",cameraActivity.getImageData());
                CallBack.SchedulerCallBack callBack = new NetCallBack().uploadCallBack(parameter);
                this.getTaskScheduler().start(callBack);
                break;
            default:
                // The tag must be a Parameter holding an Integer CAMERA_TYPE and a PHOTO_TYPE; a
                // null tag, or a null CAMERA_TYPE during unboxing, throws here.
                Parameter params = (Parameter) view.getTag();
                int type = (Integer) params.getObject("CAMERA_TYPE");
                String photoType = params.getString("PHOTO_TYPE");
                Intent intent = new Intent(getContext(), CameraActivity.class);
                intent.putExtra("CAMERA_TYPE", type);
                intent.putExtra("PHOTO_TYPE", photoType);
                ((BasicActivity) getContext()).startActivityForResult(intent, 3);
                break;
        }
    }

    @Override
    public void register(int id, View view) {
        // Any other id gets no click listener from this controller.
        switch (id) {
            case 7974913:
                view.setOnClickListener(this);
                break;
        }
    }
}
