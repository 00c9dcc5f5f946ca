package com.jalvirex.mobile.account.base.utils;

/**
 * string helper tool
 * 
 */
public class StringHelper {

	/**
	 * check string is blank.
	 * 
	 * @param value
	 *            value
	 * @return boolean
	 */
	public static final boolean isBlank(final String value) {
		if (value == null) {
			return true;
		}
		if (value.trim().equals("")) {
			return true;
		}
		if (value.toLowerCase().trim().equals("null")) {
			return true;
		}
		return false;
	}

}
