package com.wellebex.marketdata.snapshot;

import com.wellebex.protocol.Packable;
import com.wellebex.protocol.SecurityKey;
import com.wellebex.quote.common.utils.io.codec.ByteCodec2;

import java.util.ArrayList;
import java.util.List;

/**
 * Body of the DDX field query, as the list screens set it: the market (page index, short), the
 * order (field code, byte), a reserved byte, the first row (code), the sort column (page size) and
 * the row count (offset) (shorts), the number of keys (short) and the 8-byte keys, then the length
 * of the extra payload (int) and the payload.
 */
public final class DdxRequest implements Packable {
	private short code;
	private byte fieldCode;
	private short offset;
	private int pageIndex;
	private int pageSize;
	private List<SecurityKey> keys = new ArrayList<SecurityKey>();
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

	public final void setPageSize(int pageSize) {
		this.pageSize = pageSize;
	}

	public final void addKey(SecurityKey key) {
		keys.add(key);
	}

	public final void setKeys(ArrayList<SecurityKey> keys) {
		this.keys = new ArrayList<SecurityKey>(keys);
	}

	public final void setPayload(byte[] payload) {
		this.payload = payload;
	}

	@Override
	public final byte[] toBytes() {
		byte[] out = new byte[getSize()];
		int at = 0;
		System.arraycopy(ByteCodec2.shortToBytes(pageIndex), 0, out, at, 2);
		out[at + 2] = fieldCode;
		System.arraycopy(ByteCodec2.shortToBytes(code), 0, out, at + 4, 2);
		System.arraycopy(ByteCodec2.shortToBytes(pageSize), 0, out, at + 6, 2);
		System.arraycopy(ByteCodec2.shortToBytes(offset), 0, out, at + 8, 2);
		System.arraycopy(ByteCodec2.shortToBytes(keys.size()), 0, out, at + 10, 2);
		at += 12;
		for (SecurityKey key : keys) {
			System.arraycopy(key.toBytes(), 0, out, at, 8);
			at += 8;
		}
		System.arraycopy(ByteCodec2.intToBytes(payload.length), 0, out, at, 4);
		System.arraycopy(payload, 0, out, at + 4, payload.length);
		return out;
	}

	@Override
	public final int getSize() {
		return 12 + keys.size() * 8 + 4 + payload.length;
	}
}
