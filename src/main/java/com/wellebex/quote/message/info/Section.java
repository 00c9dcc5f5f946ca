/*
 * Decodes one section: a 6-byte PageEntry, a 20-byte GBK name, attrCount and type shorts, an int
 * item count, then that many variable-length FieldInfo records read back to back.
 */
package com.wellebex.quote.message.info;

import java.io.UnsupportedEncodingException;

import com.wellebex.quote.common.utils.io.codec.ByteCodec2;

public final class Section{
	public PageEntry entry;
	public String name;
	public short attrCount;
	public short type;
	public int itemCount;
	public FieldInfo[] items;
	int length;

	public Section(byte[] coll, int offset){
		int start = offset;
		this.entry = new PageEntry(coll, offset);
		offset += 6;

		try {
			name = new String(coll, offset, 20, "GBK");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		offset += 20;
		
		attrCount = ByteCodec2.readShort(coll, offset);
		offset += 2;

		type = ByteCodec2.readShort(coll, offset);
		offset += 2;

		itemCount = ByteCodec2.readInt(coll, offset);
		offset += 4;

		items = new FieldInfo[itemCount];
		for(int i = 0; i < itemCount; i++){
			items[i] = new FieldInfo(coll, offset);
			offset += items[i].length;
		}

		// The header takes 34 bytes, so a section with no items has length 34; ResourceIndex adds
		// this length to find the next section.
		length = offset - start;
	}
}
