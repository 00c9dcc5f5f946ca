/*
 * Hostname check for HttpClient2's HTTPS connections; verify defers entirely to the platform's
 * default HttpsURLConnection verifier.
 */
package com.wellebex.winner.connection.http;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

final class ServerHostnameVerifier implements HostnameVerifier {
	final HttpClient2 client;
	
	ServerHostnameVerifier(HttpClient2 client) {
		this.client = client;
	}

	public final boolean verify(String hostname, SSLSession session) {
		return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
	}

}
