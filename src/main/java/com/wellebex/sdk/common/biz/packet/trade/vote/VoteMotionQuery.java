package com.wellebex.sdk.common.biz.packet.trade.vote;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Vote motions of a meeting (function 7805).
 */
public final class VoteMotionQuery extends BizPacket {

	public VoteMotionQuery() {
		super(7805);
	}
}
