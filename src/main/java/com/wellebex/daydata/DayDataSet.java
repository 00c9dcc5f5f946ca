/*
 * Parses a packet of daily records: a header at byte 0, a record count at byte 16 and fixed-size
 * DayData records from byte 20, kept alongside the raw buffer that getData returns. Records with a
 * non-positive date, or the same date as the last kept record, stay out of the list. appendDays
 * merges a second packet of the same record width into both the list and the buffer.
 */
package com.wellebex.daydata;

import com.wellebex.quote.common.utils.io.codec.ByteCodec2;
import com.wellebex.protocol.Header2;
import com.wellebex.protocol.Packet;

import java.util.ArrayList;

public final class DayDataSet extends Packet {
	private ArrayList<DayData> days;
	private byte[] rawBytes;
	private int count;


	public DayDataSet(byte[] bytes) throws Exception {
		this(bytes, (byte) 0);
	}

	private DayDataSet(byte[] bytes, byte flag)
			throws Exception {
		this(bytes, 0, false);
	}

	private DayDataSet(byte[] bytes, int offset,
			boolean extended) throws Exception {
		this.header = new Header2(bytes, (byte) 0);
		this.count = ByteCodec2.readInt(bytes, 16);
		offset = offset + 16 + 4;
		int recordSize = extended ? 40 : 32;
		// A negative count, or one needing more bytes than follow byte 20, throws before any
		// record is read.
		if (this.count < 0 || this.count > (bytes.length - offset) / recordSize) {
			throw new Exception("Invalid record count: " + this.count);
		}
		this.days = new ArrayList<DayData>(this.count);
		long date = 0L;
		for (int i = 0; i < this.count; i++) {
			DayData dayData = new DayData(bytes, offset,
					extended);
			// The offset advances for every record, dropped ones included, so positions stay
			// aligned with the buffer.
			offset += dayData.getRecordSize();
			// Compares with the last kept date, not the previous record: dates 5, 5, 0, 6, 5 keep
			// 5, 6 and 5.
			if ((dayData.getDate() > 0L)
					&& ((date <= 0L) || (dayData.getDate() != date))) {
				date = dayData.getDate();
				if (this.days != null) {
					this.days.add(dayData);
				}
			}
		}
		this.rawBytes = bytes;
	}

	public DayDataSet(byte[] bytes, boolean extended)
			throws Exception {
		this(bytes, 0, extended);
	}

	public final ArrayList<DayData> getDays() {
		return this.days;
	}

	public final void replaceDays(ArrayList<DayData> list,
			byte[] bytes) {
		this.days = list;
		// Here count follows the list size, whereas the constructor keeps the raw count from the
		// buffer.
		this.count = list.size();
		this.rawBytes = bytes;
	}

	public final void appendDays(ArrayList<DayData> list,
			byte[] bytes) {
		// Any missing or empty input leaves the set unchanged.
		if ((this.days != null) && (list != null)
				&& (bytes != null) && (this.days.size() > 0)
				&& (list.size() > 0)) {
			int i = this.days.get(0).getRecordSize();
			int j = list.get(0).getRecordSize();
			// Record widths that differ are refused without notice.
			if (i != j) {
				return;
			}

			this.days.addAll(list);

			this.count = ByteCodec2.readInt(this.rawBytes, 16) + ByteCodec2.readInt(bytes, 16);
			byte[] countBytes = ByteCodec2.intToBytes(this.count);

			// Both buffers share one 20-byte header and count, so 20 bytes of the second are
			// dropped; e.g. 84 and 52 bytes merge into 116.
			byte[] merged = new byte[this.rawBytes.length
					+ bytes.length - 16 - 4];

			System.arraycopy(this.rawBytes, 0, merged, 0, 16);

			// The count at byte 16 is rewritten to the records of both buffers, dropped ones included.
			System.arraycopy(countBytes, 0, merged, 16, 4);

			System.arraycopy(this.rawBytes, 20, merged, 20,
					this.rawBytes.length - 16 - 4);

			System.arraycopy(bytes, 20, merged,
					this.rawBytes.length, bytes.length - 16 - 4);

			this.rawBytes = merged;
		}
	}

	@Override
	public final byte[] getData() {
		return this.rawBytes;
	}
}
