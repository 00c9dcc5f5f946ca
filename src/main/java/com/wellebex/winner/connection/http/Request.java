/*
 * Base for HTTP requests. It holds the base address parsed by UrlBuilder, the https choice, and a
 * per-request counter whose id tags the Response.
 */
package com.wellebex.winner.connection.http;

public abstract class Request {
	private RequestCounter counter;

	protected UrlBuilder urlBuilder;
	private int method = RequestMethod.GET;
	protected boolean useHttps = false;
	
	public Request() {
		// Each request takes a new id from RequestCounter at construction.
		counter = new RequestCounter();
	}
	
	public final RequestCounter getCounter() {
		return counter;
	}

	public final void setUrl(String mainServer) {
		this.urlBuilder = new UrlBuilder(mainServer);
	}
	
	public final void setUseHttps(boolean useHttps) {
		this.useHttps = useHttps;
	}
	
	public final void reset() {
		counter.resetUsage();
	}

	public String getUrl() {
		// Null until setUrl is called.
		if (urlBuilder == null) return null;
		return useHttps ? urlBuilder.toHttpsUrl() : urlBuilder.getRequest();
	}
	
	public String getBody() {
		return null;
	}
	
	public final int getMethod() {
		return method;
	}
}
