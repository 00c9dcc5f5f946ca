/*
 * Wraps java.util.zip in two static calls: compress drains a Deflater in 4 KB chunks into a
 * growing byte stream, and decompress drains an Inflater the same way until the zlib stream ends.
 */
package com.wellebex.sdk.util;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

/**
 * zlib 压缩与解压（回应中带 43 字段时数据部分是压缩过的）
 */
public final class Compressor {

	private Compressor() {
	}

	public static byte[] compress(byte[] data) {
		Deflater deflater = new Deflater();
		deflater.setInput(data);
		deflater.finish();
		ByteArrayOutputStream out = new ByteArrayOutputStream(data.length / 2 + 16);
		byte[] buffer = new byte[4096];
		while (!deflater.finished()) {
			out.write(buffer, 0, deflater.deflate(buffer));
		}
		deflater.end();
		return out.toByteArray();
	}

	public static byte[] decompress(byte[] data) throws DataFormatException {
		Inflater inflater = new Inflater();
		inflater.setInput(data);
		ByteArrayOutputStream out = new ByteArrayOutputStream(data.length * 4 + 16);
		byte[] buffer = new byte[4096];
		while (!inflater.finished()) {
			int n = inflater.inflate(buffer);
			// Without this check a cut-off or dictionary-needing stream would keep returning 0 and
			// loop; empty input ends here too, and end() frees the inflater before the throw.
			if (n == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
				inflater.end();
				throw new DataFormatException("truncated zlib data");
			}
			out.write(buffer, 0, n);
		}
		inflater.end();
		return out.toByteArray();
	}
}
