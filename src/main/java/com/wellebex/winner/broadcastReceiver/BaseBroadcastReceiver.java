/*
 * Routes incoming broadcasts by their action. A message-view broadcast stores its extras in a
 * static slot, then opens the splash screen when no login account is stored; otherwise it opens a
 * page chosen by whether this app's package owns the top running task. Boot completion is handed
 * to StringUtils. Each of the two network-status actions sends an empty request, and the value
 * returned is kept in sslStatus or netStatus so ReceiverHandler can match the response.
 */
package com.wellebex.winner.broadcastReceiver;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;
import com.wellebex.winner.client.ClientListener;
import com.wellebex.winner.connection.TradeRequests;
import com.wellebex.winner.crash.ActivityNavigator;
import com.wellebex.winner.crash.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class BaseBroadcastReceiver extends BroadcastReceiver {

	/**
	 * Static, so it is shared by every receiver instance; each message-view broadcast overwrites
	 * it, and takePendingExtras empties it.
	 */
	private static Bundle pendingExtras;
	private List<ClientListener> listeners = new ArrayList<ClientListener>();
	private List<ClientListener> pendingListeners = new ArrayList<ClientListener>();
	private String label = null;
	/**
	 * Bound to this instance, so responses are checked against this receiver's sslStatus and
	 * netStatus.
	 */
	private Handler handler = new ReceiverHandler(this);
	
	/**
	 * Values returned by sendEmptyRequest, compared with response request ids in ReceiverHandler.
	 */
	int sslStatus ;
	int netStatus;

	public static boolean hasPendingExtras() {
		return pendingExtras != null;
	}

	/**
	 * Take-and-clear: a second call returns null until the next message-view broadcast arrives.
	 */
	public static Bundle takePendingExtras() {
		Bundle out = pendingExtras;
		pendingExtras = null;
		return out;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		
		boolean startedLogin = StringUtils.getLoginAccount(context) != null;
		
		if ("com.wellebex.winner.message.view".equals(intent.getAction())) {
			// Stored before branching, so both the splash path and the page paths can read the
			// extras later.
			pendingExtras = intent.getExtras();
			if (!startedLogin) {
				ActivityNavigator.startSplash(context);
			} else {
				String pkgName = context.getPackageName();

				ActivityManager am = (ActivityManager) context
						.getSystemService(Context.ACTIVITY_SERVICE);

				boolean inForeground = false;
				// With a limit of 1, only the most recent task is checked; an empty list leaves
				// inForeground false.
				List<ActivityManager.RunningTaskInfo> runningTasks = am.getRunningTasks(1);
				if (runningTasks.size() > 0) {
					String topPkg = runningTasks.get(0).topActivity
							.getPackageName();
					if (pkgName.equals(topPkg)) {
						inForeground = true;
					}
				}
				
				if (inForeground) {
					ActivityNavigator.openPage(context, "1-22");
				} else {									
					// NEW_TASK is needed to start an activity from a receiver's context, and
					// CLEAR_TOP drops any activities above an existing HsMainActivity.
					Intent main = new Intent(context, HsMainActivity.class);
					main.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					main.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					main.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);				
					ActivityNavigator.openPageWithIntent(context, "1-4", main);
				}
			}
		} else if ("android.intent.action.BOOT_COMPLETED".equals(intent.getAction())) {
			StringUtils.handleBootCompleted(context);
		} else if ("com.wellebex.winner.network.status.sslchannel".equals(intent.getAction())){
			Log.e("--------->", "-----NETWORK_STATUS_SSLCHANNEL---------");
		    // The returned value lets ReceiverHandler tell this response apart from the
		    // net-channel one.
		    sslStatus = TradeRequests.sendEmptyRequest(handler);
		} else if("com.wellebex.winner.network.status.netchannel".equals(intent.getAction())){
			Log.e("--------->", "-----NETWORK_STATUS_NETCHANNEL---------");
			netStatus = TradeRequests.sendEmptyRequest(handler);
			
		}
	}
}
