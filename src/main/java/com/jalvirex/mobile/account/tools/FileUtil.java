/*
 * Reads and writes files under the external storage root. createFile makes any missing parent
 * directories and then the file, writeFile uses it and copies a stream in, and readString returns
 * the whole file as UTF-8 text.
 */
package com.jalvirex.mobile.account.tools;

import android.os.Environment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * SD卡文件读写, 文件名相对于SD卡根目录.
 */
public class FileUtil {

	private final File root = Environment.getExternalStorageDirectory();

	public boolean exists(String fileName) {
		return new File(root, fileName).exists();
	}

	/**
	 * 创建文件及其目录
	 */
	public File createFile(String fileName) throws IOException {
		File file = new File(root, fileName);
		File parent = file.getParentFile();
		if (parent != null && !parent.exists()) {
			parent.mkdirs();
		}
		// createNewFile leaves an existing file as it is; writeFile then truncates that file when
		// it opens the output stream.
		file.createNewFile();
		return file;
	}

	/**
	 * 以UTF-8读出文件内容; 读取失败时为null.
	 */
	public String readString(String fileName) {
		try {
			FileInputStream in = new FileInputStream(new File(root, fileName));
			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				byte[] buffer = new byte[1024];
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
				}
				// Decoding only after all bytes are gathered keeps a multi-byte character that is
				// split across two 1024-byte reads intact.
				return new String(out.toByteArray(), "UTF-8");
			} finally {
				in.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * 把输入流写入文件(覆盖); 失败时为null.
	 */
	public File writeFile(String fileName, InputStream input) {
		try {
			File file = createFile(fileName);
			FileOutputStream out = new FileOutputStream(file);
			try {
				byte[] buffer = new byte[1024];
				int n;
				// The input stream is read to its end but not closed here; the caller keeps it.
				while ((n = input.read(buffer)) != -1) {
					out.write(buffer, 0, n);
				}
				out.flush();
			} finally {
				out.close();
			}
			return file;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
