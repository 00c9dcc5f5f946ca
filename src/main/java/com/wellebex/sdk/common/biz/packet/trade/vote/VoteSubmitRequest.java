/*
 * Creates the function 28558 request; it has no fields and no byte constructor.
 */
package com.wellebex.sdk.common.biz.packet.trade.vote;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Vote submission (function 28558).
 */
public final class VoteSubmitRequest extends BizPacket {

	public VoteSubmitRequest() {
		super(28558);
	}
}
