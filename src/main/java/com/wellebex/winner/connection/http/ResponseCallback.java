/*
 * Receives each Response on HttpClient2's worker thread.
 */
package com.wellebex.winner.connection.http;

public interface ResponseCallback {

	public void onResponse(Response response);
}
