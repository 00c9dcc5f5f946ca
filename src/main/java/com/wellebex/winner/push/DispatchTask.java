/*
 * Runs on PushManager's executor once for each response that PushCallback queues. For function id
 * 101 it parses the data once into a PushDataMessage and passes that same object to every listener
 * in keysByListener, whatever keys the listener holds.
 */
package com.wellebex.winner.push;

import com.wellebex.protocol.message.quote.PushDataMessage;
import com.wellebex.sdk.common.net.message.ResponseMessage;

import java.util.Iterator;

final class DispatchTask implements Runnable {
	ResponseMessage message;
	
	public DispatchTask() {
		
	}

	public DispatchTask(ResponseMessage rm) {
		message = rm;
	}

	@Override
	public final void run() {
		if (message.getFunctionId() == 101) {
			// Delivery is skipped while a register, update or refresh task holds busy at true.
			synchronized (PushManager.busy) {
				if (!PushManager.busy) {
					PushDataMessage pdm = new PushDataMessage(message.getData());
					Iterator<PushListener> iterator = PushManager.keysByListener
							.keySet().iterator();
					while (iterator.hasNext()) {
						iterator.next().onPush(pdm);
					}
				}
			}
		}
	}
}
