/*
 * Encodes one atom of up to three bytes into four characters from the standard alphabet.
 */
package com.jalvirex.mobile.account.base.utils;

import java.io.IOException;
import java.io.OutputStream;

/**
 * BASE64编码: 每3个字节编为4个字符, 不足3个字节时以'='补齐.
 */
public class BASE64Encoder extends CharacterEncoder {

	private static final char[] PEM_ARRAY = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/".toCharArray();

	@Override
	protected void encodeAtom(OutputStream outStream, byte[] data, int offset, int len) throws IOException {
		// Example with len 2 and bytes 0x4D, 0x61: a=77, b=97 and c=0 give indexes 19, 22 and 4,
		// then '=', which is "TWE=".
		int a = data[offset] & 0xff;
		int b = len > 1 ? data[offset + 1] & 0xff : 0;
		int c = len > 2 ? data[offset + 2] & 0xff : 0;
		outStream.write(PEM_ARRAY[a >>> 2]);
		outStream.write(PEM_ARRAY[((a << 4) & 0x30) | (b >>> 4)]);
		outStream.write(len > 1 ? PEM_ARRAY[((b << 2) & 0x3c) | (c >>> 6)] : '=');
		outStream.write(len > 2 ? PEM_ARRAY[c & 0x3f] : '=');
	}
}
