/*
 * Builds an MD5 signature string from a session id and a random value.
 */
package com.jalvirex.mobile.account.base.utils;

import java.security.MessageDigest;

/**
 * encryption utility
 * 
 */
public class EncrUtil {
	/**
	 * The digest covers the session id bytes, then the rodam bytes, then a fixed string. Each
	 * digest byte becomes two lowercase hex digits, e.g. 0x0A gives "0a", so the result has 32
	 * characters. A null argument throws before the try block, and a missing MD5 algorithm returns
	 * "".
	 */
	public static String md5Sign(final String sessionId, final String rodam){
    	byte [] session = sessionId.getBytes();
    	byte [] rodamByte = rodam.getBytes();
    	String result = "";
    	try {
    		MessageDigest md = MessageDigest.getInstance("MD5");
    		md.update(session);
    		md.update(rodamByte);
    		md.update(("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz".getBytes()));
    		byte digest[] = md.digest();
    		StringBuffer sb = new StringBuffer();
    		for (int i = 0; i < digest.length; i++) {
    			String str = Integer.toHexString(0xFF & digest[i]);
    			if (str.length() < 2) {
    				sb.append("0");
    			}
    			sb.append(str);
    		}
    		result = sb.toString();
    		return result;
    	} catch (Exception e) {
    	}
    	
    	return result;
	}
}
