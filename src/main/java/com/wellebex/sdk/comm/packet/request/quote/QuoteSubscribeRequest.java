package com.wellebex.sdk.comm.packet.request.quote;

import com.wellebex.marketdata.snapshot.KeyBuffer;
import com.wellebex.protocol.SecurityKey;
import com.wellebex.protocol.message.quote.BaseMessage;

import java.util.List;

/**
 * Subscription to the realtime push (function 2561, the function the push cancel goes out under)
 * of the given codes and fields. The body is laid out as the realtime quote request's: the codes,
 * then the field bytes; the updates come back as PushDataMessage (function 101).
 */
public final class QuoteSubscribeRequest extends BaseMessage {

	private final KeyBuffer keyBuffer = new KeyBuffer();

	public QuoteSubscribeRequest() {
		super(2561, 2561);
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
