/*
 * Decodes one fixed-size daily price record from a byte buffer into date, open, high, low, close,
 * volume, amount and flags, read in that order from the given offset. The extended flag widens
 * volume and amount from 4 to 8 bytes each, so a record spans 32 or 40 bytes, the size
 * getRecordSize reports for callers stepping to the next record.
 */
package com.wellebex.daydata;

import com.wellebex.core.util.data.binary.codec.ByteCodec;
import com.wellebex.quote.common.utils.io.codec.ByteCodec2;

public final class DayData {
	private boolean extended = false;
	private long date;
	private int open;
	private int high;
	private int low;
	private int close;
	private Number volume;
	private Number amount;
	private int flags;

	public DayData(byte[] bytes, int offset, boolean extended)
			throws Exception {

		if (bytes.length < getRecordSize() + offset) {
			throw new Exception("Can't Constructs StockCompDayDataEx Object");
		} else {
			this.extended = extended;
			date = ByteCodec.readIntAsLong(bytes, offset);
			offset += 4;

			open = ByteCodec2.readInt(bytes, offset);
			offset += 4;

			high = ByteCodec2.readInt(bytes, offset);
			offset += 4;

			low = ByteCodec2.readInt(bytes, offset);
			offset += 4;

			close = ByteCodec2.readInt(bytes, offset);
			offset += 4;

			if (extended)
				volume = ByteCodec.readLong(bytes, offset);
			else {
				volume = ByteCodec2.readInt(bytes, offset);
			}
			// Advancing by the width just read puts amount at byte 24 and flags at 28, or at 28
			// and 36 when extended.
			offset += (extended ? 8 : 4);

			if (extended)
				amount = ByteCodec.readLong(bytes, offset);
			else {
				amount = ByteCodec2.readInt(bytes, offset);
			}
			offset += (extended ? 8 : 4);

			flags = ByteCodec2.readInt(bytes, offset);
		}
	}

	public final long getDate() {
		return date;
	}

	public final void setOpen(final int value) {
		open = value;
	}

	public final int getDateInt() {
		// Values below 100000000 pass through as an int; larger ones are shifted and divided, e.g.
		// 100000000 gives (100000000 + 19900000) / 10000 = 11990.
		return date < 100000000L ? (int) date : (int) ((date + 19900000L) / 10000L);
	}

	public final void setHigh(final int value) {
		high = value;
	}

	public final int getOpen() {
		return open;
	}

	public final void setLow(final int value) {
		low = value;
	}

	public final int getHigh() {
		return high;
	}

	public final void setClose(final int value) {
		close = value;
	}

	public final int getLow() {
		return low;
	}

	public final int getClose() {
		return close;
	}

	public final long getVolume() {
		// The stored value is scaled by 1000 on the way out, so a stored 25 returns 25000.
		return volume.longValue() * 1000L;
	}

	public final long getAmount() {
		return amount.longValue();
	}

	public final int getFlags() {
		return flags;
	}

	public final int getRecordSize() {
		return this.extended ? 40 : 32;
	}
}
