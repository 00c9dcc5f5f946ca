package com.wellebex.winner.tools;

/**
 * Format check for typed order numbers. The entrust screens parse a price or amount first; this
 * catches what the parse still accepts (signs, exponents, spaces, a leading or trailing point).
 */
public final class TextChecker {

	private TextChecker() {
	}

	/**
	 * @return true unless the text is plain digits with at most one decimal point between digits
	 */
	public static boolean hasInvalidFormat(String text) {
		return text == null || !text.matches("\\d+(\\.\\d+)?");
	}
}
