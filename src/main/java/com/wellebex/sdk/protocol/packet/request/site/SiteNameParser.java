package com.wellebex.sdk.protocol.packet.request.site;

import com.wellebex.trade.packet.RecordPacket;

/**
 * Reads the reply of the site information request (function 232): the name of the site the
 * connection is served by.
 */
public final class SiteNameParser extends RecordPacket {

	public SiteNameParser(byte[] body) {
		super(body);
		setFunctionId(232);
	}

	public final String getSiteName() {
		return getField("site_name");
	}
}
