package com.wellebex.sdk.protocol.deal;

import com.wellebex.protocol.Packet;
import com.wellebex.quote.common.utils.io.codec.ByteCodec2;

import java.util.ArrayList;
import java.util.List;

/**
 * Trade detail reply: the 16-byte header, a short with the number of trades and a reserved short,
 * then the trades ({@link TradeDetailItem}).
 */
public final class DetailListDecoder extends Packet {
	private final List<TradeDetailItem> items = new ArrayList<TradeDetailItem>();

	public DetailListDecoder(byte[] bytes) {
		super(bytes);
		int offset = 16;
		int count = ByteCodec2.readShort(bytes, offset);
		offset += 4;
		for (int i = 0; i < count && offset + TradeDetailItem.SIZE <= bytes.length; i++) {
			items.add(new TradeDetailItem(bytes, offset));
			offset += TradeDetailItem.SIZE;
		}
	}

	public final List<TradeDetailItem> getItems() {
		return items;
	}
}
