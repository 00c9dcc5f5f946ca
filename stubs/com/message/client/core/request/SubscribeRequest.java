package com.message.client.core.request;

import com.message.data.ResultRecord;

/**
 * Stand-in for the message-center SDK's subscription (the SDK can't be had): the request line it
 * sends, the replies to it (onReceive), the messages pushed afterwards (onPush), and a failure.
 */
public abstract class SubscribeRequest {

	public abstract String buildRequest();

	public abstract void onReceive(ResultRecord[] packets);

	public abstract void onPush(ResultRecord[] packets);

	public abstract void onFailure(int errno, String errInfo);
}
