/*
 * Reads a 6-byte page reference: an unsigned 2-byte id followed by a 4-byte int offset.
 */
package com.wellebex.quote.message.info;

import com.wellebex.quote.common.utils.io.codec.ByteCodec2;

public final class PageEntry{
	//按无符号short读取
	public int id; 
	public int offset;

	public PageEntry(byte[] coll, int offset){
		this.id = ByteCodec2.readShort(coll, offset);
		this.id = (int)this.id & 0xFFFF;	// 转为无符号
		this.offset = ByteCodec2.readInt(coll, offset + 2);
	}
}
