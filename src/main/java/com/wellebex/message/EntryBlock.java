/*
 * Builds a request block: a 16-byte header of tag, count, flags word, kind, checksum and status,
 * followed by the packed bytes of each security key in items. Short fields are written low byte
 * first, and bytes 7, 14 and 15 stay zero.
 */
package com.wellebex.message;

import com.wellebex.quote.common.utils.io.codec.ByteCodec2;
import com.wellebex.protocol.Packable;
import com.wellebex.protocol.SecurityKey;

import java.util.ArrayList;

/**
 * 拼装请求用 条目数据模块
 * 
 */
public final class EntryBlock implements Packable {
	private short tag;
	private short count;
	private short flagsWord;
	private byte kind;

	private int checksum;
	private short status;

	ArrayList<SecurityKey> items = null;

	@Override
	public byte[] toBytes() {
		byte[] buffer = new byte[getSize()];

		buffer[0] = (byte) (tag & 0xff);
		buffer[1] = (byte) ((tag >> 8) & 0xff);

		buffer[2] = (byte) (count & 0xff);
		buffer[3] = (byte) ((count >> 8) & 0xff);

		buffer[4] = (byte) (flagsWord & 0xff);
		buffer[5] = (byte) ((flagsWord >> 8) & 0xff);

		buffer[6] = kind;

		byte[] tmp = ByteCodec2.intToBytes(checksum);
		System.arraycopy(tmp, 0, buffer, 8, 4);

		buffer[12] = (byte) (status & 0xff);
		buffer[13] = (byte) ((status >> 8) & 0xff);

		if (items != null) {
			SecurityKey item;
			int offset = 16;
			for (int i = 0; i < items.size(); i++) {
				item = items.get(i);
				System.arraycopy(item.toBytes(), 0, buffer, offset, item.getSize());
				offset += item.getSize();
			}
		}
		return buffer;
	}

	@Override
	public int getSize() {
		if (items != null) {
			int size = 16;
			for (int index = 0; index < items.size(); index++) {

				size += items.get(index).getSize();
			}
			return size;
		}
		// With no item list the block is 24 bytes, and bytes 16 to 23 stay zero. With a list, its
		// size is 16 plus each key's size, so an empty list gives 16.
		return 24;
	}

}
