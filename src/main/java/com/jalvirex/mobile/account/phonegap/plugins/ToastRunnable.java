/*
 * Shows a Toast with a fixed message and duration on the Cordova activity when run. It does not
 * switch threads itself, so it needs to run on a thread with a Looper, such as the UI thread.
 */
package com.jalvirex.mobile.account.phonegap.plugins;

import android.widget.Toast;

import org.apache.cordova.api.CordovaInterface;

class ToastRunnable implements Runnable {
	/**
	 * duration is passed straight to Toast.makeText, so it is expected to be Toast.LENGTH_SHORT or
	 * Toast.LENGTH_LONG.
	 */
	private CordovaInterface context;
    private String message;
    private int duration;

    public ToastRunnable(CordovaInterface context, String message, int duration) {
        super();
        this.context = context;
        this.message = message;
        this.duration = duration;
    }

    @Override
    public void run() {
        Toast toast = Toast.makeText(this.context.getActivity(), message, duration);
        toast.show();
    }
}
