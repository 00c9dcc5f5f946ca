/*
 * Request whose URL is just the base address, http or https per useHttps, with no path or query;
 * setUrl must be called first.
 */
package com.wellebex.winner.connection.http;

public final class GetRequest extends Request {
	public final String getUrl() {
		StringBuffer sb = new StringBuffer();
		sb.append(useHttps ? urlBuilder.toHttpsUrl() : urlBuilder.getRequest());
		return sb.toString();
	}
	
	public final String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append(useHttps ? urlBuilder.toHttpsUrl() : urlBuilder.getRequest());
		return sb.toString();
	}

}
