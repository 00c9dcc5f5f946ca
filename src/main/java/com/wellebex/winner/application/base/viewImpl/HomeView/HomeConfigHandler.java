/*
 * Receives every message sent to HomeConfigView's messageHandler. A ResponseMessage is passed to
 * each home component in list order. Any other message, including one with a null obj, dismisses
 * the progress dialog of the hosting HsMainActivity.
 */
package com.wellebex.winner.application.base.viewImpl.HomeView;

import android.os.Handler;
import android.os.Message;

import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.application.hsactivity.home.components.HomeComponent;
import com.wellebex.winner.application.hsactivity.hsmain.HsMainActivity;

import java.util.Iterator;

final class HomeConfigHandler extends Handler {

	HomeConfigHandler(HomeConfigView view) {
		this.view = view;
	}

	@Override
	public void handleMessage(Message message) {
		super.handleMessage(message);
		if (message.obj instanceof ResponseMessage) {
			ResponseMessage data = (ResponseMessage) message.obj;
			Iterator iterator = view.components.iterator();
			while (iterator.hasNext()) {
				HomeComponent component = (HomeComponent) iterator.next();
				component.onResponse(data);
			}
		} else {
			try {
				// A context that is not an HsMainActivity throws ClassCastException here, and the
				// catch absorbs it.
				HsMainActivity hsmain = (HsMainActivity) view.context;
				hsmain.dismissProgressDialog();
			} catch (Exception e) {
			}
		}
	}

	final HomeConfigView view;
}
