/*
 * Decodes a record made of a 2-byte format code, 2-byte flags, a nested StockRealTimeData and a
 * trailing Section. It then copies the nested record's quote and time fields into its own
 * inherited RealTimeData fields.
 */
package com.wellebex.index2;

import com.wellebex.core.util.data.binary.codec.ByteCodec;
import com.wellebex.net.connection.ConnectionManager;

public final class RecordHeader extends RealTimeData {
	private short formatCode;
	private short flags;

	private StockRealTimeData header;
	private Section layout;

	public RecordHeader(byte[] source, int start) throws Exception {
		formatCode = ByteCodec.readShort(source, start);
		start += 2;

		flags = ByteCodec.readShort(source, start);
		start += 2;

		header = new StockRealTimeData(source, start);
		// The Section starts right after the nested record, so its offset depends on the length
		// the nested record reports for the current version.
		start += header.getRecordLength();

		bid1Volume = header.getBid1Volume();
		bid1Price = header.getBid1Price();
		category = header.getCategory();
		time = header.getTime();
		sequence = header.getSequence();
		status = header.getStatus();
		channel = header.getChannel();
		date = header.getDate();
		ask1Volume = header.getAsk1Volume();
		ask1Price = header.getAsk1Price();

		timestamp = header.getTimestamp();
		averagePrice = header.getAveragePrice();

		layout = new Section(source, start);
	}

	@Override
	public int getRecordLength() {
		int size = 136;
		if (ConnectionManager.getInstance().getVersion() == 64) {
			size = 184;
		}

		return size;
	}

	/**
	 * @return the header
	 */
	public StockRealTimeData getHeader() {
		return header;
	}

}
