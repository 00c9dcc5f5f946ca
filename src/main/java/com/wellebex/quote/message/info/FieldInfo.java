/*
 * Parses one field descriptor at an offset: a 20-byte GBK name, five shorts, two single bytes, two
 * skipped bytes, then a counted list of 4-byte ShortPair parameters, recording the bytes consumed
 * in length so Section can step to the next descriptor.
 */
package com.wellebex.quote.message.info;

import java.io.UnsupportedEncodingException;

import com.wellebex.pair.ShortPair;
import com.wellebex.quote.common.utils.io.codec.ByteCodec2;

//字段信息
public final class FieldInfo{
	public String name;
	public int flags;
	public short group;
	public short code;
	public short level;
	public short dataType;
	public byte tag;
	public byte index;
	public short paramCount;
	public ShortPair[] params;

	int length;

	public FieldInfo(byte[] coll, int offset){
		int start = offset;
		try {
			name = new String(coll, offset, 20, "GBK");
		} catch (UnsupportedEncodingException e) {
			name = new String(coll, offset, 20);
		}
		offset += 20;
	
		flags = ByteCodec2.readShort(coll, offset);
		// Masking keeps the short unsigned, e.g. 0xFFFF reads as 65535 rather than -1.
		flags = (int)flags & 0xFFFF;
		offset += 2;
	
		group = ByteCodec2.readShort(coll, offset);
		offset += 2;
	
		code = ByteCodec2.readShort(coll, offset);
		offset += 2;

		level = ByteCodec2.readShort(coll, offset);
		offset += 2;

		dataType = ByteCodec2.readShort(coll, offset);
		offset += 2;

		tag = coll[offset];
		offset++;
	
		index = coll[offset];
		offset++;
	
		offset += 2;
	
		paramCount = ByteCodec2.readShort(coll, offset);
		offset += 2;
	
		params = new ShortPair[paramCount];
		for(int i = 0; i < paramCount; i++){
			params[i] = new ShortPair(coll, offset);
			offset += 4;
		}

		// Length works out to 36 + 4 × paramCount, e.g. 44 for two parameters.
		length = offset - start;
	
	}
}
