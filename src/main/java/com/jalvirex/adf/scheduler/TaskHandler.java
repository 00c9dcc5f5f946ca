package com.jalvirex.adf.scheduler;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

/**
 * 执行任务时显示载入对话框.
 */
public class TaskHandler extends AsyncTask {

    private Context context;
    private ProgressDialog loading;

    public TaskHandler(Context context) {
        this.context = context;
    }

    @Override
    protected Object doInBackground(Object[] objects) {
        return null;
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        // loading is only set in onPreExecute, so cancelling before that throws
        // NullPointerException.
        loading.dismiss();
    }

    @Override
    protected void onPostExecute(Object o) {
        super.onPostExecute(o);
        loading.dismiss();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The dialog is indeterminate and not cancelable; it is dismissed in onCancelled
        // or in onPostExecute after a normal finish.
        loading = ProgressDialog.show(context, "载入中...", "请等待...", true, false);
    }
}
