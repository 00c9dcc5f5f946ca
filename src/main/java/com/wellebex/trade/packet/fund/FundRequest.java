/*
 * Both constructors give fund packets system id 14, and each shown subclass supplies its own
 * function id.
 */
package com.wellebex.trade.packet.fund;

import com.wellebex.a.c.a.a.request.BizPacket;

public class FundRequest extends BizPacket {

	public FundRequest(int functionId) {
        super(14, functionId);
    }

    public FundRequest(byte[] body) {
        super(body);
        this.setSystemId(14);
    }
}
