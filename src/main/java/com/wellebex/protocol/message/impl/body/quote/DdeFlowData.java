package com.wellebex.protocol.message.impl.body.quote;

import com.wellebex.protocol.Packet;
import com.wellebex.protocol.message.quote.BaseMessage;

/**
 * The money flow of one stock by order size, as pushed after the DDE subscription (105). The body,
 * after the 16-byte header, is a short record count and per record four longs in yuan: inflow,
 * outflow, and the same two as counted by the alternate rule. Record 0 is the whole stock, 1 the
 * main force, 2 to 5 super large, large, middle and small orders; setIndex picks the record.
 */
public final class DdeFlowData extends BaseMessage {

	private long[][] records = new long[0][];

	public DdeFlowData(byte[] data) {
		super(data);
		setFunctionId(105);
		decode(data);
	}

	@Override
	public final boolean decode(byte[] data) {
		try {
			decoder = new Packet(data);
			refreshSecurity();
			int offset = 16;
			int count = readShort(data, offset);
			offset += 2;
			long[][] parsed = new long[count][4];
			for (int i = 0; i < count && offset + 32 <= data.length; i++) {
				for (int k = 0; k < 4; k++) {
					parsed[i][k] = readLong(data, offset);
					offset += 8;
				}
			}
			records = parsed;
			return true;
		} catch (Exception e) {
			setErrorInfo("资金流向报文解包失败！");
			e.printStackTrace();
		}
		return false;
	}

	@Override
	protected final int getCount() {
		return records.length;
	}

	private long value(int field) {
		return cursor >= 0 && cursor < records.length ? records[cursor][field] : 0L;
	}

	public final float getInflow() {
		return value(0);
	}

	public final float getOutflow() {
		return value(1);
	}

	public final float getNetInflow() {
		return value(0) - value(1);
	}

	public final float getAltInflow() {
		return value(2);
	}

	public final float getAltOutflow() {
		return value(3);
	}

	public final float getAltNetInflow() {
		return value(2) - value(3);
	}

	private static int readShort(byte[] data, int offset) {
		return (data[offset] & 0xFF) | ((data[offset + 1] & 0xFF) << 8);
	}

	private static long readLong(byte[] data, int offset) {
		long result = 0;
		for (int i = 7; i >= 0; i--) {
			result = (result << 8) | (data[offset + i] & 0xFF);
		}
		return result;
	}
}
