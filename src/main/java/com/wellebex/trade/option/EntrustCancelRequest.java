package com.wellebex.trade.option;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Option withdraw (function 9112) and its reply; OptionNotradeWithdraw reads the reply of its own
 * 28732 cancel with it too.
 */
public final class EntrustCancelRequest extends BizPacket {

	public EntrustCancelRequest() {
		super(9112);
	}

	public EntrustCancelRequest(byte[] data) {
		super(data);
	}
}
