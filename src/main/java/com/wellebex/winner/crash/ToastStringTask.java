/*
 * Runnable that shows the given text as a short toast using the application context rather than an
 * activity.
 */
package com.wellebex.winner.crash;

import android.widget.Toast;

import com.wellebex.winner.application.base.WinnerApplication;

final class ToastStringTask implements Runnable {
	
	final String message;
	
	ToastStringTask(String message){
		this.message = message;
	}
	
	@Override
	public final void run() {
		Toast.makeText(WinnerApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
	}
}
