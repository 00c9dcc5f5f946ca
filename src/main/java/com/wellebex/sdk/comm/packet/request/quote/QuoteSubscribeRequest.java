package com.wellebex.sdk.comm.packet.request.quote;

import com.wellebex.marketdata.snapshot.KeyBuffer;
import com.wellebex.protocol.SecurityKey;
import com.wellebex.protocol.message.quote.BaseMessage;

import java.util.List;

/**
 * The quote of the given codes and fields (function 1039, read back as IndexReport by every
 * caller's handler); with a callback (parameter 101) it also subscribes them to the realtime
 * push, whose updates come back as PushDataMessage (function 101). The body is laid out as the
 * realtime quote request's: the codes, then the field bytes.
 */
public final class QuoteSubscribeRequest extends BaseMessage {

	private final KeyBuffer keyBuffer = new KeyBuffer();

	public QuoteSubscribeRequest() {
		super(1039, 1039);
		addHandler(keyBuffer);
	}

	public final void setCodes(List<SecurityKey> codes) {
		keyBuffer.setKeys(codes);
		codec.setItemCount((short) keyBuffer.getKeyCount());
	}

	public final void setFields(byte[] fields) {
		keyBuffer.appendBytes(fields);
		codec.setFlag((short) keyBuffer.getByteCount());
	}
}
