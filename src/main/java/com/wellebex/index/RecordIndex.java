/*
 * Parses a packet of index entries: a header, a short count at byte 16 and 84-byte IndexEntry
 * records starting at byte 20, all decoded as UTF-8. The public constructor also keeps the input
 * buffer for getData.
 */
package com.wellebex.index;

import com.wellebex.quote.common.utils.io.codec.ByteCodec2;
import com.wellebex.protocol.Header2;
import com.wellebex.protocol.Packet;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

public final class RecordIndex extends Packet {

	private List<IndexEntry> records;

	private int recordCount;

	public RecordIndex(byte[] bytes)
			throws UnsupportedEncodingException {
		this(bytes, 0);
		this.data = bytes;
	}

	private RecordIndex(byte[] bytes, int offset)
			throws UnsupportedEncodingException {
		this.header = new Header2(bytes, (byte) 0);
		// Only two bytes are read here, but records begin at 20, so bytes 18 and 19 are skipped.
		this.recordCount = ByteCodec2.readShort(bytes, 16);
		offset = offset + 16 + 4;
		// E.g. a 188-byte buffer allows at most (188 - 20) / 84 = 2 entries.
		if (this.recordCount < 0 || this.recordCount > (bytes.length - offset) / 84) {
			throw new IllegalArgumentException("Invalid record count: " + this.recordCount);
		}
		this.records = new ArrayList<IndexEntry>(recordCount);
		for (int i = 0; i < this.recordCount;) { 
			
			IndexEntry entry = new IndexEntry(bytes, offset,
					"UTF-8");
			offset += 84;
			this.records.add(entry);
			i++;
		}
	}

	public final List<IndexEntry> getRecords() {
		return this.records;
	}

	@Override
	public final byte[] getData() {
		return this.data;
	}
}
