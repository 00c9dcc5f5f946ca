/*
 * Handles responses to the empty requests that BaseBroadcastReceiver sends. When a successful
 * response with function id 1008 carries the request id stored for either channel, it shows a
 * fixed connection-failure message; onFinished does nothing.
 */
package com.wellebex.winner.broadcastReceiver;

import android.os.Message;

import com.wellebex.net.connection.ConnectionManager;
import com.wellebex.sdk.common.net.message.ResponseMessage;
import com.wellebex.winner.crash.ResponseHandler;
import com.wellebex.winner.crash.StringUtils;

final class ReceiverHandler extends ResponseHandler {
	final BaseBroadcastReceiver receiver;
	
	ReceiverHandler(BaseBroadcastReceiver receiver){
		this.receiver = receiver;
	}

	@Override
	public final void onFinished() {
	}

	@Override
	public final void onSuccess(Message msg) {
		// Any payload that is not a ResponseMessage is ignored.
		if(msg.obj != null && msg.obj instanceof ResponseMessage) {
			ResponseMessage resp = (ResponseMessage)msg.obj;
			
			if(resp.getReturnCode() == 0 && 1008 == resp.getFunctionId()) {
				
				// Because of the else-if, the message is shown once even if both stored values
				// equal the request id.
				if(receiver.sslStatus == resp.getRequestId()) {
					resp.getData();
					StringUtils.showMessage(ConnectionManager.getInstance().getContext(), "均衡地址错误，网络切换，连接失败！");
				} else if(receiver.netStatus == resp.getRequestId()) {
					resp.getData();
					StringUtils.showMessage(ConnectionManager.getInstance().getContext(), "均衡地址错误，网络切换，连接失败！");
				}
			} 
		}
	}
}
