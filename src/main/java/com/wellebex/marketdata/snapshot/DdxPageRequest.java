package com.wellebex.marketdata.snapshot;

import com.wellebex.protocol.Packable;
import com.wellebex.quote.common.utils.io.codec.ByteCodec2;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of the paged DDX query: code (short), field code (byte), a reserved byte, offset and page
 * index (shorts), the start key (8 bytes), the number of fields (short) and the field ids
 * (shorts), then the length of the extra payload (int) and the payload.
 */
public final class DdxPageRequest implements Packable {
	private short code;
	private byte fieldCode;
	private short offset;
	private int pageIndex;
	private long keyLong;
	private List<Short> fieldList = new ArrayList<Short>();
	private byte[] payload = new byte[0];

	public final void setCode(short code) {
		this.code = code;
	}

	public final void setFieldCode(byte fieldCode) {
		this.fieldCode = fieldCode;
	}

	public final void setOffset(short offset) {
		this.offset = offset;
	}

	public final void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}

	public final void setKeyLong(long keyLong) {
		this.keyLong = keyLong;
	}

	public final void setFieldList(List<Short> fieldList) {
		this.fieldList = new ArrayList<Short>(fieldList);
	}

	public final void setPayload(byte[] payload) {
		this.payload = payload;
	}

	@Override
	public final byte[] toBytes() {
		byte[] out = new byte[getSize()];
		System.arraycopy(ByteCodec2.shortToBytes(code), 0, out, 0, 2);
		out[2] = fieldCode;
		System.arraycopy(ByteCodec2.shortToBytes(offset), 0, out, 4, 2);
		System.arraycopy(ByteCodec2.shortToBytes(pageIndex), 0, out, 6, 2);
		System.arraycopy(ByteCodec2.intToBytes((int) keyLong), 0, out, 8, 4);
		System.arraycopy(ByteCodec2.intToBytes((int) (keyLong >> 32)), 0, out, 12, 4);
		System.arraycopy(ByteCodec2.shortToBytes(fieldList.size()), 0, out, 16, 2);
		int at = 18;
		for (Short field : fieldList) {
			System.arraycopy(ByteCodec2.shortToBytes(field), 0, out, at, 2);
			at += 2;
		}
		System.arraycopy(ByteCodec2.intToBytes(payload.length), 0, out, at, 4);
		System.arraycopy(payload, 0, out, at + 4, payload.length);
		return out;
	}

	@Override
	public final int getSize() {
		return 18 + fieldList.size() * 2 + 4 + payload.length;
	}
}
