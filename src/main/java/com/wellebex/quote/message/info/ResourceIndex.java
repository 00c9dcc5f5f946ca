/*
 * Parses a resource index packet: a section count at offset+16, then that many Sections laid back
 * to back from offset+20, after which the connection version is chosen from the decoded sections.
 */
package com.wellebex.quote.message.info;

import com.wellebex.net.connection.ConnectionManager;
import com.wellebex.protocol.Packet;
import com.wellebex.quote.common.utils.io.codec.ByteCodec2;

public final class ResourceIndex extends Packet{
	short count;
	public Section[] sections;

	public ResourceIndex(byte[] body, int offset){
		super(body);

		count = ByteCodec2.readShort(body, offset + 16);
		sections = new Section[count];
		int cur = offset + 16 + 4;
		for(int i = 0; i < sections.length; i++){
			sections[i] = new Section(body, cur );
			cur += sections[i].length;
		}
		
		//根据是否存在类型为1且编号为0x1100或0x1200的section来识别当前版本
		ConnectionManager.getInstance().setVersion((short)32);
		boolean is320 = false;
		for (Section section : sections) {
			if (section.type == 1) {
				if (section.entry.id == 0x1100 || section.entry.id == 0x1200) {
					ConnectionManager.getInstance().setVersion((short)64);
					is320 = true;
				}
			}
			if (is320) {
				break;
			}
		}
	}
}
