/*
 * Hashes a string with MD5 and renders each digest byte in hex, returning null if hashing throws.
 */
package com.wellebex.winner.crash;

import java.security.MessageDigest;

/**
 * 消息摘要辅助类
 */
public final class Md5Util {

	/**
	 * MD5 摘要
	 *
	 * @param pass 待加密字符串
	 * @return MD5十六进制字符串（每字节不补零），失败返回 null
	 */
	public static synchronized String md5(String pass) {
		String re_md5 = null;
		try {
			MessageDigest md5 = MessageDigest.getInstance("MD5");
			md5.update(pass.getBytes());
			byte b[] = md5.digest();
			int i;
			StringBuffer buf = new StringBuffer();
			for (byte aB : b) {
				i = aB;
				// Maps signed bytes into 0–255. With no padding, byte 0x0A adds "a" rather than
				// "0a", so the result can be shorter than 32 characters.
				if (i < 0) {
					i += 256;
				}
				buf.append(Integer.toHexString(i));
			}
			re_md5 = buf.toString();

		} catch (Exception e) {
			return re_md5;
		}
		return re_md5;
	}
}
