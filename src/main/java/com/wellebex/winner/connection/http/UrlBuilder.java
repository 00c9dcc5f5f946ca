/*
 * Parses a server string of the form host:port:sslPort/path and builds http or https base URLs
 * from it.
 */
package com.wellebex.winner.connection.http;

import android.text.TextUtils;

public final class UrlBuilder {
	private String host;
	private String port;
	private String sslPort;
	private String path;

	public UrlBuilder(String mainServer) {
		if (mainServer != null) {
			// The whole string is lowercased, path included, and any scheme before "://" is
			// dropped.
			String temp = mainServer.toLowerCase();
			
			int pos = temp.indexOf("://");
			if (pos != -1) temp = temp.substring(pos + 3);
			
			// 格式: host:port:sslPort/path
			String[] arr = temp.split(":");
			if (arr.length > 2) {
				host = arr[0].trim();
				port = arr[1].trim();

				pos = arr[2].indexOf("/");
				if (pos != -1) {
					sslPort = arr[2].substring(0, pos);
					path = arr[2].substring(pos+1);
				} else {
					sslPort = arr[2].trim().replace("/", "");
				}
			} else if (arr.length > 1) {
				host = arr[0].trim();
				
				pos = arr[1].indexOf("/");
				if (pos != -1) {
					port = arr[1].substring(0, pos);
					path = arr[1].substring(pos+1);
				} else {
					port = arr[1].trim().replace("/", "");
				}
				
				
			} else if (arr.length > 0) {
				// With no colon, the whole string, any path included, becomes the host.
				host = arr[0].trim();
			}
		}
	}

	public final String getRequest() {
		StringBuffer url = new StringBuffer();
		url.append("http://");
		url.append(host);

		if (port != null && port.length() > 0) {
			url.append(":");
			url.append(port);
		}

		if (!TextUtils.isEmpty(path)) {
			url.append("/");
			url.append(path);
		}

		return url.toString();
	}

	public final String toHttpsUrl() {
		StringBuffer url = new StringBuffer();
		url.append("https://");
		url.append(host);

		// The port is left out when empty.
		if (sslPort != null && sslPort.length() > 0) {
			url.append(":");
			url.append(sslPort);
		}

		if (!TextUtils.isEmpty(path)) {
			url.append("/");
			url.append(path);
		}

		return url.toString();
	}

	public final String toString() {
		return getRequest();
	}
}
