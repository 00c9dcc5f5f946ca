/*
 * Result of one HTTP request: the body bytes, null on failure, and the id of the request's
 * counter.
 */
package com.wellebex.winner.connection.http;

public final class Response {
	private byte[] body;
	
	private RequestCounter counter;
	
	public Response(RequestCounter counter, byte[] body) {
		this.counter = counter;
		this.body = body;
	}
	
	public final int getRequestId() {
		// Returns 0 when there is no counter.
		return counter != null ? counter.getId() : 0;
	}
	
	public final byte[] getBody() {
		return body;
	}
}
