/*
 * Delivers a response through an Android Handler: when the connection manager is enabled, the
 * response becomes the obj of a new Message sent to the handler given to setHandler; otherwise the
 * handler and response go to the shared task executor.
 */
package com.wellebex.connection.session;

import android.os.Handler;
import android.os.Message;

import com.wellebex.net.connection2.Request;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.net.connection.ConnectionManager;
import com.wellebex.sdk.util.TaskExecutor;

/**
 * uses a message handler to deliver the response package
 */
public final class HandlerResponder extends Request {
	private Handler handler = null;
	
	public final void setHandler(final Handler argHandler) {
		handler = argHandler;
	}
	
	@Override
	public final void dispatch(final ResponseMessage argMessage) {
		if (ConnectionManager.getInstance().isEnabled()) {
			if (handler != null) {
				Message msg = new Message();
				msg.obj = argMessage;
				handler.sendMessage(msg);
			}
		} else {
			TaskExecutor.getInstance().submit(handler, argMessage);
		}
	}
}
