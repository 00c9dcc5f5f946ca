/*
 * Queues each response to the push request on PushManager.executor as a DispatchTask, and drops it
 * once the executor is shut down.
 */
package com.wellebex.winner.push;

import com.wellebex.net.connection2.Request;
import com.wellebex.sdk.common.net.message.ResponseMessage;

final class PushCallback extends Request {

	@Override
	public final void onResponse(ResponseMessage rm) {
		if (!PushManager.executor.isShutdown())
				PushManager.executor.execute(new DispatchTask(rm));
	}
}
