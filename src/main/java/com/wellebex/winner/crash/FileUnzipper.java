/*
 * Copies bytes to files and extracts zip archives onto disk. The two static copy helpers create
 * the target directory, then the file, and stream 1 KB chunks into it. unzip is an instance method
 * on a lazily created singleton and uses a single 4 KB buffer and a zipFile field across calls, so
 * concurrent unzip calls share that state. Errors throughout are printed rather than thrown.
 */
package com.wellebex.winner.crash;

import com.wellebex.winner.application.base.WinnerApplication;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * 文件解压缩类
 * 
 */
public final class FileUnzipper {

	private FileUnzipper() {
	}

	// 单例模式返回对象
	private static FileUnzipper instance = null;

	/**
	 * 得到unzipper对象
	 */
	public static FileUnzipper getInstance() {
		if (instance == null) {
			instance = new FileUnzipper();
		}
		return instance;
	}

	private int bufferSize = 4096;

	private byte[] buffer = new byte[bufferSize];

	private ZipFile zipFile;

	/**
	 * 复制assets中的文件到指定文件
	 * 
	 * @param srcPath
	 * @param zipFile
	 * @param target
	 */
	public static void copyAssetFile(String srcPath, String zipFile, String target) {
		// zipFile is the full destination file path and target its directory; callers get no
		// signal if the copy fails, since exceptions are printed and swallowed.
		try {
			File file = new File(target);
			if (!file.exists()) {
				file.mkdirs();
			}
			file = new File(zipFile);
			if (!file.exists()) {
				file.createNewFile();
			}
			InputStream in = WinnerApplication.getInstance().getResources().getAssets().open(srcPath);
			OutputStream out = new FileOutputStream(file);
			byte[] buf = new byte[1024];
			int len;
			while ((len = in.read(buf)) != -1) {
				out.write(buf, 0, len);

			}
			out.close();
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 写byte数组到文件
	 * 
	 * @param data
	 * @param fileName
	 * @param path
	 */
	public static void writeBytesToFile(byte[] data, String fileName, String path) {
		try {
			File file = new File(path);
			if (!file.exists()) {
				file.mkdirs();
			}
			file = new File(fileName);
			if (!file.exists()) {
				file.createNewFile();
			}
			InputStream in = new ByteArrayInputStream(data);
			OutputStream out = new FileOutputStream(file);
			byte[] buf = new byte[1024];
			int len;
			while ((len = in.read(buf)) != -1) {
				out.write(buf, 0, len);

			}
			out.close();
			in.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * Any exception raised during the check is treated as the path being absent.
	 */
	private static boolean fileExists(String path) {
		try {
			File file = new File(path);
			if (file.exists()) {
				return true;
			}
		} catch (Exception e) {

		}
		return false;
	}

	/**
	 * 解压缩
	 * 
	 * @param file_file
	 * @param unzipDir
	 */
	public final void unzip(String file_file, String unzipDir) {
		// 如果解压文件目录不存在,直接创建
		if (!fileExists(unzipDir)) {
			File target = new File(unzipDir);
			target.mkdirs();
		}
		try {
			zipFile = new ZipFile(file_file);
			// The canonical target path plus a trailing separator is the prefix every extracted
			// file must start with; the separator stops /data/out from also matching
			// /data/outside.
			String targetPath = new File(unzipDir).getCanonicalPath() + File.separator;
			Enumeration<?> entries = zipFile.entries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = (ZipEntry) entries.nextElement();
				// An entry named ../x resolves outside targetPath once canonicalised, and the
				// check below skips it.
				File file = new File(unzipDir + File.separator + entry.getName());
				// 跳过会解压到目标目录之外的条目
				if (!file.getCanonicalPath().startsWith(targetPath)) {
					continue;
				}
				if (entry.isDirectory()) {
					file.mkdirs();
				} else {
					// Parent directories are created here because an entry may come before its
					// directory entry, or may have no directory entry at all.
					File parent = file.getParentFile();
					if (!parent.exists()) {
						parent.mkdirs();
					}
					InputStream in = zipFile.getInputStream(entry);
					OutputStream out = new FileOutputStream(file);
					int len;
					while ((len = in.read(buffer)) > 0) {
						out.write(buffer, 0, len);
					}
					out.close();
					in.close();
				}
			}
			zipFile.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

}
