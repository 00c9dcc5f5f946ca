package com.wellebex.winner.crash;

import codec.Base64Encoder;
import codec.Base64StreamDecoder;
import codec.StreamCodec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class StringCodec {
	public static final StringCodec INSTANCE = new StringCodec();

	public static String encode(String text) {
		Base64Encoder encoder = new Base64Encoder();
		byte[] data = DesCipher.encrypt(text.getBytes());
		return encoder.encode(data);
	}

	public static String decode(String text) {
		try {
			StreamCodec decoder = new Base64StreamDecoder();
			byte[] data = new byte[text.length()];
			text.getBytes(0, text.length(), data, 0);
			InputStream is = new ByteArrayInputStream(data);
			ByteArrayOutputStream bos = new ByteArrayOutputStream();
			decoder.decode(is, bos);
			data = bos.toByteArray();
			text = new String(DesCipher.decrypt(data));
		} catch (IOException e) {
		}

		return text;
	}
}
