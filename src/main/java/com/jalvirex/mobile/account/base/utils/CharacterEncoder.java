/*
 * Turns a byte array into text by reading it in 57-byte lines and passing each group of up to
 * three bytes to the subclass's encodeAtom. A newline is printed after each full line. encode is
 * the only public entry point; it collects the output and returns it as ISO-8859-1 text.
 */
package com.jalvirex.mobile.account.base.utils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;

/**
 * This class defines a way to encode streams of bytes, as opposed to objects.
 * Subclasses will define the methods used in actual implementations of
 * encoding.
 * 
 */

public abstract class CharacterEncoder {

	protected PrintStream out;

	/**
	 * Reads one byte at a time until the buffer is full or the stream ends, and returns how many
	 * bytes were filled, which is 0 on an empty stream.
	 */
	private static int readBlock(InputStream stream, byte[] bytes) throws IOException {
		int instr;
		int nline = 0;
		while (nline < bytes.length) {
			instr = stream.read();
			if (instr == -1)
				break;
			bytes[nline] = (byte) instr;
			nline++;
		}
		return nline;
	}

	protected abstract void encodeAtom(OutputStream outStream, byte[] data, int offset, int len)
			throws IOException;

	private void encodeBuffer(InputStream inStream, OutputStream outStream) throws IOException {
		int j;
		int nBytes;
		byte[] buf = new byte[57];

		this.out = new PrintStream(outStream);
		while (true) {
			nBytes = readBlock(inStream, buf);
			if (nBytes == 0) {
				break;
			}

			// Full groups pass 3 bytes. The final group of a short line passes the remaining 1 or
			// 2, e.g. 58 bytes leave a second line of 1 byte.
			for (j = 0; j < nBytes; j += 3) {
				if ((j + 3) <= nBytes) {
					encodeAtom(outStream, buf, j, 3);
				} else {
					encodeAtom(outStream, buf, j, nBytes - j);
				}
			}

			// A short line means the input is used up. When the length is an exact multiple of 57,
			// a newline is still printed, and the next read returns 0 and ends the loop.
			if (nBytes < 57) {
				break;
			} else {
				this.out.println();
			}
		}
	}

	public final String encode(byte aBuf[]) {
		ByteArrayOutputStream outStream = new ByteArrayOutputStream();
		ByteArrayInputStream inStream = new ByteArrayInputStream(aBuf);
		try {
			encodeBuffer(inStream, outStream);
			// ISO-8859-1 maps each output byte to exactly one character. Any failure is rethrown
			// as an Error, not returned.
			return outStream.toString("8859_1");
		} catch (Exception ex) {
			throw new Error("CharacterEncoder.encode internal error");
		}
	}

}
