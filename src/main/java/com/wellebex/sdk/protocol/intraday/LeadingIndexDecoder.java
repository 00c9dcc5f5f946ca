package com.wellebex.sdk.protocol.intraday;

import com.wellebex.protocol.Packet;
import com.wellebex.quote.common.utils.io.codec.ByteCodec2;

import java.util.ArrayList;
import java.util.List;

/**
 * Leading-index chart reply: the 16-byte header, the base value (4 bytes), a short with the number
 * of minutes and a reserved short, then the minutes ({@link LeadingIndexItem}).
 */
public final class LeadingIndexDecoder extends Packet {
	private final int baseValue;
	private final List<LeadingIndexItem> items = new ArrayList<LeadingIndexItem>();

	public LeadingIndexDecoder(byte[] bytes) {
		super(bytes);
		int offset = 16;
		this.baseValue = ByteCodec2.readInt(bytes, offset);
		int count = ByteCodec2.readShort(bytes, offset + 4);
		offset += 8;
		for (int i = 0; i < count && offset + LeadingIndexItem.SIZE <= bytes.length; i++) {
			items.add(new LeadingIndexItem(bytes, offset));
			offset += LeadingIndexItem.SIZE;
		}
	}

	public final int getBaseValue() {
		return baseValue;
	}

	public final List<LeadingIndexItem> getItems() {
		return items;
	}
}
