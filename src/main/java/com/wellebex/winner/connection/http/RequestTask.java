/*
 * Pairs a request with the callback that receives its Response.
 */
package com.wellebex.winner.connection.http;

public final class RequestTask {
	Request request;
	ResponseCallback callback;
	
	public RequestTask(Request request, ResponseCallback callback) {
		this.request = request;
		this.callback = callback;
	}
}
