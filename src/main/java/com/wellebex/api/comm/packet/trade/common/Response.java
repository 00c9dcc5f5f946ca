package com.wellebex.api.comm.packet.trade.common;

import com.wellebex.a.c.a.a.request.TableRow2;

/**
 * Table of a margin (system 112) query: built from the system and function numbers to ask, or
 * decoded from the reply that the list screens show.
 */
public class Response extends TableRow2 {

	public Response(int type, int functionId) {
		super(type, functionId);
	}

	public Response(byte[] body) {
		super(body);
	}

	/**
	 * Tags the reply with the number it was answered under, as the list screens do with their
	 * function id.
	 */
	public final void setRequestNo(int requestNo) {
		setFunctionId(requestNo);
	}
}
