package com.jalvirex.mobile.account.base.utils;

import java.io.File;

/**
 * file helper
 * 
 */
public class FileHelper {

	/**
	 * check whether the file exists.
	 * 
	 * @param path
	 *            path
	 * @return boolean
	 */
	public static boolean exists(final String path) {
		File file = new File(path);
		return file.exists();
	}
}
