/*
 * Runnable that shows a short toast of the given string resource using the application context.
 */
package com.wellebex.winner.crash;

import android.widget.Toast;

import com.wellebex.winner.application.base.WinnerApplication;

final class ToastResIdTask implements Runnable {
	
	final int resId;
	
	ToastResIdTask(int resId){
		this.resId = resId;
	}
	
	@Override
	public final void run() {
		Toast.makeText(WinnerApplication.getInstance(), resId, Toast.LENGTH_SHORT).show();
	}
}
