/*
 * Serialises four values into 8 bytes, two bytes each, low byte first.
 */
package com.wellebex.item;

import com.wellebex.protocol.Packable;

public final class ItemHeader implements Packable {
	private int id;
	private short type;
	private short status;
	private short version;

	@Override
	public final byte[] toBytes() {
		byte[] buffer = new byte[8];

		// Only the low 16 bits of the int id are written: 0x12345 becomes 0x45, 0x23 and the
		// leading 1 is lost.
		buffer[0] = (byte) (this.id & 0xFF);
		buffer[1] = (byte) ((this.id >> 8) & 0xFF);

		buffer[2] = (byte) (this.type & 0xFF);
		buffer[3] = (byte) ((this.type >> 8) & 0xFF);

		buffer[4] = (byte) (this.status & 0xFF);
		buffer[5] = (byte) ((this.status >> 8) & 0xFF);

		buffer[6] = (byte) (this.version & 0xFF);
		buffer[7] = (byte) ((this.version >> 8) & 0xFF);

		return buffer;
	}

	@Override
	public final int getSize() {
		return 8;
	}


}
