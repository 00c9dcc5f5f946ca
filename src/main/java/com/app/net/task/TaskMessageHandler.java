/*
 * Carries NetTask's UI work and result delivery onto the thread whose Looper it was created on.
 * Every case reads the task field, so it must be set before any message arrives; NetTask sets it
 * in its constructor. PROGRESS_ENABLED shows progress. GOT_RESULT_ERROR hides progress and, in
 * handlerMode, shows the stored error message. GOT_RESULT and GOT_RESULT_DONE hide progress and,
 * when sendToHandler is set, unpack index, bError and data from the Bundle and call the receiver.
 */
package com.app.net.task;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.app.net.ResponseHandler;

final class TaskMessageHandler extends Handler {
    static final int GOT_RESULT_DONE = -1000;

    static final int PROGRESS_ENABLED = 1;

    static final int GOT_RESULT_ERROR = 0;

    static final int GOT_RESULT = 2;
    NetTask task;

    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case PROGRESS_ENABLED: // PROGRESS_ENABLED
                task.setProgressVisible(true);
                break;
            case GOT_RESULT_ERROR: // GOT_RESULT_ERROR
                task.setProgressVisible(false);
                if (task.handlerMode) {
                    task.showError(NetTask.appContext, task.errorMessage);
                }
                break;
            case GOT_RESULT: // GOT_RESULT
                task.setProgressVisible(false);
                // The address index goes back to 0 after each delivered result, so the next retry
                // chain starts from the first address.
                task.request.setAddressIndex(0);
                if (task.sendToHandler) {
                    Bundle bundle = msg.getData();
                    int index = bundle.getInt("index");
                    boolean bError = bundle.getBoolean("bError");
                    byte[] data = bundle.getByteArray("data");
                    ResponseHandler.class.isInstance(task.responseReceiver);
                    task.responseReceiver.onReceive(index, data, bError);
                }
                break;

            case GOT_RESULT_DONE: // GOT_RESULT_DONE
                task.setProgressVisible(false);
                // GOT_RESULT_DONE delivers like GOT_RESULT but leaves the sender's address index
                // unchanged.
                if (task.sendToHandler) {
                    Bundle bundle = msg.getData();
                    int index = bundle.getInt("index");
                    boolean bError = bundle.getBoolean("bError");
                    byte[] data = bundle.getByteArray("data");
                    ResponseHandler.class.isInstance(task.responseReceiver);
                    task.responseReceiver.onReceive(index, data, bError);
                }
                break;
        }
    }

}
