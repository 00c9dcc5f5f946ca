package com.wellebex.sdk.comm.biz.data.business.fund;

import com.wellebex.a.c.a.a.request.BizPacket;

/**
 * Fund after-hours order cancel reply (function 7607).
 */
public final class FundWithdrawPacket extends BizPacket {

	public FundWithdrawPacket(byte[] data) {
		super(data);
		setFunctionId(7607);
	}
}
