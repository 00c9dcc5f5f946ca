/*
 * Unchecked dataset error. The main constructor builds its message from an error number plus
 * related values and keeps the number for callers.
 */
package com.wellebex.sdk.data.api.dataset.error;

/**
 * 数据集操作异常，带错误号
 */
public class DatasetException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	private String errorNo;

	/**
	 * @param errorNo
	 *            错误号
	 * @param args
	 *            错误相关的值（列名、下标、范围）
	 */
	public DatasetException(String errorNo, Object... args) {
		super(describe(errorNo, args));
		this.errorNo = errorNo;
	}

	/**
	 * With this constructor the error number stays null.
	 */
	public DatasetException(String message, Throwable cause) {
		super(message, cause);
	}

	public final String getErrorNo() {
		return errorNo;
	}

	private static String describe(String errorNo, Object[] args) {
		// For example, errorNo "70" with args {"abc"} gives "dataset error 70 abc". With no args
		// the message is just "dataset error 70".
		StringBuilder sb = new StringBuilder("dataset error ").append(errorNo);
		for (Object arg : args) {
			sb.append(' ').append(arg);
		}
		return sb.toString();
	}
}
