package com.wellebex.winner.model;

import com.wellebex.trade.packet.RecordPacket;

/**
 * A server site: its address (ip, port) and whether it is the preferred one, from the site lists
 * of the config; or, read from a site reply (function 232), the name of the site serving the app.
 */
public final class SiteInfo {

	private String ip;
	private int port;
	private boolean preferred;
	private String siteName;

	public SiteInfo(String ip, int port, boolean preferred) {
		this.ip = ip;
		this.port = port;
		this.preferred = preferred;
	}

	public SiteInfo(byte[] body) {
		RecordPacket packet = new RecordPacket(body);
		siteName = packet.getField("site_name");
	}

	public final String getIp() {
		return ip;
	}

	public final String getHost() {
		return ip;
	}

	public final int getPort() {
		return port;
	}

	public final boolean isPreferred() {
		return preferred;
	}

	public final String getSiteName() {
		return siteName;
	}
}
