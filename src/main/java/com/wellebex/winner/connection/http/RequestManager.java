/*
 * Lazily creates one shared manager and one shared HTTP client, then hands each API request to
 * that client and returns the request's counter id so the caller can identify it later.
 */
package com.wellebex.winner.connection.http;

import com.wellebex.winner.net.request.api.ApiRequest;

public final class RequestManager {
    private static Object lock = new Object();

	private static RequestManager instance = null;

	private HttpClient2 executor;

	public static RequestManager getInstance() {
		// Checked again inside the static lock so that two racing threads cannot both build a
		// manager.
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					instance = new RequestManager();
				}
			}
		}
		return instance;
	}

	public final int execute(ApiRequest apiRequest, ResponseCallback callback) {
		if (executor == null) {
			synchronized (lock) {
				if (executor == null) {
					executor = new HttpClient2();
				}
			}
		}
		int no = -1;

		if (executor != null) {
			executor.enqueue(apiRequest.getRequest(), callback);
			no = apiRequest.getRequest().getCounter().getId();
		}
		return no;
	}
}
