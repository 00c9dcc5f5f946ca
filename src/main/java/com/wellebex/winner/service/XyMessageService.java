/*
 * Keeps a message-center subscription for the user's mobile number. On start it creates one
 * handler and subscribes it at the configured server; on destroy it unsubscribes it and drops it.
 * handleMessage turns a title and content into a notification whose tap sends the view broadcast
 * to this app's package only. The mobile and queryResult fields are package-visible state next to
 * the handler.
 */
package com.wellebex.winner.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.message.client.core.MessageClient;
import com.message.data.ResultRecord;
import com.wellebex.stockwinner.hazq.R;
import com.wellebex.winner.application.base.WinnerApplication;
import com.wellebex.winner.crash.Logger2;
import com.wellebex.winner.crash.StringUtils;

/**
 * The message center service: subscribes the user's mobile number at the message center server
 * (config "message_center_server") and shows each message it pushes as a notification; tapping
 * one opens the message center (broadcast "com.wellebex.winner.message.view").
 */
public class XyMessageService extends Service {

	/**
	 * From API 26 on, notifications must belong to a channel, and this id names it.
	 */
	private static final String CHANNEL_ID = "message_center";

	/**
	 * Incremented for each notification, so a new message is shown alongside earlier ones instead
	 * of replacing them; static, so the count is shared across service instances.
	 */
	private static int notificationId = 1;

	/** The mobile number subscribed. */
	String mobile = "";

	/** The reply to the last subscription request. */
	String queryResult = "";

	private XyMessageHandler handler;

	static void logRecord(ResultRecord record, String tag) {
		StringBuilder sb = new StringBuilder(tag);
		// Fields follow the tag with "|" between them and none before the first, e.g. tag "R:"
		// with fields a and b gives "R:a|b".
		for (int i = 0; i < record.getFieldCount(); i++) {
			sb.append(i == 0 ? "" : "|").append(record.getField(i));
		}
		Logger2.log("XyMessageService", sb.toString());
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		String phone = StringUtils.getMobileNo();
		// The null check keeps repeated start commands from subscribing twice; with no mobile
		// number nothing is subscribed, yet the service is still restarted as sticky.
		if (handler == null && !StringUtils.isEmpty(phone)) {
			mobile = phone;
			handler = new XyMessageHandler(this);
			MessageClient.subscribe(WinnerApplication.getInstance().getConfigStore().getValue("message_center_server"),
					handler);
		}
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		if (handler != null) {
			MessageClient.unsubscribe(handler);
			handler = null;
		}
		super.onDestroy();
	}

	/** Shows a pushed message. */
	final void handleMessage(String title, String content) {
		NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		Intent view = new Intent("com.wellebex.winner.message.view");
		view.setPackage(getPackageName());
		// With request code 0 and FLAG_UPDATE_CURRENT, all notifications share one PendingIntent;
		// FLAG_IMMUTABLE is required on newer Android versions.
		PendingIntent pending = PendingIntent.getBroadcast(this, 0, view,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		Notification.Builder builder;
		if (Build.VERSION.SDK_INT >= 26) {
			// Creating a channel that already exists does not add a second one, so this runs on
			// every message.
			manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
					getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(this, CHANNEL_ID);
		} else {
			builder = new Notification.Builder(this);
		}
		builder.setSmallIcon(getApplicationInfo().icon).setContentTitle(title).setContentText(content)
				.setContentIntent(pending).setAutoCancel(true);
		manager.notify(notificationId++, builder.build());
	}
}
