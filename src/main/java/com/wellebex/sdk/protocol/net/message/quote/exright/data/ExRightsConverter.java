package com.wellebex.sdk.protocol.net.message.quote.exright.data;

import com.wellebex.protocol.Header2;
import com.wellebex.protocol.Packet;
import com.wellebex.protocol.SecurityKey;
import com.wellebex.protocol.message.quote.model.exrights.ExRightsEntry;
import com.wellebex.protocol.message.quote.model.exrights.ExRightsResult;
import com.wellebex.quote.common.utils.io.codec.ByteCodec2;

import java.util.ArrayList;
import java.util.List;

/**
 * Ex-rights reply (function 1037): the 16-byte header, a short with the number of securities and
 * a reserved short; then per security its 8-byte key, a short event count, a reserved short and
 * the events (see {@link ExRightsEntry}).
 */
public final class ExRightsConverter extends Packet {
	private final List<ExRightsResult> results = new ArrayList<ExRightsResult>();

	public ExRightsConverter(byte[] bytes) {
		super(bytes);
		header = new Header2(bytes, (byte) 0);
		int offset = 16;
		int count = ByteCodec2.readShort(bytes, offset);
		offset += 4;
		for (int i = 0; i < count && offset + 12 <= bytes.length; i++) {
			ExRightsResult result = new ExRightsResult();
			result.key = new SecurityKey(bytes, offset);
			offset += 8;
			int events = ByteCodec2.readShort(bytes, offset);
			offset += 4;
			for (int j = 0; j < events && offset + ExRightsEntry.SIZE <= bytes.length; j++) {
				result.entries.add(new ExRightsEntry(bytes, offset));
				offset += ExRightsEntry.SIZE;
			}
			results.add(result);
		}
	}

	public final ExRightsResult find(SecurityKey key) {
		if (key == null) {
			return null;
		}
		for (ExRightsResult result : results) {
			if (result.key != null && result.key.matches(key)) {
				return result;
			}
		}
		return null;
	}
}
