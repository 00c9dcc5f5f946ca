package com.wellebex.sdk.net.transport.connector;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the frames of a session socket. A frame is one type byte (0x09 for a tagged envelope),
 * a 24-bit big-endian payload length and the payload.
 */
public final class ConnectParams {
	public static final int FRAME_ENVELOPE = 0x09;
	private final DataInputStream in;

	public ConnectParams(InputStream in) {
		this.in = new DataInputStream(in);
	}

	/**
	 * blocks until the next frame has arrived and returns its payload
	 */
	public final byte[] getBytes() throws IOException {
		int type = in.readUnsignedByte();
		int length = in.readUnsignedByte() << 16 | in.readUnsignedByte() << 8 | in.readUnsignedByte();
		byte[] payload = new byte[length];
		in.readFully(payload);
		if (type != FRAME_ENVELOPE) {
			throw new IOException("unknown frame type " + type);
		}
		return payload;
	}

	/** the frame that carries the payload */
	public static byte[] frame(byte[] payload) {
		byte[] out = new byte[payload.length + 4];
		out[0] = (byte) FRAME_ENVELOPE;
		out[1] = (byte) (payload.length >> 16);
		out[2] = (byte) (payload.length >> 8);
		out[3] = (byte) payload.length;
		System.arraycopy(payload, 0, out, 4, payload.length);
		return out;
	}
}
